/*
 * Lists stock batch records as numbered rows in item_stockbatch, showing batch, production date,
 * purchase unit price and wholesale unit price. It is built from a context, used to get its
 * inflater, and from the caller's list, which it keeps without copying. It reuses an offered view
 * only when that view already carries a tag; a view with no tag is set aside and a fresh row
 * inflated. The other path builds the holder and stores it in the tag, so the next reuse of that
 * view takes the first branch.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_stockBatch;

import java.util.List;

/**
 * 库存批次列表适配器
 */
public class StockBatchAdapter extends BaseAdapter {
    // 数据源
    private List<Tab_stockBatch> stockBatch;
    // 视图构造器
    private LayoutInflater myInflater;

    /**
     * The context is used only for the inflater; the list is stored as given, so changes to it
     * show after the widget refreshes.
     */
    public StockBatchAdapter(Context context, List<Tab_stockBatch> _stockBatch) {
        myInflater = LayoutInflater.from(context);
        stockBatch = _stockBatch;
    }

    @Override
    public int getCount() {
        // Read on every call, so this follows the list's current size; an empty list gives no
        // rows.
        return stockBatch.size();// 返回列表的长度
    }

    @Override
    public Object getItem(int position) {
        return stockBatch.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a field of the batch record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 复用带有ViewHolder的convertView
        ViewHolder viewholder;
        // Checking the tag as well as the view means an offered view without a holder is replaced
        // by a newly inflated row instead of being cast.
        if (convertView != null && convertView.getTag() != null) {
            viewholder = (ViewHolder) convertView.getTag();
        } else {
            convertView = myInflater.inflate(R.layout.item_stockbatch, null);
            viewholder = new ViewHolder();
            viewholder.item_stockbatch_num = (TextView) convertView
                    .findViewById(R.id.item_stockbatch_num);
            viewholder.item_stockbatch_batch = (TextView) convertView
                    .findViewById(R.id.item_stockbatch_batch);
            viewholder.item_stockbatch_usedays = (TextView) convertView
                    .findViewById(R.id.item_stockbatch_usedays);
            viewholder.item_stockbatch_inPrice = (TextView) convertView
                    .findViewById(R.id.item_stockbatch_inPrice);
            viewholder.item_stockbatch_outprice = (TextView) convertView
                    .findViewById(R.id.item_stockbatch_outprice);

            // Attaching the holder here lets the reuse branch above find it the next time this
            // view is offered.
            convertView.setTag(viewholder);
        }
        // 设置资源
        viewholder.item_stockbatch_num.setText(Integer.toString(position + 1));
        // The list is indexed again for each column, and each lookup returns the same record for
        // this position.
        viewholder.item_stockbatch_batch.setText(stockBatch.get(position)
                .getStockbatch_prodBatch());
        // This view shows the production date field.
        viewholder.item_stockbatch_usedays.setText(stockBatch.get(position)
                .getStockbatch_prodDate());
        viewholder.item_stockbatch_inPrice.setText(stockBatch.get(position)
                .getStockbatch_inPrice());//进货单价
        viewholder.item_stockbatch_outprice.setText(stockBatch.get(position)
                .getStockbatch_price());//批发单价

        return convertView;
    }

    /**
     * Holds one row's five text views.
     */
    public final class ViewHolder {
        public TextView item_stockbatch_num;
        public TextView item_stockbatch_batch;
        public TextView item_stockbatch_usedays;
        public TextView item_stockbatch_inPrice;
        public TextView item_stockbatch_outprice;
    }
}
