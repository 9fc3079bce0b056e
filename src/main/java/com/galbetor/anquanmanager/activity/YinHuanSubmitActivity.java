/*
 * Collects a hazard report: a checking unit, an area, a date, responsible people, dictionary
 * choices, free text and photos. It then posts the report to the server's save endpoint as an
 * Apply operation on HIHiddenDanger. Units and people come back from picker activities through a
 * broadcast receiver registered in initView. Dictionary choices come from getDict, which fetches a
 * named list and shows it in a dialog. Each photo is shown as a thumbnail at once, then compressed
 * and uploaded. Its returned attachment id goes into one of two lists, chosen by the strip the
 * thumbnail sits in. Submitting checks the fields in a fixed order and stops at the first one
 * missing.
 */
package com.galbetor.anquanmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.FengXianDianDetailBean;
import com.galbetor.anquanmanager.bean.UpLoadBean;
import com.galbetor.anquanmanager.bean.YinHuanTypeBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.util.ImageResultCallback;
import com.galbetor.anquanmanager.util.ProcessImageUtil;
import com.galbetor.anquanmanager.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class YinHuanSubmitActivity extends BaseActivity {

    /**
     * This supplies the server base URL (getConfigUrl) and the current user id (getCId) for every
     * request.
     */
    CApplication cApplication;
    /**
     * It is registered in initView and unregistered in onDestroy. The two calls must stay paired.
     */
    ReceiveBroadCast broadCast;
    /**
     * Read from the launching intent's "type" extra. Only getData and subMit consult it.
     */
    String type;
    String ID;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;
    @BindView(R.id.tv_renyuan)
    TextView tv_renyuan;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.img_upload)
    ImageView img_upload;
    @BindView(R.id.img_upload1)
    ImageView img_upload1;
    /**
     * bumenId is set when a "bumen" broadcast arrives, and renyuanId when a "renyuan" broadcast
     * arrives. getData can also fill both. submitData sends them as CreateOrganizationID and
     * DiscoverUserIDs.
     */
    String bumenId;
    String renyuanId;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * This is the date string confirmed in the tv_time picker. It is sent as FindDate.
     */
    String checkTime;

    @BindView(R.id.tv_bumen1)
    TextView tv_bumen1;
    @BindView(R.id.tv_renyuan1)
    TextView tv_renyuan1;
    @BindView(R.id.tv_renyuan2)
    TextView tv_renyuan2;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_dengji)
    TextView tv_dengji;
    @BindView(R.id.tv_zgtype)
    TextView tv_zgtype;

    @BindView(R.id.et_yaoqiu)
    EditText et_yaoqiu;
    @BindView(R.id.tv_dizhi)
    EditText et_dizhi;
    @BindView(R.id.tv_fujian)
    TextView tv_fujian;
    @BindView(R.id.tv_zgtime)
    TextView tv_zgtime;

    @BindView(R.id.et_buhege)
    EditText et_buhege;
    @BindView(R.id.tv_wuguantype)
    TextView tv_wuguantype;
    @BindView(R.id.tv_huanjie)
    TextView tv_huanjie;
    @BindView(R.id.et_cuoshi)
    EditText et_cuoshi;

    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.ll_view1)
    LinearLayout ll_view1;


    /**
     * ResOrganizationID, ResUserID and FirstUserID come from the broadcast receiver. The type,
     * level, FixType, CharacterClassification and HappeningID come from getDict's dialog. FixDate
     * comes from the tv_zgtime picker. The four text fields are read from their EditTexts only
     * when submit is tapped.
     */
    String HDName;                       //隐患名称
    String ResOrganizationID;            //整改责任单位
    String FirstUserID;                  //初审审核人
    String HDPlace;                      //隐患地点
    String UnqualifiedFactors;           //不合格因素
    String HappeningID;                  //环节ID
    String RectifyTitle;                 //整改标题
    String RectificationRequest;         //整改要求
    String FixMeasures;                  //整改措施
    String HIHiddenDangerTypeID;         //隐患类别
    String HIHiddenDangerLevelID;        //隐患等级
    String ResUserID;                    //整改责任人
    String FixType;                      //整改类别
    String FixDate;                      //整改日期
    String CharacterClassification;      //物管分类

    /**
     * Holds the entries of the dictionary most recently shown. The dialog callback indexes into it
     * by position, so it must still match the list that was displayed.
     */
    List<YinHuanTypeBean> list = new ArrayList<>();
    /**
     * yhimgid holds attachment ids for uploads into ll_view and is sent as CreateAttachment.
     * zgimgid holds them for ll_view1 and is sent as FixAttachment. Both are appended from
     * OkHttp's response callback.
     */
    List<String> yhimgid = new ArrayList<>();
    List<String> zgimgid = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yinhuansubmit;
    }

    /**
     * ButterKnife.bind must run before initView, because initView writes tv_title. initEvent must
     * also come after binding, because it attaches listeners to the bound views.
     */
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
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registerReceiver call in initView.
        unregisterReceiver(broadCast);
    }


    @Override
    public void initDatas() {
    }

    @Override
    public void initView() {
        tv_title.setText("闭环填报");
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
        }

        //注册广播
        broadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bumenselect");
        // The flag argument only exists on API 33 and above. RECEIVER_NOT_EXPORTED stops
        // broadcasts from other apps reaching this receiver. Older versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadCast, intentFilter);
        }

        mImageUtil = new ProcessImageUtil(this);
        // Each picked or captured photo arrives in onSuccess. onFailure and beforeCamera do
        // nothing.
        mImageUtil.setImageResultCallback(new ImageResultCallback() {
            @Override
            public void beforeCamera() {

            }

            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    ImageView imageView = new ImageView(YinHuanSubmitActivity.this);
                    // Thumbnails are 100 dp square, converted to pixels for this device.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(Util.dip2px(YinHuanSubmitActivity.this, 100), Util.dip2px(YinHuanSubmitActivity.this, 100)));
                    imageView.setImageURI(Uri.fromFile(file));
                    // The tag stores the file path as a string. Tapping the thumbnail passes that
                    // path as "img", with type "2", to ImageLoadActivity.
                    imageView.setTag(String.valueOf(file));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String data = String.valueOf(imageView.getTag());
                            startActivity(new Intent(YinHuanSubmitActivity.this, ImageLoadActivity.class)
                                    .putExtra("img", data).putExtra("type", "2"));
                        }
                    });
                    // isZg was set by whichever upload button was tapped before the picker opened.
                    // false puts the thumbnail in ll_view, true in ll_view1.
                    LinearLayout view;
                    if (!isZg)
                        view = ll_view;
                    else
                        view = ll_view1;
                    view.addView(imageView);
                    // Compression and upload start as soon as the thumbnail is shown. A failed
                    // compression leaves the thumbnail visible with no attachment id recorded; a
                    // failed upload removes it.
                    imgYasuo(file, imageView);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private ProcessImageUtil mImageUtil;

    /**
     * thumb is passed along so that the upload can pick the id list from the thumbnail's strip and
     * can remove the thumbnail on failure.
     */
    public void imgYasuo(File f, final ImageView thumb) {
        Luban.with(this)                                 //开始压缩初始化
                .load(f)                  //待压缩的图片
                .ignoreBy(100)                                  //不压缩的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        //开始压缩
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩完成，拿到压缩后的图片 file，file为最终压缩的图
                        UpoladFiles(file, thumb);
                    }

                    // A compression error is only printed. No upload starts and no id is recorded.
                    @Override
                    public void onError(Throwable e) {
                        //压缩失败
                        System.out.println("错误信息： " + e.getMessage());
                    }
                }).launch();
    }

    /**
     * Sends one multipart form with a single "file" part. The part is named with the current time
     * in milliseconds plus ".jpg" and typed as octet-stream. A new OkHttpClient is built for every
     * upload. enqueue runs the request off the main thread, so all view work in the callbacks goes
     * through fileHandler.
     */
    public void UpoladFiles(File file, final ImageView thumb) {
        // The strip the thumbnail went into picks the id list, whichever button was tapped since.
        final LinearLayout strip = (LinearLayout) thumb.getParent();
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", System.currentTimeMillis() + ".jpg",
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(cApplication.getConfigUrl() + Config.UpoladFiles)
                .method("POST", requestBody)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // A network failure adds no id, removes the file's thumbnail and tells the user.
            @Override
            public void onFailure(Call call, IOException e) {
                fileHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        strip.removeView(thumb);
                        showTextToast("上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body must be a JSON array of UpLoadBean, and only its first element is used.
                // string() consumes the body, so it can be read only once.
                List<UpLoadBean> list = JSON.parseArray(response.body().string(), UpLoadBean.class);
                // A status code of 0 counts as success. Anything else, or an empty or null list,
                // records no id and shows no toast, and the thumbnail stays visible.
                if (list != null && list.size() > 0 && list.get(0).getStatusCode() == 0) {
                    // This compares object identity with ll_view. Any other parent, normally
                    // ll_view1, files the id under zgimgid.
                    if (strip == ll_view) {
                        yhimgid.add(list.get(0).getAttachmentId());
                    } else {
                        zgimgid.add(list.get(0).getAttachmentId());
                    }
                    // The handler ignores obj. Any message it receives produces the success toast.
                    Message message = new Message();
                    message.obj = "1";
                    fileHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Created during field initialisation, which runs on the main thread. The no-argument Handler
     * therefore posts to the main looper, so handleMessage and posted Runnables can touch views.
     */
    Handler fileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showTextToast("上传成功");
        }
    };

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_bumen.setOnClickListener(listener);
        tv_bumen1.setOnClickListener(listener);
        tv_renyuan.setOnClickListener(listener);
        img_upload.setOnClickListener(listener);
        img_upload1.setOnClickListener(listener);
        tv_time.setOnClickListener(listener);
        tv_renyuan1.setOnClickListener(listener);
        tv_renyuan2.setOnClickListener(listener);
        tv_type.setOnClickListener(listener);
        tv_dengji.setOnClickListener(listener);
        tv_zgtype.setOnClickListener(listener);
        tv_zgtime.setOnClickListener(listener);
        tv_wuguantype.setOnClickListener(listener);
        tv_huanjie.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_bumen:
                    // The type extra sent to each picker is echoed back in the broadcast.
                    // ReceiveBroadCast uses it to decide which label and id to fill.
                    startActivity(new Intent(YinHuanSubmitActivity.this, BuMenlistActivity.class).putExtra("type", "bumen"));
                    break;
                case R.id.tv_bumen1:
                    startActivity(new Intent(YinHuanSubmitActivity.this, BuMenlistActivity.class).putExtra("type", "bumen1"));
                    break;
                case R.id.tv_renyuan:
                    startActivity(new Intent(YinHuanSubmitActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan"));
                    break;
                case R.id.tv_renyuan1:
                    startActivity(new Intent(YinHuanSubmitActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan1"));
                    break;
                case R.id.tv_renyuan2:
                    startActivity(new Intent(YinHuanSubmitActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan2"));
                    break;
                case R.id.img_upload:
                    // The flag must be set before the dialog opens, because the photo callback
                    // reads it only when the image arrives.
                    isZg = false;
                    DialogUitl.showStringArrayDialog(mContext,
                            new Integer[]{R.string.camera, R.string.alumb},
                            new DialogUitl.StringArrayDialogCallback() {
                                @Override
                                public void onItemClick(String text, int position) {
                                    // Position 0 is the first entry of the array, R.string.camera.
                                    // Any other position opens the album.
                                    if (position == 0) {
                                        //拍照
                                        mImageUtil.getImageByCamera();
                                    } else {
                                        //相册
                                        mImageUtil.getImageByAlumb();
                                    }
                                }
                            });
                    break;
                case R.id.img_upload1:
                    isZg = true;
                    DialogUitl.showStringArrayDialog(mContext,
                            new Integer[]{R.string.camera, R.string.alumb},
                            new DialogUitl.StringArrayDialogCallback() {
                                @Override
                                public void onItemClick(String text, int position) {
                                    if (position == 0) {
                                        //拍照
                                        mImageUtil.getImageByCamera();
                                    } else {
                                        //相册
                                        mImageUtil.getImageByAlumb();
                                    }
                                }
                            });
                    break;
                case R.id.tv_submit:
                    // The checks run top to bottom, and only the first failure is shown. For
                    // example, with nothing filled in, the user sees 请选择检查单位 and nothing else.
                    // Photos are optional.
                    if (bumenId == null) {
                        showTextToast("请选择检查单位");
                        return;
                    }
                    if (checkTime == null) {
                        showTextToast("请选择检查时间");
                        return;
                    }
                    if (renyuanId == null) {
                        showTextToast("请选择检查人");
                        return;
                    }
                    // Text is trimmed and stored in the field before it is checked, so input made
                    // only of spaces counts as empty.
                    HDPlace = et_dizhi.getText().toString().trim();
                    if (HDPlace.isEmpty()) {
                        showTextToast("请输入隐患地点");
                        return;
                    }
                    UnqualifiedFactors = et_buhege.getText().toString().trim();
                    if (UnqualifiedFactors.isEmpty()) {
                        showTextToast("请输入不合格因素");
                        return;
                    }
                    if (CharacterClassification == null) {
                        showTextToast("请选择物管分类");
                        return;
                    }
                    if (HappeningID == null) {
                        showTextToast("请选择发生环节");
                        return;
                    }
                    if (ResOrganizationID == null) {
                        showTextToast("请选择责任单位");
                        return;
                    }

                    if (HIHiddenDangerTypeID == null) {
                        showTextToast("请选择隐患类型");
                        return;
                    }
                    if (HIHiddenDangerLevelID == null) {
                        showTextToast("请选择隐患等级");
                        return;
                    }
                    RectificationRequest = et_yaoqiu.getText().toString().trim();
                    if (RectificationRequest.isEmpty()) {
                        showTextToast("请输入整改要求");
                        return;
                    }
                    if (ResUserID == null) {
                        showTextToast("请选择责任人");
                        return;
                    }
                    if (FixType == null) {
                        showTextToast("请选择整改类型");
                        return;
                    }
                    if (FirstUserID == null) {
                        showTextToast("请选择审核人");
                        return;
                    }
                    FixMeasures = et_cuoshi.getText().toString().trim();
                    if (FixMeasures.isEmpty()) {
                        showTextToast("请输入整改措施");
                        return;
                    }
                    if (FixDate == null) {
                        showTextToast("请选择整改时间");
                        return;
                    }

                    // Reached only when every required value is present.
                    submitData();
                    break;
                case R.id.tv_out:
                    if (bumenId == null) {
                        showTextToast("请先选择部门");
                        return;
                    }
                    if (renyuanId == null) {
                        showTextToast("请先选择区域");
                        return;
                    }

                    break;
                case R.id.tv_time:
                    DialogUitl.showDatePickerDialog(YinHuanSubmitActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String date) {
                            tv_time.setText(date);
                            checkTime = date;
                        }
                    });
                    break;
                case R.id.tv_type:
                    // Each dictionary name here matches one branch in getDict's item callback,
                    // which decides the label and field it fills.
                    getDict("HIHiddenDangerTypes");
                    break;
                case R.id.tv_dengji:
                    getDict("HIHiddenDangerLevels");
                    break;
                case R.id.tv_zgtype:
                    getDict("FixTypeEnum");
                    break;
                case R.id.tv_zgtime:
                    DialogUitl.showDatePickerDialog(YinHuanSubmitActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String date) {
                            tv_zgtime.setText(date);
                            FixDate = date;
                        }
                    });
                    break;
                case R.id.tv_wuguantype:
                    getDict("CharacterClassificationEnum");
                    break;
                case R.id.tv_huanjie:
                    getDict("Happenings");
                    break;

            }
        }
    };

    /**
     * Fills the checking unit and area from a risk-point record. The endpoint depends on whether
     * type is "editEquipment". Nothing calls it, and ID is never assigned, so
     * the "id" parameter would be null.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        String url = cApplication.getConfigUrl() + Config.RiskpointActivity;
        map.put("id", ID);
        if (type != null && type.equals("editEquipment"))
            url = cApplication.getConfigUrl() + Config.RiskpointEquipment;
        else
            url = cApplication.getConfigUrl() + Config.RiskpointActivity;

        OkHttp.get(url)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        FengXianDianDetailBean fengXianDianDetailBean = new Gson().fromJson(response, FengXianDianDetailBean.class);
                        if (fengXianDianDetailBean != null) {
                            // A name and its id are copied together, and only when the name is
                            // non-null. A missing name leaves any earlier selection unchanged.
                            if (fengXianDianDetailBean.getOrganizationName() != null) {
                                tv_bumen.setText(fengXianDianDetailBean.getOrganizationName());
                                bumenId = fengXianDianDetailBean.getOrganizationID();
                            }
                            if (fengXianDianDetailBean.getFactoryAreaName() != null) {
                                tv_renyuan.setText(fengXianDianDetailBean.getFactoryAreaName());
                                renyuanId = fengXianDianDetailBean.getFactoryAreaID();
                            }
                        }
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }

    /**
     * Builds the form from every non-null field, so optional values are simply left out. It adds
     * the user id plus the fixed entity and operation names. A successful response toasts and
     * closes the screen without reading the body.
     */
    public void submitData() {
        Map<String, String> map = new HashMap<>();
        String url = cApplication.getConfigUrl() + Config.Save;
        map.put("userId", cApplication.getCId());
        map.put("entityName", "HIHiddenDanger");
        map.put("opName", "Apply");
        if (bumenId != null)
            map.put("CreateOrganizationID", bumenId);
        if (renyuanId != null)
            map.put("DiscoverUserIDs", renyuanId);
        if (checkTime != null)
            map.put("FindDate", checkTime);

        //隐患类别和隐患等级
        if (HIHiddenDangerTypeID != null)
            map.put("HIHiddenDangerTypeID", HIHiddenDangerTypeID);
        if (HIHiddenDangerLevelID != null)
            map.put("HIHiddenDangerLevelID", HIHiddenDangerLevelID);
        if (FixType != null)
            map.put("FixType", FixType);
        if (FixDate != null)
            map.put("FixDate", FixDate);
        if (HDName != null)
            map.put("HDName", HDName);
        if (ResOrganizationID != null)
            map.put("ResOrganizationID", ResOrganizationID);
        if (ResUserID != null)
            map.put("ResUserID", ResUserID);
        if (FirstUserID != null)
            map.put("FirstUserID", FirstUserID);
        if (HDPlace != null)
            map.put("HDPlace", HDPlace);
        if (UnqualifiedFactors != null)
            map.put("UnqualifiedFactors", UnqualifiedFactors);
        if (CharacterClassification != null)
            map.put("CharacterClassification", CharacterClassification);
        if (HappeningID != null)
            map.put("HappeningID", HappeningID);
        if (RectifyTitle != null)
            map.put("RectifyTitle", RectifyTitle);
        if (RectificationRequest != null)
            map.put("RectificationRequest", RectificationRequest);
        if (FixMeasures != null)
            map.put("FixMeasures", FixMeasures);
        if (yhimgid != null && yhimgid.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < yhimgid.size(); i++) {
                sb.append(yhimgid.get(i) + ",");
            }
            String ndata = sb.toString();
            // The ids are joined with a trailing comma, then the last character is cut. For
            // example, ids "a" and "b" give "a,b," and then "a,b". The size check above guarantees
            // there is at least one comma to cut.
            map.put("CreateAttachment", ndata.substring(0, ndata.length() - 1));
        }
        if (zgimgid != null && zgimgid.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < zgimgid.size(); i++) {
                sb.append(zgimgid.get(i) + ",");
            }
            String ndata = sb.toString();
            map.put("FixAttachment", ndata.substring(0, ndata.length() - 1));
        }
        OkHttp.post(url)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        showTextToast("提交成功");
                        finish();
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }


    /**
     * Fetches the dictionary named by dictName and shows its entries in a list dialog. The chosen
     * entry's text goes on the matching label, and its dict code goes into the matching field. The
     * callbacks capture dictName, so the branch follows the request that produced the dialog.
     */
    public void getDict(String dictName) {
        Map<String, String> map = new HashMap<>();
        String url = cApplication.getConfigUrl() + Config.dict;
        map.put("dictName", dictName);
        OkHttp.get(url)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        List<YinHuanTypeBean> listdata = JSON.parseArray(response, YinHuanTypeBean.class);
                        if (listdata != null && listdata.size() > 0) {
                            // list is cleared and refilled only when the response holds at least
                            // one entry.
                            list.clear();
                            if (dictName.equals("FixTypeEnum")) {
                                //找出立即整改
                                for (int i = 0; i < listdata.size(); i++) {
                                    // For FixTypeEnum, only entries whose value is exactly 立即整改
                                    // are kept. For example, three entries with one such match
                                    // leave a one-row dialog.
                                    if (listdata.get(i).getDictValue().equals("立即整改"))
                                        list.add(listdata.get(i));
                                }
                            } else {
                                list.addAll(listdata);
                            }
                        }
                        // This catches both an empty response and a FixTypeEnum response with no
                        // match. In either case there is a toast and no dialog.
                        if (list.size() <= 0) {
                            showTextToast("暂无数据");
                            return;
                        }
                        DialogUitl.showStringListDialog1(YinHuanSubmitActivity.this, list, new DialogUitl.StringArrayDialogCallback() {
                            @Override
                            public void onItemClick(String text, int position) {
                                if (dictName.equals("HIHiddenDangerTypes")) {
                                    tv_type.setText(text);
                                    // The position is an index into list, which is the same list
                                    // passed to the dialog.
                                    HIHiddenDangerTypeID = list.get(position).getDictCode();
                                } else if (dictName.equals("HIHiddenDangerLevels")) {
                                    tv_dengji.setText(text);
                                    HIHiddenDangerLevelID = list.get(position).getDictCode();
                                } else if (dictName.equals("FixTypeEnum")) {
                                    tv_zgtype.setText(text);
                                    FixType = list.get(position).getDictCode();
                                } else if (dictName.equals("CharacterClassificationEnum")) {
                                    tv_wuguantype.setText(text);
                                    CharacterClassification = list.get(position).getDictCode();
                                } else if (dictName.equals("Happenings")) {
                                    tv_huanjie.setText(text);
                                    HappeningID = list.get(position).getDictCode();
                                }
                            }
                        });
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });
    }

    /**
     * Creates or edits an activity or equipment entry depending on type. Any other type sends no
     * entityName or opName. Nothing calls it.
     */
    public void subMit(String organizationId, String factoryAreaId, String jobOrNumber, String name, String content, String remark) {
        Map<String, String> map = new HashMap<>();
        String url = cApplication.getConfigUrl() + Config.Save;
        if (type != null) {
            if (type.equals("newActivity")) {
                map.put("entityName", "ActivityList");
                map.put("opName", "Create");
                map.put("ActivityName", name);
                map.put("ActivityContent", content);
                map.put("JobName", jobOrNumber);

            } else if (type.equals("newEquipment")) {
                map.put("entityName", "EquipmentList");
                map.put("opName", "Create");
                map.put("EquipmentName", name);
                map.put("Number", jobOrNumber);
            } else if (type.equals("editActivity")) {
                map.put("entityName", "ActivityList");
                map.put("opName", "Edit");
                map.put("ID", ID);
                map.put("ActivityName", name);
                map.put("ActivityContent", content);
                map.put("JobName", jobOrNumber);
            } else if (type.equals("editEquipment")) {
                map.put("entityName", "EquipmentList");
                map.put("opName", "Edit");
                map.put("ID", ID);
                map.put("EquipmentName", name);
                map.put("Number", jobOrNumber);
            }

        }

        // These three parameters are added for every type, including a null type.
        map.put("userId", cApplication.getCId());
        map.put("OrganizationID", organizationId);
        map.put("FactoryAreaID", factoryAreaId);


        // An empty or null remark is left out of the form altogether.
        if (remark != null && remark.length() > 0) {
            map.put("Remark", remark);
        }
        OkHttp.post(url)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        // Only a body of exactly "true" toasts and closes the screen. Any other
                        // successful body does nothing.
                        if (response.equals("true")) {
                            showTextToast("操作成功");
                            finish();
                        }
                    }

                    @Override
                    public void error(String message) {
                        showTextToast(message);
                    }
                });

    }

    /**
     * True means the rectification strip (ll_view1); false means the danger strip (ll_view).
     * Each upload button sets it before opening the picker; an upload files its id by the strip.
     */
    private boolean isZg = true;

    /**
     * Each broadcast carries a "type", a display "name" and an "ID". The type picks which label
     * shows the name and which field stores the id. Unknown or null types are ignored.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String data = intent.getStringExtra("name");
                // This local variable shadows the activity's type field, which is not changed
                // here.
                String type = intent.getStringExtra("type");
                if (type != null) {
                    if (type.equals("bumen")) {
                        tv_bumen.setText(data);
                        bumenId = intent.getStringExtra("ID");
                    } else if (type.equals("bumen1")) {
                        tv_bumen1.setText(data);
                        ResOrganizationID = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan")) {
                        tv_renyuan.setText(data);
                        renyuanId = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan1")) {
                        tv_renyuan1.setText(data);
                        ResUserID = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan2")) {
                        tv_renyuan2.setText(data);
                        FirstUserID = intent.getStringExtra("ID");
                    }
                }
            }
        }
    }
}
