/*
 * Shows BuMenBean entries as rows with the full name, the organization name and a check icon. Row
 * views are inflated from adapter_renyuanlist only when none is passed in, and reused through a
 * Holder tag. The icon is check_correct when isChecked is true and check otherwise. Selection
 * lives in the beans; the adapter only reads it, so a change shows once the list is refreshed.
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
import com.galbetor.anquanmanager.bean.BuMenBean;

import java.util.List;

public class RenYuanlistView2_Adapter extends BaseAdapter {
    Context context;
    List<BuMenBean> beans;
    public RenYuanlistView2_Adapter(Context context,List<BuMenBean> beans)
    {
        this.context=context;
        this.beans=beans;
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
        // Ids are positions and do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null)
        {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_renyuanlist, null);
            holder.img_select=convertView.findViewById(R.id.img_select);
            holder.tv_name=convertView.findViewById(R.id.tv_name);
            holder.tv_bumen=convertView.findViewById(R.id.tv_bumen);
            convertView.setTag(holder);
        } else
        {
            holder = (Holder) convertView.getTag();
        }
        if(beans!=null&&beans.size()>0)
        {
            BuMenBean bean=beans.get(position);
            // A null full name is skipped, leaving the text view as it was; the organization name
            // below is handled the same way.
            if(bean.getFullName()!=null)
            {
                holder.tv_name.setText(bean.getFullName());
            }
            holder.tv_bumen.setTextColor(context.getResources().getColor(R.color.b333));
            if(bean.getOrganizationName()!=null)
            {
                holder.tv_bumen.setText(bean.getOrganizationName());

            }
            // Every bind sets one of the two icons, so a reused row shows this bean's state.
            if(bean.isChecked())
            {
                holder.img_select.setImageResource(R.mipmap.check_correct);
            }else
            {
                holder.img_select.setImageResource(R.mipmap.check);
            }
        }
        return convertView;
    }

    private class Holder
    {
        ImageView img_select;
        TextView tv_name,tv_bumen;
    }
}
