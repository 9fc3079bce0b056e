/*
 * Renders a list whose rows are each a group of DataBean entries. Each row splits its group by
 * getEnumRenderType: type 1 entries become label/value lines in a nested list built by the inner
 * adapter, and type 2 entries reveal and label up to five action TextViews. Tapping an action
 * reports the row position, an action code from "1" to "5" and the row's whole group to the
 * listener given to setClickListener. The click handlers call that listener directly, so it has to
 * be set before the user can tap.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.ZuoyeListListBean;
import com.galbetor.anquanmanager.view.Mylistview;

import java.util.ArrayList;
import java.util.List;

public class ZuoYeManagerlistView_Adapter extends BaseAdapter {

    Context context;
    /**
     * Each outer element is one row, and the inner list holds both the display fields and the
     * action entries for that row.
     */
    List<List<ZuoyeListListBean.DataBean>> list;
    String type;

    public ZuoYeManagerlistView_Adapter(Context context, List<List<ZuoyeListListBean.DataBean>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole group for the row, not a single entry.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zuoyelistlist, null);
            holder.list_view = convertView.findViewById(R.id.list_view);
            holder.ll_zhenggai = convertView.findViewById(R.id.ll_zhenggai);
            holder.tv_edit = convertView.findViewById(R.id.tv_edit);
            holder.tv_remove = convertView.findViewById(R.id.tv_remove);
            holder.tv_view = convertView.findViewById(R.id.tv_view);
            holder.tv_again = convertView.findViewById(R.id.tv_again);
            holder.tv_qrcode = convertView.findViewById(R.id.tv_qrcode);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        // Entries whose render type is neither 1 nor 2 are dropped. For example, a group of [type
        // 1 "Name", type 1 "Status", type 2 "QRCode"] gives a nested list of two lines and shows
        // only the QR code action.
        if (list != null && list.size() > 0) {
            List<ZuoyeListListBean.DataBean> list1 = new ArrayList<>();
            List<ZuoyeListListBean.DataBean> list2 = new ArrayList<>();
            for (int i = 0; i < list.get(position).size(); i++) {
                if (list.get(position).get(i).getEnumRenderType() == 1) {
                    list1.add(list.get(position).get(i));
                } else if (list.get(position).get(i).getEnumRenderType() == 2) {
                    list2.add(list.get(position).get(i));
                }

            }
            // Everything is hidden first because the holder may be recycled, so a row never keeps
            // a button that only the previous row had.
            holder.ll_zhenggai.setVisibility(View.GONE);
            holder.tv_edit.setVisibility(View.GONE);
            holder.tv_view.setVisibility(View.GONE);
            holder.tv_remove.setVisibility(View.GONE);
            holder.tv_again.setVisibility(View.GONE);
            holder.tv_qrcode.setVisibility(View.GONE);
            for (int i = 0; i < list2.size(); i++) {
                // The container is shown for any type 2 entry, even one whose key matches none of
                // the five actions below.
                holder.ll_zhenggai.setVisibility(View.VISIBLE);
                if ("SafetyObservationview".equals(list2.get(i).getKey())) {
                    holder.tv_edit.setVisibility(View.VISIBLE);
                    // A null name leaves whatever label the TextView already carries.
                    if (list2.get(i).getName() != null) {
                        holder.tv_edit.setText(list2.get(i).getName());
                    }
                } else if ("DTFireTaskAnalysisview".equals(list2.get(i).getKey())) {
                    holder.tv_view.setVisibility(View.VISIBLE);
                    if (list2.get(i).getName() != null) {
                        holder.tv_view.setText(list2.get(i).getName());
                    }
                } else if (list2.get(i).getKey() != null && list2.get(i).getKey().contains("DeleteEntity")) {
                    holder.tv_remove.setVisibility(View.VISIBLE);
                    if (list2.get(i).getName() != null) {
                        holder.tv_remove.setText(list2.get(i).getName());
                    }
                } else if ("DTConfinedSpaceTaskAnalysisview".equals(list2.get(i).getKey())) {
                    holder.tv_again.setVisibility(View.VISIBLE);
                    if (list2.get(i).getName() != null) {
                        holder.tv_again.setText(list2.get(i).getName());
                    }
                } else if ("QRCode".equals(list2.get(i).getKey())) {
                    holder.tv_qrcode.setVisibility(View.VISIBLE);
                    if (list2.get(i).getName() != null) {
                        holder.tv_qrcode.setText(list2.get(i).getName());
                    }
                }
            }

            // A new nested adapter is built on every bind, so the nested list always shows this
            // row's fields.
            ZuoYeListlistlistView_Adapter adapter = new ZuoYeListlistlistView_Adapter(context, list1);
            holder.list_view.setAdapter(adapter);
        }

        // Listeners are set again on every bind so each one captures the position this view now
        // shows. The codes are: tv_edit "1", tv_view "2", tv_remove "3", tv_again "4", tv_qrcode
        // "5".
        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position, "2", list.get(position));
            }
        });
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position, "1", list.get(position));
            }
        });
        holder.tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position, "3", list.get(position));
            }
        });
        holder.tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position, "4", list.get(position));
            }
        });
        holder.tv_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position, "5", list.get(position));
            }
        });
        return convertView;

    }


    private class Holder {
        Mylistview list_view;
        LinearLayout ll_zhenggai;
        TextView tv_edit, tv_remove, tv_view, tv_again, tv_qrcode;
    }

    /**
     * Renders one row's type 1 entries, one line per entry.
     */
    class ZuoYeListlistlistView_Adapter extends BaseAdapter {

        Context context;
        List<ZuoyeListListBean.DataBean> list;
        String type;

        public ZuoYeListlistlistView_Adapter(Context context, List<ZuoyeListListBean.DataBean> list) {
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

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zuoyelistlistlist, null);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_status = convertView.findViewById(R.id.tv_status);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            if (list != null && list.size() > 0) {
                // Reset on each bind, so the status view is only seen for the "Status" entry.
                holder.tv_status.setVisibility(View.GONE);
                // The "Status" entry is split into two views, for example name "State" and value
                // "Open" give "State:" in tv_name and "Open" in tv_status.
                if (list.get(position).getKey() != null && list.get(position).getKey().equals("Status")) {
                    holder.tv_status.setText(list.get(position).getValue() + "");
                    holder.tv_status.setVisibility(View.VISIBLE);
                    holder.tv_name.setText(list.get(position).getName() + ":");
                } else {
                    // Every other entry goes into one view as name, colon, value, for example
                    // "Area:B2". A null name leaves the text unchanged.
                    if (list.get(position).getName() != null) {
                        holder.tv_name.setText(list.get(position).getName() + ":" + list.get(position).getValue());
                    }
                }
            }
            return convertView;
        }

        private class Holder {
            TextView tv_name, tv_status;
        }
    }


    /**
     * Receives the row position, the action code chosen in getView and the row's full group,
     * including its type 1 entries.
     */
    public interface setClick {
        void onClick(int pos, String type, List<ZuoyeListListBean.DataBean> data);
    }

    private setClick setClick;

    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }
}
