/*
 * Non-cancelable dialog built from R.layout.dialog_down, with a title, content text, a submit
 * button and a cancel button. Chained setters return the dialog and only store values; initView
 * copies them into the views during onCreate, so they must be called before the dialog is first
 * shown. An empty value leaves the layout's own text in place. Submit reports to the optional
 * OnCloseListener with confirm set to false and then dismisses; cancel dismisses without any
 * callback.
 */
package com.galbetor.anquanmanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galbetor.anquanmanager.R;

public class DownLoadApkDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private String content;
    private String title;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    /**
     * Package-private and false by default, so the cancel button shows unless setVis(true) is
     * called before showing.
     */
    boolean hideCancel;

    public DownLoadApkDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public DownLoadApkDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public DownLoadApkDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }


    /**
     * The cancelable argument is passed on, but onCreate later calls setCancelable(false), which
     * replaces it.
     */
    protected DownLoadApkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter, so a String argument lands here. The
     * value is only stored for initView and is not set as the window title.
     */
    public DownLoadApkDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DownLoadApkDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public DownLoadApkDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public DownLoadApkDialog setVis(boolean hideCancel) {
        this.hideCancel = hideCancel;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_down);

        // With both flags off, back presses and outside touches cannot close the dialog; the two
        // buttons are the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        if (!TextUtils.isEmpty(content)) {
            contentTxt.setText(content);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            // A fixed label is prefixed: setTitle("2.1") shows 版本2.1.
            titleTxt.setText("版本" + title);
        }
        if (hideCancel) {
            cancelTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (listener != null) {
                    // With no listener, submit only dismisses, exactly like cancel.
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
            case R.id.cancel:
                this.dismiss();
                break;
        }
    }
}
