/*
 * Displays WeixianYuanBean alarm records through adapter_weixianyuanrecordlist, showing the alarm
 * level name, reason, creation time and measured value. getView reuses the row through a Holder in
 * the view tag and fills each text view from the record at that position. The reason and the value
 * carry their label prefix.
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
import com.galbetor.anquanmanager.bean.WeixianYuanBean;

import java.util.List;

public class WeixianyuanRecordlistView_Adapter extends BaseAdapter {

    Context context;
    List<WeixianYuanBean> list;

    public WeixianyuanRecordlistView_Adapter(Context context, List<WeixianYuanBean> list) {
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

    /**
     * Only the four text views are looked up from the layout when a row is inflated.
     */
    private class Holder {
        ImageView img_view;
        TextView tv_name, tv_content, tv_jiancezhi, tv_time;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_weixianyuanrecordlist, null);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_jiancezhi = convertView.findViewById(R.id.tv_jiancezhi);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (list != null) {
            if (list.size() > 0) {
                // Each field is set when non-null and emptied otherwise, so a recycled row never
                // shows the previous item's value where data is missing.
                if (list.get(i).getAlarmLvlName() != null) {
                    holder.tv_name.setText(list.get(i).getAlarmLvlName());
                } else {
                    holder.tv_name.setText("");
                }
                if (list.get(i).getReason() != null) {
                    // The label appears only together with a value: reason "X" gives "报警原因:X",
                    // while a null reason leaves the view empty.
                    holder.tv_content.setText("报警原因:"+list.get(i).getReason());
                } else {
                    holder.tv_content.setText("");
                }
                if (list.get(i).getCreateDate() != null) {
                    holder.tv_time.setText(list.get(i).getCreateDate());
                } else {
                    holder.tv_time.setText("");
                }
                if (list.get(i).getCurrentValue() != null) {
                    // The value line follows the same rule: value "5" gives "检测值:5", and a null
                    // value clears the line.
                    holder.tv_jiancezhi.setText("检测值:"+list.get(i).getCurrentValue());
                } else {
                    holder.tv_jiancezhi.setText("");
                }
            }
        }
        return convertView;
    }

}
