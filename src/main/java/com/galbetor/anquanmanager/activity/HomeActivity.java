/*
 * Shows a dashboard with the token in tv_name, warning counts, a task badge and a hidden-danger
 * badge, and opens feature screens from a grid of tiles. onCreate stores the application object
 * and an update manager, binds the views, and then runs initView, initEvent and initDatas in that
 * order. initView either registers the stored push alias or logs out when there is none. initDatas
 * checks storage permission before the update check and loads the warning counts. onResume
 * refreshes both badges, and a "jingyuefaxian" broadcast refreshes the task badge through a
 * Handler.
 */
package com.galbetor.anquanmanager.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.BadgeUtil;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.util.UpdateAppManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity {

    String TAG = "Homealias";
    /**
     * Message code that both initView and the timeout retry in mAliasCallback post to mHandler to
     * register the push alias.
     */
    private static final int MSG_SET_ALIAS = 1001;
    @BindView(R.id.ll_tab1)
    RelativeLayout ll_tab1;
    @BindView(R.id.ll_tab2)
    RelativeLayout ll_tab2;
    @BindView(R.id.ll_tab3)
    RelativeLayout ll_tab3;
    @BindView(R.id.ll_tab4)
    RelativeLayout ll_tab4;
    @BindView(R.id.ll_tab5)
    RelativeLayout ll_tab5;
    @BindView(R.id.ll_tab6)
    RelativeLayout ll_tab6;
    @BindView(R.id.ll_tab7)
    RelativeLayout ll_tab7;
    @BindView(R.id.ll_tab8)
    RelativeLayout ll_tab8;

    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.ll_qiti)
    LinearLayout ll_qiti;
    @BindView(R.id.ll_gongyi)
    LinearLayout ll_gongyi;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Drawable alpha runs from 0 to 255, so 100 draws the logout text's background at about
        // 39% opacity.
        tv_out.getBackground().setAlpha(100);
        tv_name.setText(cApplication.getToken());
        String jpush = cApplication.getJpush();
        // A stored alias is passed to mHandler as MSG_SET_ALIAS, which registers it with JPush. A
        // null alias runs the same steps as the logout button: it clears the login flag, id and
        // token, deletes the JPush alias with sequence 0, opens the login screen and finishes.
        if (jpush != null) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, jpush));
        } else {
            cApplication.setLogin(false);
            cApplication.setCId("");
            cApplication.setToken("");
            JPushInterface.deleteAlias(HomeActivity.this, 0);

            startActivity(new Intent(HomeActivity.this, LoginPassActivity.class));
            // initView goes on past finish(), so the receiver below is still registered on this
            // path; onDestroy unregisters it.
            finish();

        }


        // The receiver is registered here and unregistered in onDestroy.
        receiveBroadCast = new ReceiveBroadCast();
        // Only the "jingyuefaxian" action is matched, and each such broadcast leads to one refresh
        // of the task count.
        IntentFilter filter = new IntentFilter();
        filter.addAction("jingyuefaxian");
        registerReceiver(receiveBroadCast, filter);

    }

    ReceiveBroadCast receiveBroadCast;

    /**
     * Any non-null intent posts empty message 0 to handler, which answers by calling getnums; the
     * intent's action and extras are not read.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                handler.sendEmptyMessage(0);
            }

        }
    }

    /**
     * Built without a Looper argument, so it runs on the thread that created the activity. It
     * ignores msg.what and refreshes the task count for every message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getnums();
        }
    };
    /**
     * Assigned first in onCreate. Every request reads the user id and base URL from it, and both
     * logout paths clear its login state.
     */
    CApplication cApplication;


    @Override
    public void initEvent() {
        // All eight tiles, the two category rows and the logout text share one listener, which
        // tells them apart by view id.
        ll_tab1.setOnClickListener(listener);
        ll_tab2.setOnClickListener(listener);
        ll_tab3.setOnClickListener(listener);
        ll_tab4.setOnClickListener(listener);
        ll_tab5.setOnClickListener(listener);
        ll_tab6.setOnClickListener(listener);
        ll_tab7.setOnClickListener(listener);
        ll_tab8.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
        ll_gongyi.setOnClickListener(listener);
        ll_qiti.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cApplication and manager must be set before the init calls, since initView, initDatas
        // and the update check read them. ButterKnife.bind must come before initView, which
        // touches tv_out and tv_name.
        cApplication = (CApplication) getApplication();
        manager = new UpdateAppManager(this, cApplication);
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();


    }


    UpdateAppManager manager;
    /**
     * All five are requested together under code 111. Only WRITE_EXTERNAL_STORAGE is checked
     * before asking, and only its result is acted on in onRequestPermissionsResult.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    public void initDatas() {
        // On API 21 and lower, neither the permission request nor the update check runs. On higher
        // levels, a missing storage grant postpones the update check until
        // onRequestPermissionsResult; the warning counts are fetched on every level.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 111);
            } else {
                checkIsAndroidO();
                manager.getUpdateMsg();
            }
        }
        getWarningCounts();
    }


    /**
     * Requests the three warning counts for the current user id and writes them into tv_1, tv_2
     * and tv_3. All three keys are read before any text is set, so a reply missing any one key
     * throws JSONException, which is caught, and all three views keep their old text. Request
     * errors are ignored.
     */
    public void getWarningCounts() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        OkHttp.get(cApplication.getConfigUrl() + Config.GetWarningCount)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {

                        try {
                            JSONObject obj = new JSONObject(s);
                            String ToxicWarningCount = obj.getString("ToxicWarningCount");
                            String TechWarningCount = obj.getString("TechWarningCount");
                            String PlocateWarningCount = obj.getString("PlocateWarningCount");

                            tv_1.setText(ToxicWarningCount);
                            tv_2.setText(TechWarningCount);
                            tv_3.setText(PlocateWarningCount);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(String s) {

                    }
                });
    }

    private void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                manager.getUpdateMsg();
            } else {

                manager.getUpdateMsg();
            }
        } else {
            manager.getUpdateMsg();
        }
    }

    @Override
    protected void onResume() {
        // Both badges are requested each time the activity comes to the front, which also covers
        // the first start, since onResume follows onCreate.
        super.onResume();
        getnums();
        getnums1();
    }

    public void getnums() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        OkHttp.get(cApplication.getConfigUrl() + Config.GetMyTotalTaskCount)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // An empty body or "0" hides the badge. Any other body is shown as is and
                        // parsed for the launcher icon badge, so it must be a plain integer; for
                        // example, "7" shows 7 and sets the icon count to 7.
                        if (s != null && s.length() > 0 && !s.equals("0")) {
                            tv_num1.setText("" + s);
                            tv_num1.setVisibility(View.VISIBLE);
                            int count = Integer.parseInt(s);
                            BadgeUtil.applyBadgeCount(HomeActivity.this, count);
                        } else {
                            tv_num1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String s) {

                    }
                });

    }

    public void getnums1() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        OkHttp.get(cApplication.getConfigUrl() + Config.GetMyHiddenDangerCount)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // Same show-or-hide rule as getnums, but here the body is only displayed;
                        // it is not parsed and the launcher badge is left alone.
                        if (s != null && s.length() > 0 && !s.equals("0")) {
                            tv_num2.setText("" + s);
                            tv_num2.setVisibility(View.VISIBLE);
                        } else {
                            tv_num2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String s) {

                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // Acts once, on the storage permission that initDatas checks: a grant starts the update
            // check; a denial asks again only while the system still shows its dialog, so a
            // "don't ask again" answer is not asked for at once in a loop.
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        manager.getUpdateMsg();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        initDatas();
                    }
                }
            }
        } else if (requestCode == 222) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                manager.getUpdateMsg();
            } else {
                // 打开允许安装未知来源应用的设置页
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, 222);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled here (repeat count 0); repeats from a
        // held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first back press always lands more than 2000 ms after it and shows the
     * toast.
     */
    private long mExitTime;

    /**
     * Two presses within 2000 ms close the screen. For example, a press at 10000 ms shows the
     * toast and stores 10000; a press at 11500 ms gives a gap of 1500, so finish runs; a press at
     * 13000 ms instead would give 3000 and only show the toast again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            showTextToast("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_tab1:
                    startActivity(new Intent(HomeActivity.this, FengXianDianActivity.class));
                    break;
                case R.id.ll_tab2:
                    startActivity(new Intent(HomeActivity.this, YinHuanActivity.class));
                    break;
                case R.id.ll_tab3:
                    startActivity(new Intent(HomeActivity.this, ZuoYeActivity.class));
                    break;
                case R.id.ll_tab4:
                    startActivity(new Intent(HomeActivity.this, FengxianManagerActivity.class));
                    break;
                case R.id.ll_tab5:
                    startActivity(new Intent(HomeActivity.this, ZuoyeManagerActivity.class));
                    break;
                case R.id.ll_tab6:
                    startActivity(new Intent(HomeActivity.this, WeiXianYuanActivity.class));
                    break;
                case R.id.ll_tab7:
                    startActivity(new Intent(HomeActivity.this, TestActivity.class));
                    break;
                case R.id.ll_tab8:
                    // The dialog reports a choice code in content. "1", "2", "3" and "4" each open
                    // WebX5Activity with a different page path in the "name" extra, and any other
                    // code does nothing.
                    DialogUitl.showTongJi(HomeActivity.this, new DialogUitl.SimpleCallback() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            if (content.equals("1")) {
                                startActivity(new Intent(HomeActivity.this, WebX5Activity.class)
                                        .putExtra("name", "RiskZonScreen/ScreenMobilIndex"));
                            } else if (content.equals("4")) {
                                startActivity(new Intent(HomeActivity.this, WebX5Activity.class)
                                        .putExtra("name", "RiskZonScreen/ScreenMobilIndex2"));
                            } else if (content.equals("3")) {
                                startActivity(new Intent(HomeActivity.this, WebX5Activity.class)
                                        .putExtra("name", "RiskZonScreen/ScreenMobilPersonnelOnDuty"));
                            } else if (content.equals("2")) {
                                startActivity(new Intent(HomeActivity.this, WebX5Activity.class)
                                        .putExtra("name", "RiskZonScreen/ScreenMobilRiskClassification"));
                            }
                        }
                    });
                    break;
                case R.id.ll_qiti:
                    // Both category rows open WeiXianYuan1Activity, and the "type" extra, "1" here
                    // and "2" for ll_gongyi, is what tells them apart.
                    startActivity(new Intent(HomeActivity.this, WeiXianYuan1Activity.class).putExtra("type", "1"));
                    break;
                case R.id.ll_gongyi:
                    startActivity(new Intent(HomeActivity.this, WeiXianYuan1Activity.class).putExtra("type", "2"));
                    break;
                case R.id.tv_out:
                    // Same logout steps as initView's no-alias path: clear the session fields,
                    // drop the JPush alias, then open the login screen before finishing.
                    cApplication.setLogin(false);
                    cApplication.setCId("");
                    cApplication.setToken("");
                    JPushInterface.deleteAlias(HomeActivity.this, 0);

                    startActivity(new Intent(HomeActivity.this, LoginPassActivity.class));
                    finish();
                    break;
            }
        }
    };


    /**
     * For MSG_SET_ALIAS, msg.obj must hold the alias string, which is registered with no tags and
     * reported to mAliasCallback. Other message codes are only logged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Code 0 is success. Code 6002 (timeout) posts the same alias to mHandler again after 1000 *
     * 60 = 60000 ms. Every other code is only logged, so repeated timeouts keep retrying once a
     * minute until another code comes back.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);

                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };
}
