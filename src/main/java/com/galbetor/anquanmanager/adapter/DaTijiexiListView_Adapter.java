/*
 * Renders the answer options of an exam result as rows, each with a text and a selection icon. Row
 * views are reused through a Holder kept in the view's tag. Each bind resets the text color to
 * b666. The icon is chosen from the option's question type: "1" and "3" get a radio icon and "2"
 * gets a check box.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.QiyeTestRecordBean;

import java.util.List;

public class DaTijiexiListView_Adapter extends BaseAdapter {

    Context context;
    List<QiyeTestRecordBean.ExamResultBean.OptionsBean> beans;

    public DaTijiexiListView_Adapter(Context context, List<QiyeTestRecordBean.ExamResultBean.OptionsBean> beans) {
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
        // A new row is inflated only when there is no view to recycle. Otherwise the Holder from
        // the tag is reused.
        if (convertView == null) {

            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datilist, null);

            holder.img_select = convertView.findViewById(R.id.img_select);
            holder.tv_name = convertView.findViewById(R.id.tv_name);


            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        if (beans != null && beans.size() > 0) {

            QiyeTestRecordBean.ExamResultBean.OptionsBean bean = beans.get(position);

            if (beans.get(position).getOptionDesc() != null) {
                holder.tv_name.setText(beans.get(position).getOptionDesc());
            }

            // Set on every bind, so each row uses the same color whatever a recycled view showed
            // before.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));

            // A null type, or any type other than "1", "2" or "3", leaves the icon as it was.
            if (null != bean.getQuestionType()) {

                if (bean.getQuestionType().equals("1")) {

                    holder.img_select.setImageResource(R.mipmap.radio);

                } else if (bean.getQuestionType().equals("3")) {
                    holder.img_select.setImageResource(R.mipmap.radio);
                } else if (bean.getQuestionType().equals("2")) {
                    holder.img_select.setImageResource(R.mipmap.check);
                }
            }

        }

        return convertView;
    }

    private class Holder {

        ImageView img_select;
        TextView tv_name;
    }
}
