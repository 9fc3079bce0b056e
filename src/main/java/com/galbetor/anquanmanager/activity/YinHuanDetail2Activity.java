/*
 * Shows one HIHiddenDanger record and lets the user submit either a Sign or a WantDelay request
 * for it. onCreate binds the views. initView reads the type and id extras, reveals the matching
 * section and registers a receiver. initEvent attaches one shared click listener. initDatas fires
 * two GET requests: one fills the detail views and attachment images, and the other appends log
 * entries to the list. Department and person picks return through the receiver into ID fields,
 * which tv_submit checks for the current type before subMit posts them and closes the screen on
 * success.
 */
package com.galbetor.anquanmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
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
import com.galbetor.anquanmanager.bean.YinHuanDetailBean;
import com.galbetor.anquanmanager.bean.YinHuanTypeBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.util.Util;
import com.galbetor.anquanmanager.view.MyImageView;
import com.galbetor.anquanmanager.view.Mylistview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//确认提交和延期
public class YinHuanDetail2Activity extends BaseActivity {
    /**
     * The binder fills these views during ButterKnife.bind and its unbinder nulls them. They must
     * stay non-private because the binder assigns them directly from the same package.
     */
    LinearLayout ll_back;

    TextView tv_title;

    TextView tv_submit;

    TextView tv_save;

    //发现部门
    TextView tv_bumen;

    //发现人员
    TextView tv_renyuan;

    //活动内容
    TextView et_content;

    LinearLayout ll_content;

    ImageView img_upload;

    //时间
    TextView tv_time;

    /**
     * Shows the response's ResOrganizationName; a bumen1 broadcast overwrites the text and sets
     * ResOrganizationID.
     */
    TextView tv_bumen1;

    /**
     * Tapping opens BuMenlistActivity with type bumen2. The pick comes back through the receiver
     * into AfterResOrganizationID, which a Sign submission requires.
     */
    TextView tv_bumen2;

    /**
     * Filled from ResUserName; a renyuan1 broadcast replaces the text and sets ResUserID.
     */
    TextView tv_renyuan1;

    TextView tv_renyuan2;

    //           签转人员
    TextView tv_renyuan4;

    //隐患类型
    TextView tv_type;

    //隐患等级
    TextView tv_dengji;

    //整改类型
    TextView tv_zgtype;

    //整改要求
    TextView et_yaoqiu;

    //隐患地址
    TextView et_dizhi;

    //附件
    TextView tv_fujian;

    //整改时间
    TextView tv_zgtime;

    //不合格因素
    TextView et_buhege;

    //物管类称
    TextView tv_wuguantype;

    //环节
    TextView tv_huanjie;

    //标题
    TextView et_biaoti;

    //措施
    EditText et_cuoshi;

    //复查人员
    TextView tv_renyuan3;

    EditText tv_fuchayijian;

    EditText tv_shyijian;

    LinearLayout ll_zhenggai;
    LinearLayout ll_fucha;
    LinearLayout ll_shenhe;
    TextView tv_yijian;
    /**
     * Supplies the base URL for all three requests and the user id sent on submit. It is assigned
     * in onCreate before any request is made.
     */
    CApplication cApplication;
    /**
     * Registered in initView and unregistered in onDestroy; it must stay registered while the list
     * screens may still send picks back.
     */
    ReceiveBroadCast receiveBroadCast;
    LinearLayout ll_click;
    /**
     * Holds the type extra. A value of 1 selects the Sign flow and any other non-null value
     * selects the delay flow. Submit validation checks only the values 1 and 2.
     */
    String type;
    /**
     * Record id from the intent. It is sent as id for the detail request, entityId for the log
     * list and ID on submit.
     */
    String id;
    LinearLayout ll_qianzhuan;
    LinearLayout ll_yanqi;
    TextView tv_renyuan5;
    TextView tv_yanqiyuanyin;
    TextView tv_time2;
    LinearLayout ll_view1;
    Mylistview my_listview;
    TextView et_gckz;
    TextView et_aqgl;
    TextView et_gtfh;
    TextView et_yjcz;
    TextView et_jypx;
    LinearLayout ll_xianqi;
    TextView et_yuan;
    /**
     * Wraps the riZhiBeans list itself, so appending to that list and notifying the adapter is
     * enough to refresh the rows.
     */
    YinHuanRizhi_Adapter adapter;
    /**
     * Set only by the tv_time2 date picker; while it is null, a delay submission is refused.
     */
    String WantDeadLine;//新的整改时间
    String bumenId;
    String renyuanId;
    String ResOrganizationID; // 整改部门ID

    /**
     * The layout must contain every id the binder looks up, because all of those lookups are
     * required.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yinhuandetail;
    }

    /**
     * The order of these calls matters. cApplication must be set before initDatas builds request
     * URLs. Binding must come before initView, which touches views. initView must run before
     * initDatas because it reads id and creates the adapter that getData1's response notifies.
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

    /**
     * Matches the registration in initView, so picks broadcast after this activity is gone no
     * longer reach its fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void initView() {
        tv_title.setText("隐患详情");
        //接收跳转的参数
        Intent intent = getIntent();
        // Without an intent, type and id stay null and the screen keeps its layout defaults.
        if (intent != null) {
            type = intent.getStringExtra("type");
            // A non-null type turns the screen into an action form: save is hidden, ll_click is
            // shown and submit is relabelled. Type 1 reveals ll_qianzhuan; every other value
            // reveals ll_yanqi.
            if (type != null) {
                tv_save.setVisibility(View.GONE);
                ll_click.setVisibility(View.VISIBLE);
                tv_submit.setText("提交");
                if (type.equals("1")) {
                    ll_qianzhuan.setVisibility(View.VISIBLE);
                } else {
                    ll_yanqi.setVisibility(View.VISIBLE);
                }
            }
            id = intent.getStringExtra("id");
        }
        // The receiver collects the department and person picked on the list screens. onDestroy
        // unregisters it.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bumenselect");
        // RECEIVER_NOT_EXPORTED exists from Android 13 and limits delivery to broadcasts from this
        // app; older versions register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiveBroadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiveBroadCast, intentFilter);
        }
        // riZhiBeans comes from a field initializer, so the list already exists here even though
        // it is declared further down.
        adapter = new YinHuanRizhi_Adapter(this, riZhiBeans);
        my_listview.setAdapter(adapter);

    }

    /**
     * All eight views share one listener, whose switch picks the action by view id; a view not
     * registered here never reaches its case.
     */
    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_save.setOnClickListener(listener);
        tv_bumen2.setOnClickListener(listener);
        tv_time2.setOnClickListener(listener);
        tv_renyuan4.setOnClickListener(listener);
        tv_renyuan5.setOnClickListener(listener);
        tv_zgtime.setOnClickListener(listener);

    }

    /**
     * The two requests are sent back to back without waiting for each other. They update different
     * views, so their replies can arrive in either order.
     */
    @Override
    public void initDatas() {
        getData();
        getData1();

    }

    List<YinHuanTypeBean> list = new ArrayList<>();
    /**
     * Backing list of the log adapter; entries are only ever appended to it.
     */
    List<RiZhiBean> riZhiBeans = new ArrayList<>();

    /**
     * Requests Config.list for this record and parses the reply as a JSON array. A null or empty
     * array leaves the list unchanged, and a failed request is ignored. Results are appended, so a
     * second call would show each entry twice.
     */
    public void getData1() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("entityId", id);
        OkHttp.get(cApplication.getConfigUrl() + Config.list).add(hashMap).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String res) {
                List<RiZhiBean> riZhiBeans1 = JSON.parseArray(res, RiZhiBean.class);
                if (riZhiBeans1 != null && riZhiBeans1.size() > 0) {
                    riZhiBeans.addAll(riZhiBeans1);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * Requests Config.danger for this record and maps the reply with Gson onto the views. Each
     * field is written only when it is non-null, so missing values leave the layout's text in
     * place. A failed request shows its message as a toast.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttp.get(cApplication.getConfigUrl() + Config.danger).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String res) {
                YinHuanDetailBean bean = new Gson().fromJson(res, YinHuanDetailBean.class);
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
                    // Each attachment becomes a 100 dp square image appended to ll_view1 in list
                    // order. An attachment without a path still takes a blank slot but gets no
                    // image and no click handler.
                    if (bean.getCreateAttachment() != null && bean.getCreateAttachment().size() > 0) {
                        for (int i = 0; i < bean.getCreateAttachment().size(); i++) {
                            MyImageView imageView = new MyImageView(YinHuanDetail2Activity.this);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(Util.dip2px(YinHuanDetail2Activity.this, 100), Util.dip2px(YinHuanDetail2Activity.this, 100)));
                            //有路径时展示图片
                            if (bean.getCreateAttachment().get(i).getPath() != null) {
                                imageView.setImageURL(bean.getCreateAttachment().get(i).getPath());
                                // The path is stored in the tag so the click handler can read it
                                // back from the view; ImageLoadActivity receives it as img, with
                                // type 1.
                                imageView.setTag(bean.getCreateAttachment().get(i).getPath());
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String img = String.valueOf(imageView.getTag());
                                        startActivity(new Intent(YinHuanDetail2Activity.this, ImageLoadActivity.class).putExtra("img", img).putExtra("type", "1"));
                                    }
                                });
                            }
                            ll_view1.addView(imageView);
                        }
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

            @Override
            public void error(String msg) {
                showTextToast(msg);
            }
        });

    }

    /**
     * The receiver fills these from the list screens, except DelayReason, which is read from the
     * text box on submit. subMit sends each one only when it is set.
     */
    String AfterResOrganizationID;//'签转部门id'
    String AfterResUserID; //'签转责任人id',
    String DelayAppUserID;//'审核id',
    String DelayReason;//'延期原因',

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                //返回
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_bumen:
                    startActivity(new Intent(YinHuanDetail2Activity.this, BuMenlistActivity.class).putExtra("type", "bumen"));
                    break;
                case R.id.tv_bumen1:
                    startActivity(new Intent(YinHuanDetail2Activity.this, BuMenlistActivity.class).putExtra("type", "bumen1"));
                    break;
                case R.id.tv_bumen2:
                    startActivity(new Intent(YinHuanDetail2Activity.this, BuMenlistActivity.class).putExtra("type", "bumen2"));
                    break;
                case R.id.tv_renyuan:
                    startActivity(new Intent(YinHuanDetail2Activity.this, RenYuanlistActivity.class).putExtra("type", "renyuan"));
                    break;
                case R.id.tv_renyuan1:
                    startActivity(new Intent(YinHuanDetail2Activity.this, RenYuanlistActivity.class).putExtra("type", "renyuan1"));
                    break;
                case R.id.tv_renyuan2:
                    startActivity(new Intent(YinHuanDetail2Activity.this, RenYuanlistActivity.class).putExtra("type", "renyuan2"));
                    break;
                case R.id.tv_renyuan4:
                    startActivity(new Intent(YinHuanDetail2Activity.this, RenYuanlistActivity.class).putExtra("type", "renyuan4"));
                    break;
                case R.id.tv_renyuan5:
                    startActivity(new Intent(YinHuanDetail2Activity.this, RenYuanlistActivity.class).putExtra("type", "renyuan5"));
                    break;
                //提交
                case R.id.tv_submit:
                    // Checks run in a fixed order, and the first missing value shows a toast and
                    // returns before subMit. For example, with type 2, an approver picked and no
                    // date chosen, the date check fails and the reason is never read. The reason
                    // is taken trimmed from tv_yanqiyuanyin, so text made only of spaces counts as
                    // empty.
                    if (type.equals("1")) {
                        if (AfterResOrganizationID == null) {
                            showTextToast("请选择签转部门");
                            return;
                        }
                        if (AfterResUserID == null) {
                            showTextToast("请选择签转责任人");
                            return;
                        }
                    } else if (type.equals("2")) {
                        if (DelayAppUserID == null) {
                            showTextToast("请选择延期审核人");
                            return;
                        }
                        if (WantDeadLine == null) {
                            showTextToast("请选择延期时间");
                            return;
                        }
                        //延期
                        DelayReason = tv_yanqiyuanyin.getText().toString().trim();
                        if (DelayReason.isEmpty()) {
                            showTextToast("请输入延期原因");
                            return;
                        }
                    }
                    subMit();
                    break;
                case R.id.tv_time2:
                    // The picked date string goes unchanged into both the view and WantDeadLine,
                    // so the submitted WantDeadLine uses whatever format the picker produces.
                    DialogUitl.showDatePickerDialog(YinHuanDetail2Activity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String time) {
                            tv_time2.setText(time);
                            WantDeadLine = time;
                        }
                    });
                    break;
                case R.id.tv_zgtime:
                    // Same date picker for tv_zgtime; the result is stored in FixDate.
                    DialogUitl.showDatePickerDialog(YinHuanDetail2Activity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String time) {
                            tv_zgtime.setText(time);
                            FixDate = time;
                        }
                    });

                    break;
                default:
                    break;
            }

        }
    };

    String FixDate;//'延期审核通过后的整改时间'
    String FixMeasures;//'整改措施'
    String RectifyTitle;//"整改标题"
    String HDPlace;//'活动地点'
    String HappeningID;//'环节'
    String UnqualifiedFactors; //'不合格因素描述'
    String CharacterClassification;
    String FixType;
    String RectificationRequest;
    String ReviewOpinion;
    int status = 0;

    /**
     * Builds the form for Config.Save. userId, entityName and ID are always included, and opName
     * is Sign or WantDelay depending on type. Each optional value is added only when set, so an
     * absent value is left out rather than sent empty. Success shows a toast and closes the
     * screen; an error shows the message and keeps the form open for another try.
     */
    public void subMit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("entityName", "HIHiddenDanger");
        map.put("ID", id);
        if (type.equals("1")) {
            //签转
            map.put("opName", "Sign");
            if (AfterResOrganizationID != null) {
                map.put("AfterResOrganizationID", AfterResOrganizationID);
            }
            if (AfterResUserID != null) {
                map.put("AfterResUserID", AfterResUserID);
            }

        } else {
            //延期
            map.put("opName", "WantDelay");
            if (DelayReason != null && !DelayReason.isEmpty()) {
                map.put("DelayReason", DelayReason);
            }
            if (DelayAppUserID != null) {
                map.put("DelayAppUserID", DelayAppUserID);
            }
            if (WantDeadLine != null) {
                map.put("WantDeadLine", WantDeadLine);
            }
        }
        OkHttp.post(cApplication.getConfigUrl() + Config.Save).add(map).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String res) {
                        showTextToast("操作成功");
                        finish();
                    }

                    @Override
                    public void error(String msg) {
                        showTextToast(msg);
                    }
                });
    }

    /**
     * Receives picks from the department and person list screens. The broadcast's type extra names
     * the target view, name is shown in that view and ID is stored in the matching field. Unknown
     * types, and broadcasts without a type, are ignored.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String name = intent.getStringExtra("name");
                // This local type belongs to the broadcast and hides the activity's type field,
                // which stays unchanged.
                String type = intent.getStringExtra("type");
                if (type != null) {
                    if (type.equals("bumen")) {
                        tv_bumen.setText(name);
                        bumenId = intent.getStringExtra("ID");
                    } else if (type.equals("bumen1")) {
                        tv_bumen1.setText(name);
                        ResOrganizationID = intent.getStringExtra("ID");
                    } else if (type.equals("bumen2")) {
                        tv_bumen2.setText(name);
                        AfterResOrganizationID = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan")) {
                        tv_renyuan.setText(name);
                        renyuanId = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan1")) {
                        tv_renyuan1.setText(name);
                        ResUserID = intent.getStringExtra("ID");

                    } else if (type.equals("renyuan4")) {
                        tv_renyuan4.setText(name);
                        AfterResUserID = intent.getStringExtra("ID");
                    } else if (type.equals("renyuan5")) {
                        tv_renyuan5.setText(name);
                        DelayAppUserID = intent.getStringExtra("ID");
                    }
                }
            }
        }
    }

    String ResUserID;//整改人ID
}
