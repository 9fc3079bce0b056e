/*
 * Screen for filling in and submitting a hazard report. Values come in three ways. Department and
 * person pickers are separate activities that answer through a broadcast with action bumenselect.
 * Dictionary choices come from a server list shown in a dialog. Dates come from a picker dialog.
 * Each way stores both the shown text and a value field. Photos taken or picked are shown as
 * thumbnails, compressed and uploaded one by one, and each returned attachment ID is collected in
 * yhimgid. Submit checks the required values in a fixed order, then posts every set value plus the
 * joined attachment IDs to the save endpoint and closes the screen on success.
 */
package com.galbetor.anquanmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.UpLoadBean;
import com.galbetor.anquanmanager.bean.YinHuanDetailBean;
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

//填报
public class YinHuanSubmit1Activity extends BaseActivity {

    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_submit;//提交
    TextView tv_bumen;//部门
    TextView tv_renyuan;//人员
    LinearLayout ll_content;//图片添加
    ImageView img_upload;//图片添加
    TextView tv_time;//时间
    TextView tv_bumen1;//部门
    TextView tv_renyuan1;//人员
    TextView tv_renyuan2;//人员
    TextView tv_type;//隐患类型
    TextView tv_dengji;//隐患等级
    TextView tv_zgtype;//整改类型
    EditText et_yaoqiu;//整改要求
    EditText et_dizhi;//隐患地址
    TextView tv_fujian;//添加图片
    TextView tv_zgtime;//整改期限
    EditText et_buhege;//不合格
    TextView tv_wuguantype;//物管分类
    TextView tv_huanjie;//环节
    EditText et_biaoti;//标题
    EditText et_cuoshi;//措施
    TextView tv_renyuan3;//复查人
    TextView tv_save;//保存
    LinearLayout ll_view;//添加图片显示地址
    EditText et_gckz;//工程控制
    EditText et_aqgl;//安全管理
    EditText et_gtfh;//个体防护
    EditText et_yjcz;//应急处置
    EditText et_jypx;//教育培训
    LinearLayout ll_xianqi;//限期
    EditText et_yuan;//隐患要素
    EditText et_content;//隐患内容
    /**
     * Taken from getApplication in onCreate; every request URL starts with its config URL, so it
     * must be set before any request is built.
     */
    CApplication cApplication;
    ReceiveBroadCast receiveBroadCast;
    /**
     * Read from the launching intent; it selects which entity subMit builds.
     */
    String type;
    /**
     * Sent as ID only by the edit branches of subMit.
     */
    String ID;
    String InspectionStandardID;
    /**
     * renyuanId and bumenId stay null until a picker broadcast answers; submit treats null as not
     * chosen.
     */
    String renyuanId;
    String bumenId;
    /**
     * Set only by the check-date picker and sent unchanged as FindDate.
     */
    String checkTime;
    /**
     * Holds the most recent dictionary reply; the position chosen in the dialog indexes into it,
     * so it must be the list that dialog shows.
     */
    List<YinHuanTypeBean> list = new ArrayList<>();
    /**
     * The dictionary-backed fields hold getDictCode of the chosen entry, not the shown text.
     */
    String HIHiddenDangerTypeID;//隐患类型
    String HIHiddenDangerLevelID;//隐患级别
    String FixType;//整改类型
    String DeadLine;//整改期限
    String HDName;
    String RectificationPlan;
    String UnqualifiedFactors;
    String HDPlace;
    String CharacterClassification;
    String HappeningID;
    String RectifyTitle;
    String ResOrganizationID;
    /**
     * ResOrganizationID, ResUserID, ReviewUserID and FirstUserID are set only by the receiver,
     * from the ID extra of a picker answer.
     */
    String ResUserID;
    String ReviewUserID;
    String RectificationRequest;
    String FirstUserID;
    String FixMeasures;
    /**
     * Appended from the OkHttp callback thread as uploads finish, in finishing order, and read on
     * the main thread by submitData.
     */
    List<String> yhimgid = new ArrayList<>();//隐患图片ID
    /**
     * When non-null at initDatas, the stored record is loaded into the form.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must fill the view fields before initView and initEvent
        // touch them, and initView registers the receiver that onDestroy later unregisters.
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
        // Pairs with the registerReceiver call in initView, which onCreate runs.
        unregisterReceiver(receiveBroadCast);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yinhuansubmit1;
    }


    @Override
    public void initView() {

        tv_title.setText("填报");
        // type and InspectionStandardID stay null if the launcher did not put them; a null
        // InspectionStandardID is left out of the submitted map.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            InspectionStandardID = intent.getStringExtra("InspectionStandardID");
        }
        // The receiver is registered for the whole life of the screen, so a picker activity's
        // answer arrives while that picker is still in front.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bumenselect");
        registerReceiver(receiveBroadCast, intentFilter);

        // 拍照辅助类
        mImageUtil = new ProcessImageUtil(this);

        // Set once here; every camera or album result comes back through this callback, and a
        // failed pick reaches onFailure, which does nothing.
        mImageUtil.setImageResultCallback(new ImageResultCallback() {
            @Override
            public void beforeCamera() {

            }

            // Each picked image gets a 100dp square thumbnail and is then compressed and uploaded.
            // The thumbnail stays if compression fails; a failed upload removes it.
            @Override
            public void onSuccess(final File file) {
                // A null file adds no thumbnail and starts no upload.
                if (file != null) {
                    ImageView imageView = new ImageView(YinHuanSubmit1Activity.this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(Util
                            .dip2px(YinHuanSubmit1Activity.this, 100), Util.dip2px(YinHuanSubmit1Activity.this, 100)));
                    imageView.setImageURI(Uri.fromFile(file));
                    // The tag keeps the original file path, so tapping the thumbnail opens the
                    // local uncompressed image, not the uploaded copy.
                    imageView.setTag(String.valueOf(file));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the tag at click time and opens ImageLoadActivity with type 2.
                            String url = String.valueOf(imageView.getTag());
                            startActivity(new Intent(YinHuanSubmit1Activity.this, ImageLoadActivity.class).putExtra("img", url)
                                    .putExtra("type", "2"));
                        }
                    });
                    ll_view.addView(imageView);
                    // Compression starts only after the thumbnail is in ll_view, so the upload
                    // failure path can remove it.
                    imgYasuo(file, imageView);
                }

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Compresses one file asynchronously with Luban and passes the result to UpoladFiles with its
     * thumbnail; files below the ignoreBy threshold are passed on without compression. A
     * compression error is only printed, so that image is never uploaded and adds no ID.
     */
    public void imgYasuo(File filePath, final ImageView thumb) {
        Luban.with(this).
                //设置原始图片文件或者文件列表
                        load(filePath)
                //设置当原始文件小于某个值时不进行压缩
                .ignoreBy(100)
                .setCompressListener(
                        new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                //图片压缩成功后的回调，返回一个压缩后的file
                                UpoladFiles(file, thumb);
                            }

                            @Override
                            public void onError(Throwable e) {
                                //当压缩过程出现问题时调用
                                System.out.println("错误信息： " + e.getMessage());
                            }
                        }
                )
                .launch();
        //启动压缩
    }

    /**
     * Sends one file as the multipart field file, named after the current millisecond plus .jpg,
     * to the configured upload endpoint.
     */
    public void UpoladFiles(File file, final ImageView thumb) {
        // A fresh client per call, so each upload is independent of the others.
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody formbody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", System.currentTimeMillis() + ".jpg",
                        RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        // The request is sent asynchronously. A network failure adds no ID for that file, removes
        // its thumbnail and tells the user.
        final Request request = new Request.Builder().url(cApplication.getConfigUrl() + Config.UpoladFiles)
                .method("POST", formbody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs these callbacks off the main thread, so the view removal and toast
                // are posted to the main thread through fileHandler.
                fileHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ll_view.removeView(thumb);
                        showTextToast("上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body must be a JSON array of UpLoadBean; only its first element is read.
                List<UpLoadBean> beans =
                        JSON.parseArray(response.body().string(), UpLoadBean.class);
                if (null != beans && beans.size() > 0) {
                    // Status code 0 is the only accepted result; any other reply, or an empty
                    // array, adds no ID, shows no message and leaves the thumbnail in place.
                    if (beans.get(0).getStatusCode() == 0) {
                        yhimgid.add(beans.get(0).getAttachmentId());
                        // The obj value is not read; the handler shows the same toast for any
                        // message.
                        Message message = new Message();
                        message.obj = "1";
                        fileHandler.sendMessage(message);
                    }
                }

            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so its messages are handled there.
     */
    Handler fileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showTextToast("上传成功");
        }
    };

    /**
     * Routes a picker answer by its type extra: bumen and bumen1 go to the two department views,
     * and renyuan through renyuan3 go to the four person views. The name extra becomes the view
     * text and the ID extra goes into the matching ID field. A missing or unknown type changes
     * nothing.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String name = intent.getStringExtra("name");
                // This local type shadows the activity's type field; it only says which view the
                // answer is for.
                String type = intent.getStringExtra("type");
                if (type != null) {
                    if (type.equals("bumen")) {
                        tv_bumen.setText(name);
                        bumenId = intent.getStringExtra("ID");
                    } else if (type.equals("bumen1")) {
                        tv_bumen1.setText(name);
                        ResOrganizationID = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan")) {
                        tv_renyuan.setText(name);
                        renyuanId = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan1")) {
                        tv_renyuan1.setText(name);
                        ResUserID = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan2")) {
                        tv_renyuan2.setText(name);
                        FirstUserID = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan3")) {
                        tv_renyuan3.setText(name);
                        ReviewUserID = intent.getStringExtra("ID");
                    }
                }
            }
        }
    }

    /**
     * Assigned in initView, before any click can reach the img_upload handler.
     */
    private ProcessImageUtil mImageUtil;//拍照

    @Override
    public void initEvent() {
        // Every clickable view shares one listener that dispatches on view id; a view not
        // registered here never reaches it.
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_bumen.setOnClickListener(listener);
        tv_bumen1.setOnClickListener(listener);
        tv_renyuan.setOnClickListener(listener);
        img_upload.setOnClickListener(listener);
        tv_time.setOnClickListener(listener);
        tv_renyuan1.setOnClickListener(listener);
        tv_renyuan2.setOnClickListener(listener);
        tv_type.setOnClickListener(listener);
        tv_dengji.setOnClickListener(listener);
        tv_zgtype.setOnClickListener(listener);
        tv_zgtime.setOnClickListener(listener);
        tv_wuguantype.setOnClickListener(listener);
        tv_huanjie.setOnClickListener(listener);
        tv_renyuan3.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each case handles one registered view; ids without a case fall to default and do
            // nothing.
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_submit:
                    // Checks run in a fixed order and stop at the first missing value, showing
                    // only its message; for example, with no department and no check time chosen,
                    // only the department message appears.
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
                    // Text fields are read and trimmed just before their checks, so the values
                    // sent are what is on screen at submit time, and whitespace-only input counts
                    // as empty.
                    HDPlace = et_dizhi.getText().toString().trim();
                    if (HDPlace.isEmpty()) {
                        showTextToast("请输入隐患地点");
                        return;
                    }
                    HDName = et_content.getText().toString().trim();
                    // HDName and RectificationPlan are read but not required; an empty string is
                    // still non-null, so submitData still sends it.
                    RectificationPlan = et_yuan.getText().toString().trim();
                    UnqualifiedFactors = et_buhege.getText().toString().trim();
                    if (UnqualifiedFactors.isEmpty()) {
                        showTextToast("请输入不合格因素");
                        return;
                    }
                    // CharacterClassification, HappeningID and the other dictionary values are
                    // non-null only after a choice in that dictionary's dialog.
                    if (CharacterClassification == null) {
                        showTextToast("请选择物管分类");
                        return;
                    }
                    if (HappeningID == null) {
                        showTextToast("请选择发生环节");
                        return;
                    }
                    RectifyTitle = et_biaoti.getText().toString().trim();
                    if (RectifyTitle.isEmpty()) {
                        showTextToast("请输入整改标题");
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
                    if (ReviewUserID == null) {
                        showTextToast("请选择复查人");
                        return;
                    }
                    if (DeadLine == null) {
                        showTextToast("请选择整改期限");
                        return;
                    }

                    // Reached only when every check passed; submitData still tests each value for
                    // null because it builds the map field by field.
                    submitData();
                    break;
                /**
                 * 选择检查单位
                 */
                case R.id.tv_bumen:
                    // Each picker receives a type string, which it must send back in its broadcast
                    // so the receiver routes the answer to the right view.
                    startActivity(new Intent(YinHuanSubmit1Activity.this, BuMenlistActivity.class).putExtra("type", "bumen"));
                    break;
                case R.id.tv_bumen1:
                    startActivity(new Intent(YinHuanSubmit1Activity.this, BuMenlistActivity.class).putExtra("type", "bumen1"));
                    break;
                case R.id.tv_renyuan:
                    startActivity(new Intent(YinHuanSubmit1Activity.this, RenYuanlist2Activity.class).putExtra("type", "renyuan"));
                    break;
                case R.id.tv_renyuan1:
                    startActivity(new Intent(YinHuanSubmit1Activity.this, RenYuanlist2Activity.class).putExtra("type", "renyuan1"));
                    break;
                case R.id.tv_renyuan2:
                    // The renyuan2 and renyuan3 answers come from RenYuanlistActivity, the other
                    // two person fields from RenYuanlist2Activity.
                    startActivity(new Intent(YinHuanSubmit1Activity.this, RenYuanlistActivity.class).putExtra("type", "renyuan2"));
                    break;
                case R.id.tv_renyuan3:
                    startActivity(new Intent(YinHuanSubmit1Activity.this, RenYuanlistActivity.class).putExtra("type", "renyuan3"));
                    break;
                case R.id.img_upload:
                    DialogUitl.showStringArrayDialog(mContext, new Integer[]{
                            R.string.camera,
                            R.string.alumb}, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int pos) {
                            // Position 0 is the camera; any other position opens the album. The
                            // result arrives through the callback set in initView.
                            if (pos == 0) {
                                mImageUtil.getImageByCamera();
                            } else {
                                mImageUtil.getImageByAlumb();
                            }

                        }
                    });
                    break;
                /**
                 * 选择时间
                 */
                case R.id.tv_time:
                    DialogUitl.showDatePickerDialog(YinHuanSubmit1Activity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            // The picked text is both displayed and stored; submit sends it as
                            // FindDate exactly as the dialog returned it.
                            tv_time.setText(data);
                            checkTime = data;
                        }
                    });
                    break;
                case R.id.tv_type:
                    // Each dictionary view loads its list from the server first; the choice dialog
                    // opens only once the reply arrives.
                    getDict("HIHiddenDangerTypes");
                    break;
                case R.id.tv_dengji:
                    getDict("HIHiddenDangerLevels");
                    break;
                case R.id.tv_zgtype:
                    getDict("FixTypeEnum");
                    break;
                /**
                 * 选择整改期限
                 */
                case R.id.tv_zgtime:
                    DialogUitl.showDatePickerDialog(YinHuanSubmit1Activity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String data) {
                            // Stored as DeadLine and sent unchanged; nothing compares it with the
                            // check date.
                            tv_zgtime.setText(data);
                            DeadLine = data;
                        }
                    });
                    break;
                case R.id.tv_wuguantype:
                    getDict("CharacterClassificationEnum");
                    break;
                case R.id.tv_huanjie:
                    getDict("Happenings");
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
                default:
                    break;
            }
        }
    };


    @Override
    public void initDatas() {
        // getData runs only when id is non-null; otherwise the form starts empty.
        if (id != null) {
            getData();
        }
    }


    //根据ID获取详情
    public void getData() {
        // Fetches one record by id and copies its display texts into the form. Only view texts are
        // set, never the ID fields or the trimmed strings, so a loaded record still needs every
        // picker and dictionary choice before submit passes.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);

        OkHttp.get(cApplication.getConfigUrl() + Config.danger).
                add(map).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        YinHuanDetailBean bean = new Gson().fromJson(result, YinHuanDetailBean.class);
                        // Each value is copied only when present, so a view keeps its current text
                        // when the record lacks that value.
                        if (bean != null) {
                            if (bean.getCreateOrganizationName() != null) {
                                tv_bumen.setText(bean.getCreateOrganizationName());
                            }
                            if (bean.getFindDate() != null) {
                                tv_time.setText(bean.getFindDate());
                            }
                            if (bean.getDiscoverUserNames() != null) {
                                tv_renyuan.setText(bean.getDiscoverUserNames());
                            }
                            if (bean.getHDPlace() != null) {
                                et_dizhi.setText(bean.getHDPlace());
                            }
                            if (bean.getHDName() != null) {
                                et_content.setText(bean.getHDName());
                            }
                            if (bean.getRectificationPlan() != null) {
                                et_yuan.setText(bean.getRectificationPlan());
                            }
                            if (bean.getUnqualifiedFactors() != null) {
                                et_buhege.setText(bean.getUnqualifiedFactors());
                            }
                            if (bean.getCharacterClassificationName() != null) {
                                tv_wuguantype.setText(bean.getCharacterClassificationName());
                            }
                            if (bean.getHappeningName() != null) {
                                tv_huanjie.setText(bean.getHappeningName());
                            }
                            if (bean.getRectifyTitle() != null) {
                                et_biaoti.setText(bean.getRectifyTitle());
                            }
                            if (bean.getResOrganizationName() != null) {
                                tv_bumen1.setText(bean.getResOrganizationName());
                            }
                            if (bean.getHIHiddenDangerTypeName() != null) {
                                tv_type.setText(bean.getHIHiddenDangerTypeName());
                            }
                            if (bean.getHIHiddenDangerLevelName() != null) {
                                tv_dengji.setText(bean.getHIHiddenDangerLevelName());
                            }
                            if (bean.getRectificationRequest() != null) {
                                et_yaoqiu.setText(bean.getRectificationRequest());
                            }
                            if (bean.getResUserName() != null) {
                                tv_renyuan1.setText(bean.getResUserName());
                            }
                            if (bean.getFixTypeName() != null) {
                                tv_zgtype.setText(bean.getFixTypeName());
                            }
                            if (bean.getFirstUserName() != null) {
                                tv_renyuan2.setText(bean.getFirstUserName());
                            }
                            if (bean.getFixMeasures() != null) {
                                et_cuoshi.setText(bean.getFixMeasures());
                            }
                            if (bean.getFixDate() != null) {
                                tv_zgtime.setText(bean.getFixDate());
                            }
                        }
                    }

                    @Override
                    public void error(String error) {
                        showTextToast(error);
                    }
                });

    }

    /**
     * 提交
     */
    public void submitData() {
        // Starts with fixed keys: the app user ID, entity HIHiddenDanger, operation Apply and
        // Status 2, then adds only values that are non-null.
        HashMap map = new HashMap();
        map.put("userId", cApplication.getCId());
        map.put("entityName", "HIHiddenDanger");
        map.put("opName", "Apply");
        if (bumenId != null) {
            map.put("CreateOrganizationID", bumenId);
        }
        if (renyuanId != null) {
            map.put("DiscoverUserIDs", renyuanId);
        }
        map.put("Status", "2");
        if (checkTime != null) {
            map.put("FindDate", checkTime);
        }
        if (HIHiddenDangerTypeID != null) {
            map.put("HIHiddenDangerTypeID", HIHiddenDangerTypeID);
        }
        if (HIHiddenDangerLevelID != null) {
            map.put("HIHiddenDangerLevelID", HIHiddenDangerLevelID);
        }
        if (FixType != null) {
            map.put("FixType", FixType);
            // Branches on the displayed fix-type text rather than the FixType code; for 立即整改 the
            // deadline section is hidden and the five measure fields are not sent.
            if (tv_zgtype.getText().toString().equals("立即整改")) {
                ll_xianqi.setVisibility(View.GONE);

            } else {
                // Each of the five measure inputs is sent only if it is non-empty after trimming.
                String GCKZ = et_gckz.getText().toString().trim();
                if (!GCKZ.isEmpty()) {
                    map.put("GCKZ", GCKZ);
                }
                String AQGL = et_aqgl.getText().toString().trim();
                if (!AQGL.isEmpty()) {
                    map.put("AQGL", AQGL);
                }
                String GTFH = et_gtfh.getText().toString().trim();
                if (!GTFH.isEmpty()) {
                    map.put("GTFH", GTFH);
                }
                String YJCZ = et_yjcz.getText().toString().trim();
                if (!YJCZ.isEmpty()) {
                    map.put("YJCZ", YJCZ);
                }
                String JYPX = et_jypx.getText().toString().trim();
                if (!JYPX.isEmpty()) {
                    map.put("JYPX", JYPX);
                }

            }

        }
        if (DeadLine != null) {
            map.put("DeadLine", DeadLine);
        }
        if (HDName != null) {
            map.put("HDName", HDName);
        }
        if (RectificationPlan != null) {
            map.put("RectificationPlan", RectificationPlan);
        }
        if (ResOrganizationID != null) {
            map.put("ResOrganizationID", ResOrganizationID);
        }
        if (ResUserID != null) {
            map.put("ResUserID", ResUserID);
        }
        if (HDPlace != null) {
            map.put("HDPlace", HDPlace);
        }
        if (UnqualifiedFactors != null) {
            map.put("UnqualifiedFactors", UnqualifiedFactors);
        }
        if (CharacterClassification != null) {
            map.put("CharacterClassification", CharacterClassification);
        }
        if (HappeningID != null) {
            map.put("HappeningID", HappeningID);
        }
        if (RectifyTitle != null) {
            map.put("RectifyTitle", RectifyTitle);
        }
        if (ReviewUserID != null) {
            map.put("ReviewUserID", ReviewUserID);
        }
        if (FirstUserID != null) {
            map.put("FirstUserID", FirstUserID);
        }
        if (RectificationRequest != null) {
            map.put("RectificationRequest", RectificationRequest);
        }
        if (InspectionStandardID != null) {
            map.put("InspectionStandardID", InspectionStandardID);
        }

        // Joins the attachment IDs with commas and cuts the final comma; for yhimgid [a1, b2] the
        // buffer holds a1,b2, and the value sent is a1,b2.
        StringBuffer sb = new StringBuffer();
        // With no successful upload the CreateAttachment key is left out entirely, so the
        // substring never sees an empty buffer.
        if (null != yhimgid && yhimgid.size() > 0) {
            for (int i = 0; i < yhimgid.size(); i++) {
                sb.append(yhimgid.get(i) + ",");
            }
            map.put("CreateAttachment", sb.toString().substring(0, sb.toString().length() - 1));
        }

        // A success reply closes the screen without reading its body; an error shows its message
        // and keeps the form filled for another try.
        OkHttp.post(cApplication.getConfigUrl() + Config.Save).
                add(map).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        showTextToast("提交成功");
                        finish();
                    }

                    @Override
                    public void error(String error) {
                        showTextToast(error);
                    }
                });
    }

    /**
     * 获取数据字典
     */
    public void getDict(final String dictName) {

        // Loads the named dictionary and opens a choice dialog over it. dictName is captured, so
        // the chosen entry goes to the view and value field for that dictionary.
        HashMap<String, String> map = new HashMap<>();
        map.put("dictName", dictName);
        OkHttp.get(cApplication.getConfigUrl() + Config.dict).
                add(map).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        List<YinHuanTypeBean> beans =
                                JSON.parseArray(result, YinHuanTypeBean.class);
                        // list is replaced only when the reply has entries; an empty or unparsable
                        // reply leaves what an earlier call loaded, and the toast appears only
                        // when list holds nothing.
                        if (null != beans && beans.size() > 0) {
                            list.clear();
                            list.addAll(beans);
                        }
                        if (list.size() <=
                                0) {
                            showTextToast("暂无数据");
                            return;
                        }
                        DialogUitl.showStringListDialog1(YinHuanSubmit1Activity.this, list, new DialogUitl.StringArrayDialogCallback() {
                            @Override
                            public void onItemClick(String str, int pos) {
                                // pos indexes list, while str, the shown text, goes only to the
                                // view; getDictCode of that entry is the value later sent.
                                if (dictName.equals("HIHiddenDangerTypes")) {//隐患类型
                                    tv_type.setText(str);
                                    HIHiddenDangerTypeID = list.get(pos).getDictCode();
                                } else if (dictName.equals("HIHiddenDangerLevels")) {//隐患级别
                                    tv_dengji.setText(str);
                                    HIHiddenDangerLevelID = list.get(pos).getDictCode();
                                } else if (dictName.equals("FixTypeEnum")) {//整改类型
                                    tv_zgtype.setText(str);
                                    FixType = list.get(pos).getDictCode();
                                } else if (dictName.equals("CharacterClassificationEnum")) {//获取物管分类
                                    tv_wuguantype.setText(str);
                                    CharacterClassification = list.get(pos).getDictCode();
                                } else if (dictName.equals("Happenings")) {//获取环节
                                    tv_huanjie.setText(str);
                                    HappeningID = list.get(pos).getDictCode();
                                }
                            }
                        });
                    }

                    @Override
                    public void error(String error) {
                        showTextToast(error);
                    }
                });
    }


    /**
     * 添加
     */
    public void subMit(String OrganizationID, String FactoryAreaID, String postName, String activityName, String activityMust, String remark) {

        HashMap map = new HashMap();
        // A null or unmatched type adds no entityName or opName, only the common keys below.
        if (type != null) {
            if (type.equals("newActivity")) {
                map.put("entityName", "ActivityList");
                map.put("opName", "Create");
                map.put("ActivityName", activityName);//活动名称
                map.put("ActivityContent", activityMust);//活动要点
                map.put("JobName", postName);
            } else if (type.equals("newEquipment")) {
                map.put("entityName", "EquipmentList");
                map.put("opName", "Create");
                map.put("EquipmentName", activityName);//设备名称
                map.put("Number", postName);//台数
            } else if (type.equals("editActivity")) {
                map.put("entityName", "ActivityList");
                map.put("opName", "Edit");
                map.put("ID", ID);
                map.put("ActivityName", activityName);//活动名称
                map.put("ActivityContent", activityMust);//活动要点
                map.put("JobName", postName);
            } else if (type.equals("editEquipment")) {
                map.put("entityName", "EquipmentList");
                map.put("opName", "Edit");
                map.put("ID", ID);
                map.put("EquipmentName", activityName);//设备名称
                map.put("Number", postName);//台数
            }
        }

        map.put("userId", cApplication.getCId());
        map.put("OrganizationID", OrganizationID);
        map.put("FactoryAreaID", FactoryAreaID);
        // Remark is sent only when it is non-null and non-empty.
        if (remark != null && remark.length() > 0) {
            map.put("Remark", remark);
        }
        OkHttp.post(cApplication.getConfigUrl() + Config.Save).
                add(map).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // Success counts only when the reply is exactly true; any other reply
                        // shows nothing and leaves the screen open.
                        if (result.equals("true")) {
                            showTextToast("操作成功");
                            finish();
                        }
                    }

                    @Override
                    public void error(String error) {
                        showTextToast(error);
                    }
                });
    }


}
