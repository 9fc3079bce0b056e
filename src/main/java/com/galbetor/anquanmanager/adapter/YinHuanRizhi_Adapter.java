/*
 * Binds a list of RiZhiBean records to rows inflated from adapter_yinhuanrizhi, one row per
 * record. getView inflates a row only when no recycled view is offered, keeps the row's widget
 * lookups in a Holder stored as the view's tag, and then copies the record's name, content,
 * creation date and operator name into the text views. The list is held by reference, so the
 * caller's later edits to it appear once the adapter is told its data changed.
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
import com.galbetor.anquanmanager.bean.RiZhiBean;

import java.util.List;

public class YinHuanRizhi_Adapter extends BaseAdapter {
    Context context;
    /**
     * Must be non-null, since getCount calls size() on it without a check.
     */
    List<RiZhiBean> list;
    String type;


    public YinHuanRizhi_Adapter(Context context, List<RiZhiBean> list) {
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
        // The id is the row position, so it does not follow a record when the list is reordered.
        return i;
    }

    public void setType(String type){
        this.type=type;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_yinhuanrizhi, null);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_gangwei = view.findViewById(R.id.tv_gangwei);
            holder.tv_bumenname = view.findViewById(R.id.tv_bumenname);
            holder.ll_zhenggai = view.findViewById(R.id.ll_zhenggai);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Each field is written only when it is non-null, so a null field leaves whatever text the
        // recycled row showed for an earlier record.
        if (list != null && list.size() > 0) {
            if(list.get(position).getName()!=null){
                holder.tv_name.setText(list.get(position).getName());
            }

            if(list.get(position).getName()!=null){
                // The business label reuses getName, so a record named X shows X in tv_name and
                // 业务：X in tv_gangwei.
                holder.tv_gangwei.setText("业务："+list.get(position).getName());
            }
            if(list.get(position).getContent()!=null){
                holder.tv_content.setText(list.get(position).getContent());
            }
            if(list.get(position).getCreatedate()!=null){
                holder.tv_time.setText("检查时间：" + list.get(position).getCreatedate());
            }
            if(list.get(position).getOperateName()!=null){
                holder.tv_bumenname.setText(list.get(position).getOperateName());
            }
        }



        return view;
    }

    private class Holder {
        TextView tv_name, tv_content, tv_time,tv_gangwei,tv_bumenname;
        LinearLayout ll_zhenggai;
    }
}
