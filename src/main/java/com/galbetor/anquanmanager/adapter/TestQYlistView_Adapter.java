/*
 * Shows exam records as rows from adapter_testqylist, each with a title, a date range, a status
 * badge and a description line. getView reuses rows through the Holder in the view tag and reads
 * every field again from the record at the requested position. The status string picks the badge
 * text, text colour and outlined background. "1" and "2" have their own styles, and any other
 * value, null included, takes the ended style.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.TestBean;

import java.util.List;

public class TestQYlistView_Adapter extends BaseAdapter {

    Context context;
    List<TestBean.RecordsBean> recordsBeanList;

    public TestQYlistView_Adapter(Context context, List<TestBean.RecordsBean> recordsBeanList) {
        this.context = context;
        this.recordsBeanList = recordsBeanList;
    }

    @Override
    public int getCount() {
        return recordsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordsBeanList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Four text views looked up once per inflated row and reused on later binds.
     */
    private class Holder {
        TextView tv_name, tv_status, tv_time, tv_num;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_testqylist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_status = convertView.findViewById(R.id.tv_status);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (recordsBeanList != null) {
            if (recordsBeanList.size() > 0) {
                if (recordsBeanList.get(position).getExamTitle() != null) {
                    holder.tv_name.setText(recordsBeanList.get(position).getExamTitle());
                }
                if (recordsBeanList.get(position).getBeginDate() != null) {
                    // The text is the begin date, a hyphen, then the end date; begin "X" and end
                    // "Y" give "X-Y".
                    holder.tv_time.setText(recordsBeanList.get(position).getBeginDate() + "-" + recordsBeanList.get(position).getEndDate());
                }
                // Status "1" marks the exam as in progress, with red text and a red outline.
                if (recordsBeanList.get(position).getStatus() != null && recordsBeanList.get(position).getStatus().equals("1")) {
                    holder.tv_status.setText("进行中");
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                    holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.circle_line_red_5));

                } else if (recordsBeanList.get(position).getStatus() != null && recordsBeanList.get(position).getStatus().equals("2")) {
                    holder.tv_status.setText("未开始");
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.mainco));
                    holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.circle_line_maincolor_5));

                } else {
                    holder.tv_status.setText("已结束");
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.b99999));
                    holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.circle_line_hui_5));
                }
                // The description label prefix stays even when the description is null, so the
                // line always shows its label.
                if (recordsBeanList.get(position).getExamDesc() != null) {
                    holder.tv_num.setText("简介：" + recordsBeanList.get(position).getExamDesc());
                } else {
                    holder.tv_num.setText("简介：");
                }
            }
        }
        return convertView;
    }

}
