/*
 * Lists YanPanBean records as rows showing organization name, date, run status and approval
 * status. Row views are reused through a Holder kept in the view's tag. Each bind writes all four
 * text views, so a recycled row is fully overwritten.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.YanPanBean;

import java.util.List;

public class FengXianYPlistView_Adapter extends BaseAdapter {

    Context context;
    List<YanPanBean> list;

    public FengXianYPlistView_Adapter(Context context, List<YanPanBean> list) {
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        // A new row is inflated only when there is no view to recycle. Otherwise the Holder from
        // the tag is reused.
        if (convertView == null) {

            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_fengxianyplist, null);

            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_status1 = convertView.findViewById(R.id.tv_status1);

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        // Each field is set when it is non-null; a null field shows the layout's default, so a
        // recycled row never keeps another record's text.
        if (list != null && list.size() > 0) {

            if (list.get(position).getOrganizationName() != null) {
                holder.tv_name.setText(list.get(position).getOrganizationName());
            } else {
                holder.tv_name.setText("");
            }

            if (list.get(position).getJudeDate() != null) {
                holder.tv_time.setText(list.get(position).getJudeDate());
            } else {
                holder.tv_time.setText("");
            }

            if (list.get(position).getRunStatusName() != null) {
                // The label prefix is always written. A null run status shows "运行状态：" with nothing
                // after it.
                holder.tv_status.setText("运行状态：" + list.get(position).getRunStatusName());
            } else {
                holder.tv_status.setText("运行状态：");
            }

            if (list.get(position).getStatusName() != null) {
                // Same rule for approval status: a null value leaves the bare "审批状态：" label.
                holder.tv_status1.setText("审批状态：" + list.get(position).getStatusName());
            } else {
                holder.tv_status1.setText("审批状态：");
            }

        }


        return convertView;
    }

    private class Holder {

        TextView tv_name;
        TextView tv_status;
        TextView tv_time;
        TextView tv_status1;
    }


}
