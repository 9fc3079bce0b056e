package com.galbetor.anquanmanager;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Base for screens: sets the layout that the subclass names before it binds its views, and shares
 * toast display as BaseFragment does. Subclasses supply initView, initEvent and initDatas.
 */
public abstract class BaseActivity extends FragmentActivity {
    public Context mContext;
    Toast mToast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is this activity itself, and it is set before the layout is inflated.
        mContext = this;
        // The layout is set before any subclass code after super.onCreate runs, so subclasses can
        // call findViewById straight away.
        setContentView(getLayoutResId());
    }

    protected abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initEvent();

    public abstract void initDatas();

    /**
     * Reuses one Toast so a rapid run of messages replaces the visible text rather than stacking.
     */
    public void showTextToast(String msg) {
        if (mToast == null) {
            // An empty first message creates no toast; once a toast exists, every later message
            // reuses it.
            if (msg == null || msg.length() <= 0) {
                return;
            }
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }
}
