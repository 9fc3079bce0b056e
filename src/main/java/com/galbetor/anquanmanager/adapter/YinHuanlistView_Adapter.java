/*
 * Binds YinHuanBean records to rows inflated from adapter_yinhuanlist and forwards taps on each
 * row's edit and remove buttons to a listener. getView reuses recycled rows through a Holder kept
 * in the view tag. It fills the responsible person, description, department and check time with
 * fixed Chinese prefixes, and sets the status text and tints its background from the record's
 * status colour key. When setType received "1", it shows the action bar only for rows in the 待整改
 * status. A caller registers one setClick listener through setClickListener, which then receives
 * the tapped position and whether edit or remove was chosen.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.YinHuanBean;

import java.util.List;

public class YinHuanlistView_Adapter extends BaseAdapter {
    Context context;
    List<YinHuanBean> list;
    /**
     * Only the value "1" changes behaviour: it makes getView toggle ll_zhenggai per row. Any other
     * value, or null, leaves that bar's visibility as the layout or a recycled row set it.
     */
    String type;
    /**
     * Both button listeners call this without a null check, so setClickListener must be called
     * before a row button can be tapped.
     */
    private setClick setClick;

    public YinHuanlistView_Adapter(Context context, List<YinHuanBean> list) {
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

    public void setType(String type){
        this.type=type;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_yinhuanlist, null);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_status = view.findViewById(R.id.tv_status);
            holder.tv_bumenname = view.findViewById(R.id.tv_bumenname);
            holder.ll_zhenggai = view.findViewById(R.id.ll_zhenggai);
            holder.tv_edit = view.findViewById(R.id.tv_edit);
            holder.tv_remove = view.findViewById(R.id.tv_remove);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (list != null && list.size() > 0) {
            if(list.get(position).getResUserName()!=null){
                holder.tv_name.setText("责任人："+list.get(position).getResUserName());
            }

              if(list.get(position).getStatusName()!=null){
                  holder.tv_status.setText(list.get(position).getStatusName());
              }
              // A null colour key leaves the background tint untouched, so a recycled row keeps
              // the previous record's colour. Each key maps to one fill, e.g. span-warning gives
              // #FFB800. span-info and span-primary share #1E9FFF, and any unknown key falls to
              // #B4B4B4.
              if(list.get(position).getStatusColor()!=null){
                  if(list.get(position).getStatusColor().equals("span-danger")){
                      // The cast requires tv_status's background to be a GradientDrawable; any
                      // other drawable throws ClassCastException here.
                      GradientDrawable myGrad = (GradientDrawable)holder.tv_status.getBackground().mutate();
                      // mutate() gives this row's background its own state, so the color set here
                      // does not reach the other rows, which share the drawable's state.
                      myGrad.setColor(Color.parseColor("#FF5722"));

                  }else if(list.get(position).getStatusColor().equals("span-warning")){
                      GradientDrawable myGrad = (GradientDrawable)holder.tv_status.getBackground().mutate();
                      myGrad.setColor(Color.parseColor("#FFB800"));

                  }else if(list.get(position).getStatusColor().equals("span-info")){
                      GradientDrawable myGrad = (GradientDrawable)holder.tv_status.getBackground().mutate();
                      myGrad.setColor(Color.parseColor("#1E9FFF"));

                  }else if(list.get(position).getStatusColor().equals("span-primary")){
                      GradientDrawable myGrad = (GradientDrawable)holder.tv_status.getBackground().mutate();
                      myGrad.setColor(Color.parseColor("#1E9FFF"));

                  }else if(list.get(position).getStatusColor().equals("span-success")){
                      GradientDrawable myGrad = (GradientDrawable)holder.tv_status.getBackground().mutate();
                      myGrad.setColor(Color.parseColor("#2ec770"));

                  }else{
                      GradientDrawable myGrad = (GradientDrawable)holder.tv_status.getBackground().mutate();
                      myGrad.setColor(Color.parseColor("#B4B4B4"));
                  }

              }
          // Visibility is set in both branches so that a recycled row does not keep the bar of a
          // record with a different status: status 待整改 shows it, and any other status hides it.
          if(type!=null&&type.equals("1")){
              if("待整改".equals(list.get(position).getStatusName())){
                  holder.ll_zhenggai.setVisibility(View.VISIBLE);
              }else{
                  holder.ll_zhenggai.setVisibility(View.GONE);
              }
          }
            if(list.get(position).getHDName()!=null){
                holder.tv_content.setText("描述："+list.get(position).getHDName());
            }
            if(list.get(position).getResOrganizationName()!=null){
                holder.tv_bumenname.setText("部门："+list.get(position).getResOrganizationName());
            }
            if(list.get(position).getCreateDate()!=null){
                holder.tv_time.setText("检查时间：" + list.get(position).getCreateDate());
            }
        }
        // Listeners are rebound on every bind because the captured position changes when a row
        // view is recycled for another record.
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position,true);
            }
        });
        holder.tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClick.onClick(position,false);
            }
        });

        return view;
    }

    private class Holder {
        TextView tv_name, tv_content, tv_time,tv_status,tv_bumenname,tv_remove,tv_edit;
        LinearLayout ll_zhenggai;
    }

    public void setClickListener(setClick listener){
        setClick=listener;
    }

    /**
     * Callback for the row buttons; position indexes into the list passed to the constructor.
     */
    public interface setClick{
        void onClick(int position,boolean type);//type  true为编辑，false为删除
    }

}
