/*
 * Lists notices in item_notice rows, showing the title, time and status of each Tab_notice. It
 * builds its LayoutInflater once from the Context it is given and reads the caller's list
 * directly.
 */
package com.norteren.kuaixiaolian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norteren.kuaixiaolian.R;
import com.norteren.kuaixiaolian.modle.Tab_notice;

import java.util.List;

/**
 * 公告adapter
 */
public class NoticeAdapter extends BaseAdapter {

    private List<Tab_notice> tab_notices;

    private LayoutInflater inflater;

    public NoticeAdapter(Context context, List<Tab_notice> tab_notices) {
        // The inflater is created once here rather than in each getView call.
        inflater = LayoutInflater.from(context);
        this.tab_notices = tab_notices;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows; a null list throws here.
        return tab_notices.size();
    }

    @Override
    public Object getItem(int position) {
        return tab_notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Views are looked up only for a newly inflated row and cached in the ViewHolder tag;
        // recycled rows take them from there.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notice, null);
            holder = new ViewHolder();
            holder.textNoticeTitle = (TextView) convertView.findViewById(R.id.txt_notice_title);
            holder.textNoticeTime = (TextView) convertView.findViewById(R.id.txt_notice_time);
            holder.textNoticestatus = (TextView) convertView.findViewById(R.id.txt_notice_status);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each call fetches the entry by position and rewrites all three texts, so a recycled row
        // never keeps the old notice.
        holder.textNoticeTitle.setText(tab_notices.get(position).getNotice_title());
        holder.textNoticeTime.setText(tab_notices.get(position).getNotice_time());
        holder.textNoticestatus.setText(tab_notices.get(position).getNotice_statue());
        return convertView;
    }

    public class ViewHolder {
        TextView textNoticeTitle, textNoticeTime, textNoticestatus;
    }

}
