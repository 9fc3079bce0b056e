/*
 * Binds checklist beans to numbered rows and builds each row's answer options as radio-style text
 * views inside a container. The selection lives in the beans, not in the views: a tap clears every
 * option of that row, checks the tapped one, marks the row bean answered and refreshes the list so
 * the icons follow the beans. The answers can be read back from the same list passed to the
 * constructor.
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
import com.galbetor.anquanmanager.bean.QueryBean;
import com.galbetor.anquanmanager.bean.YanPanBiaoBean;

import java.util.List;

/**
 * Checklist of the risk judgement form: each row shows an item with its standard and one choice
 * among the row's Query options. Picking an option checks it alone and marks the row answered.
 */
public class YanPanBiaoListView_Adapter extends BaseAdapter {

    Context context;
    List<YanPanBiaoBean> list;

    public YanPanBiaoListView_Adapter(Context context, List<YanPanBiaoBean> list) {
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
        TextView tv_name, tv_content, tv_bianzhun;
        LinearLayout ll_select;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_yanpanbiaolist, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_bianzhun = convertView.findViewById(R.id.tv_bianzhun);
            holder.ll_select = convertView.findViewById(R.id.ll_select);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final YanPanBiaoBean bean = list.get(i);
        // One-based numbering: position 0 shows "1." before the content.
        holder.tv_name.setText((i + 1) + "." + (bean.getContent() == null ? "" : bean.getContent()));
        holder.tv_content.setText("说明：" + (bean.getDescription() == null ? "" : bean.getDescription()));
        holder.tv_bianzhun.setText("标准：" + (bean.getStandardDesc() == null ? "" : bean.getStandardDesc()));
        // The option views are rebuilt on every bind, so a recycled row shows this row's options.
        holder.ll_select.removeAllViews();
        if (bean.getQuery() != null) {
            for (final QueryBean query : bean.getQuery()) {
                // Inflating with the container as parent but not attached gives the option the
                // container's layout params; addView below attaches it.
                TextView option = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.adapter_yanpanbiaooption, holder.ll_select, false);
                option.setText(query.getDictValue());
                // The checked option shows the ticked radio icon on its left and the others the
                // empty one.
                option.setCompoundDrawablesWithIntrinsicBounds(
                        query.isCheck() ? R.mipmap.radio_correct : R.mipmap.radio, 0, 0, 0);
                option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only one option per row stays checked; the choices in other rows are
                        // untouched.
                        for (QueryBean other : bean.getQuery()) {
                            other.setCheck(false);
                        }
                        query.setCheck(true);
                        // This adapter only ever sets the row flag and never clears it, so a row
                        // stays marked answered once any option was picked.
                        bean.setCheck(true);
                        // Rebinds the visible rows so every option's icon matches the beans' new
                        // state.
                        notifyDataSetChanged();
                    }
                });
                holder.ll_select.addView(option);
            }
        }
        return convertView;
    }
}
