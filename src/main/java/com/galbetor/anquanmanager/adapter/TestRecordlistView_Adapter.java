/*
 * Lists FenXianDianBean records from adapter_testrecordlist and reports edit and remove taps back
 * to the owner. A type set through setType switches the row layout. "2" shows a position number
 * and equipment name and hides the content line; anything else shows activity name, job and
 * content. Both modes show organisation and area lines. Taps on the edit and remove views call the
 * listener given to setClickListener with the row position and true for edit or false for remove,
 * so that listener must be set before a row can be tapped.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.FenXianDianBean;

import java.util.List;

public class TestRecordlistView_Adapter extends BaseAdapter {

    Context context;
    List<FenXianDianBean> list;
    /**
     * Null until setType is called, which selects the non-"2" layout; setType only stores the
     * value and does not redraw rows already shown.
     */
    String type;

    public TestRecordlistView_Adapter(Context context, List<FenXianDianBean> list) {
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

    private class Holder {
        /**
         * Child views looked up once per inflated row; tv_edit and tv_remove are the tap targets
         * for the row actions.
         */
        TextView tv_name, tv_content, tv_bumenname, tv_gangwei, tv_edit, tv_remove, tv_num;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_testrecordlist, null);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_bumenname = convertView.findViewById(R.id.tv_bumenname);
            holder.tv_gangwei = convertView.findViewById(R.id.tv_gangwei);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_edit = convertView.findViewById(R.id.tv_edit);
            holder.tv_remove = convertView.findViewById(R.id.tv_remove);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (list != null) {
            if (list.size() > 0) {
                // A missing value puts its field back to the layout's text, so a recycled row shows
                // no text from another item.
                if (type!=null && type.equals("2")){
                    if (list.get(i).getNumber() != null) {
                        holder.tv_gangwei.setText("位号：" + list.get(i).getNumber());
                    } else {
                        holder.tv_gangwei.setText("");
                    }
                    if (list.get(i).getEquipmentName() != null) {
                        holder.tv_name.setText(list.get(i).getEquipmentName());
                    } else {
                        holder.tv_name.setText("");
                    }
                    // Hidden in this mode and made visible again in the other branch, because a
                    // recycled row may come from either mode.
                    holder.tv_content.setVisibility(View.GONE);
                }else {
                    if (list.get(i).getActivityName() != null) {
                        holder.tv_name.setText(list.get(i).getActivityName());
                    } else {
                        holder.tv_name.setText("");
                    }
                    if (list.get(i).getJobName() != null) {
                        holder.tv_gangwei.setText("岗位：" + list.get(i).getJobName());
                    } else {
                        holder.tv_gangwei.setText("");
                    }
                    if (list.get(i).getActivityContent()!=null){
                        holder.tv_content.setText(list.get(i).getActivityContent());
                    } else {
                        holder.tv_content.setText("");
                    }
                    // Shown again here in case the recycled row was last bound in type "2" mode,
                    // where it was hidden.
                    holder.tv_content.setVisibility(View.VISIBLE);
                }
                // The organisation and area lines keep their label prefix with an empty value when
                // the field is null.
                if (list.get(i).getOrganizationName() != null) {
                    holder.tv_bumenname.setText("部门车间：" + list.get(i).getOrganizationName());
                } else {
                    holder.tv_bumenname.setText("部门车间：");
                }
                if (list.get(i).getFactoryAreaName() != null) {
                    holder.tv_num.setText("所属区域：" + list.get(i).getFactoryAreaName());
                } else {
                    holder.tv_num.setText("所属区域：");
                }
            }
        }
        // A new listener is attached on every bind so that it captures this call's position i; a
        // recycled row therefore reports its current position, not the one it was inflated for.
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick.onClick(i, true);
            }
        });
        holder.tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick.onClick(i, false);
            }
        });
        return convertView;
    }

    public void setClickListener(setClick listener) {
        setClick = listener;
    }


    /**
     * Receives edit and remove taps; assigned through setClickListener and called directly from
     * the row listeners.
     */
    private TestRecordlistView_Adapter.setClick setClick;

    /**
     * Callback for row actions: position is the tapped row's index in list, and isedit is true for
     * the edit view and false for the remove view.
     */
    public interface setClick {
        void onClick(int position, boolean isedit);
    }
}
