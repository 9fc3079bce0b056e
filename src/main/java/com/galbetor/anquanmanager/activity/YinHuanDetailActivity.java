/*
 * Shows one record fetched from the server by the id extra, lets the user act on it according to
 * the status the server returns, and posts that action back. onCreate binds the views first.
 * initView then reads the intent extras, registers a broadcast receiver, and sets up photo picking
 * and the adapter for the second list. initEvent attaches one shared click listener, and initDatas
 * fires two independent requests: one for the record details and one for its list entries. The
 * returned status decides which panels show, which inputs tv_submit and tv_save validate, and
 * which operation and fields subMit sends. Picked photos are compressed and uploaded one at a
 * time, and the returned attachment ids are collected in zgimgid for the status 2 submission.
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
import com.galbetor.anquanmanager.adapter.YinHuanRizhi_Adapter;
import com.galbetor.anquanmanager.bean.RiZhiBean;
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
import com.galbetor.anquanmanager.view.MyImageView;
import com.galbetor.anquanmanager.view.Mylistview;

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

public class YinHuanDetailActivity extends BaseActivity {

    // Views are assigned by YinHuanDetailActivity$$ViewBinder
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_submit;
    TextView tv_save;
    TextView tv_bumen;
    TextView tv_renyuan;
    TextView et_content;
    LinearLayout ll_content;
    ImageView img_upload;
    TextView tv_time;
    TextView tv_bumen1;
    TextView tv_renyuan1;
    TextView tv_renyuan2;
    TextView tv_type;
    TextView tv_dengji;
    TextView tv_zgtype;
    TextView et_yaoqiu;
    TextView et_dizhi;
    TextView tv_fujian;
    TextView tv_zgtime;
    TextView et_buhege;
    TextView tv_wuguantype;
    TextView tv_huanjie;
    TextView et_biaoti;
    EditText et_cuoshi;
    TextView tv_renyuan3;
    EditText tv_fuchayijian;
    EditText tv_shyijian;
    LinearLayout ll_zhenggai;
    LinearLayout ll_fucha;
    LinearLayout ll_shenhe;
    TextView tv_yijian;
    LinearLayout ll_click;
    LinearLayout ll_view;
    LinearLayout ll_view1;
    Mylistview my_listview;
    TextView tv_zgfenxi;
    EditText et_zgzijin;
    TextView et_gckz;
    TextView et_aqgl;
    TextView et_gtfh;
    TextView et_yjcz;
    TextView et_jypx;
    LinearLayout ll_xianqi;
    TextView tv_zgzijin;
    TextView tv_yuanyin;
    LinearLayout ll_zhenggaizj;
    LinearLayout ll_zhenggaifx;
    EditText et_yuan;


    /**
     * Values gathered from pickers, broadcasts and inputs for subMit. Each stays null until
     * something sets it. Only the tv_submit and tv_save handlers check the ones the current status
     * needs before subMit copies them into the request map.
     */
    String bumenId, ResOrganizationID, checkTime, FixMeasures, FixDate, ResUserID, UnqualifiedFactors, CharacterClassification, ReviewOpinion, HappeningID,
            RectifyTitle, RectificationRequest, FixType, CauseAnalysis, FirstAppOpinion, Capital,
            HDPlace, id, renyuanId;
    /**
     * Taken from the intent's type extra in initView. Of the code shown, only the tv_out case
     * compares it.
     */
    String type;
    /**
     * Supplies the base URL for every request and the user id that subMit sends.
     */
    CApplication cApplication;
    ReceiveBroadCast receiveBroadCast;
    List<YinHuanTypeBean> list = new ArrayList<>();
    /**
     * Stays 0 until getData succeeds. Values 1 to 4 select the visible panel, the validation and
     * the operation sent. subMit adds an opName only for those four values.
     */
    int status = 0;
    private ProcessImageUtil mImageUtil;
    /**
     * Attachment ids from successful uploads, in the order the responses arrive. Entries are
     * appended from OkHttp's callback thread and read by subMit when the user submits.
     */
    List<String> zgimgid = new ArrayList<>();
    YinHuanRizhi_Adapter adapter;
    /**
     * Shared with the adapter created in initView. getData1 appends to this same list and then
     * notifies the adapter, so the list must not be replaced by a new instance.
     */
    List<RiZhiBean> riZhiBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Binding must come before initView, which writes tv_title and sets the adapter on
        // my_listview. initDatas comes last because its requests use the id read in initView, and
        // getData1's callback uses the adapter created there.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView. Each onCreate registers a fresh
        // receiver, and this removes that same instance.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void initView() {
        tv_title.setText("隐患详情");
        Intent intent = getIntent();
        if (intent != null) {
            // Either extra may be absent. id then stays null and is still sent in getData,
            // getData1 and subMit.
            type = intent.getStringExtra("type");
            id = intent.getStringExtra("id");
        }

        // Listens for "bumenselect" broadcasts from the department and person pickers until
        // onDestroy unregisters the receiver.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bumenselect");
        registerReceiver(receiveBroadCast, intentFilter);

        // Camera and album results come back through the callback set below. The img_upload click
        // starts them.
        mImageUtil = new ProcessImageUtil(this);
        mImageUtil.setImageResultCallback(new ImageResultCallback() {
            @Override
            public void onSuccess(File imgFile) {
                // For each image received, a 100dp-square thumbnail is added to ll_view at once,
                // before compression and upload. It is tagged with the original file's path for
                // the full-screen viewer, and the view itself is passed along so a failed upload
                // can remove it.
                if (imgFile != null) {
                    ImageView imageView = new ImageView(YinHuanDetailActivity.this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(Util.dip2px(YinHuanDetailActivity.this, 100), Util.dip2px(YinHuanDetailActivity.this, 100)));
                    imageView.setImageURI(Uri.fromFile(imgFile));
                    imageView.setTag(String.valueOf(imgFile));
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String img = String.valueOf(imageView.getTag());
                            // Opens the local file path with type "2". Server images further down
                            // use the same activity with type "1" and a server path.
                            startActivity(new Intent(YinHuanDetailActivity.this, ImageLoadActivity.class).putExtra("img", img).putExtra("type", "2"));
                        }
                    });
                    ll_view.addView(imageView);
                    imgYasuo(imgFile, imageView);
                }
            }

            @Override
            public void beforeCamera() {

            }

            @Override
            public void onFailure() {

            }
        });

        // Starts empty. getData1 fills riZhiBeans and calls notifyDataSetChanged on this adapter.
        adapter = new YinHuanRizhi_Adapter(this, riZhiBeans);
        my_listview.setAdapter(adapter);


    }

    /**
     * Compresses fileimg with Luban, then hands the compressed file and its thumbnail to
     * UpoladFiles. On a compression error only a message is printed: the thumbnail stays in
     * ll_view, nothing is uploaded and no id is added.
     */
    public void imgYasuo(File fileimg, final ImageView thumb) {
        Luban.with(this)
                .load(fileimg)                     //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        UpoladFiles(file, thumb);
                    }

                    @Override
                    public void onError(Throwable e) {

                        System.out.println("错误信息： " + e.getMessage());
// 当压缩过程出现问题时调用

                    }
                }).launch();

    }

    /**
     * Created while the activity's fields are initialised, so it is bound to the thread that
     * constructs the activity. Its handleMessage and posted Runnables run there and can touch
     * views. The upload callbacks use it to leave OkHttp's background thread.
     */
    Handler fileHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is not read. Each message stands for one upload that succeeded.
            showTextToast("上传成功");
        }
    };

    public void UpoladFiles(File file, final ImageView thumb) {
        // The file is sent as the form part named file, named with the current millisecond time
        // plus .jpg. Two uploads started in the same millisecond would share that name.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", System.currentTimeMillis() + ".jpg",
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(cApplication.getConfigUrl() + Config.UpoladFiles)
                .method("POST", body)
                .build();
        // A new client for each upload, so several photos can be in flight at once, each with its
        // own callback.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            // A network failure removes the file's thumbnail and tells the user.
            public void onFailure(Call call, IOException e) {
                // onFailure runs on OkHttp's thread, so the view removal and toast are posted
                // through fileHandler.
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
                // Runs on OkHttp's thread, and the body is parsed as a JSON array. Only when the
                // first element has status code 0 is its attachment id kept and the success toast
                // sent. Any other outcome, including an empty array, leaves the thumbnail shown
                // with no id and no message.
                String str = response.body().string();
                List<UpLoadBean> beans = JSON.parseArray(str, UpLoadBean.class);
                if (beans != null && beans.size() > 0) {
                    if (beans.get(0).getStatusCode() == 0) {
                        zgimgid.add(beans.get(0).getAttachmentId());
                        Message message = new Message();
                        message.obj = "1";
                        fileHandler.sendMessage(message);
                    }
                }
            }
        });
    }


    @Override
    public void initEvent() {
        // Attaches one shared listener, which tells these views apart by id in its switch.
        // tv_submit and tv_save lead to the status checks and subMit.
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_save.setOnClickListener(listener);
        tv_zgfenxi.setOnClickListener(listener);
        img_upload.setOnClickListener(listener);
        tv_zgtime.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // Both requests are asynchronous, and neither waits for the other, so either may complete
        // first.
        getData();
        getData1();
    }

    /**
     * Fetches the list entries for this record, passing id as entityId. Errors are ignored.
     * Results are appended rather than replacing the list, so a second call would show duplicates.
     */
    public void getData1() {
        Map<String, String> map = new HashMap<>();
        map.put("entityId", id);
        OkHttp.get(cApplication.getConfigUrl() + Config.list).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void error(String str) {

            }

            @Override
            public void success(String str) {
                List<RiZhiBean> beans = JSON.parseArray(str, RiZhiBean.class);
                if (beans != null && beans.size() > 0) {
                    riZhiBeans.addAll(beans);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches the record by id and parses it with Gson, unlike the fastjson parsing used
     * elsewhere. It sets status and then copies each non-null value into its view. A null value
     * leaves whatever text the layout already shows.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttp.get(cApplication.getConfigUrl() + Config.danger).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void error(String str) {
                showTextToast(str);
            }

            @Override
            public void success(String str) {
                YinHuanDetailBean bean = new Gson().fromJson(str, YinHuanDetailBean.class);
                if (bean != null) {
                    status = bean.getStatus();
                    // Status 4 reuses the review panel under a delay-approval title; subMit sends
                    // its text as FirstAppOpinion.
                    if (status == 1) {
                        ll_shenhe.setVisibility(View.VISIBLE);
                        ll_click.setVisibility(View.VISIBLE);
                    } else if (status == 2) {
                        tv_submit.setText("提交");
                        ll_zhenggai.setVisibility(View.VISIBLE);
                        tv_save.setVisibility(View.GONE);
                        ll_click.setVisibility(View.VISIBLE);

                        ll_zhenggaifx.setVisibility(View.GONE);
                        ll_zhenggaizj.setVisibility(View.GONE);

                    } else if (status == 3) {
                        ll_fucha.setVisibility(View.VISIBLE);
                        ll_click.setVisibility(View.VISIBLE);
                    } else if (status == 4) {
                        ll_fucha.setVisibility(View.VISIBLE);
                        tv_yijian.setText("延期待审批");
                        ll_click.setVisibility(View.VISIBLE);
                    }else {
                        // Any status other than 1 to 4, including 0, hides the whole action area.
                        ll_click.setVisibility(View.GONE);
                    }

                    if (bean.getCreateOrganizationName() != null) {
                        tv_bumen.setText(bean.getCreateOrganizationName());
                    }
                    if (bean.getFindDate() != null) {
                        tv_time.setText(bean.getFindDate());
                    }
                    if (bean.getDiscoverUserNames() != null) {
                        tv_renyuan.setText(bean.getDiscoverUserNames());
                    }
                    if (bean.getGCKZ() != null) {
                        et_gckz.setText(bean.getGCKZ());
                    }
                    if (bean.getAQGL() != null) {
                        et_aqgl.setText(bean.getAQGL());
                    }
                    if (bean.getGTFH() != null) {
                        et_gtfh.setText(bean.getGTFH());
                    }
                    if (bean.getYJCZ() != null) {
                        et_yjcz.setText(bean.getYJCZ());
                    }
                    if (bean.getJYPX() != null) {
                        et_jypx.setText(bean.getJYPX());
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

                    if (bean.getCapital() != null) {
                        tv_zgzijin.setText(bean.getCapital());
                    }

                    if (bean.getCauseAnalysisName() != null) {
                        tv_yuanyin.setText(bean.getCauseAnalysisName());
                    }

                    // Each server attachment gets a 100dp MyImageView in ll_view1. An attachment
                    // with a null path still adds a view, but that view gets no image, tag or
                    // click handler.
                    if (bean.getCreateAttachment()!=null&&bean.getCreateAttachment().size()>0){
                        for (int i=0;i<bean.getCreateAttachment().size();i++){
                            MyImageView imageView = new MyImageView(YinHuanDetailActivity.this);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(Util.dip2px(YinHuanDetailActivity.this, 100), Util.dip2px(YinHuanDetailActivity.this, 100)));
                            if (bean.getCreateAttachment().get(i).getPath()!=null){
                                imageView.setImageURL(bean.getCreateAttachment().get(i).getPath());
                                imageView.setTag(bean.getCreateAttachment().get(i).getPath());
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String img = String.valueOf(imageView.getTag());
                                        // Server paths go to the viewer with type "1", while local
                                        // files from initView use "2".
                                        startActivity(new Intent(YinHuanDetailActivity.this, ImageLoadActivity.class).putExtra("img", img).putExtra("type", "1"));
                                    }
                                });
                            }

                            ll_view1.addView(imageView);
                        }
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

                    if (bean.getFixDate() != null) {
                        tv_zgtime.setText(bean.getFixDate());
                    }

                    if (bean.getReviewUserName() != null) {
                        tv_renyuan3.setText(bean.getReviewUserName());
                    }
                }
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The ids are Android resource constants, so each case matches only the view it names.
            switch (v.getId()) {
                case R.id.tv_zgfenxi:
                    // The dictionary request's dialog writes the chosen text to tv_zgfenxi and the
                    // chosen value to CauseAnalysis, which subMit sends for status 2.
                    getDict("EnumCauseAnalysis");
                    break;
                case R.id.img_upload:
                    DialogUitl.showStringArrayDialog(mContext, new Integer[]{R.string.camera,
                                    R.string.alumb},
                            new DialogUitl.StringArrayDialogCallback() {

                                @Override
                                public void onItemClick(String str, int position) {

                                    // Position 0 is the camera entry and any other position the
                                    // album. Either result arrives in the ImageResultCallback set
                                    // in initView.
                                    if (position == 0) {
                                        mImageUtil.getImageByCamera();
                                    } else {
                                        mImageUtil.getImageByAlumb();
                                    }
                                }
                            });
                    break;
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_renyuan1:
                    startActivity(new Intent(YinHuanDetailActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan1"));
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
                    String content = et_content.getText().toString();
                    if (type.equals("newActivity") || type.equals("editActivity")) {
                        if (content.isEmpty()) {
                            showTextToast("请输入内容");
                            return;
                        }
                    }

                    break;
                case R.id.tv_renyuan:
                    startActivity(new Intent(YinHuanDetailActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan"));
                    break;
                case R.id.tv_renyuan2:
                    startActivity(new Intent(YinHuanDetailActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan2"));
                    break;
                case R.id.tv_bumen:
                    startActivity(new Intent(YinHuanDetailActivity.this, BuMenlistActivity.class).putExtra("type", "bumen"));
                    break;
                case R.id.tv_bumen1:
                    startActivity(new Intent(YinHuanDetailActivity.this, BuMenlistActivity.class).putExtra("type", "bumen1"));
                    break;
                case R.id.tv_time:
                    DialogUitl.showDatePickerDialog(YinHuanDetailActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String time) {
                            tv_time.setText(time);
                            // checkTime is only stored here. subMit does not send it.
                            checkTime = time;
                        }
                    });
                    break;
                case R.id.tv_zgtime:
                    DialogUitl.showDatePickerDialog(YinHuanDetailActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String time) {
                            tv_zgtime.setText(time);
                            // FixDate is set only here. The status 2 check that FixDate is
                            // non-null therefore needs a date picked in this screen, even when
                            // getData already put one in tv_zgtime.
                            FixDate = time;
                        }
                    });
                    break;
                case R.id.tv_submit:
                    // Status 1 needs the opinion from tv_shyijian. Status 2 needs measures, a
                    // picked date and a funding amount. Status 3 needs the opinion from
                    // tv_fuchayijian. Status 4 goes straight to subMit, which reads tv_fuchayijian
                    // itself.
                    if (status == 1) {
                        FirstAppOpinion = tv_shyijian.getText().toString().trim();
                        if (FirstAppOpinion.isEmpty()) {
                            showTextToast("请输入审核意见");
                            return;
                        }
                    } else if (status == 2) {
                        FixMeasures = et_cuoshi.getText().toString().trim();
                        if (FixMeasures.isEmpty()) {
                            showTextToast("请输入整改措施");
                            return;
                        }
                        if (FixDate == null) {
                            showTextToast("请选择整改时间");
                            return;
                        }
                        // Read as a trimmed string and sent as text, so the field's content is not
                        // parsed as a number here.
                        Capital = et_zgzijin.getText().toString().trim();
                        if (Capital.isEmpty()) {
                            showTextToast("请输入整改资金");
                            return;
                        }

                    } else if (status == 3) {
                        ReviewOpinion = tv_fuchayijian.getText().toString().trim();
                        if (ReviewOpinion.isEmpty()) {
                            showTextToast("请输入复查意见");
                            return;
                        }

                    }
                    // tv_submit sends the result string "true" after these checks.
                    subMit("true");
                    break;
                case R.id.tv_save:
                    if (status == 1) {
                        FirstAppOpinion = tv_shyijian.getText().toString().trim();
                        if (FirstAppOpinion.isEmpty()) {
                            showTextToast("请输入审核意见");
                            return;
                        }
                    } else if (status == 2) {
                        FixMeasures = et_cuoshi.getText().toString().trim();
                        if (FixMeasures.isEmpty()) {
                            showTextToast("请输入整改措施");
                            return;
                        }
                        if (FixDate == null) {
                            showTextToast("请选择整改时间");
                            return;
                        }
                        Capital = et_zgzijin.getText().toString().trim();
                        if (Capital.isEmpty()) {
                            showTextToast("请输入整改资金");
                            return;
                        }
                    } else if (status == 3) {
                        ReviewOpinion = tv_fuchayijian.getText().toString().trim();
                        if (ReviewOpinion.isEmpty()) {
                            showTextToast("请输入复查意见");
                            return;
                        }
                    }
                    // tv_save runs the same checks as tv_submit but sends "false".
                    subMit("false");
                    break;
            }
        }
    };

    /**
     * Fetches the options for dictName and shows them in a choice dialog. Each tap on tv_zgfenxi
     * refetches them.
     */
    public void getDict(String dictName) {
        Map<String, String> map = new HashMap<>();
        map.put("dictName",dictName);
        OkHttp.get(cApplication.getConfigUrl() + Config.dict).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void error(String str) {
                showTextToast(str);
            }

            @Override
            public void success(String str) {
                List<YinHuanTypeBean> beans = JSON.parseArray(str, YinHuanTypeBean.class);
                if (beans != null && beans.size() > 0) {
                    // The list is replaced only by a non-empty response. An empty response keeps
                    // the options from an earlier call, and only when none were ever loaded does
                    // the user see the no-data toast.
                    list.clear();
                    list.addAll(beans);
                }
                if (list.size() <= 0) {
                    showTextToast("暂无数据");
                    return;
                }
                DialogUitl.showStringListDialog2(YinHuanDetailActivity.this, list, new DialogUitl.StringArrayDialogCallback1() {
                    @Override
                    public void onItemClick(String str, String value, int position) {
                        // str is the text shown to the user, and value is the code that subMit
                        // sends as CauseAnalysis.
                        tv_zgfenxi.setText(str);
                        CauseAnalysis = value;
                    }
                });
            }
        });
    }

    /**
     * result is sent as the result field for the current step: FirstAppResult, or ReviewResult for
     * status 3. The server expects the strings "true" and "false". On success the screen closes.
     */
    public void subMit(String result) {
        Map<String, String> map = new HashMap<>();
        // userId, entityName and ID go into every submission. The status branches below add the
        // operation and its fields.
        map.put("userId", cApplication.getCId());
        map.put("entityName", "HIHiddenDanger");
        map.put("ID", id);

        if (status == 4) {
            map.put("opName", "DelayApp");
            // Status 4 reads the input directly because no validation stored it in a field. Its
            // text is sent under FirstAppOpinion, and an empty opinion is allowed.
            map.put("FirstAppOpinion", tv_fuchayijian.getText().toString().trim());
            map.put("FirstAppResult", result);
        } else if (status == 3) {
            map.put("opName", "Review");
            map.put("ReviewOpinion", ReviewOpinion);
            map.put("ReviewResult", result);
        } else if (status == 2) {
            map.put("opName", "Fix");
            map.put("FixMeasures", FixMeasures);
            map.put("FixDate", FixDate);
            map.put("Capital", Capital);
            map.put("CauseAnalysis", CauseAnalysis);
            map.put("FirstAppResult", result);
            // The ids are joined with commas and the trailing comma cut off. For example, ids "12"
            // and "34" build "12,34,", and the substring keeps "12,34". With no successful
            // uploads, the FixAttachment key is left out entirely.
            if (zgimgid != null && zgimgid.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < zgimgid.size(); i++) {
                    stringBuffer.append(zgimgid.get(i) + ",");
                }
                map.put("FixAttachment", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
            }
        } else if (status == 1) {
            map.put("opName", "FirstApprove");
            map.put("FirstAppOpinion", FirstAppOpinion);
            map.put("FirstAppResult", result);
        }
        // On success the screen closes. On error it stays open and shows the server's message, so
        // the user can try again.
        OkHttp.post(cApplication.getConfigUrl() + Config.Save).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String str) {
                showTextToast("操作成功");
                finish();

            }

            @Override
            public void error(String str) {
                showTextToast(str);
            }
        });
    }

    /**
     * Updates a picker's text and stored id when the list screens broadcast a choice. initView
     * registers it and onDestroy removes it.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String name = intent.getStringExtra("name");
                // This local type hides the activity's type field, so only the broadcast's own
                // extra is compared.
                String type = intent.getStringExtra("type");
                if (type != null) {
                    // bumen sets bumenId, bumen1 sets ResOrganizationID, renyuan sets renyuanId
                    // and renyuan1 sets ResUserID, and each writes its name into the matching
                    // view. renyuan2 matches but changes nothing, and any other type is ignored.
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
                    }
                }
            }
        }
    }

    /**
     * 布局
     */
    @Override
    protected int getLayoutResId() {
        // The ViewBinder requires every one of its ids to exist in this layout, because each of
        // its lookups throws when a view is missing.
        return R.layout.activity_yinhuandetail;
    }
}
