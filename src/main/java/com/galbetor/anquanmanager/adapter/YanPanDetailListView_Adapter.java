/*
 * Displays saved risk-judgement checklist rows read-only. Each row shows a one-based number with
 * the standard content, then its description, standard and result, and a label stays visible even
 * when its value is missing. Row views are reused through a Holder in the tag, and nothing here
 * changes the list.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.YanPanDetailBean;

import java.util.List;

/**
 * Checklist rows of a saved risk judgement: item, description, standard and the chosen answer.
 */
public class YanPanDetailListView_Adapter extends BaseAdapter {

    Context context;
    List<YanPanDetailBean.DetailQueryBean> list;

    public YanPanDetailListView_Adapter(Context context, List<YanPanDetailBean.DetailQueryBean> list) {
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
        TextView tv_name, tv_content, tv_bianzhun, tv_status;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_yanpandetaillist, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_bianzhun = convertView.findViewById(R.id.tv_bianzhun);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        YanPanDetailBean.DetailQueryBean bean = list.get(i);
        // Position 0 shows "1." followed by the content.
        holder.tv_name.setText((i + 1) + "." + text(bean.getRJStandardContent()));
        holder.tv_content.setText("说明：" + text(bean.getRJStandardDescription()));
        holder.tv_bianzhun.setText("标准：" + text(bean.getRJStandardStandardDesc()));
        holder.tv_status.setText("研判结果：" + text(bean.getFitStatusName()));
        return convertView;
    }

    /**
     * Maps null to an empty string so a missing value shows only its label instead of the word
     * "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
