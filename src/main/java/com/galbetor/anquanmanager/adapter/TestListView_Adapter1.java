/*
 * Renders the options of one test question as rows from adapter_datilist, each with its
 * description text and a selection icon. The icon shape follows the option's question type: types
 * "1" and "3" use radio images and type "2" uses checkbox images. In each case the filled image
 * appears only when the option is checked. Rows are reused through a Holder kept in the view tag,
 * and the list is the caller's own reference.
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
import com.galbetor.anquanmanager.bean.QiYeTestBean;

import java.util.List;

public class TestListView_Adapter1 extends BaseAdapter {

    Context context;
    List<QiYeTestBean.QuestionsBean.OptionsBean> beans;

    public TestListView_Adapter1(Context context, List<QiYeTestBean.QuestionsBean.OptionsBean> beans) {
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
     * Holds the two child views, looked up once per inflated row.
     */
    private class Holder {
        ImageView img_select;
        TextView tv_name;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_datilist, null);
            holder.img_select = convertView.findViewById(R.id.img_select);
            holder.tv_name = convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (beans != null) {
            if (beans.size() > 0) {
                QiYeTestBean.QuestionsBean.OptionsBean optionsBean = beans.get(position);
                if (beans.get(position).getOptionDesc() != null) {
                    holder.tv_name.setText(beans.get(position).getOptionDesc());
                }
                // The text colour is set on every bind, so a recycled row always gets the same
                // colour.
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.b666));
                // A null or unrecognised question type leaves the image as the layout or the
                // recycled row had it.
                if (optionsBean.getQuestionType() != null) {
                    // Each branch first sets the unchecked image, then overwrites it when the
                    // option is checked, which resets a recycled row. For example, a type "1"
                    // option with check false shows radio, and with check true shows
                    // radio_correct.
                    if (optionsBean.getQuestionType().equals("1")) {
                        holder.img_select.setImageResource(R.mipmap.radio);
                        if (optionsBean.isCheck()) {
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                        }
                    } else if (optionsBean.getQuestionType().equals("3")) {
                        holder.img_select.setImageResource(R.mipmap.radio);
                        if (optionsBean.isCheck()) {
                            holder.img_select.setImageResource(R.mipmap.radio_correct);
                        }
                    } else if (optionsBean.getQuestionType().equals("2")) {
                        holder.img_select.setImageResource(R.mipmap.check);
                        // Both outcomes of isSubmit set check_correct for a checked option, so for
                        // type "2" the image depends only on isCheck.
                        if (optionsBean.isSubmit()) {
                            if (optionsBean.isCheck()) {
                                holder.img_select.setImageResource(R.mipmap.check_correct);
                            }
                        } else {
                            if (optionsBean.isCheck()) {
                                holder.img_select.setImageResource(R.mipmap.check_correct);
                            }
                        }
                    }
                }

            }
        }
        return convertView;
    }

}
