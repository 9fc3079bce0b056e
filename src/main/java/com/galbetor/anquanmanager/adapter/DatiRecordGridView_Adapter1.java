/*
 * Shows a grid of numbered cells, one per exam result, with cells reused through a Holder. Each
 * cell is numbered from 1 and colored by getIsRight. A value of 1 gets the selected indicator
 * background and 0 gets a red circle. Any other value gets a grey circle.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.QiyeTestRecordBean;

import java.util.List;

public class DatiRecordGridView_Adapter1 extends BaseAdapter {

    Context context;
    List<QiyeTestRecordBean.ExamResultBean> beans;

    public DatiRecordGridView_Adapter1(Context context, List<QiyeTestRecordBean.ExamResultBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {

            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datirecordgrid, null);

            holder.tv_num = convertView.findViewById(R.id.tv_num);

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        // The label is the 1-based position, for example position 4 shows "5".
        holder.tv_num.setText((position + 1) + "");

        if (beans != null && beans.size() > 0) {
            // Only exact values 1 and 0 pick the first two branches. Values such as -1 or 2 both
            // fall through to the grey background.
            if (beans.get(position).getIsRight() == 1) {
                //正确
                holder.tv_num.setBackgroundResource(R.drawable.bg_home_indicator_selected);
            } else if (beans.get(position).getIsRight() == 0) {
                //错误

                holder.tv_num.setBackgroundResource(R.drawable.circle_red1);
            } else {
                //未答题

                holder.tv_num.setBackgroundResource(R.drawable.circle_hui1);
            }
        }

        return convertView;
    }

    private class Holder {

        TextView tv_num;
    }
}
