/*
 * Binds inspection beans to rows that serve both record and item views. Equipment name and type
 * are always set, while tag number, content, result, status, inspector, department and time appear
 * only when present. Views are reused through a Holder in the row tag, and setLine hides empty
 * lines and shows them again on recycled rows.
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
 * Inspection rows of the patrol tabs: records (equipment, inspector, time) and checked items
 * (content, result, states). Lines whose value is missing are hidden.
 */
public class XunJianlistView_Adapter extends BaseAdapter {

    Context context;
    List<XunJianBean> list;

    public XunJianlistView_Adapter(Context context, List<XunJianBean> list) {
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
        TextView tv_name, tv_type, tv_weihao, tv_neirong, tv_jieguo, tv_status, tv_renyuan, tv_bumen, tv_time;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_xunjianlist, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_weihao = convertView.findViewById(R.id.tv_weihao);
            holder.tv_neirong = convertView.findViewById(R.id.tv_neirong);
            holder.tv_jieguo = convertView.findViewById(R.id.tv_jieguo);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_renyuan = convertView.findViewById(R.id.tv_renyuan);
            holder.tv_bumen = convertView.findViewById(R.id.tv_bumen);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        XunJianBean bean = list.get(i);
        holder.tv_name.setText(bean.getSbmc() == null ? "" : bean.getSbmc());
        holder.tv_type.setText(bean.getTypename() == null ? "" : bean.getTypename());
        setLine(holder.tv_weihao, "位号：", bean.getSbwh());
        setLine(holder.tv_neirong, "检查内容：", bean.getJcnr());
        setLine(holder.tv_jieguo, "检查结果：", bean.getJcjg());
        // The status line merges check state and handling state: both present gives "A  B" with
        // two spaces between them, one present gives that one alone, and neither leaves null,
        // which hides the line.
        String status = bean.getJcztname();
        if (bean.getClztname() != null) {
            status = status == null ? bean.getClztname() : status + "  " + bean.getClztname();
        }
        setLine(holder.tv_status, "状态：", status);
        setLine(holder.tv_renyuan, "巡检人：", bean.getAuthorname());
        setLine(holder.tv_bumen, "部门：", bean.getSbbm());
        // The inspection time falls back to the creation date only when it is null.
        setLine(holder.tv_time, "巡检时间：", bean.getXjsj() != null ? bean.getXjsj() : bean.getCreateDate());
        return convertView;
    }

    /**
     * Hides the view for a null or empty value; otherwise it shows the label directly followed by
     * the value and makes the view visible again, because a recycled row may carry an earlier
     * item's hidden state.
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
