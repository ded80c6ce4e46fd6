/*
 * Lets the user pick which data sets to sync, then uploads locally saved records of the checked
 * kinds to the server and downloads the checked server tables into the local database. Checkbox
 * state is kept in the in-memory list shown by the adapter and in CheckBoxListDao, and each toggle
 * writes to both. uploadData walks the checked rows from the database and starts one request per
 * record returned by each DAO query, or one per download table, counting each in pending. Every
 * reply that reaches processResult or the worker's failure message ends in replied, which closes
 * the page only once pending is back to zero with no failure. Successful upload replies first mark
 * the local record as sent, while download replies replace the matching local table in
 * processSuccessResult.
 */
package com.norteren.kuaixiaolian.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.adapter.DataAynAdapter;
import com.norteren.kuaixiaolian.app.MyApplication;
import com.norteren.kuaixiaolian.modeldao.CheckBoxListDao;
import com.norteren.kuaixiaolian.modeldao.CostWriteOffDao;
import com.norteren.kuaixiaolian.modeldao.CostWriteOffListDao;
import com.norteren.kuaixiaolian.modeldao.CustomerCateDao;
import com.norteren.kuaixiaolian.modeldao.CustomerDao;
import com.norteren.kuaixiaolian.modeldao.NoticeDao;
import com.norteren.kuaixiaolian.modeldao.ProdBrandDao;
import com.norteren.kuaixiaolian.modeldao.ProdDao;
import com.norteren.kuaixiaolian.modeldao.ProdListDetailDao;
import com.norteren.kuaixiaolian.modeldao.ProductCateDao;
import com.norteren.kuaixiaolian.modeldao.SaleListDao;
import com.norteren.kuaixiaolian.modeldao.StockBatchDao;
import com.norteren.kuaixiaolian.modeldao.StockDao;
import com.norteren.kuaixiaolian.modeldao.StockInventoryDao;
import com.norteren.kuaixiaolian.modeldao.StockInvertonyInfoDao;
import com.norteren.kuaixiaolian.modeldao.TerminalShowDao;
import com.norteren.kuaixiaolian.modeldao.TransferDao;
import com.norteren.kuaixiaolian.modeldao.TransferInfoDao;
import com.norteren.kuaixiaolian.modeldao.WareHouseDao;
import com.norteren.kuaixiaolian.modle.CheckAllBean;
import com.norteren.kuaixiaolian.modle.CustomerCate;
import com.norteren.kuaixiaolian.modle.ProductCate;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOff;
import com.norteren.kuaixiaolian.modle.Tab_costWriteOffDetail;
import com.norteren.kuaixiaolian.modle.Tab_customer;
import com.norteren.kuaixiaolian.modle.Tab_notice;
import com.norteren.kuaixiaolian.modle.Tab_prod;
import com.norteren.kuaixiaolian.modle.Tab_prodBrand;
import com.norteren.kuaixiaolian.modle.Tab_prodListDetail;
import com.norteren.kuaixiaolian.modle.Tab_saleList;
import com.norteren.kuaixiaolian.modle.Tab_stock;
import com.norteren.kuaixiaolian.modle.Tab_stockBatch;
import com.norteren.kuaixiaolian.modle.Tab_stockInventory;
import com.norteren.kuaixiaolian.modle.Tab_stockInventoryInfo;
import com.norteren.kuaixiaolian.modle.Tab_terminalShow;
import com.norteren.kuaixiaolian.modle.Tab_transfer;
import com.norteren.kuaixiaolian.modle.Tab_transferInfo;
import com.norteren.kuaixiaolian.modle.Tab_warehouse;
import com.norteren.kuaixiaolian.utils.CommonTool;
import com.norteren.kuaixiaolian.utils.CustomDialog;
import com.norteren.kuaixiaolian.utils.HttpTool;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

//数据同步页面
public class DataSynchActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView listView;
	private Button datasyn_btn;
	private Button clear_btn;
	private String uid;
	private CheckBox checkALL, ckb_system, ckb_phone;//ckb_system表示全选中系统
	private DataAynAdapter dataAynAdapter;
	private CheckAllBean allBean;
	private List<CheckAllBean> list;
	/**
	 * View holder of the most recently clicked row, read from the row view's tag so its icon can
	 * be swapped without rebinding the list.
	 */
	private DataAynAdapter.viewHolder holder;
	private CheckBoxListDao cCheckBoxListDao;
	/**
	 * Row being dispatched in uploadData; it comes from the database query, not from the adapter's
	 * list.
	 */
	private CheckAllBean cCheckAllBean;
	private String tab_name;
	/**
	 * Shared by upload(), serverData2 and the download branch: raised before each request is sent
	 * and lowered once per reply in replied. uploadData reads it after its loop to detect that
	 * nothing was sent.
	 */
	private int pending;//已发出、尚未返回的请求数
	/**
	 * Reset at the start of each uploadData and sticky once any reply fails, so a single failure
	 * keeps the page open.
	 */
	private boolean failed;//本次同步有请求失败

	/**
	 * Message code the terminal-show worker posts for an empty result or an exception; code 0
	 * carries the result string instead.
	 */
	private static final int DATA_FAIL = 1;
	
	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_datasynch);
		initTitle();
		tv_title.setText("数据同步");
		iv_left.setVisibility(View.VISIBLE);
		iv_left.setOnClickListener(this);
		checkALL = (CheckBox) findViewById(R.id.checkall_btn);
		checkALL.setOnClickListener(this);
		ckb_system = (CheckBox) findViewById(R.id.ckb_system);
		ckb_system.setOnClickListener(this);
		ckb_system.setChecked(true);
		ckb_phone = (CheckBox) findViewById(R.id.ckb_phone);
		ckb_phone.setChecked(true);
		ckb_phone.setOnClickListener(this);
		datasyn_btn = (Button) findViewById(R.id.datasyn_btn);
		datasyn_btn.setOnClickListener(this);
		clear_btn = (Button) findViewById(R.id.clear_btn);
		clear_btn.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.synData_list);

		//获取当前用户的id
		uid = MyApplication.getInstance().getUserId_2();
	}

	@Override
	protected void initData() {
		super.initData();
		cCheckBoxListDao = new CheckBoxListDao(this);
		allBean = new CheckAllBean();
		// Adapter data; checkType "1" shows the checked icon and "0" the empty one, and
		// update1/update2 are the DAO writes paired with those two values.
		list = CheckAllBean.cCheckAllBean();

		// The default rows are inserted only when this lookup returns nothing, so later visits do
		// not insert them again.
		List<CheckAllBean> list1 =  cCheckBoxListDao.QueryByName("1");
		if(list1.isEmpty()){
			for(int i = 0; i < list.size();i++){
				cCheckBoxListDao.Insert(list.get(i));
			}
		}
		dataAynAdapter = new DataAynAdapter(this, list);
		listView.setAdapter(dataAynAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				holder = (DataAynAdapter.viewHolder) view.getTag();
				allBean = list.get(position);
				// Any checkType other than "0" or "1" leaves the row and its icon unchanged.
				if (allBean.getCheckType().equals("0")) {
					allBean.setCheckType("1");
					cCheckBoxListDao.update1(allBean.getTabName());
					holder.check.setBackgroundResource(R.drawable.product_detail_xqyuan);
				} else if (allBean.getCheckType().equals("1")) {
					allBean.setCheckType("0");
					cCheckBoxListDao.update2(allBean.getTabName());
					holder.check.setBackgroundResource(R.drawable.product_detail_xqmy);
				}

			}

		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.datasyn_btn:
			uploadData();
			break;
		case R.id.clear_btn:
			CustomDialog alertDialog = new CustomDialog.Builder(this).setTitle("通知")
            .setMessage("是否清空本地数据")
            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                         dialog.cancel();
                     }
                 }
            )
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                         dialog.cancel();
                     }
                 }
            ).create();
			// Keeps the dialog open until one of its buttons is pressed.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
			break;
		case R.id.checkall_btn:
			// A CheckBox has already toggled when its click listener runs, so isChecked is the new
			// state; every row is then written and the whole list redrawn through
			// notifyDataSetChanged.
			if (checkALL.isChecked()) {

				for(int i = 0; i < list.size(); i++){
					allBean = list.get(i);
					allBean.setCheckType("1");
					cCheckBoxListDao.update1(allBean.getTabName());
				}
				dataAynAdapter.notifyDataSetChanged();
			} else {
				for(int i = 0; i < list.size(); i++){
					allBean = list.get(i);
					allBean.setCheckType("0");
					cCheckBoxListDao.update2(allBean.getTabName());
				}
				dataAynAdapter.notifyDataSetChanged();
			}
			break;
        case R.id.iv_left:
            finish();
            break;
		}
	}

	//将勾选的数据上传到服务器上
	private void uploadData(){
		failed = false;
		// Selection comes from the persisted table, not the adapter list. For example, with
		// uploadData4 and Tab_prodStr checked, the loop calls serverData6("0") and sends one
		// download request.
		List<CheckAllBean> list1 =  cCheckBoxListDao.Query("1");
		for(int i = 0; i < list1.size(); i++){
			cCheckAllBean = list1.get(i);
			tab_name = list1.get(i).getTabName();
			// uploadData1, 2, 3, 5 and 7 map to serverData1 with sale types "0" to "4";
			// uploadData4 goes to serverData6 and uploadData6 to serverData4, both with "0". Any
			// other name is sent as a server table to download.
			if(tab_name.equals("uploadData1")){//出库单 - 单据
				serverData1("0");
			}else if(tab_name.equals("uploadData2")){//出库单 - 退货
				serverData1("1");
			}else if(tab_name.equals("uploadData3")){//出库单 - 领样
				serverData1("2");
			}else if(tab_name.equals("uploadData4")){//回款单
				serverData6("0");
			}else if(tab_name.equals("uploadData5")){//出库单 - 订单
				serverData1("3");
			}else if(tab_name.equals("uploadData6")){//出库单 - 订单 - 回款
				serverData4("0");
			}else if(tab_name.equals("uploadData7")){//出库单 - 费用申请
				serverData1("4");
			}else if(tab_name.equals("uploadData8")){//费用核销
				serverData5();
			}else if(tab_name.equals("uploadData9")){//终端展示
				serverData2();
			}else if(tab_name.equals("uploadData10")){//客户信息
				serverData3();
			}else{//获取数据
				String url = "http://203.0.113.10:8080/ashx/DownLoadDatas.ashx";
				Map<String, String> map = new HashMap<String, String>();
				map.put("listStr", tab_name);
				method = "getDatas";
				// Only the queried bean's checkType is changed here; no DAO update follows.
				cCheckAllBean.setCheckType("0");
				pending++;
				getServer(url, map, "get");
			}
		}
		list1.clear();
		//没有要发送的数据时直接结束，否则等全部请求返回
		if(pending == 0){
			showShortToast("更新成功！");
			this.finish();
		}
	}

	//一个请求已返回：全部返回且都成功才提示更新成功并关闭，有失败则留在本页可重新同步
	private void replied(boolean ok){
		failed |= !ok;
		if(--pending == 0 && !failed){
			showShortToast("更新成功！");
			this.finish();
		}
	}

	@Override
	protected void processResult(String res, boolean result) {
		super.processResult(res, result);
		// The && order matters: failures arrive with a null res and false, so the JSON is never
		// parsed then. A delivered reply whose isSuccess is anything but "true" also counts as a
		// failure.
		replied(result && CommonTool.getJsonString(CommonTool.parseFromJson(res), "isSuccess").equals("true"));
	}
	
	//费用核销上传服务器
	private void serverData5(){
		Tab_costWriteOff cTab_costWriteOff = new Tab_costWriteOff();
		final CostWriteOffDao cCostWriteOffDao = new CostWriteOffDao(this);
		CostWriteOffListDao cCostWriteOffListDao = new CostWriteOffListDao(this);
		// Each record's detail lines are looked up by its receipt LSN and serialized by
		// Tab_costWriteOffDetail.getString into a single form field.
		List<Tab_costWriteOff> list5 = cCostWriteOffDao.Query(uid);
		if(!list5.isEmpty()){
			for(int i = 0; i < list5.size(); i++){
				cTab_costWriteOff = list5.get(i);
				List<Tab_costWriteOffDetail>  list = cCostWriteOffListDao.QueryByLSN(cTab_costWriteOff.getReceiptLSN());
				String costWriteOffDetailStr = Tab_costWriteOffDetail.getString(list);
				String url = "http://203.0.113.10:8080/ashx/CostWriteOff.ashx";
				Map<String, String> map = new HashMap<String, String>();
				map.put("costLSN", cTab_costWriteOff.getReceiptLSN());
				map.put("costContent", cTab_costWriteOff.getCostContent());
				map.put("costNum", cTab_costWriteOff.getReceiptCount());
				map.put("costMoney", cTab_costWriteOff.getCostMoney());
				map.put("checkMan", cTab_costWriteOff.getCheckMan());
				map.put("costWriteOffDetailStr", costWriteOffDetailStr);
				// Captured as a final local so each callback marks its own record even though the
				// loop variable moves on.
				final String costLSN = cTab_costWriteOff.getReceiptLSN();
				method = "uploadDatas";
				upload(url, map, new Runnable() {
					public void run() {
						cCostWriteOffDao.updateIsSuccess(costLSN);
					}
				});
			}
		}
	}

	//客户信息上传
	private void serverData3(){
		final CustomerDao cCustomerDao = new CustomerDao(this);
		List<Tab_customer> list3 = cCustomerDao.QueryByStatus(uid);
		if(!list3.isEmpty()){
			for(int i = 0; i < list3.size(); i++){
				// The full record is reloaded by company name, and that same name keys the success
				// mark in the callback.
				final String company = list3.get(i).getCustomer_company();
				 Tab_customer cTab_customer = cCustomerDao.QueryByName(company);
				String url = "http://203.0.113.10:8080/ashx/CustomerMessage.ashx";
				Map<String, String> map = new HashMap<String, String>();
				map.put("companyName", cTab_customer.getCustomer_company());
				map.put("contacts", cTab_customer.getCustomer_linkMan());
				map.put("customType", cTab_customer.getCustomer_cate());
				map.put("agencyName", cTab_customer.getCustomer_agencyName());
				map.put("customerArea", cTab_customer.getCustomer_area());
				map.put("customerLevel", cTab_customer.getCustomer_level());
				map.put("priceSeting", cTab_customer.getCustomer_priceSetting());
				map.put("customerPrice", cTab_customer.getCustomer_nowSurplus());
				map.put("customerIntegral", cTab_customer.getCustomer_integral());
				map.put("customerBarcode", cTab_customer.getCustomer_barCode());
				map.put("telPhone", cTab_customer.getCustomer_telephone());
				map.put("phoneNum", cTab_customer.getCustomer_phone());
				map.put("address", cTab_customer.getCustomer_address());
				map.put("searchShopNum", cTab_customer.getCustomer_partrolCount());
				map.put("competer", cTab_customer.getCustomer_competitor());
				map.put("supplyBrand", cTab_customer.getCustomer_provideBrand());
				map.put("customer_creditLine", cTab_customer.getCustomer_creditLine());
				map.put("customer_email", cTab_customer.getCustomer_email());
				map.put("customer_faxNum", cTab_customer.getCustomer_faxNum());
				map.put("customer_qqNum", cTab_customer.getCustomer_qqNum());
				map.put("customer_wechatNum", cTab_customer.getCustomer_wechatNum());
				map.put("customer_provence", cTab_customer.getCustomer_provence());
				map.put("customer_city", cTab_customer.getCustomer_city());
				map.put("customer_postcard", cTab_customer.getCustomer_postcard());
				map.put("customer_remarks", cTab_customer.getCustomer_remarks());
				map.put("chb_priceDogDetail", cTab_customer.getCustomer_isSP_tracking());
				method = "uploadDatas";
				upload(url, map, new Runnable() {
					public void run() {
						cCustomerDao.updateIsSuccess(company);
					}
				});
			}
		}
	}

	//终端展示数据上传
	private void serverData2(){
		Tab_terminalShow cTab_terminalShow = new Tab_terminalShow();
		final TerminalShowDao cTerminalShowDao = new TerminalShowDao(this);
		List<Tab_terminalShow> list2 = cTerminalShowDao.QueryByIsSuccess();
		if(!list2.isEmpty()){
			for(int i = 0; i < list2.size(); i++){
				cTab_terminalShow = list2.get(i);
				final String url = "http://203.0.113.10:8080/ashx/TerminalShow.ashx";
				final Map<String, File> fileMap = new HashMap<String, File>();
				final Map<String, String> map = new HashMap<String, String>();
				map.put("ts_companyName", cTab_terminalShow.getTs_companyName());
				map.put("ts_saleMan", cTab_terminalShow.getTs_saleMan());
				map.put("ts_saleTime", cTab_terminalShow.getTs_saleTime());
				map.put("ts_saleMoney", cTab_terminalShow.getTs_saleMoney());
				map.put("ts_saleAddress", cTab_terminalShow.getTs_saleAddress());
				map.put("ts_remarks", cTab_terminalShow.getTs_remarks());
				// Photo paths are stored as one comma-separated string; only paths whose file
				// exists are attached, keyed by path. With two paths where the second file is
				// missing, only the first is sent; an empty string attaches nothing.
				String ts_pphotoPath = cTab_terminalShow.getTs_pphotoPath();
				if(ts_pphotoPath != null){
					try{
					if(!ts_pphotoPath.equals("")){
						String[] pathArr = ts_pphotoPath.split(",");
						for(String path:pathArr){
							File file = new File(path);
							if(file != null && file.exists()){
								fileMap.put(path, file);
							}
						}
					}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				final String company = cTab_terminalShow.getTs_companyName();
				// With dialogFlag set, upload() calls made after this in the same sync also show
				// the progress dialog.
				dialogFlag = true;
				// Raised on the main thread before the worker starts, so the count already
				// includes this request when its reply is handled.
				pending++;
				showProgressDialog("upload", "");
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							method = "uploadDatas";
							// Blocking multipart post on the worker thread, with the files sent
							// under "attach". On an isSuccess of "true" the record is marked here,
							// before the message is posted, so the mark precedes the count.
							String result = HttpTool.post(url, map, fileMap, "attach");
							if(result != null && !result.equals("")){
								if(CommonTool.getJsonString(CommonTool.parseFromJson(result), "isSuccess").equals("true"))
									cTerminalShowDao.updateIsSuccess(company);
								// Message 0 hands the raw result to the handler, whose
								// processResult call still treats a non-"true" isSuccess as a
								// failure.
								Message msg = handler.obtainMessage(0);
								msg.obj = result;
								msg.sendToTarget();
							}else{
								Message msg = handler.obtainMessage(DATA_FAIL);
								msg.sendToTarget();
							}
						} catch (Exception e) {
							e.printStackTrace();
							handler.obtainMessage(DATA_FAIL).sendToTarget();
						}
					}
				}).start();
			}
		}
	}
	
	//将正在销售上传服务器
	private void serverData1(String sale_type){
		String url = "http://203.0.113.10:8080/ashx/UpLoadDatas.ashx";
		final SaleListDao cSaleListDao = new SaleListDao(this);
		Tab_saleList cTab_saleList = new Tab_saleList();
		// Records of the given sale type; each one's product lines are read by its LSN and
		// serialized by getProdStr into prodListStr.
		List<Tab_saleList> list1 = cSaleListDao.QueryByIsSuccess(sale_type);
		if(!list1.isEmpty()){
			for(int i = 0; i < list1.size(); i++){
				cTab_saleList = list1.get(i);
				final String saleList_LSN = cTab_saleList.getSaleList_LSN();
				ProdListDetailDao cProdListDetailDao = new ProdListDetailDao(this);
				List<Tab_prodListDetail> list = cProdListDetailDao.QueryByLSN(saleList_LSN);
				String prodListStr = Tab_prodListDetail.getProdStr(list);
				Map<String, String> map = new HashMap<String, String>();
				map.put("saleList_LSN", saleList_LSN);
				map.put("saleList_saleStyle", cTab_saleList.getSaleList_saleStyle());
				// The sender is the current application user's name, not a value stored on the
				// record.
				map.put("saleList_saleMan", MyApplication.getInstance().getName());
				map.put("saleList_saleDate", cTab_saleList.getSaleList_saleDate());
				map.put("saleList_checkMan", cTab_saleList.getSaleList_checkMan());
				map.put("saleList_check", cTab_saleList.getSaleList_check());
				map.put("saleList_companyName", cTab_saleList.getSaleList_companyName());
				map.put("saleList_outDepot", cTab_saleList.getSaleList_outDepot());
				map.put("saleList_productName", cTab_saleList.getSaleList_productName());
				map.put("saleList_totalMoney", cTab_saleList.getSaleList_totalMoney());
				map.put("saleList_totalCount", cTab_saleList.getSaleList_totalCount());
				map.put("saleList_productNum", cTab_saleList.getSaleList_productNum());
				map.put("saleList_receLimit", cTab_saleList.getSaleList_receLimit());
				map.put("saleList_nowRece", cTab_saleList.getSaleList_nowRece());
				map.put("saleList_arrearsMoney", cTab_saleList.getSaleList_arrearsMoney());
				map.put("saleList_discount", cTab_saleList.getSaleList_discount());
				map.put("saleList_agio", cTab_saleList.getSaleList_agio());
				map.put("saleList_mort", cTab_saleList.getSaleList_mort());
				map.put("saleList_gross", cTab_saleList.getSaleList_gross());
				map.put("saleList_integrtal", cTab_saleList.getSaleList_integrtal());
				map.put("saleList_deduBrand", cTab_saleList.getSaleList_deduBrand());
				map.put("saleList_outDepotMan", cTab_saleList.getSaleList_outDepotMan());
				map.put("saleList_sendMan", cTab_saleList.getSaleList_sendMan());
				map.put("saleList_sendMoney", cTab_saleList.getSaleList_sendMoney());
				map.put("saleList_inspDate", cTab_saleList.getSaleList_inspDate());
				map.put("saleList_geneOutList", cTab_saleList.getSaleList_geneOutList());
				map.put("saleList_sendState", cTab_saleList.getSaleList_sendState());
				map.put("saleList_pickState", cTab_saleList.getSaleList_pickState());
				map.put("saleList_inspState", cTab_saleList.getSaleList_inspState());
				map.put("saleList_printState", cTab_saleList.getSaleList_printState());
				map.put("saleList_printCount", cTab_saleList.getSaleList_printCount());
				map.put("saleList_payState", cTab_saleList.getSaleList_payState());
				map.put("saleList_isReturn", cTab_saleList.getSaleList_isReturn());
				map.put("saleList_settStyle", cTab_saleList.getSaleList_settStyle());
				map.put("saleList_remarks", cTab_saleList.getSaleList_remarks());
				map.put("mark_time", cTab_saleList.getMark_time());
				map.put("prodListStr", prodListStr);
				method = "uploadDatas";
				upload(url, map, new Runnable() {
					public void run() {
						cSaleListDao.updateIsSuccess(saleList_LSN);
					}
				});
			}
		}
	}
	
	//回款数据上传
	private void serverData4(String sale_type){
		// Sends only the LSN, received and arrears amounts, with saleStyle fixed to "0" whatever
		// sale_type is; the callback marks the sale list by LSN.
		final SaleListDao cSaleListDao = new SaleListDao(this);
		Tab_saleList cTab_saleList = new Tab_saleList();
		List<Tab_saleList> list1 = cSaleListDao.QueryByIsSuccess(sale_type);
		if(!list1.isEmpty()){
			for(int i = 0; i < list1.size(); i++){
				cTab_saleList = list1.get(i);
				final String saleList_LSN = cTab_saleList.getSaleList_LSN();
				String url = "http://203.0.113.10:8080/ashx/CheckAcceptInfo.ashx";
				Map<String, String> map = new HashMap<String, String>();
				map.put("saleList_LSN", saleList_LSN);
				map.put("saleList_saleStyle", "0");
				map.put("saleList_nowRece", cTab_saleList.getSaleList_nowRece());
				map.put("saleList_arrearsMoney", cTab_saleList.getSaleList_arrearsMoney());
				method = "uploadDatas";
				upload(url, map, new Runnable() {
					public void run() {
						cSaleListDao.updateIsSuccess(saleList_LSN);
					}
				});	
			 }
         }
	}
	
	//回款数据上传
	private void serverData6(String sale_type){
		// Same body as serverData4; it is reached from the uploadData4 checkbox, serverData4 from
		// uploadData6.
		final SaleListDao cSaleListDao = new SaleListDao(this);
		Tab_saleList cTab_saleList = new Tab_saleList();
		List<Tab_saleList> list1 = cSaleListDao.QueryByIsSuccess(sale_type);
		if(!list1.isEmpty()){
			for(int i = 0; i < list1.size(); i++){
				cTab_saleList = list1.get(i);
				final String saleList_LSN = cTab_saleList.getSaleList_LSN();
				String url = "http://203.0.113.10:8080/ashx/CheckAcceptInfo.ashx";
				Map<String, String> map = new HashMap<String, String>();
				map.put("saleList_LSN", saleList_LSN);
				map.put("saleList_saleStyle", "0");
				map.put("saleList_nowRece", cTab_saleList.getSaleList_nowRece());
				map.put("saleList_arrearsMoney", cTab_saleList.getSaleList_arrearsMoney());
				method = "uploadDatas";
				upload(url, map, new Runnable() {
					public void run() {
						cSaleListDao.updateIsSuccess(saleList_LSN);
					}
				});	
			 }
         }
	}
	
	//上传一条记录，服务器确认成功后才标记为已上传
	private void upload(String url, Map<String, String> map, final Runnable uploaded) {
		// The caller's map gains the user id, and pending is raised before the request leaves so
		// the reply can lower it.
		map.put("uid", uid);
		pending++;
		if (dialogFlag) {
			showProgressDialog("upload", "");
		}
		// Async post whose callbacks run after uploadData has returned; both paths end in
		// processResult, which counts the reply.
		HttpTool.post(url, new RequestParams(map), new AsyncHttpResponseHandler() {
			public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
				// A null body with false counts as a failed reply without any parsing.
				processResult(null, false);
			}

			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				// Decoded with the platform default charset.
				String res = new String(arg2);
				if (CommonTool.getJsonString(CommonTool.parseFromJson(res), "isSuccess").equals("true")) {
					// The record is marked sent before the reply is counted, so if this reply
					// closes the page the database is already updated.
					uploaded.run();
				}
				processResult(res, true);
			}
		});
	}

	@Override
	protected void processSuccessResult(String res) {
		super.processSuccessResult(res);
		//请求并发返回，共用的method不能区分；下载的返回带表名
		String replyTab = CommonTool.getJsonString(CommonTool.parseFromJson(res), "tabName");
		// An empty tabName is taken as an upload reply; its Msg is toasted whether isSuccess is
		// "true" or not.
		if(replyTab.equals("")){//数据上传
			JSONObject jsonObj = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(jsonObj, "isSuccess");
			String Msg = CommonTool.getJsonString(jsonObj, "Msg");
			if(isSuccess.equals("true")){
				showShortToast(Msg);
			}else{
				showShortToast(Msg);
			}
		}else{//获取数据
			// Re-read from the application, shadowing the field; it scopes which local rows each
			// table deletion removes.
			String uid = MyApplication.getInstance().getUserId_2();
			JSONObject jsonObj = CommonTool.parseFromJson(res);
			String isSuccess = CommonTool.getJsonString(jsonObj, "isSuccess");
			CommonTool.getJsonString(jsonObj, "Msg");
			// Download replies change local data only when isSuccess is "true"; a tabName not
			// listed below is ignored.
			if(isSuccess.equals("true")){
				String tabName = CommonTool.getJsonString(jsonObj, "tabName");
				//进销存
				if(tabName.equals("Tab_ProStock")){//库存
					// Each table follows the same order: delete the user's current rows, parse the
					// "listStr" array from the reply, then batch insert. Reversing it would wipe
					// the fresh rows.
					StockDao cStockDao = new StockDao(this);
					cStockDao.DeleteTab(uid);
					List<Tab_stock> list1 = Tab_stock.getList(res, "listStr");
					cStockDao.inertOrUpdateDateBatch(list1);

				}else if(tabName.equals("Tab_stockBatchStr")){//库存批次
					StockBatchDao cStockBatchDao = new StockBatchDao(this);
					cStockBatchDao.deleteTab(uid);
					List<Tab_stockBatch> list2 = Tab_stockBatch.getList(res, "listStr");
					cStockBatchDao.inertOrUpdateDateBatch(list2);
				}else if(tabName.equals("Tab_stockInventoryStr")){//盘点日志主表
					StockInventoryDao cStockInventoryDao = new StockInventoryDao(this);
					cStockInventoryDao.deleteTab(uid);
					List<Tab_stockInventory> list3 = Tab_stockInventory.getList(res, "listStr");
					cStockInventoryDao.inertOrUpdateDateBatch(list3);
				}else if(tabName.equals("Tab_stockInventoryInfoStr")){//盘点汇总
					StockInvertonyInfoDao cStockInvertonyInfoDao = new StockInvertonyInfoDao(this);
					cStockInvertonyInfoDao.deleteTab(uid);
					List<Tab_stockInventoryInfo> list4 = Tab_stockInventoryInfo.getList(res, "listStr");
					cStockInvertonyInfoDao.inertOrUpdateDateBatch(list4);
				}else if(tabName.equals("Tab_transferStr")){//调拔单
					TransferDao cTransferDao = new TransferDao(this);
					cTransferDao.deleteTab(uid);
					List<Tab_transfer> list5 = Tab_transfer.getList(res, "listStr");
					cTransferDao.inertOrUpdateDateBatch(list5);
					//明细表只清空一次，避免后一条调拔单删掉前面已写入的明细
					TransferInfoDao cTransferInfoDao = new TransferInfoDao(this);
					cTransferInfoDao.deleteTab(uid);
					for(int i = 0; i < list5.size(); i++){
						Tab_transfer cTab_transfer = list5.get(i);
						String transferList = cTab_transfer.getTransferInfo_str();
						// Each transfer carries its detail lines as a nested JSON string under
						// "listStr1".
						List<Tab_transferInfo> list6 = Tab_transferInfo.getList(transferList, "listStr1");
						cTransferInfoDao.inertOrUpdateDateBatch(list6);
					}
				}else if(tabName.equals("Tab_noticeStr")){//公告表
					NoticeDao cNoticeDao = new NoticeDao(this);
					cNoticeDao.deleteTab(uid);
					List<Tab_notice> list7 = Tab_notice.getList(res, "listStr");
					cNoticeDao.inertOrUpdateDateBatch(list7);
				}else if(tabName.equals("Tab_prodCateStr")){//产品分类
					ProductCateDao cProdCateDao = new ProductCateDao(this);
					// Categories are cleared with Delete(), which takes no uid, unlike the
					// per-user deleteTab calls.
					cProdCateDao.Delete();
					List<ProductCate> list00 = ProductCate.getList(res, "listStr");
					cProdCateDao.inertOrUpdateDateBatch(list00);
				}else if(tabName.equals("Tab_prodBrandStr")){//产品品牌
					ProdBrandDao cProdBrandDao = new ProdBrandDao(this);
					cProdBrandDao.deleteTab(uid);
					List<Tab_prodBrand> list9 = Tab_prodBrand.getList(res, "listStr");
					cProdBrandDao.inertOrUpdateDateBatch(list9);
				}else if(tabName.equals("Tab_prodStr")){//产品信息
					ProdDao cProdDao = new ProdDao(this);
					cProdDao.deleteTab(uid);
					List<Tab_prod> list10 = Tab_prod.getList(res, "listStr");
					cProdDao.inertOrUpdateDateBatch(list10);
				}else if(tabName.equals("Tab_customerStr")){//客户单位信息
					CustomerDao cCustomerDao = new CustomerDao(this);
					cCustomerDao.deleteTab(uid);
					List<Tab_customer> list11 = Tab_customer.getList(res, "listStr");
					cCustomerDao.inertOrUpdateDateBatch(list11);
				}else if(tabName.equals("Tab_warehouseStr")){//员工仓库表
					WareHouseDao cWareHouseDao = new WareHouseDao(this);
					cWareHouseDao.deleteTab(uid);
					List<Tab_warehouse> list12 = Tab_warehouse.getList(res, "listStr");
					cWareHouseDao.inertOrUpdateDateBatch(list12);
				}else if(tabName.equals("Tab_customerCateStr")){//客户分类
					CustomerCateDao cCustomerCateDao = new CustomerCateDao(this);
					cCustomerCateDao.Delete();
					List<CustomerCate> list12 = CustomerCate.getList(res, "listStr");
					cCustomerCateDao.inertOrUpdateDateBatch(list12);
				}
			}
		}
	}
	
	/**
	 * Built with the no-argument constructor while the activity is created, so it is tied to the
	 * main looper and the worker's messages are handled on the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Success path: the reply goes through processResult, which both shows its message and
			// counts it in replied.
			case 0:
				hideProgressDialog();
				String r = (String) msg.obj;
				processResult(r, true);
				break;
			// Failure path: a toast, then the reply is counted as failed so the page stays open.
			case DATA_FAIL:
				hideProgressDialog();
				showShortToast("提交数据失败");
				replied(false);
				break;
			}
		}
	};

	

}
