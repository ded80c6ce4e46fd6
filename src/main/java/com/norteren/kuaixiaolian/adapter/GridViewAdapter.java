/*
 * Supplies the cells of a grid of function entries, each a map whose "tag" string is both the
 * caption and the key that picks the icon drawable. One constructor wraps the caller's list for a
 * DragGridView; the other slices one page of up to APP_PAGE_SIZE entries out of a larger list.
 * setItemHide records which cell to hide while it is dragged, and setItemPulsHid sets which
 * caption is exempt from hiding. Both ask the grid to redraw, and getView then applies those
 * settings to each cell it builds.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.utils.DragGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridViewAdapter extends BaseAdapter {

    /**
     * 每頁显示12个
     */
    public final static int APP_PAGE_SIZE = 12;
    List<String> datas;
    Context context;
    /**
     * 要分页呈现的对象的容器
     */
    List<Map<String, String>> list2;
    private Context mContext;
    private List<Map> mList;
    /**
     * 我最後一個Item的position不現實
     */
    private int mHidePosition = -1;
    private DragGridView listView;
    /**
     * 來個假Item
     */
    private String str = "添加应用";
    private SharedPreferences sharedPre, sharedPre1;
    private TextView txt;

    /**
     * 记录点数大小
     */
    public String dianshu = "0";
    View view2;
    Handler handlerTX;


    /**
     * 数据和时间，数据源
     * list2分页作用
     */
    List<HashMap<String, Object>> list;

    /**
     * 新的构造方法
     *
     * @param context
     * @param arraylist
     * @param ls
     */
    public GridViewAdapter(Context context, List<HashMap<String, Object>> arraylist, DragGridView ls) {
        // The caller's list is stored as is, not copied, so changes to it reach the grid after
        // notifyDataSetChanged.
        mContext = context;
        list = arraylist;
        sharedPre = this.mContext.getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        listView = ls;
        sharedPre1 = this.mContext.getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        view2 = LayoutInflater.from(mContext).inflate(R.layout.grid_item, null);
    }

    /**
     * Keeps one page of at most APP_PAGE_SIZE entries in mList. The same page is also copied
     * into list, which getCount, getItem and getView read.
     */
    public GridViewAdapter(Context context, List<Map> list, int page) {
        mContext = context;
        mList = new ArrayList<Map>();
        this.list = new ArrayList<HashMap<String, Object>>();
        // Pages count from zero and iEnd is the first index past the page. Example: page 1 of a
        // 20-entry list starts at 12 with iEnd 24, but the size check stops at 19, so the page
        // holds eight cells. A page that starts past the end of the list leaves the grid empty.
        int iEnd = page * APP_PAGE_SIZE + APP_PAGE_SIZE;
        for (int i = page * APP_PAGE_SIZE; i < list.size() && i < iEnd; i++) {
            mList.add(list.get(i));
            // Each entry is copied into a new HashMap to match the element type of list; the copy
            // is shallow, so the values are still shared with the source maps.
            this.list.add(new HashMap<String, Object>(list.get(i)));
        }
    }

    /**
     * list is set by both constructors.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when a drag reorders the cells.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every map needs a non-null "tag" entry, because its toString() is called below with no
        // check and a missing tag throws NullPointerException.
        Map mp = list.get(position);

        ViewHolder holder;

        // Only a freshly inflated cell looks up its TextView and ImageView; a recycled cell takes
        // them from the ViewHolder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.grid_item, null);
            holder.text=(TextView)convertView.findViewById(R.id.fun_name);
            holder.image=(ImageView)convertView.findViewById(R.id.fun_ic);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // The icon is chosen by exact string equality on the caption, so a caption that differs by
        // even one character gets no icon. 销售对账表 and 销售列表 map to the same drawable.
        holder.text.setText(mp.get("tag").toString());
        //为图片添加背景
        if (mp.get("tag").toString().equals("访销开单")) {
            holder.image.setBackgroundResource(R.drawable.fangxiaokaidan);
        } else if (mp.get("tag").toString().equals("车销开单")) {
            holder.image.setBackgroundResource(R.drawable.chexiaokaidan);
        } else if (mp.get("tag").toString().equals("销售退货")) {
            holder.image.setBackgroundResource(R.drawable.xiaoshoutuihuo);
        } else if (mp.get("tag").toString().equals("同步数据")) {
            holder.image.setBackgroundResource(R.drawable.tongbushuju);
        } else if (mp.get("tag").toString().equals("库存产品")) {
            holder.image.setBackgroundResource(R.drawable.kucunchaxun);
        } else if (mp.get("tag").toString().equals("要货申请")) {
            holder.image.setBackgroundResource(R.drawable.quehuoshenqing);
        } else if (mp.get("tag").toString().equals("调拨管理")) {
            holder.image.setBackgroundResource(R.drawable.diaoboguanli);
        } else if (mp.get("tag").toString().equals("订货会收款")) {
            holder.image.setBackgroundResource(R.drawable.xiaoshoushoukuan);
        } else if (mp.get("tag").toString().equals("仓库盘点")) {
            holder.image.setBackgroundResource(R.drawable.cangkupandian);
        } else if (mp.get("tag").toString().equals("送货收款")) {
            holder.image.setBackgroundResource(R.drawable.songhuoshoukuan);
        } else if (mp.get("tag").toString().equals("仓库拣货")) {
            holder.image.setBackgroundResource(R.drawable.cangkujianhuo);
        } else if (mp.get("tag").toString().equals("仓库验货")) {
            holder.image.setBackgroundResource(R.drawable.cangkuyanhuo);
        } else if (mp.get("tag").toString().equals("终端陈列")) {
            holder.image.setBackgroundResource(R.drawable.zhongduanchenlie);
        } else if (mp.get("tag").toString().equals("通知公告")) {
            holder.image.setBackgroundResource(R.drawable.tongzhigonggao);
        } else if (mp.get("tag").toString().equals("销售对账表")) {
            holder.image.setBackgroundResource(R.drawable.xiaoshoubaobiao);
        } else if (mp.get("tag").toString().equals("费用报销")) {
            holder.image.setBackgroundResource(R.drawable.feiyongbaoxiao);
        } else if (mp.get("tag").toString().equals("客户资料")) {
            holder.image.setBackgroundResource(R.drawable.kehuziliao);
        } else if (mp.get("tag").toString().equals("产品资料")) {
            holder.image.setBackgroundResource(R.drawable.chanpinziliao);
        } else if (mp.get("tag").toString().equals("价格管理")) {
            holder.image.setBackgroundResource(R.drawable.jiageguanli);
        } else if (mp.get("tag").toString().equals("积分兑换")) {
            holder.image.setBackgroundResource(R.drawable.jifenduihuan);
        } else if (mp.get("tag").toString().equals("价格跟踪")) {
            holder.image.setBackgroundResource(R.drawable.jiagegenzong);
        } else if (mp.get("tag").toString().equals("业务报表")) {
            holder.image.setBackgroundResource(R.drawable.yewubaobiao);
        } else if (mp.get("tag").toString().equals("个人中心")) {
            holder.image.setBackgroundResource(R.drawable.gerenzhongxin);
        } else if (mp.get("tag").toString().equals("问题反馈")) {
            holder.image.setBackgroundResource(R.drawable.wentifankui);
        } else if (mp.get("tag").toString().equals("销售列表")) {
            holder.image.setBackgroundResource(R.drawable.xiaoshoubaobiao);
        } else if (mp.get("tag").toString().equals("要货确认")) {
            holder.image.setBackgroundResource(R.drawable.yaohuoqueren);
        } else if (mp.get("tag").toString().equals("交货确认")) {
            holder.image.setBackgroundResource(R.drawable.jiaohuoqueren);
        } else {
            // Resource 0 removes the background, so a recycled cell does not keep the icon of the
            // entry it showed before.
            holder.image.setBackgroundResource(0);
        }
        // Visibility is reset first because a recycled cell may have been hidden. Example: if the
        // cell hidden at mHidePosition 3 is reused for position 7, position 7 would otherwise stay
        // invisible.
        convertView.setVisibility(View.VISIBLE);
        if (position == mHidePosition) {
            convertView.setVisibility(View.INVISIBLE);
            notifyDataSetChanged();
        }
        // This check runs last, so a cell whose caption equals str stays visible even when it sits
        // at mHidePosition. By default str holds 添加应用.
        if (mp.get("tag").toString().equals(str)) {
            convertView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * 隐藏我移动Item
     */
    public void setItemHide(int position) {
        // Pass -1 to show every cell again, since no position equals -1.
        mHidePosition = position;
        notifyDataSetChanged();
    }

    /**
     * 改变隐藏的Item
     */
    public void setItemPulsHid(String str) {
        // Replaces the caption that is kept visible, then redraws so the new value takes effect at
        // once.
        this.str = str;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter; it caches the caption and icon views of one
     * inflated cell.
     */
    static class ViewHolder{
        TextView text,btn;
        ImageView image,close;
    }
}
