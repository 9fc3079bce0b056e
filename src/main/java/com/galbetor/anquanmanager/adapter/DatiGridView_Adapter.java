/*
 * Shows one grid cell per entry in nums, labelled with its 1-based position. The strings
 * themselves are never displayed, only their count matters. Cells are reused through a Holder in
 * the view's tag.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;

import java.util.List;

public class DatiGridView_Adapter extends BaseAdapter {

    Context context;
    List<String> nums;

    public DatiGridView_Adapter(Context context, List<String> nums) {
        this.context = context;
        this.nums = nums;
    }

    @Override
    public int getCount() {
        return nums.size();
    }

    @Override
    public Object getItem(int position) {
        return nums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {

            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datigrid, null);

            holder.tv_num = convertView.findViewById(R.id.tv_num);

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        // Position 0 shows "1" and position 9 shows "10". The label depends only on position, not
        // on the item.
        holder.tv_num.setText((position + 1) + "");

        return convertView;
    }

    private class Holder {

        TextView tv_num;
    }
}
