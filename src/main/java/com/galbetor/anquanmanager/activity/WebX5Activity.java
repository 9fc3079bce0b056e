/*
 * Shows a statistics web page inside a WebView. The page address is built from the application's
 * configured base URL, a fixed path and the "name" extra. initView sets the title, hides the share
 * button, enables JavaScript, DOM storage and the app cache, and loads the page. Link clicks stay
 * in this WebView, and JavaScript alerts are logged and confirmed without showing a dialog. The
 * back control simply finishes the activity.
 */
package com.galbetor.anquanmanager.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.util.Config;

/*
统计分析网页
 */
public class WebX5Activity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_title;
    WebView webview;
    TextView tv_clear;
    CApplication cApplication;
    String name;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        cApplication = (CApplication) getApplication();
        initView();
        initEvent();
        initDatas();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_web1;
    }

    @Override
    public void initView() {
        tv_title.setText("统计分析");
        tv_clear.setText("分享");
        tv_clear.setVisibility(View.GONE);
        //得到ID
        getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // The name extra is appended as is; if it is absent, Java string concatenation adds the
        // text "null" to the URL.
        url = cApplication.getConfigUrl() + Config.url  + name;
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        webSettings.setDomStorageEnabled(true);// 启用DOM存储
        webSettings.setAppCacheMaxSize(1024 * 1024 * 4);// 设置缓存的大小 4M
        // The app cache is stored in the application's cache directory with a limit of 4 MB.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);//设置应用程序缓存 API 是否可用
        webSettings.setSupportZoom(false);//设置WebView是否支持变焦
        webSettings.setUseWideViewPort(true);     //使用宽视口
        webSettings.setLoadWithOverviewMode(true);
        webview.loadUrl(url);
        webview.setWebViewClient(new webViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is only logged and confirmed, and returning true tells the WebView the
                // alert was handled, so no dialog appears and the page script continues.
                Log.i("wefwe", "url:" + url + "message:" + message);
                result.confirm();
                return true;
            }
        });
    }
    /**
     * Returning true after loading the URL in the same view keeps navigation inside this WebView.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在当前的webview中跳转到新的url
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    public void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing more to load here, since initView already starts loading the page.
     */
    @Override
    public void initDatas() {

    }
}
