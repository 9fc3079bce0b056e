/*
 * Shows a form whose fields are defined by the server, lets the user fill each field with an
 * editor chosen by its field type, uploads images as attachments, and posts the result. onCreate
 * binds the views. initView then sets the title and wires the row clicks, the broadcast receiver
 * and the image callback, and initDatas fetches the field definitions. getQuestion fills listall
 * with every field and list with the subset on screen, which the adapter renders. Pickers write
 * text and value back into those shared beans, and submit validates listall before sending keys
 * and values to the save endpoint.
 */
package com.galbetor.anquanmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.ZuoYelistView_Adapter;
import com.galbetor.anquanmanager.bean.EntityBean;
import com.galbetor.anquanmanager.bean.UpLoadBean;
import com.galbetor.anquanmanager.bean.ZuoYeListBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.util.ImageResultCallback;
import com.galbetor.anquanmanager.util.ProcessImageUtil;
import com.galbetor.anquanmanager.view.Mylistview;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ZuoYeAddListActivity extends BaseActivity{
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.view_nodata)
    View view_nodata;

   @BindView(R.id.tv_submit)
    TextView tv_submit;
   @BindView(R.id.img_search)
    ImageView img_search;

    private ProcessImageUtil mImageUtil;
    CApplication cApplication;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from
     * OkHttp's background callbacks run on the UI thread.
     */
    Handler handler=new Handler();

    /**
     * Every field returned by the form-definition request, including hidden ones; validation and
     * submission walk this list.
     */
    List<ZuoYeListBean> listall=new ArrayList<>();
    /**
     * Fields currently shown, in listall order. They are the same bean objects as in listall, so a
     * value set through either list is seen by both. Adapter and click positions index into this
     * list.
     */
    List<ZuoYeListBean> list=new ArrayList<>();
    ZuoYelistView_Adapter zuoYelistView_adapter;
    /**
     * Options from the most recent getTree response, replaced on each fetch.
     */
    List<EntityBean> listtype=new ArrayList<>();
    /**
     * Both defaults are overwritten in initView by the intent extras; an absent extra makes the
     * field null, and null is then sent in requests.
     */
    String opName="1";
    String entityName="1";
    /**
     * Index into list of the row waiting for an image; it stays -1 until the user chooses camera
     * or album on a file field.
     */
    int imgPosition=-1;
    /**
     * Parent record id, read from the intent only for the three analysis and observation entity
     * names. It is copied into any field keyed DTFireTaskID, DangerTaskID or
     * DTConfinedSpaceTaskID, and it stays null for other entity names.
     */
    private String DTFireTaskID;
    ReceiveBroadCast receiveBroadCast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cApplication=(CApplication)getApplication();
        // Binding must come before initView, which writes to tv_title and my_listview.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // Runs last because its callbacks refresh the adapter created in initView.
        initDatas();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(receiveBroadCast);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zuoyeaddlist;
    }
    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            opName = intent.getStringExtra("opName");
            entityName = intent.getStringExtra("entityName");
            // Only the title depends on entityName here; a name not listed keeps the layout's own
            // title.
            if ("DTFireTask".equals(entityName)) {
                tv_title.setText("动火作业申请");
            }  else if ("DTHighTask".equals(entityName)) {
                tv_title.setText("高处作业申请");
            }  else if ("DTConfinedSpaceTask".equals(entityName)) {
                tv_title.setText("受限空间作业申请");
            }  else if ("DTEarthTask".equals(entityName)) {
                tv_title.setText("动土作业申请");
            }  else if ("DTHoistingTask".equals(entityName)) {
                tv_title.setText("吊装作业申请");
            } else if ("DTBrokenCircuitTask".equals(entityName)) {
                tv_title.setText("断路作业申请");
            } else if ("DTBlindPlatePluggingTask".equals(entityName)) {
                tv_title.setText("抽堵盲板作业申请");
            } else if ("DTTemporaryElectricityTask".equals(entityName)) {
                tv_title.setText("临时用电作业申请");
            } else if ("DTFireTaskAnalysis".equals(entityName)) {
                tv_title.setText("新增动火作业分析");
                DTFireTaskID = intent.getStringExtra("DTFireTaskID");
            } else if ("SafetyObservation".equals(entityName)) {
                tv_title.setText("新增安全观察");
                DTFireTaskID = intent.getStringExtra("DTFireTaskID");
            } else if ("DTConfinedSpaceTaskAnalysis".equals(entityName)) {
                tv_title.setText("新增气体分析");
                DTFireTaskID = intent.getStringExtra("DTFireTaskID");
            } else if ("RiskAssessment".equals(entityName)) {
                tv_title.setText("风险研判填报");
            }
        }
        // The adapter holds list itself, so changes to list appear after notifyDataSetChanged.
        zuoYelistView_adapter=new ZuoYelistView_Adapter(ZuoYeAddListActivity.this,list);
        zuoYelistView_adapter.setClickListener(new ZuoYelistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String content) {
                // Text-entry rows report edits here; the display text and the submitted value both
                // become the content.
                list.get(position).setText(""+content);
                list.get(position).setValue(""+content);
            }
        });
        my_listview.setAdapter(zuoYelistView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZuoYeListBean bean=list.get(position);
                // The field type chooses the editor, and a type not matched by any branch does
                // nothing on click. For server-backed pickers the URL is the configured base URL
                // plus the field's type description.
                if (bean.getFieldType().equals("enum")){//下拉数据
                    String url=cApplication.getConfigUrl()+bean.getFieldTypeDescribe();
                    getTree(url,"enum",position);
                }else if (bean.getFieldType().equals("datetime")||bean.getFieldType().equals("datetimeperiod")){
                //时间类型
                    OnTimeSelectListener listener = new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The chosen moment is stored in the yyyy-MM-dd HH:mm pattern as both
                            // text and value, then the list is redrawn.
                            String time = DateFormat.format("yyyy-MM-dd HH:mm", date).toString();
                            bean.setText(time);
                            bean.setValue(time);
                            zuoYelistView_adapter.notifyDataSetChanged();
                        }
                    };
                    // setType turns on year, month, day, hour and minute and turns seconds off;
                    // the picker is attached to the drawer_layout view.
                    new TimePickerBuilder(ZuoYeAddListActivity.this, listener)
                             .setDecorView((RelativeLayout) findViewById(R.id.drawer_layout))
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .setLineSpacingMultiplier(3f)
                            .setItemVisibleCount(5)
                            .build().show();

                }else if (bean.getFieldType().equals("tree;multi")){//一个树
                    String url=cApplication.getConfigUrl()+bean.getFieldTypeDescribe();
                    // Tree and person pickers run in other activities and receive the row position
                    // as the type extra; ReceiveBroadCast reads a row index from a type extra of
                    // the same name.
                    startActivity(new Intent(ZuoYeAddListActivity.this,TreelistActivity.class).putExtra("url",url).putExtra("type",""+position));
                }else if (bean.getFieldType().equals("tree")){//一个树
                    String url=cApplication.getConfigUrl()+bean.getFieldTypeDescribe();
                    startActivity(new Intent(ZuoYeAddListActivity.this,TreelistActivity.class).putExtra("url",url).putExtra("type",""+position));
                }else if (bean.getFieldType().equals("autocompletex")){//人员选择
                    String url=cApplication.getConfigUrl()+bean.getFieldTypeDescribe();
                    startActivity(new Intent(ZuoYeAddListActivity.this,RenyuanlistZuoYeActivity.class).putExtra("url",url).putExtra("type",""+position));
                }else if (bean.getFieldType().equals("autocompletex;multi")){//人员选择多选
                    String url=cApplication.getConfigUrl()+bean.getFieldTypeDescribe();
                    startActivity(new Intent(ZuoYeAddListActivity.this,RenYuanlistZuoye2Activity.class).putExtra("url",url).putExtra("type",""+position));
                }else if (bean.getFieldType().equals("entity;multi")){//下拉多选
                    String url=cApplication.getConfigUrl()+bean.getFieldTypeDescribe();
                    getTree(url,"entity;multi",position);
                }else if (bean.getFieldType().equals("entity")){//下拉选择
                    String url=cApplication.getConfigUrl()+bean.getFieldTypeDescribe();
                    getTree(url,"entity",position);
                }else if (bean.getFieldType().equals("file")||bean.getFieldType().equals("attachment-inner")
                         ||bean.getFieldType().equals("attachmentX")) {//添加文件
                    DialogUitl.showStringArrayDialog(mContext, new Integer[]{R.string.camera, R.string.alumb}, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int pos) {
                            // The position is saved before capture starts because the image
                            // arrives later through mImageUtil's callback, which no longer knows
                            // the row.
                            imgPosition=position;
                            if (pos == 0) {
                                mImageUtil.getImageByCamera();
                            } else {
                                mImageUtil.getImageByAlumb();
                            }
                        }
                    });
                }else if (bean.getFieldType().equals("bool")) {//是否选择
                    // Options come from the comma-separated description. The first maps to value
                    // true and any other to false; for example, with "Yes,No", choosing No stores
                    // text No and value false.
                    String[] arra = bean.getFieldTypeDescribe().split(",");
                    DialogUitl.showStringArrayDialog(ZuoYeAddListActivity.this.mContext, arra, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String str, int pos) {
                            if (pos == 0) {
                                list.get(position).setText(str);
                                list.get(position).setValue("true");
                            } else {
                                list.get(position).setText(str);
                                list.get(position).setValue("false");
                            }
                            zuoYelistView_adapter.notifyDataSetChanged();
                        }
                    });
                }

            }
        });
        // Listens for bumenselect broadcasts until onDestroy unregisters the receiver.
        receiveBroadCast=new ReceiveBroadCast();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("bumenselect");
        registerReceiver(receiveBroadCast,intentFilter);
        mImageUtil = new ProcessImageUtil(this);
        mImageUtil.setImageResultCallback(new ImageResultCallback() {
            @Override
            public void onSuccess(File outputFile) {
                // Only a non-null capture is compressed and uploaded; a failed capture does
                // nothing.
                if (outputFile!=null) {
                    imgYasuo(outputFile);//压缩
                }
            }

            @Override
            public void beforeCamera() {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void initEvent() {
    ll_back.setOnClickListener(listener);
    tv_submit.setOnClickListener(listener);
    img_search.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getQuestion();
    }

    /**
     * Shared by the back, submit and search views; the switch has cases only for submit and back.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_submit:
                    // Disabled to block repeated taps; it is re-enabled when validation fails or
                    // the save request returns.
                    tv_submit.setClickable(false);
                    for (int i=0;i<listall.size();i++){
                       ZuoYeListBean bean=listall.get(i);
                        // Checks every field in listall, not only the shown ones. A required field
                        // is skipped only when isVisi is false, so the first required visible
                        // field with a null or empty value stops submission with a toast naming
                        // it.
                        if (bean.isIsRequired()&&((bean.getValue() == null) ||
                                "".equals(bean.getValue()))&&bean.isVisi()){
                            showTextToast(listall.get(i).getName()+"不能为空");
                            tv_submit.setClickable(true);
                            return;
                        }
                    }
                    subMit();//提交
                    break;
                case R.id.ll_back:
                    finish();
                    break;
            }
        }
    };
    /***
     * 提交
     */
    public void subMit(){
        HashMap<String,String> param=new HashMap<>();
        param.put("userId",cApplication.getCId());
        param.put("entityName",entityName);
        param.put("opName",opName);
        for (int j=0;j<listall.size();j++){
            ZuoYeListBean bean=listall.get(j);
            // Attachment fields send their uploaded file IDs joined by commas. For example, IDs a1
            // and b2 build "a1,b2," and the trailing comma is cut to give "a1,b2". A field with no
            // attachments adds no key.
            if (bean.getFieldType().equals("file")||bean.getFieldType().equals("attachment-inner")||bean.getFieldType().equals("attachmentX")){
                if (bean.getAttementInfos()!=null&&bean.getAttementInfos().size()>0) {
                    StringBuffer stringBuffer=new StringBuffer();
                    for (int n=0;n<listall.get(j).getAttementInfos().size();n++) {
                       ZuoYeListBean.AttementInfosBean bean1=listall.get(j).getAttementInfos().get(n);
                        String id_res=bean1.getFileID();//取ID值
                        stringBuffer.append(id_res+",");
                    }
                    if (stringBuffer.length()>0) {
                        String ids = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                        param.put(bean.getKey(), ids);
                    }
                }
            }else {
               // Other fields are sent only when their option is non-zero or their key is one of
               // the three parent-id keys that getQuestion filled with DTFireTaskID.
               if (bean.getOption()!=0||bean.getKey().equals("DTFireTaskID")||bean.getKey().equals("DangerTaskID")
                    ||bean.getKey().equals("DTConfinedSpaceTaskID")){
                param.put(bean.getKey(),bean.getValue());
               }
            }
        }
        // On success the screen closes; on error the message is shown and the button re-enabled so
        // the user can retry.
        OkHttp.post(cApplication.getConfigUrl()+ Config.Save)
                .add(param)
                .build(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        tv_submit.setClickable(true);
                        showTextToast("操作成功");
                        finish();
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                        tv_submit.setClickable(true);
                    }
                });
    }
    /****
     * 选择下拉数据列表
     * @param url
     */
    public void getTree(String url, String type, final int position){
        HashMap<String,String> param=new HashMap<>();
        OkHttp.get(url).add(param).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                // The response is parsed as a JSON array of EntityBean; a null or empty result
                // clears listtype and shows a no-data toast instead of a dialog.
                List<EntityBean> list1 = JSON.parseArray(s, EntityBean.class);
                if (list1 != null && list1.size() > 0) {
                    listtype.clear();
                    listtype.addAll(list1);
                } else {
                    listtype.clear();
                }
                if (listtype.size()<=0){
                    showTextToast("暂无数据");
                }else {
                    // Multi-select takes its text and id straight from the dialog and does not
                    // recompute which fields are shown.
                    if (type.equals("entity;multi")) {
                        DialogUitl.showStringListDialog33(ZuoYeAddListActivity.this, listtype, new DialogUitl.StringArrayDialogCallback1() {
                            @Override
                            public void onItemClick(String str, String id, int pos) {
                                list.get(position).setText(str);
                                list.get(position).setValue(id);
                                zuoYelistView_adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        DialogUitl.showStringListDialog3(ZuoYeAddListActivity.this, listtype, new DialogUitl.StringArrayDialogCallback() {
                            @Override
                            public void onItemClick(String str, int pos) {
                                // Read before list.clear below, so position still refers to the
                                // row that was tapped.
                                list.get(position).setText(listtype.get(pos).getName());
                                list.get(position).setValue(listtype.get(pos).getValue());
                                // The new value may satisfy other fields' show conditions, so the
                                // shown list is rebuilt from listall by the same rules getQuestion
                                // uses.
                                list.clear();
                                for (int i=0;i<listall.size();i++){
                                    listall.get(i).setVisi(true);
                                    if (listall.get(i).getOption()==2){
                                      if (listall.get(i).getShowConditions()!=null&&listall.get(i).getShowConditions().size()>0){
                                       //添加显示条件
                                          listall.get(i).setVisi(false);
                                       //一重循环
                                          for (ZuoYeListBean.ShowConditionsBean bean:listall.get(i).getShowConditions()){
                                              String zidingyiID =bean.getKey();
                                              String zidingyiZhi =bean.getValue();
                                              Iterator<ZuoYeListBean> iterator1=listall.iterator();
                                               while (iterator1.hasNext()){
                                                   ZuoYeListBean bean3=iterator1.next();
                                                   String id = bean3.getKey();
                                                   String value = bean3.getValue();
                                                   if (zidingyiID.equals(id)&&zidingyiZhi.equals(value)&&!listall.get(i).isVisi()){
                                                       listall.get(i).setVisi(true);
                                                       list.add(listall.get(i));

                                                   }
                                               }
                                          }
                                      }else {

                                          list.add(listall.get(i));
                                      }

                                    }
                                    // Parent-id fields are refilled from DTFireTaskID on every
                                    // rebuild.
                                    if (listall.get(i).getKey().equals("DTFireTaskID")||listall.get(i).getKey().equals("DangerTaskID")
                                        ||listall.get(i).getKey().equals("DTConfinedSpaceTaskID")){
                                        listall.get(i).setValue(DTFireTaskID);
                                        listall.get(i).setText(DTFireTaskID);
                                    }
                                }
                                zuoYelistView_adapter.notifyDataSetChanged();

                            }
                        });
                    }
                }
            }

            @Override
            public void error(String s) {
                showTextToast(s);
            }
        });
    }
    /*****
     * 获取列表
     */
    public void getQuestion(){
        // Requests the form definition for this user, opName and entityName.
        HashMap<String,String> param=new HashMap<>();
        param.put("userId",cApplication.getCId());
        param.put("opName",opName);
        param.put("entityName",entityName);
        OkHttp.get(cApplication.getConfigUrl()+ Config.GetSubmitFormParameter)
                .add(param)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String s) {
                        // Both lists are replaced only when the response holds at least one field;
                        // a null or empty parse leaves the earlier lists in place.
                        List<ZuoYeListBean> list1=JSON.parseArray(s,ZuoYeListBean.class);
                        if (list1!=null&&list1.size()>0){
                            list.clear();
                            listall.clear();
                            listall.addAll(list1);
                            for (int i=0;i<listall.size();i++){
                               listall.get(i).setVisi(true);
                                // Only option 2 fields can be listed. Without show conditions they
                                // are added at once. With conditions they start hidden and appear
                                // when some field in listall has the condition's key and exactly
                                // its value, e.g. a condition with key K and value 1 matches while
                                // field K holds 1. Fields with other options stay marked visible
                                // but are not listed.
                                if (listall.get(i).getOption()==2){
                                    if (listall.get(i).getShowConditions()!=null&&listall.get(i).getShowConditions().size()>0){
                                        //添加显示条件
                                        listall.get(i).setVisi(false);
                                        //一重循环
                                        for (ZuoYeListBean.ShowConditionsBean bean:listall.get(i).getShowConditions()){
                                            String zidingyiID =bean.getKey();
                                            String zidingyiZhi =bean.getValue();
                                            Iterator<ZuoYeListBean> iterator1=listall.iterator();
                                            while (iterator1.hasNext()){
                                                ZuoYeListBean bean3=iterator1.next();
                                                String id = bean3.getKey();
                                                String value = bean3.getValue();
                                                // The !isVisi test lets only the first match add the
                                                // field, so a field whose several conditions all
                                                // match appears once.
                                                if (zidingyiID.equals(id)&&zidingyiZhi.equals(value)&&!listall.get(i).isVisi()){
                                                    listall.get(i).setVisi(true);
                                                    list.add(listall.get(i));
                                                }
                                            }
                                        }
                                    }else {

                                        list.add(listall.get(i));
                                    }
                                }
                                if (listall.get(i).getKey().equals("DTFireTaskID")||listall.get(i).getKey().equals("DangerTaskID")
                                    ||listall.get(i).getKey().equals("DTConfinedSpaceTaskID")){
                                    listall.get(i).setValue(DTFireTaskID);
                                    listall.get(i).setText(DTFireTaskID);
                                }
                            }
                        }
                        // The empty-state view follows list, so a form whose fields are all hidden
                        // also shows it.
                        if (list.size()<=0){
                            view_nodata.setVisibility(View.VISIBLE);
                        }else {
                            view_nodata.setVisibility(View.GONE);
                        }
                        zuoYelistView_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String s) {
                        showTextToast(s);
                        // On failure both lists are emptied and the empty-state view is shown.
                        list.clear();
                        listall.clear();
                        view_nodata.setVisibility(View.VISIBLE);
                        zuoYelistView_adapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Handles picker results: name becomes the text and ID the value of the row whose index is in
     * the type extra. A missing, non-numeric or out-of-range index is ignored.
     */
    class ReceiveBroadCast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null){
                String name=intent.getStringExtra("name");
                String ID=intent.getStringExtra("ID");
                String type=intent.getStringExtra("type");
                if (type==null){
                    return;
                }
                int index;
                try {
                    index=Integer.parseInt(type.trim());
                } catch (NumberFormatException e) {
                    return;
                }
                // Bounds are checked against list as it is now, which may have been rebuilt since
                // the picker opened.
                if (index<0||index>=list.size()){
                    return;
                }
                list.get(index).setText(name);
                list.get(index).setValue(ID);
                zuoYelistView_adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Compresses with Luban before upload; ignoreBy(100) leaves files under about 100 KB
     * uncompressed. Compression errors are only printed, and nothing is uploaded in that case.
     */
    public void imgYasuo(File file){
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        UpoladFiles(file);//上传服务器
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        System.out.println("错误信息： "+e.getMessage());
                    }
                }).launch();

    }
    /**
     * Created on the main thread; it announces a finished upload and redraws the list.
     */
    Handler fileHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            showTextToast("上传成功");
            zuoYelistView_adapter.notifyDataSetChanged();
        }
    };
    //执行异步文件上传操作
    public void UpoladFiles(final File file) {
        // The target row is captured now, so a later change to imgPosition does not redirect this
        // upload's result.
        final ZuoYeListBean field=list.get(imgPosition);
        // Sends the file as a multipart form part named file, with a millisecond-timestamp .jpg
        // file name.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)//表单形式上传
               .addFormDataPart("file",System.currentTimeMillis() + ".jpg", RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        Request request = new Request.Builder()
                .url(cApplication.getConfigUrl()+ Config.UpoladFiles)
                .method("POST", body)
                .build();
        OkHttpClient mOkHttpClient=new OkHttpClient();
        // enqueue runs its callbacks on an OkHttp worker thread, so toasts and list changes are
        // posted to the main thread.
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showTextToast("上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a JSON array of UpLoadBean. Only a first entry with status 0
                // counts as success; any other status or an empty array shows nothing.
                String str=response.body().string();
                List<UpLoadBean> list1=JSON.parseArray(str,UpLoadBean.class);
                if (list1!=null&&list1.size()>0){
                    if (list1.get(0).getStatusCode()==0){
                        ZuoYeListBean.AttementInfosBean bean=new ZuoYeListBean.AttementInfosBean();
                        bean.setName(list1.get(0).getFileName());
                        bean.setFileID(list1.get(0).getAttachmentId());
                        bean.setFile(file);
                        // The attachment is added on the main thread. It is posted before the
                        // fileHandler message to the same main queue, so it is in place when the
                        // list is redrawn.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (field.getAttementInfos()==null){
                                    field.setAttementInfos(new ArrayList<ZuoYeListBean.AttementInfosBean>());
                                }
                                field.getAttementInfos().add(bean);
                            }
                        });
                        Message message=new Message();
                        message.obj="1";
                        fileHandler.sendMessage(message);
                    }
                }
            }
        });
    }
}
