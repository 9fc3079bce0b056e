/*
 * Shows a checkable list of YinHuanTypeBean dictionary entries, reusing the adapter_renyuanlist
 * row layout. Each row displays the entry's dictValue and a check or check_correct icon chosen
 * from the bean's isChecked flag, and it hides the layout's second text line. The adapter never
 * changes isChecked itself. The icon follows whatever the bean holds when the row is bound, so a
 * flag flipped by the caller appears only after the list is redrawn.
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
import com.galbetor.anquanmanager.bean.YinHuanTypeBean;

import java.util.List;

public class ZiDianDuoXuan_Adapter extends BaseAdapter {

    Context context;
    List<YinHuanTypeBean> beans;

    public ZiDianDuoXuan_Adapter(Context context, List<YinHuanTypeBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_renyuanlist, null);
            holder.img_select = view.findViewById(R.id.img_select);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_bumen = view.findViewById(R.id.tv_bumen);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (beans != null && beans.size() > 0) {
            YinHuanTypeBean bean = beans.get(i);
            if (bean.getDictValue() != null) {
                holder.tv_name.setText(bean.getDictValue());
            }
            // tv_bumen belongs to the shared layout and this adapter has nothing to put in it, so
            // it is hidden on every bind. The colour set after it does not show while it stays
            // GONE.
            holder.tv_bumen.setVisibility(View.GONE);
            holder.tv_bumen.setTextColor(context.getResources().getColor(R.color.b333));

            if (bean.isChecked()) {
                holder.img_select.setImageResource(R.mipmap.check_correct);
            } else {
                holder.img_select.setImageResource(R.mipmap.check);
            }
        }


        return view;
    }

    private class Holder {
        ImageView img_select;
        TextView tv_name, tv_bumen;
    }
}
