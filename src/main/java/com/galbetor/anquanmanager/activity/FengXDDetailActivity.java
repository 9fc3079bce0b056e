/*
 * Shows the details of one reported risk point as read-only text. onCreate binds the views, and
 * initView reads "type" and "id" from the launching Intent; for "editEquipment" it relabels two
 * fields and hides the content row. initEvent makes the back row close the screen. getData then
 * sends a GET request with the id to one of two endpoints, chosen by type, parses the JSON reply
 * into a FengXianDianDetailBean and fills the text views. type and id are shared fields, so
 * initView must run before getData.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.bean.FengXianDianDetailBean;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;

import java.util.HashMap;

/**
 * 风险点上报详情
 */
public class FengXDDetailActivity extends BaseActivity {
    // Views are bound by FengXDDetailActivity$$ViewBinder
    LinearLayout ll_back;
    TextView tv_title;
    TextView tv_out;
    TextView tv_bumen;
    TextView tv_quyu;
    TextView tv_gangwei;
    TextView tv_content;
    LinearLayout ll_content;
    TextView tv_contentname;
    TextView tv_remark;
    TextView tv_gangwei1;
    TextView tv_contentname1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fengxiandetail;
    }
    /**
     * Supplies the base URL for getData, so it is assigned in onCreate before initDatas runs.
     */
    CApplication cApplication;
    /**
     * id and type stay null when the activity has no Intent; id is then sent as a null request
     * parameter.
     */
    String id;
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Binding must happen before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("风险点上报");
        Intent intent = getIntent();
        if (null != intent) {
            type = intent.getStringExtra("type");
            // type is checked for null before equals. Any other value, including null, keeps the
            // activity layout.
            if (type!=null&&type.equals("editEquipment")){
                tv_gangwei1.setText("位号");
                tv_contentname1.setText("设备名称");
                tv_gangwei.setHint("请输入位号");
                // Both the content label row and its value are hidden, so equipment details show
                // no content text.
                ll_content.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
            }
            id = intent.getStringExtra("id");
        }

    }

    @Override
    public void initEvent() {
        ll_back.setOnClickListener(listener);

    }

    @Override
    public void initDatas() {
        getData();
    }
    /**
     * initEvent registers this listener only on ll_back, which finishes the activity. The two
     * other cases open BuMenlistActivity with type "bumen" or "quyu".
     */
    View.OnClickListener listener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_bumen:
                    startActivity(new Intent(FengXDDetailActivity.this, BuMenlistActivity.class)
                            .putExtra("type","bumen"));
                    break;
                case R.id.tv_quyu:
                    startActivity(new Intent(FengXDDetailActivity.this, BuMenlistActivity.class)
                            .putExtra("type","quyu"));
                    break;
            }
        }
    };
    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        String url=cApplication.getConfigUrl()+Config.RiskpointActivity;
        params.put("id",id);
        // This is the same check initView uses, so the endpoint matches the labels. For example,
        // type "editEquipment" gives base URL + RiskpointEquipment, while null or any other value
        // gives base URL + RiskpointActivity.
        if (type!=null&&type.equals("editEquipment")){
            url=cApplication.getConfigUrl()+Config.RiskpointEquipment;
        }else {
            url=cApplication.getConfigUrl()+Config.RiskpointActivity;
        }
        OkHttp.
                get(url).
                add(params).
                buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // Gson returns null for an empty reply, and the check below covers that
                        // case.
                        FengXianDianDetailBean detailBean = new Gson().fromJson(data, FengXianDianDetailBean.class);
                        if (detailBean!=null){
                            // Each view is written only when its value is non-null, so a missing
                            // field keeps the layout's text.
                            if (detailBean.getOrganizationName()!=null){
                                tv_bumen.setText(detailBean.getOrganizationName());
                            }
                            if (detailBean.getFactoryAreaName()!=null){
                                tv_quyu.setText(detailBean.getFactoryAreaName());
                            }
                            if (type!=null&&type.equals("editEquipment")){
                                // In equipment mode, tv_gangwei, now labelled as the position
                                // number, gets the number, and tv_contentname gets the equipment
                                // name. tv_content is hidden, so it is left untouched.
                                if (detailBean.getNumber()!=null){
                                    tv_gangwei.setText(detailBean.getNumber());
                                }
                                if (detailBean.getEquipmentName()!=null){
                                    tv_contentname.setText(detailBean.getEquipmentName());
                                }

                            }else {
                                if (detailBean.getJobName()!=null){
                                    tv_gangwei.setText(detailBean.getJobName());
                                }
                                if (detailBean.getActivityContent()!=null){
                                    tv_content.setText(detailBean.getActivityContent());
                                }
                                if (detailBean.getActivityName()!=null){
                                    tv_contentname.setText(detailBean.getActivityName());
                                }

                            }
                            // A missing remark is shown as the placeholder text "无" rather than
                            // left blank.
                            if (detailBean.getRemark()!=null){
                                tv_remark.setText(detailBean.getRemark());
                            }else {
                                tv_remark.setText("无");
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // On failure, the message is shown as a toast and the views keep their
                        // layout text.
                        showTextToast(msg);
                    }
                });


    }
}
