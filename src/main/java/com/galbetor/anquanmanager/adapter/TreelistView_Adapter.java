/*
 * Shows BuMenBean nodes from adapter_bumenlist, each with a name, a radio image for its checked
 * state and a label that appears only when the node has children. Tapping that label passes the
 * row position to the listener set through setClickListener, and the caller decides what follows.
 * Rows reuse their child views through a Holder kept in the view tag.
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

public class TreelistView_Adapter extends BaseAdapter {

    Context context;
    List<BuMenBean> beans;

    public TreelistView_Adapter(Context context, List<BuMenBean> beans) {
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
     * Caches the image and two text views per inflated row so binds skip findViewById.
     */
    private class Holder {
        ImageView img_select;
        TextView tv_name, tv_bumen;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bumenlist, null);
            holder.img_select = convertView.findViewById(R.id.img_select);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_bumen = convertView.findViewById(R.id.tv_bumen);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (beans != null) {
            if (beans.size() > 0) {
                BuMenBean buMenBean = beans.get(position);
                // Visibility is set both ways because a recycled row may come from a node with a
                // different child state.
                if (buMenBean.isHasChild()) {
                    holder.tv_bumen.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_bumen.setVisibility(View.GONE);
                }
                if (buMenBean.getText() != null) {
                    holder.tv_name.setText(buMenBean.getText());
                }
                // Both branches set an image, so the radio always matches this node's checked flag
                // after recycling.
                if (buMenBean.isChecked()) {
                    holder.img_select.setImageResource(R.mipmap.radio_correct);
                } else {
                    holder.img_select.setImageResource(R.mipmap.radio);
                }
                // The listener is attached on every bind so it captures this call's position.
                // clickListener must be set before the label is tapped, since onClick calls it
                // directly.
                holder.tv_bumen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onClick(position);
                    }
                });
            }
        }
        return convertView;
    }

    public void setClickListener(setClick listener) {
        clickListener = listener;
    }


    private setClick clickListener;

    /**
     * Callback receiving the index in beans of the row whose label was tapped.
     */
    public interface setClick {
        void onClick(int position);
    }
}
