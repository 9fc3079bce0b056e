/*
 * Shows a paged list of work records, each a list of keyed entries, together with a drawer of
 * search fields that filter the list. onCreate binds the views, reads opName, entityName and a
 * task id from the "url" extra and wires two adapters: the record list and the search form.
 * getSearchQuestion loads the form rows into listsearch. Pickers fill those rows, either as
 * dialogs from getTree and the date picker or as other screens that answer through the
 * "bumenselect" broadcast with the row index. getQuestion sends the current page, the tab's opName
 * and every row's key and value. The shared page counter decides whether a reply replaces the list
 * or appends to it.
 */
package com.galbetor.anquanmanager.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.ZuoYeManagerlistView_Adapter;
import com.galbetor.anquanmanager.adapter.ZuoYelistView_Adapter;
import com.galbetor.anquanmanager.bean.EntityBean;
import com.galbetor.anquanmanager.bean.ZuoYeListBean;
import com.galbetor.anquanmanager.bean.ZuoyeListListBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.http.OkHttp1;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.MyDrawerLayout;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both pull listeners drive paging: a header pull reloads page 1 and a footer pull fetches the
 * next page.
 */
public class ZuoYeManagerFxListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pull_to_refresh;
    @BindView(R.id.my_listview)
    Mylistview my_listview;
    @BindView(R.id.view_nodata)
    View view_nodata;
    /**
     * Main-thread handler, used only to end the pull animations after a delay.
     */
    Handler handler = new Handler();
    @BindView(R.id.ll_record)
    TextView ll_record;
    @BindView(R.id.ll_yichang)
    TextView ll_yichang;
    @BindView(R.id.ll_neirong)
    TextView ll_neirong;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_yichang)
    TextView tv_yichang;
    @BindView(R.id.tv_neirong)
    TextView tv_neirong;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.tv_clear)
    TextView tv_clear;

    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawer_layout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.my_listview1)
    Mylistview my_listview1;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;


    ZuoYeManagerlistView_Adapter zuoYeManagerlistView_adapter;
    ZuoYelistView_Adapter zuoYelistView_adapter;

    CApplication cApplication;

    /**
     * Each record is itself a list of DataBean entries. The adapter's click callback receives one
     * such inner list and searches it by key for an action URL.
     */
    List<List<ZuoyeListListBean.DataBean>> list = new ArrayList<>();
    List<EntityBean> listtype = new ArrayList<>();
    /**
     * Search form rows. A row's index is the position that the dialogs, picker screens and
     * broadcast use to write back its text and value.
     */
    List<ZuoYeListBean> listsearch = new ArrayList<>();


    /**
     * Page index, starting at 1, shared by getQuestion and the refresh handlers. Page 1 replaces
     * the list and higher pages append to it.
     */
    int page = 1;

    String type = "1";
    /**
     * Keeps this default until the url extra or a tab tap changes it. getQuestion sends it as
     * "subName", and getSearchQuestion sends it as "opName".
     */
    String opName = "mobile-dhfx";
    /**
     * Relative path from the launching intent. getQuestion appends it to the configured base URL
     * to build the list request.
     */
    String url;
    String entityName = "1";
    /**
     * Ends up holding whichever DTFireTaskID, DangerTaskID or DTConfinedSpaceTaskID pair comes
     * last in url. It is passed on when a new record is created.
     */
    String DTFireTaskID = "1";
    ReceiveBroadCast receiveBroadCast = new ReceiveBroadCast();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zuoyemanagerlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies the base URL and the user id that every request here uses.
        cApplication = (CApplication) getApplication();
        // Binding has to come before initView, because initView dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // Picker screens hand back the filter's row index in the "bumenselect" broadcast.
        registerReceiver(receiveBroadCast, new IntentFilter("bumenselect"));

        Intent intent = getIntent();
        if (intent != null) {
            tv_title.setText("现场管理");

            url = intent.getStringExtra("url");
            if (url != null) {
                // Keys are matched by substring, and the first matching branch wins. Example:
                // "a?opName=mobile-apply&entityName=X" splits into "a?opName=mobile-apply" and
                // "entityName=X". The first piece contains "opName" and splits on "=" into
                // ["a?opName", "mobile-apply"], so opName becomes "mobile-apply".
                String[] pairs = url.split("&");
                for (int p = 0; p < pairs.length; p++) {
                    if (pairs[p].contains("opName")) {
                        String[] pair = pairs[p].split("=");
                        // A piece without "=" leaves the field at its default. Only the text
                        // between the first and second "=" is kept.
                        if (pair.length > 1) {
                            opName = pair[1];
                        }
                    } else {
                        if (pairs[p].contains("entityName")) {
                            String[] pair = pairs[p].split("=");
                            if (pair.length > 1) {
                                entityName = pair[1];
                            }
                        } else {
                            if (pairs[p].contains("DTFireTaskID")) {
                                String[] pair = pairs[p].split("=");
                                if (pair.length > 1) {
                                    DTFireTaskID = pair[1];
                                }
                            } else if(pairs[p].contains("DangerTaskID")) {
                                String[] pair = pairs[p].split("=");
                                if (pair.length > 1) {
                                    DTFireTaskID = pair[1];
                                }
                            } else if(pairs[p].contains("DTConfinedSpaceTaskID")) {
                                String[] pair = pairs[p].split("=");
                                if (pair.length > 1) {
                                    DTFireTaskID = pair[1];
                                }
                            }
                        }
                    }
                }
            }
        }


        // tv_clear serves as the create button here. Its click opens the add screen with
        // entityName and DTFireTaskID.
        tv_clear.setVisibility(View.VISIBLE);
        tv_clear.setText("新增");
        tv_clear.setTextColor(getResources().getColor(R.color.white));

        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        zuoYeManagerlistView_adapter = new ZuoYeManagerlistView_Adapter(this, list);
        zuoYeManagerlistView_adapter.setType("1");
        // The adapter reports an action code together with the record's entry list. Each branch
        // scans that list for an entry whose key fits and opens that entry's submitUrl. Every
        // matching entry starts its own screen, and no match does nothing.
        zuoYeManagerlistView_adapter.setClickListener(new ZuoYeManagerlistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String type, final List<ZuoyeListListBean.DataBean> item) {
                if (type.equals("1")) {//编辑
                    for (int h = 0; h < item.size(); h++) {
                        if ("Edit".equals(item.get(h).getKey())) {
                            startActivity(new Intent(ZuoYeManagerFxListActivity.this, ZuoYeAddList1Activity.class)
                                    .putExtra("url", item.get(h).getSubmitUrl()));
                        }
                    }
                } else if (type.equals("4")) {//再次上报
                    for (int h = 0; h < item.size(); h++) {
                        if ("AgainReport".equals(item.get(h).getKey())) {
                            startActivity(new Intent(ZuoYeManagerFxListActivity.this, ZuoYeAddList1Activity.class)
                                    .putExtra("url", item.get(h).getSubmitUrl()));
                        }
                    }
                } else if (type.equals("2")) {//跳转
                    for (int h = 0; h < item.size(); h++) {
                        if ("DTFireTaskAnalysisview".equals(item.get(h).getKey())) {
                            startActivity(new Intent(ZuoYeManagerFxListActivity.this, ZuoYeListdetailActivity.class)
                                    .putExtra("url", item.get(h).getSubmitUrl()));
                        }
                    }
                } else if (type.equals("3")) {//删除
                    for (int h = 0; h < item.size(); h++) {
                        // Null keys are skipped before contains is called on them. Delete matches
                        // by substring, unlike the exact key matches in the other branches.
                        if (item.get(h).getKey() != null) {
                            if (item.get(h).getKey().contains("DeleteEntity")) {
                                // Captured as a final local so the dialog's confirm callback
                                // deletes this entry's URL.
                                final String url = item.get(h).getSubmitUrl();
                                DialogUitl.showSimpleDialog(ZuoYeManagerFxListActivity.this, "确定删除吗？", new DialogUitl.SimpleCallback() {
                                    @Override
                                    public void onConfirmClick(Dialog dialog, String content) {
                                        delete(url);
                                    }
                                });
                            }
                        }
                    }
                }

            }
        });
        my_listview.setAdapter(zuoYeManagerlistView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        zuoYelistView_adapter = new ZuoYelistView_Adapter(this, listsearch);
        zuoYelistView_adapter.setClickListener(new ZuoYelistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String itemstring) {
                // Typed text is stored as both display text and value. Appending "" turns a null
                // into the string "null".
                listsearch.get(position).setText(itemstring + "");
                listsearch.get(position).setValue(itemstring + "");
            }
        });
        my_listview1.setAdapter(zuoYelistView_adapter);
        my_listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Enum and entity rows fetch their options and then show a dialog. Date rows show
                // a date picker. Tree and autocompletex rows open a picker screen with the row
                // position as "type", and that screen answers through the broadcast. Any other
                // field type does nothing.
                final ZuoYeListBean item = listsearch.get(position);
                if (item.getFieldType().equals("enum")) {
                    getTree(cApplication.getConfigUrl() + item.getFieldTypeDescribe(), "enum", position);
                } else if (item.getFieldType().equals("datetime") || item.getFieldType().equals("datetimeperiod")) {

                    // The chosen date is written as both text and value, so getQuestion sends it
                    // unchanged.
                    DialogUitl.showDatePickerDialog(ZuoYeManagerFxListActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String date) {
                            item.setText(date);
                            item.setValue(date);
                            zuoYelistView_adapter.notifyDataSetChanged();
                        }
                    });
                } else if (item.getFieldType().equals("tree;multi")) {

                    String url = cApplication.getConfigUrl() + item.getFieldTypeDescribe();

                    // "tree;multi" and "tree" open the same screen with the same extras.
                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, TreelistActivity.class)
                            .putExtra("url", url).putExtra("type", position + ""));


                } else if (item.getFieldType().equals("tree")) {

                    String url = cApplication.getConfigUrl() + item.getFieldTypeDescribe();

                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, TreelistActivity.class)
                            .putExtra("url", url).putExtra("type", position + ""));

                } else if (item.getFieldType().equals("autocompletex")) {

                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, RenYuanlistActivity.class)
                            .putExtra("type", position + ""));

                } else if (item.getFieldType().equals("autocompletex;multi")) {

                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, RenYuanlist2Activity.class)
                            .putExtra("type", position + ""));
                } else if (item.getFieldType().equals("entity;multi")) {
                    getTree(cApplication.getConfigUrl() + item.getFieldTypeDescribe(), "entity;multi", position);
                } else if (item.getFieldType().equals("entity")) {
                    getTree(cApplication.getConfigUrl() + item.getFieldTypeDescribe(), "entity", position);
                }

            }
        });
    }

    @Override
    public void initEvent() {
        // The back button, the three tabs, search, reset and create all share one listener.
        ll_back.setOnClickListener(listener);
        ll_record.setOnClickListener(listener);
        ll_yichang.setOnClickListener(listener);
        ll_neirong.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // Both requests start together. listsearch is still empty at this point, so the first list
        // request carries no search fields.
        getQuestion();
        getSearchQuestion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the list is requested twice on first start.
        // It also reloads page 1 when the user returns from the add, edit or detail screens.
        page = 1;
        getQuestion();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_renyuan:           /*人员*/
                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, RenYuanlistActivity.class)
                            .putExtra("type", "renyuan"));
                    break;
                case R.id.tv_renyuan1:           /*人员*/
                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, RenYuanlistActivity.class)
                            .putExtra("type", "renyuan1"));
                    break;
                case R.id.tv_renyuan2:           /*人员*/
                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, RenYuanlistActivity.class)
                            .putExtra("type", "renyuan2"));
                    break;
                case R.id.tv_bumen1:
                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, BuMenlistActivity.class)
                            .putExtra("type", "bumen1"));
                    break;
                case R.id.tv_bumen:
                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, BuMenlistActivity.class)
                            .putExtra("type", "bumen"));
                    break;
                case R.id.ll_back:
                    finish();
                    break;
                // Each tab case sets its own opName, highlights its label and underline, resets
                // the others and reloads from page 1. The search form is not reloaded, so it stays
                // the one fetched with the initial opName.
                case R.id.ll_record:
                    opName = "mobile-approve";
                    ll_record.setTextColor(getResources().getColor(R.color.mainco));
                    ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                    ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.mainco));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));
                    page = 1;
                    getQuestion();
                    break;
                case R.id.ll_yichang:
                    opName = "mobile-Handle";
                    ll_record.setTextColor(getResources().getColor(R.color.b333));
                    ll_yichang.setTextColor(getResources().getColor(R.color.mainco));
                    ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.mainco));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));
                    page = 1;
                    getQuestion();
                    break;
                case R.id.ll_neirong:
                    opName = "mobile-apply";
                    ll_record.setTextColor(getResources().getColor(R.color.b333));
                    ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                    ll_neirong.setTextColor(getResources().getColor(R.color.mainco));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.mainco));
                    page = 1;
                    getQuestion();
                    break;

                // Applies the current search values by reloading from page 1.
                case R.id.tv_submit:
                    page = 1;
                    getQuestion();
                    break;

                // Clears each row's text and value but keeps its key. The next getQuestion
                // therefore still sends every key, now with empty values.
                case R.id.tv_out:
                    for (int i = 0; i < listsearch.size(); i++) {
                        listsearch.get(i).setValue("");
                        listsearch.get(i).setText("");
                    }
                    zuoYelistView_adapter.notifyDataSetChanged();
                    page = 1;
                    getQuestion();
                    break;
                case R.id.tv_clear:
                    startActivity(new Intent(ZuoYeManagerFxListActivity.this, ZuoYeAddListActivity.class)
                            .putExtra("opName", "Create").putExtra("entityName", entityName)
                            .putExtra("DTFireTaskID", DTFireTaskID));
                    break;
            }
        }
    };

    /**
     * Fetches choice options for one search row and shows a picker. The result is written to
     * listsearch at fieldPosition.
     */
    public void getTree(final String url, final String type, final int fieldPosition) {
        // The request carries no parameters; everything is in the URL built from the row's field
        // description.
        HashMap<String, String> param = new HashMap<>();
        OkHttp.get(url).add(param).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                // listtype is a shared field that the dialog callbacks read at click time, so a
                // later getTree reply replaces the options that an open dialog would read.
                List<EntityBean> list = JSON.parseArray(response, EntityBean.class);
                // An empty or null reply leaves no options, so the "no data" toast shows.
                listtype.clear();
                if (list != null && list.size() > 0) {
                    listtype.addAll(list);

                }
                if (listtype.size() > 0) {
                    // The multi-select dialog returns a display text and a value string, which are
                    // stored directly. The single-select branch instead stores the name and value
                    // of the option at the clicked position.
                    if (type.equals("entity;multi")) {
                        DialogUitl.showStringListDialog33(ZuoYeManagerFxListActivity.this, listtype, new DialogUitl.StringArrayDialogCallback1() {
                            @Override
                            public void onItemClick(String text, String datas, int position) {
                                listsearch.get(fieldPosition).setText(text);
                                listsearch.get(fieldPosition).setValue(datas);
                                zuoYelistView_adapter.notifyDataSetChanged();

                            }
                        });
                    } else {
                        DialogUitl.showStringListDialog3(ZuoYeManagerFxListActivity.this, listtype, new DialogUitl.StringArrayDialogCallback() {
                            @Override
                            public void onItemClick(String text, int position) {
                                listsearch.get(fieldPosition).setText(listtype.get(position).getName());
                                listsearch.get(fieldPosition).setValue(listtype.get(position).getValue());
                                zuoYelistView_adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    showTextToast("暂无数据");
                }

            }

            @Override
            public void error(String errMsg) {
                showTextToast(errMsg);
            }
        });

    }

    /**
     * After a delete, the list reloads from page 1, which replaces the old rows.
     */
    public void delete(String deleteUrl) {
        HashMap<String, String> param = new HashMap<>();
        // deleteUrl is relative, taken from an entry's submitUrl, and is appended to the
        // configured base URL.
        OkHttp.post(cApplication.getConfigUrl() + deleteUrl).add(param).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {
                showTextToast("删除成功");
                page = 1;
                getQuestion();
            }

            @Override
            public void error(String errMsg) {
                showTextToast(errMsg);
            }
        });
    }

    public void getSearchQuestion() {
        HashMap<String, String> param = new HashMap<>();
        // The form the server returns depends on the user id, opName and entityName at call time.
        param.put("userId", cApplication.getCId());
        param.put("opName", opName);
        param.put("entityName", entityName);
        OkHttp.get(cApplication.getConfigUrl() + Config.GetSearchFormParameter).add(param).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {


                List<ZuoYeListBean> listbeen = JSON.parseArray(response, ZuoYeListBean.class);
                // An empty or null reply keeps the previous rows; only the error path empties the
                // form.
                if (listbeen != null && listbeen.size() > 0) {
                    listsearch.clear();
                    listsearch.clear();
                    listsearch.addAll(listbeen);
                }
                zuoYelistView_adapter.notifyDataSetChanged();

            }

            @Override
            public void error(String errMsg) {
                showTextToast(errMsg);
                listsearch.clear();
                zuoYelistView_adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Loads one page of records. Every search row's key and value are added to the request, so a
     * row key equal to "userId", "subName" or "entityName" replaces that parameter. Pages hold 20
     * records.
     */
    public void getQuestion() {
        HashMap<String, String> param = new HashMap<>();
        // Example: on the third footer pull after a fresh load, page is 4, so pageIndex "4" with
        // pageSize "20" asks for records 61 to 80.
        param.put("pageIndex", page + "");
        param.put("pageSize", "20");
        param.put("userId", cApplication.getCId());
        param.put("subName", opName);
        param.put("entityName", entityName);

        // Rows with empty values are still sent, with an empty string as their value.
        for (int i = 0; i < listsearch.size(); i++) {
            param.put(listsearch.get(i).getKey(), listsearch.get(i).getValue());
        }

        // Besides the parameter map, the user id is also handed to OkHttp1's builder through a
        // second add call.
        OkHttp1.get(cApplication.getConfigUrl() + url).add(param).add(cApplication.getCId()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String response) {

                ZuoyeListListBean bean = new Gson().fromJson(response, ZuoyeListListBean.class);
                // A reply without a data list counts as an empty page. Only page 1 replaces the
                // list; later pages append to it.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                } else {
                    if (page == 1) {
                        list.clear();
                    }
                }

                // The empty view follows the whole list, not the last page, so an empty later page
                // keeps earlier rows visible.
                if (list.size() > 0) {
                    view_nodata.setVisibility(View.GONE);
                } else {
                    view_nodata.setVisibility(View.VISIBLE);
                }
                zuoYeManagerlistView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String errMsg) {
                showTextToast(errMsg);
                // On page 1 an error empties the list. On a later page the rows stay, but the
                // empty view is still shown over them.
                if (page == 1) {
                    list.clear();
                }
                view_nodata.setVisibility(View.VISIBLE);
                zuoYeManagerlistView_adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Picker screens send the chosen "name" and "ID" plus the row index as a string in "type". The
     * row's text gets the name and its value gets the ID.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                //第二个参数则是我们在发送数据时定义的常量
                String name = intent.getStringExtra("name");
                String ID = intent.getStringExtra("ID");
                String type = intent.getStringExtra("type");
                int index = Integer.parseInt(type);
                // Only the upper bound is checked, so an index past the last row is ignored.
                if (listsearch.size() > index) {
                    listsearch.get(index).setText(name);
                    listsearch.get(index).setValue(ID);
                    zuoYelistView_adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the receiver lives exactly as long as the
        // activity.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page count rises before the request. Example: after page 1, a footer pull sets page
        // to 2, and the reply is appended to the list.
        page++;
        getQuestion();
        Log.e("加载完成", "加载完成");
        // The footer animation ends after a fixed 2000 ms, not when the response arrives.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to page 1 makes the reply replace the whole list, so rows from earlier pages
        // disappear.
        page = 1;
        getQuestion();
        Log.e("刷新完成", "刷新完成");
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);
    }
}
