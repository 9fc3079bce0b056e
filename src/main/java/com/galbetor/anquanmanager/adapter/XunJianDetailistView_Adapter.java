/*
 * Binds inspection-item beans to numbered rows, reusing views through a Holder stored in the row
 * tag. Each labelled line goes through setLine, which hides the line when its value is null or
 * empty, so rows in the same list can differ in height.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.XunJianBean;

import java.util.List;

/**
 * Checked items of one inspection: content, result, check and handling state, time. Lines whose
 * value is missing are hidden.
 */
public class XunJianDetailistView_Adapter extends BaseAdapter {

    Context context;
    List<XunJianBean> list;

    public XunJianDetailistView_Adapter(Context context, List<XunJianBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class Holder {
        TextView tv_num, tv_neirong, tv_jieguo, tv_status, tv_status1, tv_time;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_xunjiandetaillist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_neirong = convertView.findViewById(R.id.tv_neirong);
            holder.tv_jieguo = convertView.findViewById(R.id.tv_jieguo);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_status1 = convertView.findViewById(R.id.tv_status1);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        XunJianBean bean = list.get(i);
        // Numbering is one-based: position 0 shows "1.".
        holder.tv_num.setText((i + 1) + ".");
        // Content is shown even when it is empty, unlike the labelled lines below it.
        holder.tv_neirong.setText(bean.getJcnr() == null ? "" : bean.getJcnr());
        setLine(holder.tv_jieguo, "检查结果：", bean.getJcjg());
        setLine(holder.tv_status, "检查状态：", bean.getJcztname());
        setLine(holder.tv_status1, "处理状态：", bean.getClztname());
        // The inspection time wins; the creation date is used only when the inspection time is
        // null, not when it is an empty string, which hides the line instead.
        setLine(holder.tv_time, "时间：", bean.getXjsj() != null ? bean.getXjsj() : bean.getCreateDate());
        return convertView;
    }

    /**
     * Sets visibility in both branches because a recycled row may arrive with this line hidden by
     * an earlier item; a shown line is the label directly followed by the value.
     */
    private static void setLine(TextView view, String label, String value) {
        if (value == null || value.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(label + value);
        }
    }
}
