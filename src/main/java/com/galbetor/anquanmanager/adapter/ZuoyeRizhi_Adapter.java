/*
 * Shows a list of log entries, one row each with the operating user's name, an entry name, the
 * content and a creation date string. getView inflates a row once, keeps its text views in a
 * Holder stored as the row's tag, and on reuse writes all four texts again for the new position.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.ZuoyeRizhiBean;

import java.util.List;

public class ZuoyeRizhi_Adapter extends BaseAdapter {
    /**
     * Held by reference; it must not be null, since getCount calls size() on it without a check.
     */
    List<ZuoyeRizhiBean> list;
    Context context;
    String type;
    public ZuoyeRizhi_Adapter(Context context,List<ZuoyeRizhiBean> list) {
        this.context=context;
        this.list=list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    public void setType(String type) {
        this.type = type;
    }



    @Override
    public long getItemId(int position) {
        return position;
    }




    /**
     * Null fields show as empty, so a recycled row keeps no text of the item it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // With a null parent the row is inflated unattached, and the list adds it after
            // getView returns.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zuoyerizhi, null);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_bumenname = convertView.findViewById(R.id.tv_bumenname);
            // The tag lets a recycled row reuse these lookups instead of searching its views
            // again.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        if (list!=null&&list.size()>0) {
            if (list.get(position).getOperateUserName()!=null) {
                holder.tv_name.setText(list.get(position).getOperateUserName());
            } else {
                holder.tv_name.setText("");
            }
            // The entry's own name fills tv_status, while tv_name takes the operating user's name
            // above.
            if (list.get(position).getName()!=null) {
                holder.tv_status.setText(list.get(position).getName());
            } else {
                holder.tv_status.setText("");
            }

            if (list.get(position).getContent()!=null) {
                holder.tv_content.setText(list.get(position).getContent());
            } else {
                holder.tv_content.setText("");
            }
            if (list.get(position).getCreateDateStr()!=null) {
                holder.tv_time.setText(list.get(position).getCreateDateStr());
            } else {
                holder.tv_time.setText("");
            }

        }

        return convertView;
    }


    /**
     * Holds one row's text views, looked up once when the row is inflated.
     */
    private class Holder {
        TextView tv_content,tv_name,tv_time,tv_status,tv_bumenname;
    }


}
