/*
 * Shows one work task: the intent's "url" gives opName and entityName, which pick the title and go
 * with the user id to a GET for the task's fields. getQuestion keeps every field in listall, shows
 * the option-1 rows in the list, and takes id from the "ID" row; id drives the QR image, the
 * operation log and the scan check. Approval runs from tv_submit: camera permission, scan, id
 * match, signature upload, then fileHandler sets AppResult to "true" and calls subMit. Rejection
 * runs from tv_bohui: the BackType options are fetched, and the pick sets AppResult to "false" and
 * BackType, then calls subMit. subMit sends whatever listall holds at that moment, then broadcasts
 * and closes on success.
 */
package com.galbetor.anquanmanager.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.ZuoYelistViewdetail_Adapter;
import com.galbetor.anquanmanager.adapter.ZuoyeRizhi_Adapter;
import com.galbetor.anquanmanager.bean.EntityBean;
import com.galbetor.anquanmanager.bean.UpLoadBean;
import com.galbetor.anquanmanager.bean.ZuoYeListBean;
import com.galbetor.anquanmanager.bean.ZuoyeRizhiBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.zxing.android.CaptureActivity;
import com.galbetor.anquanmanager.zxing.encode.CodeCreator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 作业详细页面
 */
public class ZuoYeListdetailActivity extends BaseActivity {
    /**
     * This field and the view fields after it, down to img_qrcode, are assigned by the generated
     * binder in onCreate and stay null until ButterKnife.bind runs.
     */
    LinearLayout ll_back;
    TextView tv_title;
    Mylistview my_listview;
    View view_nodata;
    TextView tv_submit;
    TextView tv_bohui;
    LinearLayout ll_shenhe;
    ImageView img_search;
    EditText et_edit2;
    Mylistview my_listviewrizhi;
    LinearLayout ll_qrcode;
    ImageView img_qrcode;
    /**
     * Supplies the user id and base URL used by every request; set in onCreate before any request
     * is made.
     */
    CApplication cApplication;
    /**
     * A second Handler field; only fileHandler in this class receives messages, this one runs the
     * upload's failure toasts on the main thread.
     */
    Handler handler = new Handler();
    ZuoYelistViewdetail_Adapter zuoYelistView_adapter;
    /**
     * Every field from the last non-empty getQuestion reply; subMit, the opinion watcher and both
     * approval paths read or write these beans.
     */
    List<ZuoYeListBean> listall = new ArrayList<ZuoYeListBean>();
    /**
     * Only the option-1 rows; the adapter shows this same list object, so it is changed in place
     * and never reassigned.
     */
    List<ZuoYeListBean> list = new ArrayList<ZuoYeListBean>();
    /**
     * Option-2 rows, searched for a BackType field to decide whether the review bar appears.
     */
    List<ZuoYeListBean> listedit = new ArrayList<ZuoYeListBean>();
    /**
     * Log entries shown by my_listviewrizhi; replaced in place by getRizhi.
     */
    List<ZuoyeRizhiBean> rizhiBeans = new ArrayList<ZuoyeRizhiBean>();
    ZuoyeRizhi_Adapter adapter;
    /**
     * url is a path plus query appended to the base URL; opName and entityName are parsed out of
     * it in initView and sent with each request.
     */
    String url, opName, entityName;

    /**
     * Path of the reject-reason options taken from the BackType field; while null, tv_bohui does
     * nothing.
     */
    String FieldTypeDescribe;

    /**
     * Reject-reason options; replaced only when a reply has entries, so an empty reply keeps the
     * earlier options.
     */
    List<EntityBean> listtype = new ArrayList<EntityBean>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zuoyelistdetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView writes to them, and initDatas runs
        // last because it needs opName and entityName parsed in initView.
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("作业");
        Intent intent = getIntent();
        ll_qrcode.setVisibility(View.GONE);
        if (intent != null) {
            url = intent.getStringExtra("url");
            if (url != null) {
                // Example: "p?opName=Audit&entityName=DTFireTask" splits into "p?opName=Audit" and
                // "entityName=DTFireTask"; the first contains "opName" and splits on "=" into
                // ["p?opName", "Audit"], so opName becomes "Audit". A piece naming both keys is
                // taken as opName, and a value holding "=" is cut at it.
                String[] strs = url.split("&");
                for (int i = 0; i < strs.length; i++) {
                    if (strs[i].contains("opName")) {
                        String[] str = strs[i].split("=");
                        if (str.length > 1) {
                            opName = str[1];
                        }
                    } else if (strs[i].contains("entityName")) {
                        String[] str = strs[i].split("=");
                        if (str.length > 1) {
                            entityName = str[1];
                        }
                    }
                }
            }
            // An unmatched or null entityName leaves the title set above.
            if ("DTFireTask".equals(entityName)) {
                tv_title.setText("动火作业详情");
            } else if ("DTHighTask".equals(entityName)) {
                tv_title.setText("高处作业详情");
            } else if ("DTConfinedSpaceTask".equals(entityName)) {
                tv_title.setText("受限空间作业详情");
            } else if ("DTEarthTask".equals(entityName)) {
                tv_title.setText("动土作业详情");
            } else if ("DTHoistingTask".equals(entityName)) {
                tv_title.setText("吊装作业详情");
            } else if ("DTBrokenCircuitTask".equals(entityName)) {
                tv_title.setText("断路作业详情");
            } else if ("DTBlindPlatePluggingTask".equals(entityName)) {
                tv_title.setText("抽堵盲板作业详情");
            } else if ("DTTemporaryElectricityTask".equals(entityName)) {
                tv_title.setText("临时用电作业详情");
            } else if ("RiskAssessment".equals(entityName)) {
                tv_title.setText("风险研判详情");
            }
        }
        zuoYelistView_adapter = new ZuoYelistViewdetail_Adapter(ZuoYeListdetailActivity.this, list);
        zuoYelistView_adapter.setClickListener(new ZuoYelistViewdetail_Adapter.setClick() {
            @Override
            public void onClick(int position, String res) {
                // The row is the same bean object held in listall, so the change is visible there
                // too.
                list.get(position).setText(res + "");
                list.get(position).setValue(res + "");
            }
        });
        my_listview.setAdapter(zuoYelistView_adapter);
        adapter = new ZuoyeRizhi_Adapter(ZuoYeListdetailActivity.this, rizhiBeans);
        my_listviewrizhi.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // One listener serves all five clickable views and tells them apart by id.
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        img_search.setOnClickListener(listener);
        tv_bohui.setOnClickListener(listener);
        ll_qrcode.setOnClickListener(listener);
        et_edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke copies the whole text into every field whose key contains
                // "AppOpinion", so subMit sends what was typed; getQuestion blanks these values on
                // load.
                for (int i = 0; i < listall.size(); i++) {
                    if (listall.get(i).getKey().contains("AppOpinion")) {
                        listall.get(i).setValue(s.toString());
                    }
                }
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_bohui:
                    // Rejection is inert until getQuestion has found a BackType field and stored
                    // its options path.
                    if (FieldTypeDescribe != null) {
                        getTree(cApplication.getConfigUrl() + FieldTypeDescribe);
                    }
                    break;
                case R.id.ll_qrcode:
                    // Passes the task id read by getQuestion; it is null if no "ID" field has
                    // loaded.
                    DialogUitl.showQRcode(ZuoYeListdetailActivity.this,id);
                    break;
                case R.id.tv_submit:
                    // Without camera permission this click only asks for it with request code 1;
                    // the scan is started only when permission is already granted.
                    if (ContextCompat.checkSelfPermission(ZuoYeListdetailActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ZuoYeListdetailActivity.this,
                            new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        goScan();
                    }
                    break;
            }
        }
    };

    @Override
    public void initDatas() {
        getQuestion();
    }

    /**
     * Fetches the reject-reason options and shows them in a dialog; picking one marks the task as
     * rejected and submits it at once.
     */
    public void getTree(String url) {
        HashMap<String, String> map = new HashMap<>();
        OkHttp.<String>get(url).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String res) {
                List<EntityBean> beans = JSON.parseArray(res, EntityBean.class);
                if (beans != null && beans.size() > 0) {
                    listtype.clear();
                    listtype.addAll(beans);
                }
                // This also runs when the reply was empty but options were loaded earlier, showing
                // those older options.
                if (listtype.size() > 0) {
                    DialogUitl.showStringListDialog3(ZuoYeListdetailActivity.this, listtype, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int pos) {
                            for (int i = 0; i < listall.size(); i++) {
                                // Any key containing "AppResult" is matched, but BackType needs an
                                // exact match. Example: picking the third option writes
                                // listtype.get(2).getValue() into BackType.
                                if (listall.get(i).getKey().contains("AppResult")) {
                                    listall.get(i).setValue("false");
                                } else if (listall.get(i).getKey().equals("BackType")) {
                                    listall.get(i).setValue(listtype.get(pos).getValue());
                                }
                            }
                            subMit();
                        }
                    });
                } else {
                    showTextToast("暂无数据");
                }
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });

    }

    /**
     * Builds the form from userId, entityName and opName, then adds every listall field whose
     * option is not 1 under its own key. Such a field can overwrite those three entries when its
     * key matches.
     */
    public void subMit() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", cApplication.getCId());
        map.put("entityName", entityName);
        map.put("opName", opName);
        for (int i = 0; i < listall.size(); i++) {
            if (listall.get(i).getOption() != 1) {
                if (listall.get(i).getFieldType().equals("autograph")) {
                    // Signature fields are sent only after an upload set signid; otherwise the key
                    // is left out of the form.
                    if (signid != null) {
                        map.put(listall.get(i).getKey(), signid);
                    }
                } else {
                    map.put(listall.get(i).getKey(), listall.get(i).getValue());
                }
            }
        }
        // On success it sends a broadcast with action "jingyuefaxian" so receivers can react, then
        // closes this screen.
        OkHttp.<String>post(cApplication.getConfigUrl() + Config.Save).add(map).build(new HttpCallBack<String>() {
            @Override
            public void success(String res) {
                showTextToast("操作成功");
                Intent intent = new Intent();
                intent.setAction("jingyuefaxian");
                sendBroadcast(intent);
                finish();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });

    }

    /**
     * Loads the task's fields and sorts them into the shared lists, setting id, the QR image, the
     * review bar state and the no-data view.
     */
    public void getQuestion() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", cApplication.getCId());
        map.put("opName", opName);
        map.put("entityName", entityName);
        OkHttp.<String>get(cApplication.getConfigUrl() + url).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String res) {
                List<ZuoYeListBean> beans = JSON.parseArray(res, ZuoYeListBean.class);
                // A null or empty reply leaves all earlier lists as they were and only refreshes
                // the views below.
                if (beans != null && beans.size() > 0) {
                    list.clear();
                    listall.clear();
                    listall.addAll(beans);
                    for (int i = 0; i < listall.size(); i++) {
                        // The "ID" row sets id before getRizhi is called, because the log request
                        // sends id as entityID.
                        if (listall.get(i).getKey().equals("ID")) {
                            id = listall.get(i).getValue();
                            try {
                                img_qrcode.setImageBitmap(CodeCreator.createQRCode(id));
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                            getRizhi();
                        }
                        // Option 1 rows are shown, option 2 rows go to listedit, and rows with any
                        // other option are kept only in listall.
                        if (listall.get(i).getOption() == 1) {
                            list.add(listall.get(i));
                        } else if (listall.get(i).getOption() == 2) {
                            listedit.add(listall.get(i));
                        }
                        if ("申请人".equals(listall.get(i).getName())) {
                            if (cApplication.getCId().equals(listall.get(i).getValue())) {
                                ll_shenhe.setVisibility(View.GONE);
                            } else {
                                ll_shenhe.setVisibility(View.GONE);
                            }
                        }
                        // Opinion values from the server are blanked, so only text typed into
                        // et_edit2 is submitted.
                        if (listall.get(i).getKey().contains("AppOpinion")) {
                            listall.get(i).setValue("");
                        }

                    }
                }
                // The first BackType field in listedit makes the review bar visible and supplies
                // the reject-options path.
                if (listedit != null && listedit.size() > 0) {
                    for (int i = 0; i < listedit.size(); i++) {
                        if ("BackType".equals(listedit.get(i).getKey())) {
                            ll_shenhe.setVisibility(View.VISIBLE);
                            FieldTypeDescribe = listedit.get(i).getFieldTypeDescribe();
                            break;
                        }
                    }
                }
                // The no-data view appears whenever no option-1 row exists, even when the reply
                // had other fields.
                if (list.size() <= 0) {
                    view_nodata.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.GONE);
                }
                zuoYelistView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                // On failure the shown and full lists are emptied, so subMit would then send only
                // the three fixed entries.
                showTextToast(msg);
                list.clear();
                listall.clear();
                view_nodata.setVisibility(View.VISIBLE);
                zuoYelistView_adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Value of the "ID" field from getQuestion; null until loaded. It is used for the QR image,
     * the log request and the scan check.
     */
    String id;

    /**
     * Fetches the operation log for the current id and entityName; called from getQuestion once id
     * is known.
     */
    public void getRizhi() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", cApplication.getCId());
        map.put("entityID", id);
        map.put("entityName", entityName);
        OkHttp.<String>get(cApplication.getConfigUrl() + Config.GetOperateLog).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String res) {
                List<ZuoyeRizhiBean> beans = JSON.parseArray(res, ZuoyeRizhiBean.class);
                // An empty reply keeps the previous entries, but the view is refreshed either way.
                if (beans != null && beans.size() > 0) {
                    rizhiBeans.clear();
                    rizhiBeans.addAll(beans);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });
    }

    private void goScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // The result comes back through onActivityResult under REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Attachment id from the last successful signature upload; written on OkHttp's callback thread
     * and read by subMit for autograph fields.
     */
    private String signid;

    /**
     * Value 0; onActivityResult handles only results carrying this request code.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;
    /**
     * Extra keys under which the scan result is read back from the returned intent.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String content = intent.getStringExtra(DECODED_CONTENT_KEY);
                    Bitmap bitmap = intent.getParcelableExtra(DECODED_BITMAP_KEY);
                    // The scanned code must equal this task's id before a signature can be taken;
                    // while id is null (fields not loaded, or no ID field) no code matches.
                    if (id != null && id.equals(content)) {
                        // The dialog hands back the chosen signature image file, which is uploaded
                        // before any submit.
                        DialogUitl.showStringListDialog3(ZuoYeListdetailActivity.this,new DialogUitl.StringBitmapDialogCallback() {
                                @Override
                                public void onItemClick(File path) {
                                    UpoladFiles(path);
                                }
                            });
                    } else {
                        showTextToast("请扫描对应的二维码");
                    }
                }
            }
        }
    }

    /**
     * Uploads the picked image as multipart form field "file" named with the current millisecond
     * time; a failure or a non-zero status code is told to the user and nothing is submitted.
     */
    public void UpoladFiles(File file) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", System.currentTimeMillis() + ".jpg", RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        Request request = new Request.Builder().url(cApplication.getConfigUrl() + Config.UpoladFiles).method("POST", body).build();
        // OkHttp runs these callbacks off the main thread, so every UI effect below is posted
        // through a Handler.
        OkHttpClient client = new OkHttpClient();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showTextToast("签名上传失败，请检查网络设置");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the first element of the returned JSON array is checked; a null or empty
                // array counts as failure.
                List<UpLoadBean> bean = JSON.parseArray(response.body().string(), UpLoadBean.class);
                if (bean != null && bean.size() > 0) {
                    if (bean.get(0).getStatusCode() == 0) {
                        signid = bean.get(0).getAttachmentId();
                        Message message = new Message();
                        message.obj = "1";
                        // Returns here so the failure toast below is skipped; fileHandler then
                        // runs the submit on the main thread.
                        fileHandler.sendMessage(message);
                        return;
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showTextToast("签名上传失败");
                    }
                });
            }
        });
    }

    /**
     * Created during activity construction, so it handles messages on the main thread; it ignores
     * the message content, marks every AppResult field "true" and submits.
     */
    Handler fileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            for (int i = 0; i < listall.size(); i++) {
                if (listall.get(i).getKey().contains("AppResult")) {
                    listall.get(i).setValue("true");
                }
            }
            subMit();
        }
    };
}
