/*
 * Lists department beans as rows, each with a name, a radio icon for the checked state and a
 * tv_bumen button. Row views are reused through a Holder kept in the view's tag. Taps on tv_bumen
 * are reported by row position to the setClick listener. That listener must be set through
 * setClickListener beforehand.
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

public class BuMenlistView_Adapter extends BaseAdapter {

    Context context;
    List<BuMenBean> beans;
    /**
     * Called without a null check when tv_bumen is tapped, so it must be set before any row is
     * clicked.
     */
    private setClick clickListener;

    public void setClickListener(setClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the position of the row whose tv_bumen was tapped.
     */
    public interface setClick {
        void onClick(int position);

    }

    public BuMenlistView_Adapter(Context context, List<BuMenBean> beans) {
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        Holder holder;
        // A new row is inflated only when the list has no view to recycle. Otherwise the Holder
        // stored in its tag supplies the child views.
        if (view == null) {

            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_bumenlist, null);

            holder.img_select = view.findViewById(R.id.img_select);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_bumen = view.findViewById(R.id.tv_bumen);

            view.setTag(holder);

        } else {
            holder = (Holder) view.getTag();
        }

        if (beans != null && beans.size() > 0) {

            final BuMenBean bean = beans.get(position);

            // tv_bumen is shown for every bean whose isIslast is false and hidden when it is true.
            if (!bean.isIslast()){
                holder.tv_bumen.setVisibility(View.VISIBLE);
            }else {
                holder.tv_bumen.setVisibility(View.GONE);
            }

            if (bean.getName() != null) {
                holder.tv_name.setText(bean.getName());
            }
            // Both branches set an icon, so a recycled row never keeps the previous bean's checked
            // state.
            if (bean.isChecked()) {
                holder.img_select.setImageResource(R.mipmap.radio_correct);
            } else {
                holder.img_select.setImageResource(R.mipmap.radio);
            }

            // A fresh listener is attached on every bind and captures this call's position. A
            // recycled view therefore reports the row it currently shows.
            holder.tv_bumen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(position);
                }
            });

        }

        return view;
    }

    private class Holder {

        ImageView img_select;
        TextView tv_name;
        TextView tv_bumen;
    }
}
