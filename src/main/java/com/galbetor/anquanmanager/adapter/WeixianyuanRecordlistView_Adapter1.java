/*
 * Shows alarm records where each row is a list of key–value DataBean entries rather than a fixed
 * object, using the adapter_weixianyuanrecordlist layout. For each row, getView clears every text
 * view, then walks the row's entries and writes a view whenever a known key appears, so when a key
 * repeats the last entry wins. The type set through setType chooses which keys fill the name and
 * threshold lines. "1" uses DCSToxicID with HighValue and HigherValue; any other value uses
 * DCSTechID with LowValue and HighValue. setType must be called before the first bind, since
 * getView calls type.equals directly.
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
import com.galbetor.anquanmanager.bean.ZuoyeListListBean;

import java.text.DecimalFormat;
import java.util.List;

public class WeixianyuanRecordlistView_Adapter1 extends BaseAdapter {

    Context context;
    /**
     * The outer index is the row position; each inner list holds that row's key–value entries.
     */
    List<List<ZuoyeListListBean.DataBean>> list;
    String type;

    public WeixianyuanRecordlistView_Adapter1(Context context, List<List<ZuoyeListListBean.DataBean>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the whole inner list of entries for that row, not a single entry.
        return list.get(i);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class Holder {
        ImageView img_view;
        TextView tv_name, tv_content, tv_jiancezhi, tv_time,
                tv_di, tv_gao, tv_time1, tv_gangwei;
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
            holder.tv_di = convertView.findViewById(R.id.tv_di);
            holder.tv_gao = convertView.findViewById(R.id.tv_gao);
            holder.tv_time1 = convertView.findViewById(R.id.tv_time1);
            holder.tv_gangwei = convertView.findViewById(R.id.tv_gangwei);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (list != null) {
            if (list.size() > 0) {
                // The views are emptied first, so a key missing from this row never shows the
                // recycled row's value.
                holder.tv_name.setText("");
                holder.tv_content.setText("");
                holder.tv_jiancezhi.setText("");
                holder.tv_di.setText("");
                holder.tv_gao.setText("");
                holder.tv_gangwei.setText("");
                // Removing the background clears the solved/unsolved badge, so rows without an
                // IsSolved entry show no coloured background.
                holder.tv_gangwei.setBackground(null);
                holder.tv_time.setText("");
                holder.tv_time1.setText("");
                // Entries are checked against every known key independently, so one entry may
                // match at most one key but the loop never stops early.
                for (int j = 0; j < list.get(i).size(); j++) {
                    ZuoyeListListBean.DataBean dataBean = list.get(i).get(j);
                    // The name source depends on type; only the key matching the current type
                    // fills tv_name.
                    if (type.equals("1")){
                        if (dataBean.getKey().equals("DCSToxicID") && dataBean.getValue() != null) {
                            holder.tv_name.setText(dataBean.getValue());
                        }
                    }else {
                        if (dataBean.getKey().equals("DCSTechID") && dataBean.getValue() != null) {
                            holder.tv_name.setText(dataBean.getValue());
                        }
                    }
                    if (dataBean.getKey().equals("Reason") && dataBean.getValue() != null) {
                        holder.tv_content.setText("报警原因:" + dataBean.getValue());
                    }
                    if (dataBean.getKey().equals("CurrentValue")) {
                        holder.tv_jiancezhi.setText("检测值：" + dataBean.getValue());
                    }
                    // In type "1", tv_di shows the high threshold and tv_gao the higher one;
                    // otherwise tv_di shows the low and tv_gao the high, so the same two views
                    // carry different labels by type.
                    if (type.equals("1")){
                        if (dataBean.getKey().equals("HighValue") && dataBean.getValue() != null && dataBean.getValue().length() > 0) {
                            // The text is parsed as a double and formatted with two decimals, so
                            // "2.346" becomes "2.35" under DecimalFormat's default half-even
                            // rounding. A non-numeric string makes Double.parseDouble throw
                            // NumberFormatException out of getView.
                            double value =Double.parseDouble(dataBean.getValue());
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String p=   decimalFormat.format(value);
                            holder.tv_di.setText("高报值：" + p);
                        }
                        if (dataBean.getKey().equals("HigherValue") && dataBean.getValue() != null && dataBean.getValue().length() > 0) {
                            double value =Double.parseDouble(dataBean.getValue());
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String p=   decimalFormat.format(value);
                            holder.tv_gao.setText("高高报值：" + p);
                        }
                    }else {
                        if (dataBean.getKey().equals("LowValue") && dataBean.getValue() != null && dataBean.getValue().length() > 0) {
                            double value =Double.parseDouble(dataBean.getValue());
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String p=   decimalFormat.format(value);
                            holder.tv_di.setText("低报值：" + p);
                        }
                        if (dataBean.getKey().equals("HighValue") && dataBean.getValue() != null && dataBean.getValue().length() > 0) {
                            double value =Double.parseDouble(dataBean.getValue());
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String p=   decimalFormat.format(value);
                            holder.tv_gao.setText("高报值:" + p);
                        }
                    }
                    // Solved state is read from getEnumRenderType rather than from the value: 1
                    // gives the solved label on circle_bg_lv_5, and any other number gives the
                    // unsolved label on circle_bg_red_5.
                    if (dataBean.getKey().equals("IsSolved")) {
                        if (dataBean.getEnumRenderType()==1){
                            holder.tv_gangwei.setText("已解决");
                            holder.tv_gangwei.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_lv_5));
                        }else {
                            holder.tv_gangwei.setText("未解决");
                            holder.tv_gangwei.setBackground(context.getResources().getDrawable(R.drawable.circle_bg_red_5));
                        }

                    }
                    // Start and end times are written only when their value is non-null, each with
                    // its own label; otherwise the cleared text stays.
                    if (dataBean.getKey().equals("CreateDate")&& dataBean.getValue() != null) {

                        holder.tv_time.setText("开始时间:" + dataBean.getValue());
                    }
                    if (dataBean.getKey().equals("EndDate")&& dataBean.getValue() != null) {
                        holder.tv_time1.setText("结束时间:" + dataBean.getValue());
                    }
                }
            }
        }
        return convertView;
    }

}
