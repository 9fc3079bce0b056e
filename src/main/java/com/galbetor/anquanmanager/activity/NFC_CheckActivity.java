/*
 * Screen that waits for an NFC tag and, after a read, opens NFC_CheckListActivity with the first
 * comma-separated part of the result as pointNumber. initView finishes the screen if there is no
 * NFC adapter or it is switched off. Otherwise it builds a PendingIntent that sends tag intents
 * back to this same activity. onResume turns on foreground dispatch with it and passes the current
 * intent to resolveIntent. For NDEF or tag-discovered intents, resolveIntent starts an
 * NFCReadTask, which reads the tag off the main thread and acts in onPostExecute.
 */
package com.galbetor.anquanmanager.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.util.NfcUtils;
import com.galbetor.anquanmanager.util.NfcView;

import java.util.HashMap;

public class NFC_CheckActivity extends BaseActivity implements NfcView {
    LinearLayout ll_back;
    TextView tv_title;
    EditText mSendCommandEt;
    //NFC handler
    private NfcUtils mNfcHandler;
    CApplication cApplication;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nfc_check;
    }

    @Override
    public void initView() {
        tv_title.setText("NFC检查");
        // 初始化NFC设备
        mNfcHandler = new NfcUtils(this);
        NfcUtils.NfcInit(this);
        // When the adapter is null or off, the early return leaves mNfcPendingIntent null, which
        // is what makes onResume skip dispatch.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            Toast.makeText(this, "该设备不支持nfc!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (mNfcAdapter != null && !mNfcAdapter.isEnabled()) {
            Toast.makeText(this, "请在系统设置中先启用NFC功能", Toast.LENGTH_SHORT).show();
            //进入设置系统界面
            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            finish();
            return;
        }
        // SINGLE_TOP delivers a tag to onNewIntent on this instance while it is on top, rather
        // than starting a new copy.
        Intent intent = new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mNfcPendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

    }

    /**
     * Sends userId and a page size of 20 to Config.exams on the stored base URL; a reply is
     * ignored, and only errors appear as a toast.
     */
    public void getQuestion() {
        HashMap map = new HashMap();
        map.put("userId", cApplication.getCId());
        map.put("pageSize", "20");
        OkHttp.get(cApplication.getConfigUrl() + Config.exams).add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {

                    }

                    @Override
                    public void error(String error) {
                        showTextToast(error);
                    }
                });
    }

    private class NFCReadTask extends AsyncTask<Void, Void, String> {

        private long beginTime;
        /**
         * intent对象
         */
        private Intent mIntent = null;

        /**
         * 含有intent对象的构造函数
         *
         * @param intent  intent对象
         * @param context 上下文
         */
        public NFCReadTask(Intent intent, Context context) {
            this.mIntent = intent;
        }

        @Override
        protected String doInBackground(Void... params) {
            beginTime = System.currentTimeMillis();
            String serial = mNfcHandler.readCardId(mIntent);
            // Tag text A12 and card id 04AB give "A12,04AB"; onPostExecute splits this on commas.
            return NfcUtils.readNFCFromTag(mIntent) + "," + serial;

        }

        @Override
        protected void onPostExecute(String rid) {
            super.onPostExecute(rid);
            try {
                // For "A12,04AB", pointNumber is "A12". A result with no second part throws at
                // index 1, and the empty catch leaves the screen as it is.
                String pointNumber = rid.split(",")[0].trim();
                String assetId = rid.split(",")[1];
                if (pointNumber != null && !pointNumber.equals("没有数据")) {
                    finish();
                    startActivity(new Intent(NFC_CheckActivity.this, NFC_CheckListActivity.class).putExtra("pointNumber", pointNumber));
                }
            }catch (Exception e){

            }

        }
    }

    /* ******************** NFC相关操作 ********************* */
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (mNfcPendingIntent != null) {
                IntentFilter[] filters = new IntentFilter[0];
                mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, filters, null);
                // Covers both a launch by a tag intent and a tag that arrived through onNewIntent,
                // since setIntent stored it there before this resume.
                resolveIntent(getIntent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    synchronized void resolveIntent(Intent intent) {
        try {
            // 记下原action，再将intent的action改为ACTION_TECH_DISCOVERED
            String action = intent.getAction();
            // The action is overwritten after being saved, so if the same intent is resolved again
            // on a later resume it fails the check below and the tag is not read twice.
            intent.setAction(NfcAdapter.ACTION_TECH_DISCOVERED);
            // 处理该intent
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
                new NFCReadTask(intent, this).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void appendResponse(String response) {

    }
}
