/*
 * Runs an NFC inspection screen for one point: it loads the point's inspection items, lets the
 * user mark each one and attach photos, and submits the whole record. onCreate binds the views and
 * wires the list adapter and photo picker, then getQuestion fetches the items into listall. The
 * adapter shares listall, so edits to listall followed by notifyDataSetChanged redraw the list.
 * Photos pass through imgYasuo for compression and UpoladFiles for upload, and each returned
 * attachment id is collected in imgids for subMit. The pointNumber from the intent is replaced by
 * the server's value once loaded, and setStatus toggles the equipment state and then reloads.
 */
package com.galbetor.anquanmanager.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.NFClistView_Adapter;
import com.galbetor.anquanmanager.bean.NFCBean;
import com.galbetor.anquanmanager.bean.UpLoadBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.util.ImageResultCallback;
import com.galbetor.anquanmanager.util.ProcessImageUtil;
import com.galbetor.anquanmanager.util.Util;
import com.galbetor.anquanmanager.view.Mylistview;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NFC_CheckListActivity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_title;
    Mylistview my_listview;
    NFClistView_Adapter nfClistView_adapter;
    CApplication cApplication;
    String pointNumber;
    TextView tv_submit;
    ImageView img_upload;
    TextView tv_status;
    LinearLayout ll_view;
    TextView tv_xiugai;
    LinearLayout ll_status;
    TextView tv_name;
    /**
     * Equipment state text from the last load. It stays null until the server returns a non-empty
     * state, and it decides which way tv_xiugai toggles.
     */
    private String status;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nfcchecklist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Views must be bound before initView touches tv_title and my_listview. initDatas runs
        // last because getQuestion's callback writes into those views and into the adapter.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            tv_title.setText("NFC检查");
            // Only the intent's pointNumber is read here. It is null if the extra is missing, and
            // getQuestion sends it as is.
            pointNumber = getIntent().getStringExtra("pointNumber");
        }
        // The adapter holds this same listall list, so the callbacks below change items in place
        // instead of rebuilding the adapter.
        nfClistView_adapter = new NFClistView_Adapter(this, listall);
        //设置异常项检查结果的回调
        nfClistView_adapter.setClickListener(new NFClistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String editName) {
                // The "" + prefix turns a null editName into the text "null" rather than storing
                // null.
                listall.get(position).setXjContent("" + editName);
            }

            @Override
            public void onClickStatus(int position, int status) {
                // Status 0 leaves the item unchanged and opens YinHuanSubmit1Activity with that
                // item's standard id. Any other value is stored on the item and the list is
                // redrawn.
                if (status == 0) {
                    startActivity(new Intent(NFC_CheckListActivity.this, YinHuanSubmit1Activity.class)
                                    .putExtra("InspectionStandardID", listall.get(position).getInspectionStandardID())
                    );
                } else {
                    listall.get(position).setStatus(status);
                    nfClistView_adapter.notifyDataSetChanged();
                }
            }
        });
        my_listview.setAdapter(nfClistView_adapter);
        mImageUtil = new ProcessImageUtil(this);
        mImageUtil.setImageResultCallback(new ImageResultCallback() {
            @Override
            public void onSuccess(final File imgFile) {
                if (imgFile != null) {
                    final ImageView imageView = new ImageView(NFC_CheckListActivity.this);
                    // Each thumbnail is a fixed square, 100 converted by Util.dip2px for both
                    // width and height, appended to ll_view.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(Util.dip2px(NFC_CheckListActivity.this, 100), Util.dip2px(NFC_CheckListActivity.this, 100)));
                    imageView.setImageURI(Uri.fromFile(imgFile));
                    // The file path is stored as the tag so the click handler can pass it on and
                    // imgYasuo can find this thumbnail again.
                    imageView.setTag(String.valueOf(imgFile));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String img = String.valueOf(imageView.getTag());
                            startActivity(new Intent(NFC_CheckListActivity.this, ImageLoadActivity.class)
                                    .putExtra("img", img)
                                    .putExtra("type", "2")
                            );
                        }
                    });
                    ll_view.addView(imageView);
                    // The thumbnail is added at once, but its attachment id reaches imgids only
                    // after compression and upload succeed. Submitting earlier leaves that photo
                    // out; a failed compression or upload removes the thumbnail again.
                    imgYasuo(imgFile);
                }
            }

            @Override
            public void beforeCamera() {
            }

            // A failed pick adds no thumbnail and leaves imgids unchanged.
            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void initEvent() {
        // All four clickable views share one listener that dispatches on the view id.
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        img_upload.setOnClickListener(listener);
        tv_xiugai.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_submit:
                    // Items are checked in order and the first problem stops the submit. Status 2
                    // needs a non-empty result text, and status 0 is reported with a one-based
                    // position, e.g. index 2 shows item 3. Any other status passes.
                    for (int i = 0; i < listall.size(); i++) {
                        if (listall.get(i).getStatus() == 2) {
                            if (listall.get(i).getXjContent() == null || "".equals(listall.get(i).getXjContent())) {
                                showTextToast("异常项巡检结果不能为空");
                                return;
                            }
                        } else if (listall.get(i).getStatus() == 0) {
                            showTextToast("第" + (i + 1) + "项请检查");
                            return;
                        }
                    }
                    subMit();
                    break;
                case R.id.img_upload:
                    // Position 0 of the two-entry dialog takes a photo with the camera; any other
                    // position opens the album.
                    DialogUitl.showStringArrayDialog(mContext, new Integer[]{R.string.camera, R.string.alumb}, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int pos) {
                            if (pos == 0) {
                                mImageUtil.getImageByCamera();
                            } else {
                                mImageUtil.getImageByAlumb();
                            }
                        }
                    });
                    break;
                case R.id.tv_xiugai:
                    // The message and the new state agree. Only when status equals the running
                    // label is the point set to state 1; a null or any other status sets state 0.
                    String str = "当前设备的状态将被设置为“运行中”！";
                    if(status != null){
                        if(status.equals("运行中")){
                            str = "当前设备的状态将被设置为“停用”！";
                        }
                    }
                    DialogUitl.showSimpleDialog(NFC_CheckListActivity.this, "是否继续？",
                            str, true, new DialogUitl.SimpleCallback() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    if(status != null && status.equals("运行中")){
                                        setStatus("1");
                                    }else{
                                        setStatus("0");
                                    }
                                }
                            }
                    );
                    break;
            }
        }
    };

    /**
     * Shared with the adapter and replaced on every load that returns items; subMit sends the
     * items in this order.
     */
    List<NFCBean.InspectionStandardDTOsBean> listall = new ArrayList<>();

    public void subMit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", cApplication.getCId());
        map.put("PointNumber", pointNumber);
        // For ids a and b the buffer becomes "a,b," and the trailing comma is cut, giving "a,b".
        // With no ids the Image key is left out, and so is a lone empty id, whose buffer is just
        // ",".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < imgids.size(); i++) {
            stringBuffer.append(imgids.get(i) + ",");
        }
        if (stringBuffer.length() > 1) {
            map.put("Image", stringBuffer.substring(0, stringBuffer.length() - 1));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        // Each item becomes one Details entry with its cycle, content, entered result and status,
        // so untouched items are sent with status 1 from the load.
        for (int i = 0; i < listall.size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("InspectionCycle", listall.get(i).getInspectionCycle());
            map1.put("Content", listall.get(i).getContent());
            map1.put("InspectionResult", listall.get(i).getXjContent());
            map1.put("State", listall.get(i).getStatus());
            list.add(map1);
        }
        map.put("Details", list);
        OkHttp.post(cApplication.getConfigUrl() + Config.InspectionRecordSubmit)
                .add1(map)
                .buildByJson(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        showTextToast("操作成功");
                        // The screen closes only on success; on error the entered data stays for
                        // another try.
                        finish();
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }


    public void getQuestion() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pointNumber", pointNumber);
        OkHttp.get(cApplication.getConfigUrl() + Config.GetInspectionStandards)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // A null or empty body counts as no data and closes the screen, the same
                        // as a request error.
                        if (result != null && result.length() > 0) {
                            NFCBean nfcBean = new Gson().fromJson(result,NFCBean.class);

                            // Point type 2 is the only case that reveals ll_status, and nothing
                            // here hides it again.
                            if (nfcBean != null && nfcBean.getPointType() == 2) {
                                ll_status.setVisibility(View.VISIBLE);
                            }

                            // The server's point number overrides the intent's, so later setStatus
                            // and subMit calls use it.
                            if (nfcBean != null && nfcBean.getPointNumber() != null && nfcBean.getPointNumber().length() > 0) {
                                pointNumber = nfcBean.getPointNumber();
                                tv_name.setText(pointNumber);
                            }

                            if (nfcBean != null && nfcBean.getEquipmentState() != null && nfcBean.getEquipmentState().length() > 0) {
                                tv_status.setText("设备状态：" + nfcBean.getEquipmentState());
                                status = nfcBean.getEquipmentState();
                            }

                            // An empty item list keeps whatever listall already held rather than
                            // clearing it.
                            if (nfcBean != null && nfcBean.getInspectionStandardDTOs().size() > 0) {
                                listall.clear();
                                listall.addAll(nfcBean.getInspectionStandardDTOs());
                            }

                            // Every item starts at status 1, so statuses chosen before a reload
                            // are reset, and submitting without touching any item passes
                            // validation.
                            for (int i = 0; i < listall.size(); i++) {
                                listall.get(i).setStatus(1);
                            }
                            nfClistView_adapter.notifyDataSetChanged();
                        } else {
                            showTextToast("查询不到数据");
                            // A failed or empty first load closes the screen instead of leaving an
                            // empty checklist.
                            finish();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast("查询不到数据");
                        finish();
                    }
                });
    }

    /**
     * 广播接收
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Redraws the list after reading the extras. Integer.parseInt throws
            // NumberFormatException when type is missing or not numeric.
            if (intent != null) {
                String editName = intent.getStringExtra("name");
                String index = intent.getStringExtra("ID");
                int stat = Integer.parseInt(intent.getStringExtra("type"));
                nfClistView_adapter.notifyDataSetChanged();
            }
        }
    }

    public void setStatus(String state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pointNumber", pointNumber);
        map.put("state", state);//状态:0=运行中,1=停用
        OkHttp.get(cApplication.getConfigUrl() + Config.ChangePonitState)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // Only the exact body "true" counts, and any other successful reply shows
                        // nothing. A success reloads through getQuestion, so the state label and
                        // the status field reflect the change.
                        if (result.equals("true")) {
                            showTextToast("操作成功");
                            getQuestion();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                        // On failure the loaded items and the results entered stay as they are.
                        nfClistView_adapter.notifyDataSetChanged();
                    }
                });
    }


    private ProcessImageUtil mImageUtil;
    /**
     * Attachment ids in the order their uploads completed, appended from OkHttp's worker thread
     * and read by subMit. A photo whose upload failed contributes none.
     */
    List<String> imgids = new ArrayList<>();

    /**
     * 压缩图片后上传
     */
    public void imgYasuo(File file) {
        // Finds the thumbnail initView tagged with this file's path before compression starts, so
        // it can be removed if compression or upload fails.
        final View thumb = ll_view.findViewWithTag(String.valueOf(file));
        Luban.with(this)
                .load(file)                     //传入要压缩的图片
                .ignoreBy(100)                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        UpoladFiles(file, thumb);
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("错误信息： " + e.getMessage());
                        showTextToast("上传失败");
                        ll_view.removeView(thumb);
                    }
                }).launch();    //启动压缩
    }

    public void UpoladFiles(File file, final View thumb) {
        {
            // A failed upload is told and its thumbnail removed, on the main thread.
            final Runnable failed = new Runnable() {
                @Override
                public void run() {
                    showTextToast("上传失败");
                    ll_view.removeView(thumb);
                }
            };
            // The file goes up as a single multipart part named file, with a millisecond timestamp
            // plus .jpg as its file name.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", System.currentTimeMillis() + ".jpg", RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder()
                    .url(cApplication.getConfigUrl() + Config.UpoladFiles)
                    .method("POST", body)
                    .build();
            // A new client is built for each upload. The call is enqueued, so this method returns
            // before the upload finishes.
            OkHttpClient client = new OkHttpClient();//创建okhttpclient对象
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network errors arrive on a worker thread, so the toast and the thumbnail
                    // removal go through handler to the main thread.
                    handler.post(failed);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This runs on an OkHttp worker thread, so UI work is passed to fileHandler. A
                    // non-array body counts as a failed upload.
                    List<UpLoadBean> list = null;
                    try {
                        // The whole body is read as one string and parsed once; a parse error
                        // leaves list null.
                        list = JSON.parseArray(response.body().string(), UpLoadBean.class);
                    } catch (JSONException e) {
                    }
                    // Only the first element is used, and a status code of 0 is the only success.
                    if (list != null && list.size() > 0 && list.get(0).getStatusCode() == 0) {
                        // The id is stored before the success message is sent, so it is already in
                        // imgids when the toast appears.
                        imgids.add(list.get(0).getAttachmentId());
                        Message message = new Message();
                        message.obj = "1";
                        fileHandler.sendMessage(message);
                    } else {
                        handler.post(failed);
                    }
                }
            });
        }
    }


    /**
     * Both handlers are created with the activity on the main thread, so work sent to them from
     * OkHttp callbacks runs there.
     */
    Handler handler = new Handler();
    Handler fileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showTextToast("上传成功");
            nfClistView_adapter.notifyDataSetChanged();
        }
    };
}
