/*
 * Renders a form in which each ZuoYeListBean becomes one row, with its widget chosen by
 * getFieldType. The widget is a single-line or multi-line edit box, a selection row showing the
 * current text, a bool row that maps true/false to labels, or a strip of attachment thumbnails.
 * Typed text is not written into the bean here. It goes to the listener from setClickListener as
 * (position, text), and that listener has to store it. Removing an attachment edits the bean's
 * attachment list directly, while a thumbnail tap opens ImageLoadActivity.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.activity.ImageLoadActivity;
import com.galbetor.anquanmanager.bean.ZuoYeListBean;
import com.galbetor.anquanmanager.view.MyImageView;

import java.util.List;

public class ZuoYelistView_Adapter extends BaseAdapter {

    Context context;
    List<ZuoYeListBean> beans;
    boolean isEdit = true;
    private Integer index = -1;

    public ZuoYelistView_Adapter(Context context, List<ZuoYeListBean> beans) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zuoyelist, null);
            holder.img_select = convertView.findViewById(R.id.img_select);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_bitian = convertView.findViewById(R.id.tv_bitian);
            holder.tv_bumen = convertView.findViewById(R.id.tv_bumen);
            holder.et_edit = convertView.findViewById(R.id.et_edit);
            // The tag holds the row position. The watchers read it when they fire, not when they
            // are created, so a recycled view reports the row it currently shows.
            holder.et_edit.setTag(position);
            holder.ll_file = convertView.findViewById(R.id.ll_file);
            holder.ll_select = convertView.findViewById(R.id.ll_select);
            holder.et_edit2 = convertView.findViewById(R.id.et_edit2);
            holder.ll_view = convertView.findViewById(R.id.ll_view);
            holder.et_edit2.setTag(position);
            // Final copy of the holder so the anonymous watchers can reach the edit boxes.
            final Holder editHolder = holder;
            // Watchers are attached only when the view is first created, so a recycled view never
            // collects a second watcher.
            holder.et_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is reported too, so clearing a field clears its value.
                    if (s != null) {
                        int pos = (int) editHolder.et_edit.getTag();
                        // This also fires when getView calls setText, so binding a row reports the
                        // bean's own text back to the listener for that position.
                        setClick.onClick(pos, s.toString());
                    }
                }
            });
            holder.et_edit2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        int pos = (int) editHolder.et_edit2.getTag();
                        // Same reporting as the single-line box, used for "text;multi" fields.
                        setClick.onClick(pos, s.toString());
                    }
                }
            });
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
            // The tags are updated before setText runs below, so the watcher fired by that setText
            // reports the new position and not the old one.
            holder.et_edit.setTag(position);
            holder.et_edit2.setTag(position);
        }

        if (beans != null && beans.size() > 0) {
            ZuoYeListBean bean = beans.get(position);
            if (bean.getName() != null) {
                holder.tv_name.setText(bean.getName());
            }
            // All four input areas are hidden first, and only the one matching the field type is
            // shown again.
            holder.et_edit.setVisibility(View.GONE);
            holder.ll_select.setVisibility(View.GONE);
            holder.ll_file.setVisibility(View.GONE);
            holder.et_edit2.setVisibility(View.GONE);

            if (bean != null) {
                if (bean.getFieldType() != null) {
                    // "number" and "text" share the single-line box, filled with the bean's
                    // current text.
                    if (bean.getFieldType().equals("number") || bean.getFieldType().equals("text")) {
                        holder.et_edit.setVisibility(View.VISIBLE);
                        holder.et_edit.setText(bean.getText());
                    } else if (bean.getFieldType().equals("text;multi")) {
                        holder.et_edit2.setVisibility(View.VISIBLE);
                        holder.et_edit2.setText(bean.getText());
                    } else if (bean.getFieldType().equals("enum")
                            || bean.getFieldType().equals("datetime")
                            || bean.getFieldType().equals("datetimeperiod")
                            || bean.getFieldType().equals("tree;multi")
                            || bean.getFieldType().equals("tree")
                            || bean.getFieldType().equals("autocompletex")
                            || bean.getFieldType().equals("autocompletex;multi")
                            || bean.getFieldType().equals("entity")
                            || bean.getFieldType().equals("entity;multi")
                            || bean.getFieldType().equals("entity")) {
                        // Every choice-style type only shows its current text in tv_bumen. No
                        // click handling is attached to ll_select here.
                        holder.tv_bumen.setText(bean.getText());
                        holder.ll_select.setVisibility(View.VISIBLE);
                    } else if (bean.getFieldType().equals("bool")) {
                        // The describe string holds the labels, true label first, for example
                        // "Yes,No" splits into ["Yes","No"]. Then "true" shows "Yes" and "False"
                        // shows "No".
                        String[] split = bean.getFieldTypeDescribe().split(",");
                        // Shows the raw text first, which the label below replaces when the text
                        // matches.
                        holder.tv_bumen.setText(bean.getText());
                        if (bean.getText() != null) {

                            // A describe string with no comma has no false label, so "false" then
                            // keeps the text as it is.
                            if (bean.getText().equals("true") || (bean.getText().equals("True") && split.length > 1)) {
                                holder.tv_bumen.setText(split[0]);
                            } else if ((bean.getText().equals("false") || bean.getText().equals("False")) && split.length > 1) {
                                holder.tv_bumen.setText(split[1]);
                            }
                        }

                        holder.ll_select.setVisibility(View.VISIBLE);
                    } else if (bean.getFieldType().equals("file")
                            || bean.getFieldType().equals("attachment-inner") || bean.getFieldType().equals("attachmentX")) {
                        holder.ll_file.setVisibility(View.VISIBLE);
                        if (bean.getAttementInfos() != null && bean.getAttementInfos().size() > 0) {
                            // Old thumbnails are cleared before adding, so rebinding a row does
                            // not show each attachment twice.
                            holder.ll_view.removeAllViews();
                            for (int i = 0; i < bean.getAttementInfos().size(); i++) {
                                final View view = LayoutInflater.from(context).inflate(R.layout.view_imgupload, null, false);
                                final MyImageView imageView = view.findViewById(R.id.img_head);
                                final ImageView img_close = view.findViewById(R.id.img_close);
                                final Holder finalHolder = holder;
                                // The file ID is kept on the close button so the handler can find
                                // which entry to drop from the bean.
                                img_close.setTag(bean.getAttementInfos().get(i).getFileID());
                                img_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Removes the thumbnail from the strip and drops every
                                        // attachment entry whose file ID matches the tag, so the
                                        // change is kept when the row is bound again.
                                        finalHolder.ll_view.removeView(view);
                                        for (int i = 0; i < bean.getAttementInfos().size(); i++) {
                                            if (bean.getAttementInfos().get(i).getFileID().equals(img_close.getTag())) {
                                                bean.getAttementInfos().remove(i);
                                            }
                                        }
                                    }
                                });
                                // A local file is shown from its URI and opened with type "2".
                                // Otherwise the remote path is loaded and opened with type "1". In
                                // both cases the viewer gets the tag turned into a string.
                                if (bean.getAttementInfos().get(i).getFile() != null) {
                                    imageView.setImageURI(Uri.fromFile(bean.getAttementInfos().get(i).getFile()));
                                    imageView.setTag(bean.getAttementInfos().get(i).getFile());
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String imgs = String.valueOf(imageView.getTag());
                                            context.startActivity(new Intent(context, ImageLoadActivity.class).putExtra("img", imgs).putExtra("type", "2"));
                                        }
                                    });
                                } else {
                                    imageView.setImageURL(bean.getAttementInfos().get(i).getFilePath());
                                    imageView.setTag(bean.getAttementInfos().get(i).getFilePath());
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String imgs = String.valueOf(imageView.getTag());
                                            context.startActivity(new Intent(context, ImageLoadActivity.class).putExtra("img", imgs).putExtra("type", "1"));
                                        }
                                    });
                                }
                                holder.ll_view.addView(view);
                            }
                        } else {
                            // A recycled view keeps no thumbnails of the row it showed before.
                            holder.ll_view.removeAllViews();
                        }

                    }
                }

                // The required marker is set on every bind, so a recycled view does not keep it
                // from another row.
                if (bean.isIsRequired()) {
                    holder.tv_bitian.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_bitian.setVisibility(View.GONE);
                }
            }

        }

        return convertView;
    }

    private class Holder {
        ImageView img_select;
        TextView tv_name, tv_bitian, tv_bumen;
        EditText et_edit, et_edit2;
        LinearLayout ll_file, ll_select, ll_view;
    }


    /**
     * Receives the row position and the full current text of that row's edit box after each
     * change.
     */
    public interface setClick {
        void onClick(int pos, String data);
    }

    private setClick setClick;

    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }
}
