/*
 * Renders a list of records where each record is a list of DataBean fields, splitting each record
 * by render type into information lines and action buttons. getView sends type-1 fields to a
 * nested ZuoYeListlistlistView_Adapter shown in the row's Mylistview. It matches type-2 fields by
 * name against four fixed buttons, and fields of other types are dropped. Taps on those buttons
 * reach the setClick listener with the row position, a numeric action code as a string, and the
 * whole record. setClickListener must be called before any button can be tapped, since the
 * listeners call it without a check.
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

public class ZuoYeListlistView_Adapter extends BaseAdapter {
    Context context;
    /**
     * Each outer element is one row; its inner list mixes display fields and action entries, which
     * getEnumRenderType tells apart.
     */
    List<List<ZuoyeListListBean.DataBean>> list;
    String type;
    private setClick setClick;

    public ZuoYeListlistView_Adapter(Context context, List<List<ZuoyeListListBean.DataBean>> list) {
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

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_zuoyelistlist, null);
            holder.list_view = view.findViewById(R.id.list_view);
            holder.ll_zhenggai = view.findViewById(R.id.ll_zhenggai);
            holder.tv_edit = view.findViewById(R.id.tv_edit);
            holder.tv_remove = view.findViewById(R.id.tv_remove);
            holder.tv_view = view.findViewById(R.id.tv_view);
            holder.tv_again = view.findViewById(R.id.tv_again);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (list != null && list.size() > 0) {
            // Both lists are rebuilt on every bind, so a recycled row never carries another
            // record's fields.
            List<ZuoyeListListBean.DataBean> topList = new ArrayList<>();
            List<ZuoyeListListBean.DataBean> bottomList = new ArrayList<>();
            for (int i = 0; i < list.get(position).size(); i++) {
                if (list.get(position).get(i).getEnumRenderType() == 1) {//上面显示的信息
                    topList.add(list.get(position).get(i));
                } else if (list.get(position).get(i).getEnumRenderType() == 2) {//下面操作的按钮
                    bottomList.add(list.get(position).get(i));
                }
            }
            // Everything is hidden first and then revealed for each matching entry, because a
            // recycled row may still show the buttons of the record it last displayed. The bar
            // becomes visible as soon as any type-2 entry exists, even one whose name matches no
            // button.
            holder.ll_zhenggai.setVisibility(View.GONE);
            holder.tv_edit.setVisibility(View.GONE);
            holder.tv_view.setVisibility(View.GONE);
            holder.tv_remove.setVisibility(View.GONE);
            holder.tv_again.setVisibility(View.GONE);
            for (int i = 0; i < bottomList.size(); i++) {
                holder.ll_zhenggai.setVisibility(View.VISIBLE);
                // Buttons are matched by their exact Chinese label, and the label is then copied
                // onto the button. For example, entries 查看 and 审批 show tv_view and tv_remove,
                // while tv_edit and tv_again stay hidden.
                if ("编辑".equals(bottomList.get(i).getName())) {
                    holder.tv_edit.setVisibility(View.VISIBLE);
                    if (bottomList.get(i).getName() != null) {
                        holder.tv_edit.setText(bottomList.get(i).getName());
                    }

                } else if ("查看".equals(bottomList.get(i).getName())) {
                    holder.tv_view.setVisibility(View.VISIBLE);
                    if (bottomList.get(i).getName() != null) {
                        holder.tv_view.setText(bottomList.get(i).getName());
                    }

                } else if ("审批".equals(bottomList.get(i).getName())) {
                    holder.tv_remove.setVisibility(View.VISIBLE);
                    if (bottomList.get(i).getName() != null) {
                        holder.tv_remove.setText(bottomList.get(i).getName());
                    }
                } else if ("重新填报".equals(bottomList.get(i).getName())) {
                    holder.tv_again.setVisibility(View.VISIBLE);
                    if (bottomList.get(i).getName() != null) {
                        holder.tv_again.setText(bottomList.get(i).getName());
                    }
                }
            }
            // A new nested adapter is created on each bind, holding only this record's type-1
            // fields.
            ZuoYeListlistlistView_Adapter adapter = new ZuoYeListlistlistView_Adapter(context, topList);
            holder.list_view.setAdapter(adapter);
        }
        // Action codes sent to the listener are 2 for view, 1 for edit, 3 for the approval button
        // held in tv_remove, and 4 for resubmit.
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

        return view;
    }

    private class Holder {
        Mylistview list_view;
        TextView tv_edit, tv_remove, tv_view, tv_again;
        LinearLayout ll_zhenggai;
    }

    public void setClickListener(setClick listener) {
        setClick = listener;
    }

    public interface setClick {
        /**
         * bean is the full field list of the tapped row, display and action entries alike, not
         * only the top fields.
         */
        void onClick(int position, String type, List<ZuoyeListListBean.DataBean> bean);
    }

    /**
     * This is a non-static inner class. Its own context and list fields shadow the outer
     * adapter's, so list inside it means the field list of a single record.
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
        public long getItemId(int i) {
            return i;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                holder = new Holder();
                view = LayoutInflater.from(context).inflate(R.layout.adapter_zuoyelistlistlist, null);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.tv_status = view.findViewById(R.id.tv_status);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            if (list != null && list.size() > 0) {
                // The status badge is hidden before each bind and shown only for the Status field,
                // so recycled rows do not keep it.
                holder.tv_status.setVisibility(View.GONE);
                // For key Status the value goes into the badge and the name gets a trailing colon,
                // so name N and value V give N: and a badge V. Every other field shows as N:V in
                // one line, and is skipped entirely when the name is null.
                if (list.get(position).getKey() != null && list.get(position).getKey().equals("Status")) {
                    // String concatenation turns a null value into the text null.
                    holder.tv_status.setText("" + list.get(position).getValue());
                    holder.tv_status.setVisibility(View.VISIBLE);
                    holder.tv_name.setText(list.get(position).getName() + ":");
                } else {
                    if (list.get(position).getName() != null) {
                        holder.tv_name.setText(list.get(position).getName() + ":" + list.get(position).getValue());
                    }
                }
            }


            return view;
        }

        private class Holder {
            TextView tv_name, tv_status;
        }
    }
}
