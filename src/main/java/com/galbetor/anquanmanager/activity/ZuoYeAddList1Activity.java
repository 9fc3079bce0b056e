/*
 * Shows a server-defined form for one task entry, lets the user fill each field, and posts the
 * values to the save endpoint. initView reads entityName and opName from the "url" extra and sets
 * up the list adapter, the "bumenselect" receiver and the image helper; initDatas then calls
 * getQuestion. getQuestion fills listall with every field definition and list with the visible
 * subset the adapter shows. Rows are edited by their index into list, and results come back
 * through dialog callbacks, the broadcast, or the compress-then-upload path imgYasuo →
 * UpoladFiles. subMit validates and sends from listall rather than list.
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ZuoYeAddList1Activity extends BaseActivity {
    CApplication cApplication;

    LinearLayout ll_back;
    TextView tv_title;
    Mylistview my_listview;
    View view_nodata;
    TextView tv_submit;
    ImageView img_search;

    ZuoYelistView_Adapter zuoYelistView_adapter;
    private ProcessImageUtil mImageUtil;

    Handler handler = new Handler();
    /**
     * listall holds every field returned by the server, while list holds only the rows currently
     * displayed; positions used by clicks, the broadcast and imgPosition are indexes into list.
     */
    List<ZuoYeListBean> listall = new ArrayList<>();
    List<ZuoYeListBean> list = new ArrayList<>();
    String url;
    /**
     * listtype holds the option list from the most recent getTree response and is shared by
     * whichever choice dialog is open.
     */
    List<EntityBean> listtype = new ArrayList<>();
    String entityName, opName;


    /**
     * Index into list of the file field waiting for a photo; it is set just before the camera or
     * album is opened and read when the upload starts.
     */
    int imgPosition = -1;
    ReceiveBroadCast receiveBroadCast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Binding comes after super.onCreate and before initView and initEvent, because both of
        // those dereference the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            // Splits the query on "&" and each piece on "=":
            // "a/b?entityName=DTFireTask&opName=add" yields entityName "DTFireTask" and opName
            // "add". A piece with nothing after "=" leaves the field null, and a piece containing
            // both substrings only sets opName.
            String[] split = url.split("&");
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("opName")) {
                    String[] split2 = split[i].split("=");
                    if (split2.length > 1) {
                        opName = split2[1];
                    }
                } else if (split[i].contains("entityName")) {
                    String[] split2 = split[i].split("=");
                    if (split2.length > 1) {
                        entityName = split2[1];
                    }
                }
            }
            // The entity name chooses the title text; an unmatched name leaves the layout's title
            // as it is.
            if ("DTFireTask".equals(entityName)) {//动火作业
                tv_title.setText("动火作业填报");
            } else if ("DTHighTask".equals(entityName)) {//高处作业
                tv_title.setText("高处作业填报");
            } else if ("DTConfinedSpaceTask".equals(entityName)) {//受限空间作业
                tv_title.setText("受限空间作业填报");
            } else if ("DTEarthTask".equals(entityName)) {//动土作业
                tv_title.setText("动土作业填报");
            } else if ("DTHoistingTask".equals(entityName)) {//吊装作业
                tv_title.setText("吊装作业填报");
            } else if ("DTBrokenCircuitTask".equals(entityName)) {//断路作业
                tv_title.setText("断路作业填报");
            } else if ("DTBlindPlatePluggingTask".equals(entityName)) {//抽堵盲板作业
                tv_title.setText("抽堵盲板作业填报");
            } else if ("DTTemporaryElectricityTask".equals(entityName)) {//临时用电作业
                tv_title.setText("临时用电作业填报");
            } else if ("RiskAssessment".equals(entityName)) {//风险研判
                tv_title.setText("风险研判填报");
            }
        }
        zuoYelistView_adapter = new ZuoYelistView_Adapter(this, list);
        zuoYelistView_adapter.setClickListener(new ZuoYelistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String text) {
                // Free-text edits from the adapter store the same string as both the displayed
                // text and the submitted value.
                list.get(position).setText("" + text);
                list.get(position).setValue("" + text);
            }
        });
        my_listview.setAdapter(zuoYelistView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ZuoYeListBean zuoYeListBean=list.get(position);
                // list only ever holds rows whose option is non-zero, so this check separates
                // option 1 rows, which do nothing when tapped, from the rest, which are dispatched
                // on fieldType.
                if (zuoYeListBean.getOption()==1){

                }else {
                    if (zuoYeListBean.getFieldType().equals("enum")){//枚举
                        // Each lookup URL is the configured base URL followed by the field's
                        // fieldTypeDescribe path.
                        String url = cApplication.getConfigUrl() + zuoYeListBean.getFieldTypeDescribe();
                        getTree(url, "enum", position);
                    }else if (zuoYeListBean.getFieldType().equals("datetime")||zuoYeListBean.getFieldType().equals("datetimeperiod")){//选时间
                        OnTimeSelectListener outTime = new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(final Date date, final View v) {
                                // Formatting to minute precision matches the picker, which hides
                                // the seconds column through the sixth false in setType.
                                String format = DateFormat.format("yyyy-MM-dd HH:mm", date).toString();
                                zuoYeListBean.setText(format);
                                zuoYeListBean.setValue(format);
                                zuoYelistView_adapter.notifyDataSetChanged();
                            }
                        };
                        // The picker attaches to drawer_layout, so the layout must provide that id
                        // as a RelativeLayout or the cast fails.
                        new TimePickerBuilder(ZuoYeAddList1Activity.this, outTime).setDecorView((RelativeLayout) findViewById(R.id.drawer_layout)).setType(new boolean[]{true, true, true, true, true, false}).setLineSpacingMultiplier(3).setItemVisibleCount(5).build().show();
                    }else if (zuoYeListBean.getFieldType().equals("tree;multi")){//树多选
                        String url = cApplication.getConfigUrl() + zuoYeListBean.getFieldTypeDescribe();
                        // The row's position travels as the "type" string extra; ReceiveBroadCast
                        // parses that extra back to find which row to fill.
                        startActivity(new Intent(ZuoYeAddList1Activity.this, TreelistActivity.class).putExtra("url", url)
                                .putExtra("type", "" + position));
                    }else if (zuoYeListBean.getFieldType().equals("tree")){//树单选
                        String url = cApplication.getConfigUrl() + zuoYeListBean.getFieldTypeDescribe();
                        startActivity(new Intent(ZuoYeAddList1Activity.this, TreelistActivity.class).putExtra("url", url)
                                .putExtra("type", "" + position));
                    }else if (zuoYeListBean.getFieldType().equals("autocompletex")){//人员选择
                        String url = cApplication.getConfigUrl() + zuoYeListBean.getFieldTypeDescribe();
                        startActivity(new Intent(ZuoYeAddList1Activity.this, RenyuanlistZuoYeActivity.class).putExtra("url", url)
                                .putExtra("type", "" + position));
                    }else if (zuoYeListBean.getFieldType().equals("autocompletex;multi")){//人员选择
                        String url = cApplication.getConfigUrl() + zuoYeListBean.getFieldTypeDescribe();
                        startActivity(new Intent(ZuoYeAddList1Activity.this, RenYuanlistZuoye2Activity.class).putExtra("url", url)
                                .putExtra("type", "" + position));
                    }else if (zuoYeListBean.getFieldType().equals("entity;multi")){//枚举多选
                        String url = cApplication.getConfigUrl() + zuoYeListBean.getFieldTypeDescribe();
                        getTree(url, "entity;multi", position);
                    }else if (zuoYeListBean.getFieldType().equals("entity")){//枚举单选
                        String url = cApplication.getConfigUrl() + zuoYeListBean.getFieldTypeDescribe();
                        getTree(url, "entity", position);
                    }else if (zuoYeListBean.getFieldType().equals("file")||zuoYeListBean.getFieldType().equals("attachment-inner")||zuoYeListBean.getFieldType().equals("attachmentX")){
                        //上传图片
                        DialogUitl.showStringArrayDialog(ZuoYeAddList1Activity.this.mContext, new Integer[]{
                                        R.string.camera,
                                        R.string.alumb
                                },
                                new DialogUitl.StringArrayDialogCallback() {
                                    @Override
                                    public void onItemClick(String str, int pos) {
                                        // The row index is saved before the camera or album opens,
                                        // because the image comes back asynchronously and
                                        // UpoladFiles reads imgPosition to attach it.
                                        imgPosition = position;
                                        if (pos == 0) {
                                            mImageUtil.getImageByCamera();
                                        } else {
                                            mImageUtil.getImageByAlumb();
                                        }

                                    }
                                });
                    }
                }
            }
        });
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bumenselect");
        // Registered here and unregistered in onDestroy; the two must stay paired for the
        // activity's lifetime.
        registerReceiver(receiveBroadCast, intentFilter);
        mImageUtil = new ProcessImageUtil(this);
        mImageUtil.setImageResultCallback(new ImageResultCallback() {
            @Override
            public void beforeCamera() {
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    // A non-null image is compressed first and then uploaded; a null result is
                    // dropped without any message.
                    imgYasuo(file);
                }
            }
        });
    }
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {//重写onReceive方法
            if (intent != null) {
                String name = intent.getStringExtra("name");
                String ID = intent.getStringExtra("ID");
                int pos;
                try {
                    // A missing or non-numeric "type" makes parseInt throw NumberFormatException,
                    // and the broadcast is then ignored.
                    pos = Integer.parseInt(intent.getStringExtra("type"));
                } catch (NumberFormatException e) {
                    return;
                }
                // The range check guards against a position that is stale because list was rebuilt
                // after the picker opened.
                if (pos < 0 || pos >= list.size()) {
                    return;
                }
                // The name is what the row displays, while the ID is what subMit sends for that
                // key.
                list.get(pos).setText(name);
                list.get(pos).setValue(ID);
                zuoYelistView_adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView; no other code unregisters it.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zuoyeaddlist;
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


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.img_search:

                    break;

                case R.id.tv_submit:
                    // Submit is disabled to block repeated taps, and it is re-enabled on a
                    // validation failure or when the save request returns either way.
                    tv_submit.setClickable(false);
                    // Checks listall in order and stops at the first required, visible field whose
                    // value is null or empty, showing that field's name with a "cannot be empty"
                    // toast.
                    for(int i=0;i<listall.size();i++){
                        if(listall.get(i).isIsRequired()){
                            if(listall.get(i).getValue()==null||"".equals(listall.get(i).getValue())){
                                if(listall.get(i).isVisi()) {
                                    showTextToast(listall.get(i).getName()+"不能为空");
                                    tv_submit.setClickable(true);
                                    return;
                                }
                            }
                        }
                    }
                    subMit();
                    break;
            }
        }
    };

    public void subMit() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("userId", cApplication.getCId());

        parms.put("entityName", entityName);
        parms.put("opName", opName);
        for (int i=0;i<listall.size();i++){
            // Attachment fields send their uploaded file IDs joined by commas; IDs 12 and 15 give
            // "12,15" once the trailing comma is cut by the substring.
            if(listall.get(i).getFieldType().equals("file")||listall.get(i).getFieldType().equals("attachment-inner")||listall.get(i).getFieldType().equals("attachmentX")){
                //多图片
                if(listall.get(i).getAttementInfos()!=null&&listall.get(i).getAttementInfos().size()>0){
                    StringBuffer stringBuffer=new StringBuffer();
                    for (int j=0;j<listall.get(i).getAttementInfos().size();j++){
                        stringBuffer.append(listall.get(i).getAttementInfos().get(j).getFileID()+",");
                    }
                    if(stringBuffer.length()>0){
                        parms.put(listall.get(i).getKey(), stringBuffer.toString().substring(0,stringBuffer.length()-1));
                    }

                }
            }else{
                // Option 0 fields contribute only when their key is "ID"; fields with any other
                // option send their value whether or not they are visible.
                if(listall.get(i).getOption()==0){
                    if(listall.get(i).getKey().equals("ID")){
                        parms.put(listall.get(i).getKey(), listall.get(i).getValue());
                    }
                }else {
                    parms.put(listall.get(i).getKey(), listall.get(i).getValue());
                }
            }
        }
        OkHttp.<String>post(cApplication.getConfigUrl()+ Config.Save)
                .add(parms)
                .build(new HttpCallBack<String>() {
                    @Override
                    public void success(String res) {
                        tv_submit.setClickable(true);
                        showTextToast("操作成功");
                        // A successful save closes the activity.
                        finish();
                    }

                    @Override
                    public void error(String ex) {
                        showTextToast(ex);
                        tv_submit.setClickable(true);
                    }
                });
    }

    public void getTree(String url, String type, final int position) {
        HashMap<String, String> parms = new HashMap<>();
        // The request carries no query parameters beyond those already in url.
        OkHttp.<String>get(url)
                .add(parms)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String res) {
                        // The parsed options replace listtype; an empty or unparsable-to-empty
                        // response leaves listtype empty, shows a "no data" toast and opens no
                        // dialog.
                        List<EntityBean> models = JSON.parseArray(res, EntityBean.class);
                        if (models != null && models.size() > 0) {
                            listtype.clear();
                            listtype.addAll(models);
                        } else {
                            listtype.clear();
                        }
                        if (listtype.size() <= 0) {
                            showTextToast("暂无数据");
                            return;
                        } else {
                            // "entity;multi" opens the multi-select dialog, which hands back the
                            // combined text and ids; "enum" and "entity" both use the
                            // single-select dialog.
                            if (type.equals("entity;multi")) {
                                //多选
                                DialogUitl.showStringListDialog33(ZuoYeAddList1Activity.this, listtype, new DialogUitl.StringArrayDialogCallback1() {
                                    @Override
                                    public void onItemClick(String str, String id, int pos) {
                                        list.get(position).setText(str);
                                        list.get(position).setValue(id);
                                        zuoYelistView_adapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                //单选
                                DialogUitl.showStringListDialog3(ZuoYeAddList1Activity.this, listtype, new DialogUitl.StringArrayDialogCallback() {
                                    @Override
                                    public void onItemClick(String str, int pos) {
                                        // position is still valid here because list is cleared
                                        // only after the chosen name and value are stored.
                                        list.get(position).setText(listtype.get(pos).getName());
                                        list.get(position).setValue(listtype.get(pos).getValue());
                                        // A single choice can change which conditional fields
                                        // should show, so list is rebuilt from listall using the
                                        // same visibility rules as getQuestion, in listall order.
                                        list.clear();
                                        for (int i=0;i<listall.size();i++){
                                            listall.get(i).setVisi(true);
                                            if(listall.get(i).getOption()!=0){

                                                if(listall.get(i).getShowConditions()!=null&&listall.get(i).getShowConditions().size()>0){
                                                    listall.get(i).setVisi(false);
                                                    Iterator<ZuoYeListBean.ShowConditionsBean> iterator=listall.get(i).getShowConditions().iterator();
                                                    while (iterator.hasNext()){
                                                        ZuoYeListBean.ShowConditionsBean showConditionsBean=iterator.next();
                                                        String key=showConditionsBean.getKey();
                                                        String contents=showConditionsBean.getValue();
                                                        Iterator<ZuoYeListBean> iterator2=listall.iterator();
                                                        while (iterator2.hasNext()){
                                                            ZuoYeListBean zuoyeListBean=iterator2.next();
                                                            String key2=zuoyeListBean.getKey();
                                                            String contents2=zuoyeListBean.getValue();
                                                            if(key.equals(key2)&&contents.equals(contents2)&&!listall.get(i).isVisi()){
                                                                listall.get(i).setVisi(true);
                                                                list.add(listall.get(i));
                                                            }
                                                        }
                                                    }

                                                }else{

                                                    list.add(listall.get(i));

                                                }
                                            }
                                        }
                                        zuoYelistView_adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void error(String ex) {
                        showTextToast(ex);
                    }
                });
    }

    /**
     * Loads the field definitions for this form and rebuilds listall and list from them.
     */
    public void getQuestion() {
        HashMap<String, String> parms = new HashMap<>();

        // The path taken from the intent is appended to the configured base URL.
        OkHttp.<String>get(cApplication.getConfigUrl() + url)
                .add(parms)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String res) {

                        List<ZuoYeListBean> models = JSON.parseArray(res, ZuoYeListBean.class);
                        if (models != null && models.size() > 0) {
                            // Both lists are cleared only when the response has fields, so an
                            // empty response keeps the current rows.
                            list.clear();
                            listall.clear();
                            listall.addAll(models);
                            for (int i=0;i<listall.size();i++){
                                // Every field starts visible, so option 0 fields count as visible
                                // for submit validation even though they are never added to list.
                                listall.get(i).setVisi(true);
                                if(listall.get(i).getOption()!=0){

                                    // A field with show conditions starts hidden and is shown only
                                    // when some condition's key and value equal a field's key and
                                    // current value; for example, condition {key "level", value
                                    // "2"} matches while a field keyed "level" holds "2".
                                    if(listall.get(i).getShowConditions()!=null&&listall.get(i).getShowConditions().size()>0){
                                        listall.get(i).setVisi(false);
                                        Iterator<ZuoYeListBean.ShowConditionsBean> iterator=listall.get(i).getShowConditions().iterator();
                                        while (iterator.hasNext()){
                                            ZuoYeListBean.ShowConditionsBean showConditionsBean=iterator.next();
                                            String key=showConditionsBean.getKey();
                                            String contents=showConditionsBean.getValue();
                                            Iterator<ZuoYeListBean> iterator2=listall.iterator();
                                            while (iterator2.hasNext()){
                                                ZuoYeListBean zuoyeListBean=iterator2.next();
                                                String key2=zuoyeListBean.getKey();
                                                String contents2=zuoyeListBean.getValue();
                                                // The !isVisi test lets only the first matching
                                                // condition add the field, so a field matched by
                                                // several conditions appears once.
                                                if(key.equals(key2)&&contents.equals(contents2)&&!listall.get(i).isVisi()){
                                                    listall.get(i).setVisi(true);
                                                    list.add(listall.get(i));
                                                }
                                            }
                                        }

                                    }else{
                                        // Fields with a non-zero option and no conditions are
                                        // always displayed.
                                        list.add(listall.get(i));
                                    }
                                }
                            }
                        }
                        // The empty-state view shows whenever no row is displayed, including when
                        // every field is option 0 or conditionally hidden.
                        if (list.size() <= 0) {
                            view_nodata.setVisibility(View.VISIBLE);
                        } else {
                            view_nodata.setVisibility(View.GONE);
                        }
                        zuoYelistView_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String ex) {
                        showTextToast(ex);
                        // On error both lists are emptied, so the empty-state view is shown.
                        list.clear();
                        listall.clear();
                        if (list.size() <= 0) {
                            view_nodata.setVisibility(View.VISIBLE);
                        } else {
                            view_nodata.setVisibility(View.GONE);
                        }
                        zuoYelistView_adapter.notifyDataSetChanged();
                    }
                });
    }



    public void imgYasuo(File file) {
        // Luban leaves files under 100 KB uncompressed; on a compression error the message is only
        // printed and no upload happens.
        Luban.with(this).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File files) {
                UpoladFiles(files);
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("错误信息： "+e.getMessage());
            }
        }).launch();
    }

    /**
     * Built on the main thread as a field initializer, so handleMessage runs on the main thread
     * after each successful upload.
     */
    Handler fileHandler = new Handler() {
        @Override
        public void handleMessage(Message msg1) {
            showTextToast("上传成功");
            zuoYelistView_adapter.notifyDataSetChanged();
        }
    };

    public void UpoladFiles(final File file) {
        // The field object is taken now, so a later rebuild of list cannot move the attachment to
        // a different row.
        final ZuoYeListBean field = list.get(imgPosition);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody fileBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The uploaded name is the current time in milliseconds plus ".jpg", whatever the source
        // file was called.
        String fileName = System.currentTimeMillis() + ".jpg";
        builder.addFormDataPart("file", fileName, fileBody);
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(cApplication.getConfigUrl() + Config.UpoladFiles)
                .method("POST", requestBody)
                .build();
        // OkHttp delivers enqueue callbacks on a background thread, so every UI change below is
        // posted to a main-thread handler.
        Call call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {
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
                // Only the first entry of the response array is used, and statusCode 0 marks
                // success; any other result adds nothing and shows no message.
                List<UpLoadBean> uploads = JSON.parseArray(response.body().string(), UpLoadBean.class);
                if(uploads!=null&&uploads.size()>0){
                    if (uploads.get(0).getStatusCode() == 0) {
                        ZuoYeListBean.AttementInfosBean attachment=new ZuoYeListBean.AttementInfosBean();
                        attachment.setName(uploads.get(0).getFileName());
                        attachment.setFileID(uploads.get(0).getAttachmentId());
                        attachment.setFile(file);
                        // Attachment lists are changed only on the main thread; the message sent
                        // next is queued on the same looper after this post, so the refresh sees
                        // the new attachment.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (field.getAttementInfos() == null) {
                                    field.setAttementInfos(new ArrayList<ZuoYeListBean.AttementInfosBean>());
                                }
                                field.getAttementInfos().add(attachment);
                            }
                        });
                        Message msg = new Message();
                        msg.obj = "1";
                        fileHandler.sendMessage(msg);
                    }
                }
            }
        });
    }
}
