/*
 * Maps Tab_customer objects to and from rows of the SQLite table tab_customer through the helper
 * obtained in the constructor. Writes build a ContentValues with one fixed set of columns and
 * either insert one row, insert a list inside a transaction, or update rows chosen by a raw where
 * clause. Reads run a select with one bound parameter and copy every column of each matching row
 * back into a Tab_customer through the same setter sequence. Upload state is kept as text in
 * isSuccess: QueryByStatus reads rows holding 'false' and updateIsSuccess writes 'true'. The
 * insert, query and delete methods swallow failures and hand back -1, an empty or partial list, or
 * an unfilled object, while the three update methods let exceptions reach the caller.
 */
package com.norteren.kuaixiaolian.modeldao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.dbhelper.DbOpenHelper;
import com.norteren.kuaixiaolian.modle.Tab_customer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-call state besides the helper, and each method fetches its own database handle from
 * it, so calls on one instance do not depend on each other's order.
 */
public class CustomerDao {
    /**
     * Set once in the constructor and never reassigned; every method reaches the database only
     * through this helper.
     */
    private DbOpenHelper helper = null;
    /**
     * Used only by the ContentValues-based insert and update calls; the raw SQL strings in the
     * query, delete and flag-update methods spell the table name themselves, so renaming the table
     * means editing those strings too.
     */
    private final static String TABLENAME = "tab_customer";

    public CustomerDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }

    /**
     * 批量入库
     */
    public void inertOrUpdateDateBatch(List<Tab_customer> lists){


        Tab_customer tab = new Tab_customer();

        // Only inserts rows, one per list element, inside a single transaction on this handle;
        // insertData fetches a database from the same helper for each row, so its inserts fall
        // under this transaction only when that call hands back this same open connection.
        SQLiteDatabase db = helper.getWritableDatabase();

        // Beginning the transaction before the loop makes the batch all-or-nothing with respect to
        // thrown exceptions, instead of each insert committing on its own.
        db.beginTransaction();

        // Everything from the first insert up to the commit mark sits in one try, so a failure at
        // any point ends on the rollback path of the finally block.
        try {
            // Rows go in list order; a null list throws at lists.size() inside the try, so it is
            // handled like any other failure: printed and rolled back, with nothing inserted.
            for (int i = 0; i < lists.size(); i++) {
                tab = lists.get(i);
                // insertData returns nothing, so the loop cannot see a row that SQLite refused.
                insertData(tab);
                }

            // Reached only when no insert threw; SQLiteDatabase.insert reports errors such as
            // constraint failures by returning -1 instead of throwing, and insertData drops that
            // value, so such rows are left out while the rest of the batch still commits.
            db.setTransactionSuccessful();
        }catch (Exception e){
            // A thrown exception skips setTransactionSuccessful, so endTransaction below rolls
            // back every row inserted so far in this batch; the caller is given no result either
            // way.
            e.printStackTrace();
        }finally {
            // Commits only if setTransactionSuccessful was reached, otherwise rolls back; it has
            // to run before close.
            db.endTransaction();
            db.close();
        }
    }

    /**
     * 批量插入
     */
    private void insertData(Tab_customer tab) {

        // Called only from inertOrUpdateDateBatch while its transaction is open; this handle is
        // left open here, and the batch method closes the database after endTransaction.
        SQLiteDatabase sdb = helper.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Unlike Insert and updateValues, uid does not come from tab: every row gets whatever
        // MyApplication.getInstance().getUserId_2() returns at insert time, ignoring the element's
        // own uid.
        values.put("uid", MyApplication.getInstance().getUserId_2());
        // Copied as the element provides it; QueryByStatus later selects only rows whose value is
        // the text 'false', and updateIsSuccess sets it to 'true'.
        values.put("isSuccess",tab.getIsSuccess());
        values.put("customer_agencyName",tab.getCustomer_agencyName());
        values.put("customer_company",tab.getCustomer_company());
        // Column names and getter names differ in several places (linkMan goes to
        // customer_contentPerson, level to customer_leavel, phone to customer_phoneNum,
        // provideBrand to customer_privodeBrand, belongMan to customer_belongPeople, postcard to
        // customer_postCode); the query methods apply the same pairing in reverse, so both sides
        // must change together.
        values.put("customer_contentPerson",tab.getCustomer_linkMan());
        values.put("customer_barCode",tab.getCustomer_barCode());
        values.put("customer_simpleCode",tab.getCustomer_simpleCode());
        values.put("customer_cate",tab.getCustomer_cate());
        values.put("customer_leavel",tab.getCustomer_level());
        values.put("customer_area",tab.getCustomer_area());
        values.put("customer_telephone",tab.getCustomer_telephone());
        values.put("customer_phoneNum",tab.getCustomer_phone());
        values.put("customer_faxNum",tab.getCustomer_faxNum());
        values.put("customer_wechatNum",tab.getCustomer_wechatNum());
        values.put("customer_qqNum",tab.getCustomer_qqNum());
        values.put("customer_email",tab.getCustomer_email());
        values.put("customer_company_website",tab.getCustomer_website());
        values.put("customer_idCard",tab.getCustomer_idCard());
        values.put("customer_postCode",tab.getCustomer_postcard());
        values.put("customer_isSP_tracking",tab.getCustomer_isSP_tracking());
        values.put("customer_nowArea",tab.getCustomer_nowArea());
        values.put("customer_priceSetting",tab.getCustomer_priceSetting());
        values.put("customer_isOpenIntegral",tab.getCustomer_isOpenIntegral());
        values.put("customer_nowSurplus",tab.getCustomer_nowSurplus());
        values.put("customer_integral",tab.getCustomer_integral());
        values.put("customer_partrolCount",tab.getCustomer_partrolCount());
        values.put("customer_competitor",tab.getCustomer_competitor());
        values.put("customer_privodeBrand",tab.getCustomer_provideBrand());
        values.put("customer_creditLine",tab.getCustomer_creditLine());
        values.put("customer_belongPeople",tab.getCustomer_belongMan());
        values.put("customer_isOpenSelf",tab.getCustomer_isOpenSelf());
        values.put("customer_lastChangeMan",tab.getCustomer_lastChangeMan());
        values.put("customer_lastChangeDate",tab.getCustomer_lastChangeDate());
        values.put("customer_remarks",tab.getCustomer_remarks());
        values.put("mark_time",tab.getMark_time());
        values.put("customer_address",tab.getCustomer_address());
        values.put("customer_provence",tab.getCustomer_provence());
        values.put("customer_city",tab.getCustomer_city());
        values.put("customer_invoice",tab.getCustomer_invoice());
        values.put("latitude",tab.getLatitude());
        values.put("longitude",tab.getLongitude());

        // The returned row id, or -1 on error, is discarded.
        sdb.insert(TABLENAME, null, values);
    }

    /**
     * 将客户插入数据库，返回新行的id，失败时返回-1
     */
    public int Insert(Tab_customer tab) {
        // Starts at -1 so that every failure path, whether insert reports an error or an exception
        // is thrown while opening the database or building the values, returns -1.
        int i = -1;
        SQLiteDatabase sdb = null;
        try {
            sdb = helper.getWritableDatabase();

            ContentValues values = new ContentValues();

            // Unlike the batch path, uid is taken from tab itself, so the caller decides which
            // user owns the row.
            values.put("uid", tab.getUid());
            values.put("isSuccess",tab.getIsSuccess());
            values.put("customer_agencyName",tab.getCustomer_agencyName());
            values.put("customer_company",tab.getCustomer_company());
            values.put("customer_contentPerson",tab.getCustomer_linkMan());
            values.put("customer_barCode",tab.getCustomer_barCode());
            values.put("customer_simpleCode",tab.getCustomer_simpleCode());
            values.put("customer_cate",tab.getCustomer_cate());
            values.put("customer_leavel",tab.getCustomer_level());
            values.put("customer_area",tab.getCustomer_area());
            values.put("customer_telephone",tab.getCustomer_telephone());
            values.put("customer_phoneNum",tab.getCustomer_phone());
            values.put("customer_faxNum",tab.getCustomer_faxNum());
            values.put("customer_wechatNum",tab.getCustomer_wechatNum());
            values.put("customer_qqNum",tab.getCustomer_qqNum());
            values.put("customer_email",tab.getCustomer_email());
            values.put("customer_company_website",tab.getCustomer_website());
            values.put("customer_idCard",tab.getCustomer_idCard());
            values.put("customer_postCode",tab.getCustomer_postcard());
            values.put("customer_isSP_tracking",tab.getCustomer_isSP_tracking());
            values.put("customer_nowArea",tab.getCustomer_nowArea());
            values.put("customer_priceSetting",tab.getCustomer_priceSetting());
            values.put("customer_isOpenIntegral",tab.getCustomer_isOpenIntegral());
            values.put("customer_nowSurplus",tab.getCustomer_nowSurplus());
            values.put("customer_integral",tab.getCustomer_integral());
            values.put("customer_partrolCount",tab.getCustomer_partrolCount());
            values.put("customer_competitor",tab.getCustomer_competitor());
            values.put("customer_privodeBrand",tab.getCustomer_provideBrand());
            values.put("customer_creditLine",tab.getCustomer_creditLine());
            values.put("customer_belongPeople",tab.getCustomer_belongMan());
            values.put("customer_isOpenSelf",tab.getCustomer_isOpenSelf());
            values.put("customer_lastChangeMan",tab.getCustomer_lastChangeMan());
            values.put("customer_lastChangeDate",tab.getCustomer_lastChangeDate());
            values.put("customer_remarks",tab.getCustomer_remarks());
            values.put("mark_time",tab.getMark_time());
            values.put("customer_address",tab.getCustomer_address());
            values.put("customer_provence",tab.getCustomer_provence());
            values.put("customer_city",tab.getCustomer_city());
            values.put("customer_invoice",tab.getCustomer_invoice());
            values.put("latitude",tab.getLatitude());
            values.put("longitude",tab.getLongitude());

            // The long row id is narrowed to int: ids up to 2147483647 keep their value, while for
            // example 2147483648 would come back as -2147483648.
            i = (int) sdb.insert(TABLENAME, null, values);
        } catch (Exception e) {


        } finally {
            // sdb stays null if getWritableDatabase threw, hence the check before closing.
            if (sdb != null)
                sdb.close();
        }
        // The new row's id, or -1 when insert reported an error or anything in the try threw;
        // exceptions are swallowed without any logging.
        return i;
    }


    /**
     * 修改指定名字的发票信息
     */
    public void updateInvoice(String cus_name, String invoice){

        //TODO 未设定条件是否唯一
            String sql = "update tab_customer set customer_invoice = ? where customer_company = ?";
            // Changes every row whose customer_company equals cus_name, across all users since the
            // where clause has no uid term; when no row matches, nothing changes and no signal is
            // given.
            SQLiteDatabase sdb = helper.getWritableDatabase();
            // A single space is appended to invoice, so passing "ABC" stores "ABC "; a null
            // invoice becomes the text "null " through string concatenation, and a null cus_name
            // becomes the text "null" through String.valueOf.
            sdb.execSQL(sql, new Object[]{invoice + " ", String.valueOf(cus_name)});

        // Reached only when both the open and execSQL returned normally; an exception from either
        // goes straight to the caller.
        if (sdb != null)
            sdb.close();


    }


    /**
     * 更新修改后的客户信息
     * */
    public int updateValues(Tab_customer tab, String condition) {
        // Returns the number of rows update changed, 0 when condition matches nothing; update
        // either returns a count or throws, so the initial -1 is not what callers see on failure.
        int i = -1;
        SQLiteDatabase sdb = helper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Every column, uid included, is overwritten from tab, so any field not filled in on tab
        // replaces the stored value instead of keeping it.
        values.put("uid", tab.getUid());
        values.put("isSuccess",tab.getIsSuccess());
        values.put("customer_agencyName",tab.getCustomer_agencyName());
        values.put("customer_company",tab.getCustomer_company());
        values.put("customer_contentPerson",tab.getCustomer_linkMan());
        values.put("customer_barCode",tab.getCustomer_barCode());
        values.put("customer_simpleCode",tab.getCustomer_simpleCode());
        values.put("customer_cate",tab.getCustomer_cate());
        values.put("customer_leavel",tab.getCustomer_level());
        values.put("customer_area",tab.getCustomer_area());
        values.put("customer_telephone",tab.getCustomer_telephone());
        values.put("customer_phoneNum",tab.getCustomer_phone());
        values.put("customer_faxNum",tab.getCustomer_faxNum());
        // This key is spelled customer_weChatNum while the insert methods use customer_wechatNum;
        // SQLite matches column names without regard to ASCII case, so both write the same column.
        values.put("customer_weChatNum",tab.getCustomer_wechatNum());
        values.put("customer_qqNum",tab.getCustomer_qqNum());
        values.put("customer_email",tab.getCustomer_email());
        values.put("customer_company_website",tab.getCustomer_website());
        values.put("customer_idCard",tab.getCustomer_idCard());
        values.put("customer_postCode",tab.getCustomer_postcard());
        values.put("customer_isSP_tracking",tab.getCustomer_isSP_tracking());
        values.put("customer_nowArea",tab.getCustomer_nowArea());
        values.put("customer_priceSetting",tab.getCustomer_priceSetting());
        values.put("customer_isOpenIntegral",tab.getCustomer_isOpenIntegral());
        values.put("customer_nowSurplus",tab.getCustomer_nowSurplus());
        values.put("customer_integral",tab.getCustomer_integral());
        values.put("customer_partrolCount",tab.getCustomer_partrolCount());
        values.put("customer_competitor",tab.getCustomer_competitor());
        values.put("customer_privodeBrand",tab.getCustomer_provideBrand());
        values.put("customer_creditLine",tab.getCustomer_creditLine());
        values.put("customer_belongPeople",tab.getCustomer_belongMan());
        values.put("customer_isOpenSelf",tab.getCustomer_isOpenSelf());
        values.put("customer_lastChangeMan",tab.getCustomer_lastChangeMan());
        values.put("customer_lastChangeDate",tab.getCustomer_lastChangeDate());
        values.put("customer_remarks",tab.getCustomer_remarks());
        values.put("mark_time",tab.getMark_time());
        values.put("customer_address",tab.getCustomer_address());
        values.put("customer_provence",tab.getCustomer_provence());
        values.put("customer_city",tab.getCustomer_city());
        values.put("customer_invoice",tab.getCustomer_invoice());
        values.put("latitude",tab.getLatitude());
        values.put("longitude",tab.getLongitude());

        // condition is a raw SQL where clause with no bind arguments, so callers put quoted values
        // into it themselves, as in customer_company = 'ABC'; a null condition updates every row
        // of the table.
        i = sdb.update(TABLENAME, values, condition, null);
        // Runs only when update returned normally; an exception propagates to the caller before
        // this line.
        if (sdb != null)
            sdb.close();
        return i;
    }


    /**
     * 返回指定条件的内容
     */
    public List<Tab_customer> Query(String condition) {
        // condition is compared with uid, so this returns every customer stored for one user as a
        // new list, in the order SQLite yields them; no match gives an empty list.
        SQLiteDatabase sdb = null;
        String sql = null;
        List<Tab_customer> list = new ArrayList<>();
        try {
            sdb = helper.getReadableDatabase();
            //sql 语句用于获取数据库中属于当前用户的客户信息
            sql = "select * from tab_customer where uid = ?";

            // String.valueOf turns a null condition into the text "null", so Query(null) matches
            // only rows whose uid is that literal text instead of failing.
            Cursor c = sdb.rawQuery(sql, new String[]{String.valueOf(condition)});

            // Each pass builds a fresh Tab_customer, so no two entries of the list share an
            // object.
            while (c.moveToNext()) {
                Tab_customer tab = new Tab_customer();

                // Every column is read with getString whatever its stored type, and each lookup is
                // by name through getColumnIndex, so the order of reads does not have to follow
                // the table's column order.
                tab.setUid(c.getString(c.getColumnIndex("uid")));
                tab.setCustomer_company(c.getString(c.getColumnIndex("customer_company")));
                tab.setCustomer_linkMan(c.getString(c.getColumnIndex("customer_contentPerson")));
                tab.setCustomer_barCode(c.getString(c.getColumnIndex("customer_barCode")));
                tab.setCustomer_simpleCode(c.getString(c.getColumnIndex("customer_simpleCode")));
                tab.setCustomer_cate(c.getString(c.getColumnIndex("customer_cate")));
                tab.setCustomer_area(c.getString(c.getColumnIndex("customer_area")));
                tab.setCustomer_level(c.getString(c.getColumnIndex("customer_leavel")));
                tab.setCustomer_telephone(c.getString(c.getColumnIndex("customer_telephone")));
                tab.setCustomer_phone(c.getString(c.getColumnIndex("customer_phoneNum")));
                tab.setCustomer_faxNum(c.getString(c.getColumnIndex("customer_faxNum")));
                tab.setCustomer_wechatNum(c.getString(c.getColumnIndex("customer_weChatNum")));
                tab.setCustomer_qqNum(c.getString(c.getColumnIndex("customer_qqNum")));
                tab.setCustomer_email(c.getString(c.getColumnIndex("customer_email")));
                tab.setCustomer_website(c.getString(c.getColumnIndex("customer_company_website")));
                tab.setCustomer_idCard(c.getString(c.getColumnIndex("customer_idCard")));
                tab.setCustomer_postcard(c.getString(c.getColumnIndex("customer_postCode")));
                tab.setCustomer_isSP_tracking(c.getString(c.getColumnIndex("customer_isSP_tracking")));
                tab.setCustomer_nowArea(c.getString(c.getColumnIndex("customer_nowArea")));
                tab.setCustomer_priceSetting(c.getString(c.getColumnIndex("customer_priceSetting")));
                tab.setCustomer_isOpenIntegral(c.getString(c.getColumnIndex("customer_isOpenIntegral")));
                tab.setCustomer_nowSurplus(c.getString(c.getColumnIndex("customer_nowSurplus")));
                tab.setCustomer_integral(c.getString(c.getColumnIndex("customer_integral")));
                tab.setCustomer_partrolCount(c.getString(c.getColumnIndex("customer_partrolCount")));
                tab.setCustomer_competitor(c.getString(c.getColumnIndex("customer_competitor")));
                tab.setCustomer_provideBrand(c.getString(c.getColumnIndex("customer_privodeBrand")));
                tab.setCustomer_creditLine(c.getString(c.getColumnIndex("customer_creditLine")));
                tab.setCustomer_belongMan(c.getString(c.getColumnIndex("customer_belongPeople")));
                tab.setCustomer_isOpenSelf(c.getString(c.getColumnIndex("customer_isOpenSelf")));
                tab.setCustomer_lastChangeMan(c.getString(c.getColumnIndex("customer_lastChangeMan")));
                tab.setCustomer_lastChangeDate(c.getString(c.getColumnIndex("customer_lastChangeDate")));
                tab.setCustomer_remarks(c.getString(c.getColumnIndex("customer_remarks")));
                tab.setMark_time(c.getString(c.getColumnIndex("mark_time")));
                tab.setCustomer_address(c.getString(c.getColumnIndex("customer_address")));
                tab.setCustomer_provence(c.getString(c.getColumnIndex("customer_provence")));
                tab.setCustomer_city(c.getString(c.getColumnIndex("customer_city")));
                tab.setCustomer_invoice(c.getString(c.getColumnIndex("customer_invoice")));
                // agencyName, isSuccess, latitude and longitude are read last, in a different
                // order from the insert; since each read looks its column up by name, the order
                // has no effect.
                tab.setCustomer_agencyName(c.getString(c.getColumnIndex("customer_agencyName")));
                tab.setIsSuccess(c.getString(c.getColumnIndex("isSuccess")));
                tab.setLatitude(c.getString(c.getColumnIndex("latitude")));
                tab.setLongitude(c.getString(c.getColumnIndex("longitude")));

                list.add(tab);
            }
            // Runs only when the loop finished without throwing.
            c.close();
        } catch (Exception e) {
            // Any failure is logged under the tag "sqlite" and swallowed, so the caller receives
            // the rows gathered before the failure, or an empty list, with no other sign of error.
            Log.e("sqlite", "数据库查询失败");

        } finally {
            // sdb stays null if getReadableDatabase itself threw.
            if (sdb != null)
                sdb.close();
        }
        // Never null: the list is created before the try.
        return list;
    }



    /**
     * 返回指定条件的内容
     */
    public Tab_customer QueryByName(String condition) {
        // Looks a customer up by an exact customer_company value, across all users.
        SQLiteDatabase sdb = null;
        String sql = null;
        // One object serves every match: with several rows of the same company name each pass
        // overwrites the previous values, so the last row SQLite returns wins; with no match the
        // object comes back as the no-argument constructor left it, never null.
        Tab_customer tab = new Tab_customer();
        try {
            sdb = helper.getReadableDatabase();
            sql = "select * from tab_customer where customer_company = ?";

            // The name is bound as a parameter, so quotes inside a company name need no escaping.
            Cursor c = sdb.rawQuery(sql, new String[]{String.valueOf(condition)});

            // A loop over all matches rather than a single read of the first row, which is why
            // later rows replace earlier ones.
            while (c.moveToNext()) {

                tab.setUid(c.getString(c.getColumnIndex("uid")));
                tab.setCustomer_company(c.getString(c.getColumnIndex("customer_company")));
                tab.setCustomer_linkMan(c.getString(c.getColumnIndex("customer_contentPerson")));
                tab.setCustomer_barCode(c.getString(c.getColumnIndex("customer_barCode")));
                tab.setCustomer_simpleCode(c.getString(c.getColumnIndex("customer_simpleCode")));
                tab.setCustomer_cate(c.getString(c.getColumnIndex("customer_cate")));
                tab.setCustomer_area(c.getString(c.getColumnIndex("customer_area")));
                tab.setCustomer_level(c.getString(c.getColumnIndex("customer_leavel")));
                tab.setCustomer_telephone(c.getString(c.getColumnIndex("customer_telephone")));
                tab.setCustomer_phone(c.getString(c.getColumnIndex("customer_phoneNum")));
                tab.setCustomer_faxNum(c.getString(c.getColumnIndex("customer_faxNum")));
                tab.setCustomer_wechatNum(c.getString(c.getColumnIndex("customer_weChatNum")));
                tab.setCustomer_qqNum(c.getString(c.getColumnIndex("customer_qqNum")));
                tab.setCustomer_email(c.getString(c.getColumnIndex("customer_email")));
                tab.setCustomer_website(c.getString(c.getColumnIndex("customer_company_website")));
                tab.setCustomer_idCard(c.getString(c.getColumnIndex("customer_idCard")));
                tab.setCustomer_postcard(c.getString(c.getColumnIndex("customer_postCode")));
                tab.setCustomer_isSP_tracking(c.getString(c.getColumnIndex("customer_isSP_tracking")));
                tab.setCustomer_nowArea(c.getString(c.getColumnIndex("customer_nowArea")));
                tab.setCustomer_priceSetting(c.getString(c.getColumnIndex("customer_priceSetting")));
                tab.setCustomer_isOpenIntegral(c.getString(c.getColumnIndex("customer_isOpenIntegral")));
                tab.setCustomer_nowSurplus(c.getString(c.getColumnIndex("customer_nowSurplus")));
                tab.setCustomer_integral(c.getString(c.getColumnIndex("customer_integral")));
                tab.setCustomer_partrolCount(c.getString(c.getColumnIndex("customer_partrolCount")));
                tab.setCustomer_competitor(c.getString(c.getColumnIndex("customer_competitor")));
                tab.setCustomer_provideBrand(c.getString(c.getColumnIndex("customer_privodeBrand")));
                tab.setCustomer_creditLine(c.getString(c.getColumnIndex("customer_creditLine")));
                tab.setCustomer_belongMan(c.getString(c.getColumnIndex("customer_belongPeople")));
                tab.setCustomer_isOpenSelf(c.getString(c.getColumnIndex("customer_isOpenSelf")));
                tab.setCustomer_lastChangeMan(c.getString(c.getColumnIndex("customer_lastChangeMan")));
                tab.setCustomer_lastChangeDate(c.getString(c.getColumnIndex("customer_lastChangeDate")));
                tab.setCustomer_remarks(c.getString(c.getColumnIndex("customer_remarks")));
                tab.setMark_time(c.getString(c.getColumnIndex("mark_time")));
                tab.setCustomer_address(c.getString(c.getColumnIndex("customer_address")));
                tab.setCustomer_provence(c.getString(c.getColumnIndex("customer_provence")));
                tab.setCustomer_city(c.getString(c.getColumnIndex("customer_city")));
                tab.setCustomer_invoice(c.getString(c.getColumnIndex("customer_invoice")));
                tab.setCustomer_agencyName(c.getString(c.getColumnIndex("customer_agencyName")));
                tab.setIsSuccess(c.getString(c.getColumnIndex("isSuccess")));
                tab.setLatitude(c.getString(c.getColumnIndex("latitude")));
                tab.setLongitude(c.getString(c.getColumnIndex("longitude")));
            }
            c.close();
        } catch (Exception e) {
            // A failure partway through a row leaves the object holding some fields from that row
            // and the rest from any earlier matching row or from the constructor.
            Log.e("sqlite", "数据库查询失败");

        } finally {
            if (sdb != null)
                sdb.close();
        }
        // A missing customer is not signalled by null; the returned object's fields are simply the
        // ones the constructor set.
        return tab;
    }

    /**
     * 返回指定条件的内容
     */
    public Tab_customer QueryByCustomerBarCode(String condition) {

        // Same shape as QueryByName but keyed on customer_barCode: duplicates leave the last
        // matching row's values, no match returns an unfilled object, and no uid filter is
        // applied.
        SQLiteDatabase sdb = null;
        String sql = null;
        Tab_customer tabcustomer = new Tab_customer();
        try {
            sdb = helper.getReadableDatabase();
            sql = "select * from tab_customer where customer_barCode = ?";

            // A null code becomes the text "null" through String.valueOf and matches only rows
            // storing that text.
            Cursor c = sdb.rawQuery(sql, new String[]{String.valueOf(condition)});

            while (c.moveToNext()) {

                tabcustomer.setUid(c.getString(c.getColumnIndex("uid")));
                tabcustomer.setCustomer_company(c.getString(c.getColumnIndex("customer_company")));
                tabcustomer.setCustomer_linkMan(c.getString(c.getColumnIndex("customer_contentPerson")));
                tabcustomer.setCustomer_barCode(c.getString(c.getColumnIndex("customer_barCode")));
                tabcustomer.setCustomer_simpleCode(c.getString(c.getColumnIndex("customer_simpleCode")));
                tabcustomer.setCustomer_cate(c.getString(c.getColumnIndex("customer_cate")));
                tabcustomer.setCustomer_area(c.getString(c.getColumnIndex("customer_area")));
                tabcustomer.setCustomer_level(c.getString(c.getColumnIndex("customer_leavel")));
                tabcustomer.setCustomer_telephone(c.getString(c.getColumnIndex("customer_telephone")));
                tabcustomer.setCustomer_phone(c.getString(c.getColumnIndex("customer_phoneNum")));
                tabcustomer.setCustomer_faxNum(c.getString(c.getColumnIndex("customer_faxNum")));
                tabcustomer.setCustomer_wechatNum(c.getString(c.getColumnIndex("customer_weChatNum")));
                tabcustomer.setCustomer_qqNum(c.getString(c.getColumnIndex("customer_qqNum")));
                tabcustomer.setCustomer_email(c.getString(c.getColumnIndex("customer_email")));
                tabcustomer.setCustomer_website(c.getString(c.getColumnIndex("customer_company_website")));
                tabcustomer.setCustomer_idCard(c.getString(c.getColumnIndex("customer_idCard")));
                tabcustomer.setCustomer_postcard(c.getString(c.getColumnIndex("customer_postCode")));
                tabcustomer.setCustomer_isSP_tracking(c.getString(c.getColumnIndex("customer_isSP_tracking")));
                tabcustomer.setCustomer_nowArea(c.getString(c.getColumnIndex("customer_nowArea")));
                tabcustomer.setCustomer_priceSetting(c.getString(c.getColumnIndex("customer_priceSetting")));
                tabcustomer.setCustomer_isOpenIntegral(c.getString(c.getColumnIndex("customer_isOpenIntegral")));
                tabcustomer.setCustomer_nowSurplus(c.getString(c.getColumnIndex("customer_nowSurplus")));
                tabcustomer.setCustomer_integral(c.getString(c.getColumnIndex("customer_integral")));
                tabcustomer.setCustomer_partrolCount(c.getString(c.getColumnIndex("customer_partrolCount")));
                tabcustomer.setCustomer_competitor(c.getString(c.getColumnIndex("customer_competitor")));
                tabcustomer.setCustomer_provideBrand(c.getString(c.getColumnIndex("customer_privodeBrand")));
                tabcustomer.setCustomer_creditLine(c.getString(c.getColumnIndex("customer_creditLine")));
                tabcustomer.setCustomer_belongMan(c.getString(c.getColumnIndex("customer_belongPeople")));
                tabcustomer.setCustomer_isOpenSelf(c.getString(c.getColumnIndex("customer_isOpenSelf")));
                tabcustomer.setCustomer_lastChangeMan(c.getString(c.getColumnIndex("customer_lastChangeMan")));
                tabcustomer.setCustomer_lastChangeDate(c.getString(c.getColumnIndex("customer_lastChangeDate")));
                tabcustomer.setCustomer_remarks(c.getString(c.getColumnIndex("customer_remarks")));
                tabcustomer.setMark_time(c.getString(c.getColumnIndex("mark_time")));
                tabcustomer.setCustomer_address(c.getString(c.getColumnIndex("customer_address")));
                tabcustomer.setCustomer_provence(c.getString(c.getColumnIndex("customer_provence")));
                tabcustomer.setCustomer_city(c.getString(c.getColumnIndex("customer_city")));
                tabcustomer.setCustomer_invoice(c.getString(c.getColumnIndex("customer_invoice")));
                tabcustomer.setCustomer_agencyName(c.getString(c.getColumnIndex("customer_agencyName")));
                tabcustomer.setIsSuccess(c.getString(c.getColumnIndex("isSuccess")));
              tabcustomer.setLatitude(c.getString(c.getColumnIndex("latitude")));
                tabcustomer.setLongitude(c.getString(c.getColumnIndex("longitude")));
            }
            c.close();
        } catch (Exception e) {
            // As in the other lookups, errors are only logged, and the partly filled or unfilled
            // object is still returned.
            Log.e("sqlite", "数据库查询失败");

        } finally {
            if (sdb != null)
                sdb.close();
        }

        // tabcustomer is created before the try, so the result is never null.
        return tabcustomer;

    }


    /**
     * 返回指定条件的内容
     */
    public List<Tab_customer> QueryByStatus(String uid) {
        // Returns the given user's rows still marked as not uploaded: both conditions must hold,
        // isSuccess equal to the text 'false' and uid equal to the argument.
        SQLiteDatabase sdb = null;
        String sql = null;
        List<Tab_customer> list = new ArrayList<>();
        try {
            sdb = helper.getReadableDatabase();

            //sql 语句用于获取当前用户尚未上传成功的客户信息
            sql = "select * from tab_customer where isSuccess='false'" + " and uid = ?";

            // Only uid is bound; the 'false' literal is part of the SQL text, and a row whose
            // isSuccess is NULL never satisfies the equality and is not returned.
            Cursor c = sdb.rawQuery(sql, new String[]{String.valueOf(uid)});

            // Once updateIsSuccess has set a company's rows to 'true', they drop out of this
            // result on the next call.
            while (c.moveToNext()) {
                Tab_customer tab = new Tab_customer();

                tab.setUid(c.getString(c.getColumnIndex("uid")));
                tab.setCustomer_company(c.getString(c.getColumnIndex("customer_company")));
                tab.setCustomer_linkMan(c.getString(c.getColumnIndex("customer_contentPerson")));
                tab.setCustomer_barCode(c.getString(c.getColumnIndex("customer_barCode")));
                tab.setCustomer_simpleCode(c.getString(c.getColumnIndex("customer_simpleCode")));
                tab.setCustomer_cate(c.getString(c.getColumnIndex("customer_cate")));
                tab.setCustomer_area(c.getString(c.getColumnIndex("customer_area")));
                tab.setCustomer_level(c.getString(c.getColumnIndex("customer_leavel")));
                tab.setCustomer_telephone(c.getString(c.getColumnIndex("customer_telephone")));
                tab.setCustomer_phone(c.getString(c.getColumnIndex("customer_phoneNum")));
                tab.setCustomer_faxNum(c.getString(c.getColumnIndex("customer_faxNum")));
                tab.setCustomer_wechatNum(c.getString(c.getColumnIndex("customer_weChatNum")));
                tab.setCustomer_qqNum(c.getString(c.getColumnIndex("customer_qqNum")));
                tab.setCustomer_email(c.getString(c.getColumnIndex("customer_email")));
                tab.setCustomer_website(c.getString(c.getColumnIndex("customer_company_website")));
                tab.setCustomer_idCard(c.getString(c.getColumnIndex("customer_idCard")));
                tab.setCustomer_postcard(c.getString(c.getColumnIndex("customer_postCode")));
                tab.setCustomer_isSP_tracking(c.getString(c.getColumnIndex("customer_isSP_tracking")));
                tab.setCustomer_nowArea(c.getString(c.getColumnIndex("customer_nowArea")));
                tab.setCustomer_priceSetting(c.getString(c.getColumnIndex("customer_priceSetting")));
                tab.setCustomer_isOpenIntegral(c.getString(c.getColumnIndex("customer_isOpenIntegral")));
                tab.setCustomer_nowSurplus(c.getString(c.getColumnIndex("customer_nowSurplus")));
                tab.setCustomer_integral(c.getString(c.getColumnIndex("customer_integral")));
                tab.setCustomer_partrolCount(c.getString(c.getColumnIndex("customer_partrolCount")));
                tab.setCustomer_competitor(c.getString(c.getColumnIndex("customer_competitor")));
                tab.setCustomer_provideBrand(c.getString(c.getColumnIndex("customer_privodeBrand")));
                tab.setCustomer_creditLine(c.getString(c.getColumnIndex("customer_creditLine")));
                tab.setCustomer_belongMan(c.getString(c.getColumnIndex("customer_belongPeople")));
                tab.setCustomer_isOpenSelf(c.getString(c.getColumnIndex("customer_isOpenSelf")));
                tab.setCustomer_lastChangeMan(c.getString(c.getColumnIndex("customer_lastChangeMan")));
                tab.setCustomer_lastChangeDate(c.getString(c.getColumnIndex("customer_lastChangeDate")));
                tab.setCustomer_remarks(c.getString(c.getColumnIndex("customer_remarks")));
                tab.setMark_time(c.getString(c.getColumnIndex("mark_time")));
                tab.setCustomer_address(c.getString(c.getColumnIndex("customer_address")));
                tab.setCustomer_provence(c.getString(c.getColumnIndex("customer_provence")));
                tab.setCustomer_city(c.getString(c.getColumnIndex("customer_city")));
                tab.setCustomer_invoice(c.getString(c.getColumnIndex("customer_invoice")));
                tab.setCustomer_agencyName(c.getString(c.getColumnIndex("customer_agencyName")));
                tab.setIsSuccess(c.getString(c.getColumnIndex("isSuccess")));
                tab.setLatitude(c.getString(c.getColumnIndex("latitude")));
                tab.setLongitude(c.getString(c.getColumnIndex("longitude")));

                list.add(tab);
            }
            c.close();
        } catch (Exception e) {
            Log.e("sqlite", "数据库查询失败");

        } finally {
            if (sdb != null)
                sdb.close();
        }
        return list;
    }


    /**
     * 返回指定条件的内容
     */
    public List<Tab_customer> QueryByCate(String companyCate) {
        // Filters only on customer_cate, so customers of every user in that category are returned
        // together; the argument has to equal the stored category text.
        SQLiteDatabase sdb = null;
        String sql = null;
        List<Tab_customer> list = new ArrayList<>();
        try {
            sdb = helper.getReadableDatabase();

            //sql 语句用于获取数据库中属于指定类别的所有客户
            sql = "select * from tab_customer where customer_cate = ?";

            // String.valueOf maps null to the text "null" rather than to SQL NULL, and an equality
            // test never matches NULL, so rows with no category are not returned by any call.
            Cursor c = sdb.rawQuery(sql, new String[]{String.valueOf(companyCate)});

            // A new object per row, as in Query, so the returned entries are independent.
            while (c.moveToNext()) {
                Tab_customer tab = new Tab_customer();

                tab.setUid(c.getString(c.getColumnIndex("uid")));
                tab.setCustomer_company(c.getString(c.getColumnIndex("customer_company")));
                tab.setCustomer_linkMan(c.getString(c.getColumnIndex("customer_contentPerson")));
                tab.setCustomer_barCode(c.getString(c.getColumnIndex("customer_barCode")));
                tab.setCustomer_simpleCode(c.getString(c.getColumnIndex("customer_simpleCode")));
                tab.setCustomer_cate(c.getString(c.getColumnIndex("customer_cate")));
                tab.setCustomer_area(c.getString(c.getColumnIndex("customer_area")));
                tab.setCustomer_level(c.getString(c.getColumnIndex("customer_leavel")));
                tab.setCustomer_telephone(c.getString(c.getColumnIndex("customer_telephone")));
                tab.setCustomer_phone(c.getString(c.getColumnIndex("customer_phoneNum")));
                tab.setCustomer_faxNum(c.getString(c.getColumnIndex("customer_faxNum")));
                tab.setCustomer_wechatNum(c.getString(c.getColumnIndex("customer_weChatNum")));
                tab.setCustomer_qqNum(c.getString(c.getColumnIndex("customer_qqNum")));
                tab.setCustomer_email(c.getString(c.getColumnIndex("customer_email")));
                tab.setCustomer_website(c.getString(c.getColumnIndex("customer_company_website")));
                tab.setCustomer_idCard(c.getString(c.getColumnIndex("customer_idCard")));
                tab.setCustomer_postcard(c.getString(c.getColumnIndex("customer_postCode")));
                tab.setCustomer_isSP_tracking(c.getString(c.getColumnIndex("customer_isSP_tracking")));
                tab.setCustomer_nowArea(c.getString(c.getColumnIndex("customer_nowArea")));
                tab.setCustomer_priceSetting(c.getString(c.getColumnIndex("customer_priceSetting")));
                tab.setCustomer_isOpenIntegral(c.getString(c.getColumnIndex("customer_isOpenIntegral")));
                tab.setCustomer_nowSurplus(c.getString(c.getColumnIndex("customer_nowSurplus")));
                tab.setCustomer_integral(c.getString(c.getColumnIndex("customer_integral")));
                tab.setCustomer_partrolCount(c.getString(c.getColumnIndex("customer_partrolCount")));
                tab.setCustomer_competitor(c.getString(c.getColumnIndex("customer_competitor")));
                tab.setCustomer_provideBrand(c.getString(c.getColumnIndex("customer_privodeBrand")));
                tab.setCustomer_creditLine(c.getString(c.getColumnIndex("customer_creditLine")));
                tab.setCustomer_belongMan(c.getString(c.getColumnIndex("customer_belongPeople")));
                tab.setCustomer_isOpenSelf(c.getString(c.getColumnIndex("customer_isOpenSelf")));
                tab.setCustomer_lastChangeMan(c.getString(c.getColumnIndex("customer_lastChangeMan")));
                tab.setCustomer_lastChangeDate(c.getString(c.getColumnIndex("customer_lastChangeDate")));
                tab.setCustomer_remarks(c.getString(c.getColumnIndex("customer_remarks")));
                tab.setMark_time(c.getString(c.getColumnIndex("mark_time")));
                tab.setCustomer_address(c.getString(c.getColumnIndex("customer_address")));
                tab.setCustomer_provence(c.getString(c.getColumnIndex("customer_provence")));
                tab.setCustomer_city(c.getString(c.getColumnIndex("customer_city")));
                tab.setCustomer_invoice(c.getString(c.getColumnIndex("customer_invoice")));
                tab.setCustomer_agencyName(c.getString(c.getColumnIndex("customer_agencyName")));
                tab.setIsSuccess(c.getString(c.getColumnIndex("isSuccess")));
                tab.setLatitude(c.getString(c.getColumnIndex("latitude")));
                tab.setLongitude(c.getString(c.getColumnIndex("longitude")));

                list.add(tab);
            }
            c.close();
        } catch (Exception e) {
            // Errors are logged and swallowed; the list holds whatever rows were read before the
            // failure.
            Log.e("sqlite", "数据库查询失败");

        } finally {
            if (sdb != null)
                sdb.close();
        }
        return list;
    }

    /**
     * 删除已保存数据
     */
    public List<Tab_customer> deleteTab(String uid) {
        // Removes every row whose uid equals the argument, with no other condition, including rows
        // whose isSuccess is still 'false'.
        SQLiteDatabase sdb = null;
        String sql = null;
        List<Tab_customer> list = new ArrayList<>();
        try {
            sdb = helper.getReadableDatabase();

            //sql 语句删除指定用户的数据
            sql = "delete from tab_customer where uid = ?";

            // A DELETE yields no result rows, so the loop below adds nothing and the method
            // returns an empty list whether or not rows were removed; the number of removed rows
            // is not passed to the caller.
            Cursor c = sdb.rawQuery(sql, new String[]{String.valueOf(uid)});

            while (c.moveToNext()) {
                Tab_customer tab = new Tab_customer();

                tab.setUid(c.getString(c.getColumnIndex("uid")));
                tab.setCustomer_company(c.getString(c.getColumnIndex("customer_company")));
                tab.setCustomer_linkMan(c.getString(c.getColumnIndex("customer_contentPerson")));
                tab.setCustomer_barCode(c.getString(c.getColumnIndex("customer_barCode")));
                tab.setCustomer_simpleCode(c.getString(c.getColumnIndex("customer_simpleCode")));
                tab.setCustomer_cate(c.getString(c.getColumnIndex("customer_cate")));
                tab.setCustomer_area(c.getString(c.getColumnIndex("customer_area")));
                tab.setCustomer_level(c.getString(c.getColumnIndex("customer_leavel")));
                tab.setCustomer_telephone(c.getString(c.getColumnIndex("customer_telephone")));
                tab.setCustomer_phone(c.getString(c.getColumnIndex("customer_phoneNum")));
                tab.setCustomer_faxNum(c.getString(c.getColumnIndex("customer_faxNum")));
                tab.setCustomer_wechatNum(c.getString(c.getColumnIndex("customer_weChatNum")));
                tab.setCustomer_qqNum(c.getString(c.getColumnIndex("customer_qqNum")));
                tab.setCustomer_email(c.getString(c.getColumnIndex("customer_email")));
                tab.setCustomer_website(c.getString(c.getColumnIndex("customer_company_website")));
                tab.setCustomer_idCard(c.getString(c.getColumnIndex("customer_idCard")));
                tab.setCustomer_postcard(c.getString(c.getColumnIndex("customer_postCode")));
                tab.setCustomer_isSP_tracking(c.getString(c.getColumnIndex("customer_isSP_tracking")));
                tab.setCustomer_nowArea(c.getString(c.getColumnIndex("customer_nowArea")));
                tab.setCustomer_priceSetting(c.getString(c.getColumnIndex("customer_priceSetting")));
                tab.setCustomer_isOpenIntegral(c.getString(c.getColumnIndex("customer_isOpenIntegral")));
                tab.setCustomer_nowSurplus(c.getString(c.getColumnIndex("customer_nowSurplus")));
                tab.setCustomer_integral(c.getString(c.getColumnIndex("customer_integral")));
                tab.setCustomer_partrolCount(c.getString(c.getColumnIndex("customer_partrolCount")));
                tab.setCustomer_competitor(c.getString(c.getColumnIndex("customer_competitor")));
                tab.setCustomer_provideBrand(c.getString(c.getColumnIndex("customer_privodeBrand")));
                tab.setCustomer_creditLine(c.getString(c.getColumnIndex("customer_creditLine")));
                tab.setCustomer_belongMan(c.getString(c.getColumnIndex("customer_belongPeople")));
                tab.setCustomer_isOpenSelf(c.getString(c.getColumnIndex("customer_isOpenSelf")));
                tab.setCustomer_lastChangeMan(c.getString(c.getColumnIndex("customer_lastChangeMan")));
                tab.setCustomer_lastChangeDate(c.getString(c.getColumnIndex("customer_lastChangeDate")));
                tab.setCustomer_remarks(c.getString(c.getColumnIndex("customer_remarks")));
                tab.setMark_time(c.getString(c.getColumnIndex("mark_time")));
                tab.setCustomer_address(c.getString(c.getColumnIndex("customer_address")));
                tab.setCustomer_provence(c.getString(c.getColumnIndex("customer_provence")));
                tab.setCustomer_city(c.getString(c.getColumnIndex("customer_city")));
                tab.setCustomer_invoice(c.getString(c.getColumnIndex("customer_invoice")));
                tab.setCustomer_agencyName(c.getString(c.getColumnIndex("customer_agencyName")));
                tab.setIsSuccess(c.getString(c.getColumnIndex("isSuccess")));
                tab.setLatitude(c.getString(c.getColumnIndex("latitude")));
                tab.setLongitude(c.getString(c.getColumnIndex("longitude")));

                list.add(tab);
            }
            c.close();
        } catch (Exception e) {
            // Logged with the same query-failure message as the read methods and swallowed, so the
            // caller sees the same empty list as on success.
            Log.e("sqlite", "数据库查询失败");

        } finally {
            if (sdb != null)
                sdb.close();
        }
        return list;
    }


    /**
     * 将指定客户标记为已上传成功
     * */
    public void updateIsSuccess(String cus_name) {

        // Sets isSuccess to the text 'true' on every row whose customer_company equals cus_name,
        // for all users since there is no uid term; that is the value QueryByStatus leaves out.
        String sql = "update tab_customer set isSuccess='true'  " + "where customer_company= ? ";
        SQLiteDatabase sdb = helper.getWritableDatabase();
        // No try block: exceptions from opening the database or running the statement go to the
        // caller; a null cus_name becomes the text "null" and matches only rows storing that text.
        sdb.execSQL(sql, new Object[]{String.valueOf(cus_name)});
    }


}
