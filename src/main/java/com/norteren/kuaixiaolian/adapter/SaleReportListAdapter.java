/*
 * Builds sales report rows in item_salelist, each showing a product's name, total, sold and
 * remaining quantities. Each of the four values has the record's unit text appended to it. Row
 * views and their holders are reused through the view tag, and the caller's list backs the count
 * and the items.
 */
package com.norteren.kuaixiaolian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.SaleBaoBiao;

import java.util.List;

/**
 * 销售报表适配器
 */
public class SaleReportListAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private List<SaleBaoBiao> list;

    public SaleReportListAdapter(LayoutInflater inflater,List<SaleBaoBiao> list){
        this.inflater = inflater;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_salelist,null);
            holder.prodName = (TextView) view.findViewById(R.id.prodName);
            holder.zongNum = (TextView) view.findViewById(R.id.zongNum);
            holder.xiaoNum = (TextView) view.findViewById(R.id.xiaoNum);
            holder.shengNum = (TextView) view.findViewById(R.id.shengNum);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        SaleBaoBiao saleBaoBiao = list.get(i);
        // String.valueOf turns a null value into the text "null" instead of failing, and string
        // joining does the same for a null unit; the unit follows with no separator, so a count of
        // 12 with unit 箱 shows as 12箱.
        holder.prodName.setText(String.valueOf(saleBaoBiao.getProdName())+saleBaoBiao.getProdUnit());
        // zongNum shows the count, xiaoNum the sale number and shengNum the last number, each with
        // the unit appended.
        holder.zongNum.setText(String.valueOf(saleBaoBiao.getProdCount())+saleBaoBiao.getProdUnit());
        holder.xiaoNum.setText(String.valueOf(saleBaoBiao.getProdSaleNum())+saleBaoBiao.getProdUnit());
        holder.shengNum.setText(String.valueOf(saleBaoBiao.getProdLastNum())+saleBaoBiao.getProdUnit());
        return view;
    }
    /**
     * Holds the four text views found at inflation.
     */
    class ViewHolder{
        TextView prodName;
        TextView zongNum;
        TextView xiaoNum;
        TextView shengNum;
    }
}
