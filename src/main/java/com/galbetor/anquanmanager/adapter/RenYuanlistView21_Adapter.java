/*
 * Shows EntityBean entries as rows with a name and a check icon, with the second text line hidden.
 * getView inflates adapter_renyuanlist only when no row view is passed in, and caches its views in
 * a Holder tag. The icon is check_correct when the bean's isChecked is true and check otherwise.
 * The adapter only reads the beans, so a selection change shows after the list is refreshed.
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

public class RenYuanlistView21_Adapter extends BaseAdapter {
    Context context;
    List<EntityBean> beans;
    public RenYuanlistView21_Adapter(Context context,List<EntityBean> beans)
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
            EntityBean bean=beans.get(position);
            // A null name leaves the text view as it was.
            if(bean.getName()!=null)
            {
                holder.tv_name.setText(bean.getName());
            }
            // tv_bumen is colored and then hidden, so these rows show only the name.
            holder.tv_bumen.setTextColor(context.getResources().getColor(R.color.b333));
            holder.tv_bumen.setVisibility(View.GONE);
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
