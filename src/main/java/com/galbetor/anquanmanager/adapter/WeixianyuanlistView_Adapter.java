/*
 * Binds a list of hazard-source point beans into rows, reusing each row's views through a Holder
 * kept in the view tag. A mode string set with setType picks, for every row, whether the two
 * middle lines show device and location or technical type, level and monitor type. Each bind
 * attaches fresh tap handlers to the two buttons, and they report the row position to the one
 * listener registered through setClickListener. setType does not refresh the list itself, so a
 * change shows only on rows bound afterwards or after notifyDataSetChanged.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.WeixianYuanBean;

import java.util.List;

/**
 * Monitored points of a hazard source. Type "1" rows are process indicators (type, level, monitor
 * type), type "2" rows are gas detectors (device, location); each row has a detail and an alarm
 * record button.
 */
public class WeixianyuanlistView_Adapter extends BaseAdapter {

    Context context;
    List<WeixianYuanBean> list;
    /**
     * Only the exact string "2" selects the device and location lines; null or any other value
     * gives the type, level and monitor-type lines.
     */
    String type;

    public WeixianyuanlistView_Adapter(Context context, List<WeixianYuanBean> list) {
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
        TextView tv_name, tv_status, tv_type, tv_type1, tv_bumen, tv_quyu, tv_jiancezhi, tv_time, tv_view1, tv_record;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated and its views are looked up once; a recycled row gets the same
        // Holder back from its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_weixianyuanlist, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_type1 = convertView.findViewById(R.id.tv_type1);
            holder.tv_bumen = convertView.findViewById(R.id.tv_bumen);
            holder.tv_quyu = convertView.findViewById(R.id.tv_quyu);
            holder.tv_jiancezhi = convertView.findViewById(R.id.tv_jiancezhi);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_view1 = convertView.findViewById(R.id.tv_view1);
            holder.tv_record = convertView.findViewById(R.id.tv_record);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        WeixianYuanBean bean = list.get(i);
        holder.tv_name.setText(text(bean.getName()));
        holder.tv_status.setText(text(bean.getStatusName()));
        if (type != null && type.equals("2")) {
            holder.tv_type.setText("装置：" + text(bean.getDevice()));
            holder.tv_type1.setText("位置：" + text(bean.getDCSLocate()));
        } else {
            holder.tv_type.setText("类型：" + text(bean.getDCSTechTypeName()) + "    等级：" + text(bean.getDCSTechLevelName()));
            holder.tv_type1.setText("监测类型：" + text(bean.getDCSMoniteTypeName()));
        }
        holder.tv_bumen.setText("部门：" + text(bean.getOrganizationName()));
        holder.tv_quyu.setText("区域：" + text(bean.getFactoryAreaName()));
        // Value and unit are joined with no space, so "12.5" and "%" show as "12.5%"; a missing
        // unit adds nothing.
        holder.tv_jiancezhi.setText("当前值：" + text(bean.getCurrentValue()) + text(bean.getUnit()));
        holder.tv_time.setText(text(bean.getLatestDate()));
        // true opens the point's detail, false its alarm records.
        holder.tv_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position of this bind, and the handlers are replaced each time the row
                // view is reused, so the reported position always matches the item the row
                // currently shows.
                setClick.onClick(i, true);
            }
        });
        holder.tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick.onClick(i, false);
            }
        });
        return convertView;
    }

    /**
     * Turns null into an empty string, because string concatenation would otherwise print the word
     * "null" after the label.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    public void setClickListener(setClick listener) {
        setClick = listener;
    }

    /**
     * Single receiver of both buttons' taps; the field shares its name with the nested interface,
     * which is why its type is written out in full.
     */
    private WeixianyuanlistView_Adapter.setClick setClick;

    /**
     * pos is the list index of the tapped row and isDetail tells which of its two buttons was
     * pressed.
     */
    public interface setClick {
        void onClick(int pos, boolean isDetail);
    }
}
