/*
 * Binds a list of EntityBean items to rows inflated from adapter_renyuanlist, each showing the
 * item's name and a check-mark image that reflects its checked flag. getView reuses a recycled row
 * through the Holder stored in the view's tag, then fills it from the bean at the requested
 * position. The adapter keeps the caller's list reference rather than a copy, so edits to that
 * list appear the next time getView runs.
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
import com.galbetor.anquanmanager.bean.EntityBean;

import java.util.List;

public class ShitiDuoXuan_Adapter extends BaseAdapter {

    Context context;
    List<EntityBean> beans;

    public ShitiDuoXuan_Adapter(Context context, List<EntityBean> beans) {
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
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class Holder {
        ImageView img_select;
        TextView tv_name, tv_bumen;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ShitiDuoXuan_Adapter.Holder holder;
        if (convertView == null) {
            holder = new ShitiDuoXuan_Adapter.Holder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_renyuanlist, null);
            holder.img_select = convertView.findViewById(R.id.img_select);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_bumen = convertView.findViewById(R.id.tv_bumen);

            convertView.setTag(holder);
        } else {
            holder = (ShitiDuoXuan_Adapter.Holder) convertView.getTag();
        }
        if (beans != null) {
            if (beans.size() > 0) {
                EntityBean entityBean = beans.get(position);
                if (entityBean.getName() != null) {
                    holder.tv_name.setText(entityBean.getName());
                }
                // The department line is hidden for every row in this list.
                holder.tv_bumen.setVisibility(View.GONE);
                holder.tv_bumen.setTextColor(context.getResources().getColor(R.color.b333));
                // The image is set in both branches, so a recycled row never keeps the previous
                // item's check state.
                if (entityBean.isChecked()) {
                    holder.img_select.setImageResource(R.mipmap.check_correct);
                } else {
                    holder.img_select.setImageResource(R.mipmap.check);
                }

            }
        }
        return convertView;
    }

}
