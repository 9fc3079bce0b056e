/*
 * Lets the user type text and write it to an NFC tag held to the device. initView sets up the
 * NfcUtils helper and, only when an NFC adapter exists and is enabled, builds a single-top
 * PendingIntent for foreground dispatch. onResume enables dispatch and passes the current intent
 * to resolveIntent. A tag scan arrives through onNewIntent, which stores it as the activity's
 * intent for that check. resolveIntent hands tag intents to writeTag, which writes the field's
 * text and closes the activity.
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
import com.galbetor.anquanmanager.util.NfcUtils;
import com.galbetor.anquanmanager.util.NfcView;

public class NFC_WhiteActivity extends BaseActivity implements NfcView {
    LinearLayout ll_back;
    TextView tv_title;
    EditText mSendCommandEt;

    CApplication cApplication;
    PendingIntent mNfcPendingIntent;
    private NfcUtils mNfcHandler;
    NfcAdapter mNfcAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Fields must be bound before initView runs, since it sets tv_title and the later handlers
        // read mSendCommandEt.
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
        tv_title.setText("NFC写卡");
        // 初始化
        mNfcHandler = new NfcUtils(this);
        mNfcHandler.NfcInit(this);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // With no adapter the method returns before the PendingIntent is made, so onResume skips
        // foreground dispatch entirely.
        if (mNfcAdapter == null) {
            Toast.makeText(this, "该设备不支持nfc!", Toast.LENGTH_SHORT).show();
            return;
        }
        // A disabled adapter sends the user to the system NFC settings and closes this screen;
        // opening it again repeats the check in a new onCreate.
        if (mNfcAdapter != null && (!mNfcAdapter.isEnabled())) {
            Toast.makeText(this, "请在系统设置中先启用NFC功能", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            finish();
            return;
        }
        // 创建一个PendingIntent
        mNfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
    }

    @Override
    public void initDatas() {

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

    @Override
    public void appendResponse(String response) {
    }


    public void writeTag(Intent intent) {
        // Empty text shows a toast and leaves the activity open; non-empty text is written to the
        // tag carried by the intent, and then the activity finishes.
        if (mSendCommandEt.getText().toString() != null && mSendCommandEt.getText().toString().length() > 0) {
            mNfcHandler.writeNFCToTag(mSendCommandEt.getText().toString(), intent);
            showTextToast("写入成功");
            finish();
        } else {
            showTextToast("数据不能为空");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following onResume pass the tag intent, not the
        // launch intent, to resolveIntent.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (mNfcPendingIntent != null) {
                IntentFilter filters[] = {};
                // 设置在前台调用这些IntentFilter
                mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, filters, null);
                // This runs on every resume, including the first launch; an intent whose action is
                // neither tag action writes nothing.
                resolveIntent(getIntent());
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    synchronized void resolveIntent(Intent intent) {
        try {
            String action = intent.getAction();
            // The action is overwritten after being read, so if the same intent is resolved again
            // on a later resume it no longer matches and the tag is not written a second time.
            intent.setAction(NfcAdapter.ACTION_TECH_DISCOVERED);
            // 识别到标签时写入输入的数据
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                    || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
                writeTag(intent);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    private class NFCReadTask extends AsyncTask<Void, Void, String> {
        private Intent mIntent = null;
        private long beginTime;

        public NFCReadTask(Intent intent, Context context) {
            mIntent = intent;
        }

        @Override
        protected String doInBackground(Void... arg0) {
            beginTime = System.currentTimeMillis();
            String serial = mNfcHandler.readCardId(mIntent);
            String data = mNfcHandler.readNFCFromTag(mIntent);
            // Joins tag data and card id with a comma, e.g. data "abc" and id "0A1B" give
            // "abc,0A1B".
            return data + "," + serial;
        }

        @Override
        protected void onPostExecute(String idResult) {
            super.onPostExecute(idResult);

        }
    }
}
