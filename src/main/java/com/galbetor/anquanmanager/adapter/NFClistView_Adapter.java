/*
 * Binds a list of inspection standard items to rows that show the item's content, cycle, last
 * inspection date and organization. Each row also has a free-text field, or a numeric field with
 * range text when the item has a lower or upper limit symbol. Both edit fields report each change
 * through setClick.onClick, using the row read from the field's tag, which getView updates on
 * every bind. The numeric field's watcher also judges the value against the limits, writes status
 * 1 or 2 into the shared beans and recolors tv_1 and tv_2, while the three buttons only report
 * status 2, 1 or 0 through onClickStatus. Because getView's setText calls run the watchers,
 * setClickListener must be called before rows are bound.
 */
package com.galbetor.anquanmanager.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.NFCBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NFClistView_Adapter extends BaseAdapter {
    Context context;
    /**
     * Shared with the caller: the numeric watcher writes status straight into these beans, and
     * getView reads it back when drawing the buttons.
     */
    List<NFCBean.InspectionStandardDTOsBean> beans;
    boolean isEdit = true;

    /**
     * Callback for row events: onClick gets the row and the full text after any change in either
     * edit field, and onClickStatus gets 2 from tv_1, 1 from tv_2 and 0 from tv_3.
     */
    public interface setClick {
        void onClick(int pos, String text);

        void onClickStatus(int pos, int status);
    }

    private setClick setClick;

    /**
     * Must be set before the list binds rows, since the text watchers and button listeners call it
     * directly.
     */
    public void setClickListener(setClick setClick) {
        this.setClick = setClick;
    }

    public NFClistView_Adapter(Context context, List<NFCBean.InspectionStandardDTOsBean> beans) {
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
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A new row view finds its views once, stores them in a Holder tag and attaches the two
        // text watchers; a recycled row reuses them and only updates the position tags.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_nfccheck, null);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_lasttime = convertView.findViewById(R.id.tv_last);
            holder.tv_zhouqi = convertView.findViewById(R.id.tv_zhouqi);
            holder.tv_1 = convertView.findViewById(R.id.tv_1);
            holder.tv_2 = convertView.findViewById(R.id.tv_2);
            holder.tv_3 = convertView.findViewById(R.id.tv_3);
            holder.et_edit = convertView.findViewById(R.id.et_edit);
            holder.et_editnum = convertView.findViewById(R.id.et_editnum);
            holder.tv_bumen = convertView.findViewById(R.id.tv_bumen);
            holder.tv_bianzhun = convertView.findViewById(R.id.tv_bianzhun);
            holder.ll_text = convertView.findViewById(R.id.ll_text);
            holder.ll_num = convertView.findViewById(R.id.ll_num);
            // The tag, not the captured position, tells the watcher which row it serves, because
            // the same EditText is rebound to other positions as rows are recycled.
            holder.et_edit.setTag(position);
            holder.et_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int row = (Integer) holder.et_edit.getTag();
                    setClick.onClick(row, s.toString());
                }
            });
            holder.et_editnum.setTag(position);
            holder.et_editnum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int row = (Integer) holder.et_editnum.getTag();
                    setClick.onClick(row, s.toString());
                    // Only items with a limit symbol are judged; for others the watcher just
                    // forwards the text. Empty text leaves status and colors unchanged.
                    if ((beans.get(row).getOfflineValueSymbol().length() > 0) || (beans.get(row).getUpperLimitSymbol().length() > 0)) {
                        if (s != null && !"".equals(s.toString())) {
                            String value = s.toString();
                            // Both buttons are reset to the hui drawable and b333 text, and tv_3
                            // is hidden, before judging; tv_3 shows again only when getView binds
                            // the row with status 2.
                            holder.tv_1.setBackgroundResource(R.drawable.circle_bg_hui_5);
                            holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
                            holder.tv_3.setVisibility(View.GONE);
                            holder.tv_1.setBackgroundResource(R.drawable.circle_bg_hui_5);
                            holder.tv_1.setTextColor(context.getResources().getColor(R.color.b333));
                            holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
                            holder.tv_2.setTextColor(context.getResources().getColor(R.color.b333));

                            //0.00的正则表达式：^[-]{0,1}[0]{0,1}([1-9][0-9]{0,}){0,1}[.]{1}[0-9]{1,}

                            boolean ismatch = checkPrice(s.toString());
                            // Text that checkPrice rejects, such as "5." or ".5", goes to the else
                            // branch and marks the item abnormal.
                            if (ismatch) {
                                // ^[-]{0,1}[0]{0,1}([1-9][0-9]{0,}){0,1}[.]{1}[0-9]{1,}
                                beans.get(row).setStatus(1);
                                // The item starts out as status 1 and is set to 2 by the first
                                // failing check below.
                                boolean isfu = false;
                                // A lone "-" passes checkPrice's integer pattern but holds no
                                // number, so it is marked abnormal before parsing.
                                if (s.toString().equals("-") || s.toString().indexOf("-") > 1) {
                                    beans.get(row).setStatus(2);
                                    holder.tv_1.setBackgroundResource(R.drawable.circle_bg_huang_5);
                                    holder.tv_1.setTextColor(context.getResources().getColor(R.color.white));
                                    holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
                                    holder.tv_2.setTextColor(context.getResources().getColor(R.color.b333));
                                    return;
                                }
                                if (s.toString().indexOf("-") > 0) {
                                    value = s.toString().replace("-", "");
                                    isfu = true;
                                }

                                // Matched text parses as a float, e.g. "-3.5" gives -3.5 and "007"
                                // gives 7.
                                float num = Float.parseFloat(value);
                                if (isfu) {
                                    num = -num;
                                }

                                // tv_2 is highlighted first as the in-range result; a failing
                                // limit check below moves the highlight to tv_1.
                                holder.tv_2.setBackgroundResource(R.drawable.circle_bg_maincolor_5);
                                holder.tv_2.setTextColor(context.getResources().getColor(R.color.white));

                                // The limit strings are parsed on each keystroke and must hold
                                // numbers when their symbol is "<" or "<=". With a lower "<" the
                                // value must exceed the limit, and with "<=" it may equal it; e.g.
                                // offline value 10 with "<" makes 10 abnormal and 10.5 normal. A
                                // passing lower check falls through to the upper checks.
                                if (beans.get(row).getOfflineValueSymbol().equals("<") && num <= Float.parseFloat(beans.get(row).getOfflineValue())) {
                                    beans.get(row).setStatus(2);
                                    holder.tv_1.setBackgroundResource(R.drawable.circle_bg_huang_5);
                                    holder.tv_1.setTextColor(context.getResources().getColor(R.color.white));
                                    holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
                                    holder.tv_2.setTextColor(context.getResources().getColor(R.color.b333));
                                    return;
                                } else if (beans.get(row).getOfflineValueSymbol().equals("<=") && num < Float.parseFloat(beans.get(row).getOfflineValue())) {
                                    beans.get(row).setStatus(2);
                                    holder.tv_1.setBackgroundResource(R.drawable.circle_bg_huang_5);
                                    holder.tv_1.setTextColor(context.getResources().getColor(R.color.white));
                                    holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
                                    holder.tv_2.setTextColor(context.getResources().getColor(R.color.b333));
                                    return;
                                } else if (beans.get(row).getUpperLimitSymbol().equals("<") && num >= Float.parseFloat(beans.get(row).getUpperLimit())) {
                                    beans.get(row).setStatus(2);
                                    holder.tv_1.setBackgroundResource(R.drawable.circle_bg_huang_5);
                                    holder.tv_1.setTextColor(context.getResources().getColor(R.color.white));
                                    holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
                                    holder.tv_2.setTextColor(context.getResources().getColor(R.color.b333));
                                    return;
                                } else if (beans.get(row).getUpperLimitSymbol().equals("<=") && num > Float.parseFloat(beans.get(row).getUpperLimit())) {
                                    beans.get(row).setStatus(2);
                                    holder.tv_1.setBackgroundResource(R.drawable.circle_bg_huang_5);
                                    holder.tv_1.setTextColor(context.getResources().getColor(R.color.white));
                                    holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
                                    holder.tv_2.setTextColor(context.getResources().getColor(R.color.b333));
                                    return;
                                }

                            } else {
                                // Rejected text is abnormal; tv_2 stays grey from the reset above.
                                beans.get(row).setStatus(2);
                                holder.tv_1.setBackgroundResource(R.drawable.circle_bg_huang_5);
                                holder.tv_1.setTextColor(context.getResources().getColor(R.color.white));
                                return;
                            }
                        }
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            // Rebinding the tags keeps the watchers, attached once at inflation, pointed at this
            // row.
            holder.et_edit.setTag(position);
            holder.et_editnum.setTag(position);
        }
        // Both buttons start grey so a recycled row drops the previous row's highlight.
        holder.tv_1.setBackgroundResource(R.drawable.circle_bg_hui_5);
        holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
        if (beans != null && beans.size() > 0) {
            final NFCBean.InspectionStandardDTOsBean bean = beans.get(position);
            if (bean.getInspectionCycle() != null) {
                holder.tv_zhouqi.setText(bean.getInspectionCycle());
            } else {
                holder.tv_zhouqi.setText("");
            }
            if (bean.getContent() != null) {
                holder.tv_content.setText(bean.getContent());
            } else {
                holder.tv_content.setText("");
            }
            // Null or empty fields show the layout's default, so a recycled row never keeps
            // another row's date, content, department or entered result.
            if (bean.getLastInspectionDate() != null && bean.getLastInspectionDate().length() > 0) {
                holder.tv_lasttime.setText(bean.getLastInspectionDate());
            } else {
                holder.tv_lasttime.setText("无");
            }
            // Both edit fields show the same xjContent. The free-text field is cleared only when
            // it holds text, so its watcher does not fire for a row that is already empty.
            if (bean.getXjContent() != null) {
                holder.et_edit.setText(bean.getXjContent());
            } else if (holder.et_edit.length() > 0) {
                holder.et_edit.setText("");
            }
            // The numeric field is set only when it shows something else, because its watcher
            // judges the value again and would undo a status the user picked.
            String xjContent = bean.getXjContent() == null ? "" : bean.getXjContent();
            if (!xjContent.equals(holder.et_editnum.getText().toString())) {
                holder.et_editnum.setText(xjContent);
            }
            if (bean.getOrganizationID() != null) {
                holder.tv_bumen.setText(bean.getOrganizationID());
            } else {
                holder.tv_bumen.setText("");
            }
            // Both layouts are hidden first, then one is shown: ll_num with the range text for
            // items with a limit symbol, ll_text otherwise.
            holder.ll_num.setVisibility(View.GONE);
            holder.ll_text.setVisibility(View.GONE);

            if (beans.get(position).getUpperLimitSymbol().length() > 0 || beans.get(position).getOfflineValueSymbol().length() > 0) {

                // Range text example: offline value 10, company "m", "<", and upper "<=" 50 gives
                // "10m < x <= 50m"; with only an upper limit it is " x <= 50m".
                StringBuffer sb = new StringBuffer();

                if(bean.getOfflineValueSymbol().length() > 0){
                    sb.append(bean.getOfflineValue()+bean.getCompany() + " "+bean.getOfflineValueSymbol());
                }
                if(beans.get(position).getUpperLimitSymbol().length() > 0||beans.get(position).getOfflineValueSymbol().length() > 0){
                    sb.append(" x ");
                }
                if(bean.getUpperLimitSymbol().length() > 0){
                    sb.append(bean.getUpperLimitSymbol()+" "+bean.getUpperLimit()+bean.getCompany());
                }
                holder.tv_bianzhun.setText(sb.toString());
                holder.ll_num.setVisibility(View.VISIBLE);


            } else {
                holder.ll_text.setVisibility(View.VISIBLE);
                holder.tv_bianzhun.setText("");
            }
            // tv_3 (report a hazard) shows for an item marked abnormal.
            holder.tv_3.setVisibility(bean.getStatus() == 2 ? View.VISIBLE : View.GONE);

            // Status 2 highlights tv_1 with the huang drawable; any other status value highlights
            // tv_2 with the main color.
            holder.tv_1.setBackgroundResource(R.drawable.circle_bg_hui_5);
            holder.tv_1.setTextColor(context.getResources().getColor(R.color.b333));
            holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
            holder.tv_2.setTextColor(context.getResources().getColor(R.color.b333));

            if (bean.getStatus() == 2) {
                holder.tv_1.setBackgroundResource(R.drawable.circle_bg_huang_5);
                holder.tv_1.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_2.setBackgroundResource(R.drawable.circle_bg_hui_5);
                holder.tv_2.setTextColor(context.getResources().getColor(R.color.b333));

            } else {
                holder.tv_2.setBackgroundResource(R.drawable.circle_bg_maincolor_5);
                holder.tv_2.setTextColor(context.getResources().getColor(R.color.white));
            }

        }
        // Listeners are replaced on every bind so they carry the current position. They only
        // report a status; changing the bean and redrawing the row is left to the receiver of
        // onClickStatus.
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setClick.onClickStatus(position, 2);

            }
        });
        holder.tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick.onClickStatus(position, 1);
            }
        });
        holder.tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick.onClickStatus(position, 0);
            }
        });
        return convertView;
    }

    /**
     * 判断浮点数（double和float）
     *
     * @param str 传入的字符串
     * @return 是浮点数返回true, 否则返回false
     */
    public static boolean checkPrice(String str) {
        String eL;
        // The decimal pattern is used when a '.' or '-' appears after the first character;
        // otherwise the integer pattern allows an optional leading minus and any digits. So "-3.5"
        // and "0.5" match, "007" and a lone "-" match the integer pattern, and ".5", "5." and
        // "12-" fail.
        if (str.indexOf(".") > 0 || str.indexOf("-") > 0) {     // 判断是否有小数点
            eL = "^[-]{0,1}[0]{0,1}([1-9][0-9]{0,}){0,1}[.]{1}[0-9]{1,}";
        } else {
            eL = "^([-]{0,1}[0-9]{0,})";
        }
        Pattern p = Pattern.compile(eL);
        Matcher m = p.matcher(str);
        // matches() tests the whole string, so each pattern must cover all of it.
        return m.matches();
    }


    /**
     * Caches the row's views, found once per inflated layout and kept as the row view's tag.
     */
    private class Holder {
        TextView tv_zhouqi, tv_lasttime, tv_1, tv_2, tv_3, tv_bumen, tv_bianzhun, tv_content;
        EditText et_edit, et_editnum;
        LinearLayout ll_text, ll_num;
    }
}
