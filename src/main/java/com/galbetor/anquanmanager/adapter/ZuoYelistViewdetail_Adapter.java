/*
 * Fills a list with one row per form field for viewing: each row shows the field's name, a
 * required marker, one display widget picked by the field type string, and a strip of tappable
 * image thumbnails built from the field's attachments. getView inflates a row once and caches its
 * child views in a Holder stored as the row's tag. On reuse it resets the type widgets and
 * thumbnails before filling them for the new position. Tapping a thumbnail starts
 * ImageLoadActivity with that image's path.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.activity.ImageLoadActivity;
import com.galbetor.anquanmanager.bean.ZuoYeListBean;
import com.galbetor.anquanmanager.util.Util;
import com.galbetor.anquanmanager.view.MyImageView;

import java.util.List;

public class ZuoYelistViewdetail_Adapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so later edits to the caller's list show on the next redraw;
     * it must not be null, since getCount calls size() on it without a check.
     */
    List<ZuoYeListBean> beans;
    Context context;
    boolean isEdit = true;

    public ZuoYelistViewdetail_Adapter(Context context,List<ZuoYeListBean>beans) {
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
        // The row id is just the position, so an id follows the slot, not the item, when the list
        // changes.
        return position;
    }




    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null parent, so the row is not attached here; the list adds it after
            // getView returns.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zuoyelistdetail, null);
            holder.img_select = convertView.findViewById(R.id.img_select);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_bitian = convertView.findViewById(R.id.tv_bitian);
            holder.tv_bumen = convertView.findViewById(R.id.tv_bumen);
            holder.et_edit = convertView.findViewById(R.id.et_edit);
            holder.ll_file = convertView.findViewById(R.id.ll_file);
            holder.ll_view = convertView.findViewById(R.id.ll_view);
            holder.ll_select = convertView.findViewById(R.id.ll_select);
            holder.et_edit2 = convertView.findViewById(R.id.et_edit2);
            // Storing the Holder as the tag lets a recycled row skip these findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        if (beans!=null&&beans.size()>0) {
            final ZuoYeListBean bean=beans.get(position);
            if (bean.getName()!=null) {
                holder.tv_name.setText(bean.getName());
            }
                // All four type-specific widgets are hidden first so a recycled row shows at most
                // the one chosen below; a null or unlisted field type leaves all four hidden.
                holder.et_edit.setVisibility(View.GONE);
                holder.ll_select.setVisibility(View.GONE);
                holder.ll_file.setVisibility(View.GONE);
                holder.et_edit2.setVisibility(View.GONE);
            if (bean!=null) {
                if (bean.getFieldType()!=null) {
                    // Type strings match exactly and case-sensitively: fieldType "number" shows
                    // et_edit holding the bean's text, while "Number" matches no branch.
                    if (bean.getFieldType().equals("number")||bean.getFieldType().equals("text")) {
                        holder.et_edit.setVisibility(View.VISIBLE);
                        holder.et_edit.setText(bean.getText());
                    }else if (bean.getFieldType().equals("text;multi")) {   //文本框
                        holder.et_edit2.setVisibility(View.VISIBLE);
                        holder.et_edit2.setText(bean.getText());
                    }else if (bean.getFieldType().equals("enum")||bean.getFieldType().equals("datetime")||bean.getFieldType().equals("datetimeperiod") //选项
                            ||bean.getFieldType().equals("tree;multi")||bean.getFieldType().equals("tree")
                            ||bean.getFieldType().equals("autocompletex")||bean.getFieldType().equals("autocompletex;multi")
                            ||bean.getFieldType().equals("entity")||bean.getFieldType().equals("entity;multi")
                            ||bean.getFieldType().equals("entity")) {
                        // Every selection-style type, from "enum" and "datetime" to the tree,
                        // autocomplete and entity variants with or without ";multi", shows its
                        // text in tv_bumen inside ll_select.
                        holder.tv_bumen.setText(bean.getText());
                        holder.ll_select.setVisibility(View.VISIBLE);
                    }else if (bean.getFieldType().equals("file")||bean.getFieldType().equals("attachment-inner")||bean.getFieldType().equals("attachmentX")) {
                        // File and attachment types only reveal ll_file; no text is set for them,
                        // and their images come from the attachment loop below.
                        holder.ll_file.setVisibility(View.VISIBLE);
                    }
                }
                // recycled rows still hold the previous item's images
                holder.ll_view.removeAllViews();
                // Each attachment adds one 100 by 100 dp thumbnail in list order, so three
                // attachments leave ll_view with three children.
                if (bean.getAttementInfos()!=null&&bean.getAttementInfos().size()>0) {
                    for (int i=0;i<bean.getAttementInfos().size();i++) {
                        final MyImageView imageView = new MyImageView(context);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(Util.dip2px(context,100),Util.dip2px(context,100)));
                        // An attachment with a null path still adds a blank thumbnail, but it gets
                        // no image, tag or click handler.
                        if (bean.getAttementInfos().get(i).getFilePath()!=null) {
                            imageView.setImageURL(bean.getAttementInfos().get(i).getFilePath());
                            // The path is kept as the view's tag so the click handler reads it
                            // back from the view it belongs to.
                            imageView.setTag(bean.getAttementInfos().get(i).getFilePath());
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String sTag=imageView.getTag()+"";
                                    // The path goes in the "img" extra and the fixed value "1" in
                                    // "type"; the adapter's context starts the activity.
                                    context.startActivity(new Intent(context,ImageLoadActivity.class).putExtra("img",sTag).putExtra("type","1"));
                                }
                            });
                        }
                        holder.ll_view.addView(imageView);
                    }
                }
                // tv_bitian is set on both branches so a recycled row never keeps another field's
                // marker.
                if (bean.isIsRequired()) {
                    holder.tv_bitian.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_bitian.setVisibility(View.GONE);
                }
            }
        }


        return convertView;
    }

    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }
    private setClick setClick;


    /**
     * Holds one inflated row's child views so they are looked up once per row, not once per
     * getView call.
     */
    private class Holder {
        TextView tv_name,tv_bitian,tv_bumen;
        TextView et_edit,et_edit2;
        LinearLayout ll_select,ll_file,ll_view;
        ImageView img_select;
    }

    public interface setClick {
        void onClick(int position,String type);
    }
}
