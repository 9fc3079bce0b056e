/*
 * Shows a paged list of work records fetched from the server, with a side drawer holding a search
 * form whose field values are sent as filters on every list request. onCreate binds views and
 * stores the application object, then initView reads the intent extras, registers the picker
 * broadcast receiver and wires both adapters. initDatas loads the list and the form definition,
 * and onResume loads page 1 again. The fields page, opName, entityName, list and listsearch are
 * shared by the tab buttons, pull-to-refresh, the pickers and the two network callbacks. Tabs and
 * the search buttons reset page to 1 before reloading, while the footer pull moves to the next
 * page and appends.
 */
package com.galbetor.anquanmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
 * Implements both pull directions itself: a header pull reloads from page 1, and a footer pull
 * requests the next page.
 */
public class ZuoYeManagerListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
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
    /**
     * Used only to stop the pull-to-refresh animations after a fixed delay.
     */
    Handler handler = new Handler();
    @BindView(R.id.img_search)
    ImageView img_search;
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
    /**
     * Each element is one list row, held as that row's list of DataBean entries. The row click
     * callback searches those entries by key.
     */
    List<List<ZuoyeListListBean.DataBean>> list = new ArrayList<>();
    /**
     * Options from the most recent getTree response. It is cleared and refilled on each call and
     * read by the single-select dialog when an option is clicked.
     */
    List<EntityBean> listtype = new ArrayList<>();

    /**
     * The search form fields. Each field's key and value is added as a request parameter in
     * getQuestion, and pickers write into it by index.
     */
    List<ZuoYeListBean> listsearch = new ArrayList<>();
    /**
     * 1-based page index. Loading page 1 replaces the list, and any higher page appends to it.
     */
    int page = 1;
    String type = "1";
    /**
     * Overwritten by the "opName" intent extra in initView. It is sent as "opName" for the form
     * request and as "subName" for the list request, and the tab buttons change it.
     */
    String opName = "mobile-dhfx";
    String entityName = "1";
    CApplication cApplication;
    /**
     * Created with the activity, registered in initView and unregistered in onDestroy.
     */
    ReceiveBroadCast receiveBroadCast = new ReceiveBroadCast();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zuoyemanagerlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: cApplication must be set before initDatas because every request reads its
        // user id and base URL, and ButterKnife.bind must run before initView uses any view field.
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    public void initView() {
        // Picker screens hand back the filter's row index in the "bumenselect" broadcast.
        registerReceiver(receiveBroadCast, new IntentFilter("bumenselect"));
        // getStringExtra returns null for a missing extra, so opName or entityName can become null
        // here and would then be sent as null parameters.
        Intent intent = getIntent();
        if (intent != null) {
            tv_title.setText("现场管理");
            opName = intent.getStringExtra("opName");
            entityName = intent.getStringExtra("entityName");
        }
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        zuoYeManagerlistView_adapter = new ZuoYeManagerlistView_Adapter(this, list);
        zuoYeManagerlistView_adapter.setType("1");
        // The row callback gets the row's entries and a type code. Types 1, 2 and 4 look for one
        // exact key, type 3 looks for any key containing "Approve", and type 5 for "QRCode". Each
        // matching entry starts its screen with that entry's submitUrl, so several matches start
        // several screens.
        zuoYeManagerlistView_adapter.setClickListener(new ZuoYeManagerlistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String type, List<ZuoyeListListBean.DataBean> list) {
                if (type.equals("1")) {
                    for (int i = 0; i < list.size(); i++) {
                        if ("SafetyObservationview".equals(list.get(i).getKey())) {

                            startActivity(new Intent(ZuoYeManagerListActivity.this, ZuoYeManagerFxListActivity.class).putExtra("url", list.get(i).getSubmitUrl()));

                        }
                    }
                } else if (type.equals("4")) {
                    for (int i = 0; i < list.size(); i++) {
                        if ("DTConfinedSpaceTaskAnalysisview".equals(list.get(i).getKey())) {

                            startActivity(new Intent(ZuoYeManagerListActivity.this, ZuoYeManagerFxListActivity.class).putExtra("url", list.get(i).getSubmitUrl()));

                        }
                    }
                } else if (type.equals("2")) {
                    for (int i = 0; i < list.size(); i++) {
                        if ("DTFireTaskAnalysisview".equals(list.get(i).getKey())) {

                            startActivity(new Intent(ZuoYeManagerListActivity.this, ZuoYeManagerFxListActivity.class).putExtra("url", list.get(i).getSubmitUrl()));

                        }
                    }
                } else if (type.equals("3")) {
                    for (int i = 0; i < list.size(); i++) {
                        // The explicit null check is needed because contains is called on the key.
                        // The equals checks above put the literal first, so a null key simply does
                        // not match there.
                        if (list.get(i).getKey() != null && list.get(i).getKey().contains("Approve")) {

                            startActivity(new Intent(ZuoYeManagerListActivity.this, ZuoYeListdetailActivity.class).putExtra("url", list.get(i).getSubmitUrl()));

                        }
                    }
                } else if (type.equals("5")) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getKey() != null && list.get(i).getKey().contains("QRCode")) {
                            // Only the part before the first "&" becomes the QR content. For
                            // example, "abc&x=1" splits into ["abc","x=1"] and "abc" is shown. The
                            // length check guards a URL made only of "&", which splits to an empty
                            // array.
                            String[] split = list.get(i).getSubmitUrl().split("&");
                            if (split.length > 0)
                                DialogUitl.showQRcode(ZuoYeManagerListActivity.this, split[0]);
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
        zuoYelistView_adapter = new ZuoYelistView_Adapter(ZuoYeManagerListActivity.this, listsearch);
        // Text typed into a form field is stored as both its display text and its submitted value.
        zuoYelistView_adapter.setClickListener(new ZuoYelistView_Adapter.setClick() {
            @Override
            public void onClick(int position, String s) {
                listsearch.get(position).setText("" +s);
                listsearch.get(position).setValue(""+s);
            }
        });
        my_listview1.setAdapter(zuoYelistView_adapter);
        my_listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field's type string selects the picker. enum and entity types load options
                // inline through getTree. Tree and person types open another screen, which reports
                // back through the "bumenselect" broadcast. Any other type does nothing on click.
                ZuoYeListBean listBean = listsearch.get(position);
                if (listBean.getFieldType().equals("enum")) {
                    // Option URLs are the configured base URL followed by the field's
                    // fieldTypeDescribe.
                    String url = cApplication.getConfigUrl() + listBean.getFieldTypeDescribe();
                    getTree(url, "enum", position);
                } else if (listBean.getFieldType().equals("datetime") || listBean.getFieldType().equals("datetimeperiod")) {
                    // Both date types use the same single-date picker, and the chosen string
                    // becomes both text and value.
                    DialogUitl.showDatePickerDialog(ZuoYeManagerListActivity.this, new DialogUitl.DataPickerCallback() {
                        @Override
                        public void onConfirmClick(String time) {
                            listBean.setText(time);
                            listBean.setValue(time);

                            zuoYelistView_adapter.notifyDataSetChanged();
                        }
                    });
                } else if (listBean.getFieldType().equals("tree;multi")) {
                    String url = cApplication.getConfigUrl() + listBean.getFieldTypeDescribe();
                    // The field index is passed as a string in the "type" extra. The receiver
                    // parses it back with Integer.parseInt to find which field to fill.
                    startActivity(new Intent(ZuoYeManagerListActivity.this, TreelistActivity.class).putExtra("url", url).putExtra("type", "" + position));
                }else if (listBean.getFieldType().equals("tree")) {
                    String url = cApplication.getConfigUrl() + listBean.getFieldTypeDescribe();
                    startActivity(new Intent(ZuoYeManagerListActivity.this, TreelistActivity.class).putExtra("url", url).putExtra("type", "" + position));
                }else if (listBean.getFieldType().equals("autocompletex")) {
                    // Single-person and multi-person fields open different list screens but return
                    // the same way, by field index.
                    startActivity(new Intent(ZuoYeManagerListActivity.this, RenYuanlistActivity.class).putExtra("type", "" + position));
                }else if (listBean.getFieldType().equals("autocompletex;multi")) {
                    startActivity(new Intent(ZuoYeManagerListActivity.this, RenYuanlist2Activity.class).putExtra("type", "" + position));
                } else if (listBean.getFieldType().equals("entity;multi")) {
                    String url = cApplication.getConfigUrl() + listBean.getFieldTypeDescribe();
                    getTree(url, "entity;multi", position);
                } else if (listBean.getFieldType().equals("entity")) {
                    String url = cApplication.getConfigUrl() + listBean.getFieldTypeDescribe();
                    getTree(url, "entity", position);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        // All these buttons share one listener, which branches on the clicked view's id.
        ll_back.setOnClickListener(listener);
        ll_record.setOnClickListener(listener);
        ll_yichang.setOnClickListener(listener);
        ll_neirong.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
        img_search.setOnClickListener(listener);

    }

    @Override
    public void initDatas() {
        getQuestion();

        getSearchQuestion();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.img_search:
                    drawer_layout.openDrawer(scrollView);
                    break;
                case R.id.ll_record:
                    // Each tab sets its own opName and highlights its own label and underline
                    // while resetting the other two. It then goes back to page 1 so the new tab's
                    // list replaces the old one.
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
                // Applies the values currently in the form by reloading from page 1. It does not
                // close the drawer.
                case R.id.tv_submit:
                    page = 1;
                    getQuestion();
                    break;
                case R.id.tv_out:
                    // Clears both value and text of every field, so the following request sends an
                    // empty string for each field key.
                    for (int i = 0; i < listsearch.size(); i++) {
                        listsearch.get(i).setValue("");
                        listsearch.get(i).setText("");
                    }
                    zuoYelistView_adapter.notifyDataSetChanged();
                    page = 1;
                    getQuestion();
                    break;
                case R.id.tv_bumen:
                    startActivity(new Intent(ZuoYeManagerListActivity.this, BuMenlistActivity.class).putExtra("type", "bumen"));
                    break;
                case R.id.tv_bumen1:
                    startActivity(new Intent(ZuoYeManagerListActivity.this, BuMenlistActivity.class).putExtra("type", "bumen1"));
                    break;
                case R.id.tv_renyuan:
                    startActivity(new Intent(ZuoYeManagerListActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan"));
                    break;
                case R.id.tv_renyuan1:
                    startActivity(new Intent(ZuoYeManagerListActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan1"));
                    break;
                case R.id.tv_renyuan2:
                    startActivity(new Intent(ZuoYeManagerListActivity.this, RenYuanlistActivity.class).putExtra("type", "renyuan2"));
                    break;
            }
        }
    };

    /**
     * Loads options for one form field and shows a picker. The chosen item is written to
     * listsearch at fieldPosition.
     */
    public void getTree(String url, final String type, final int fieldPosition) {
        // The option request carries no extra parameters; everything it needs is in the URL.
        HashMap<String, String> map = new HashMap<>();
        OkHttp.get(url).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                // The parse result is checked for null before use, and a non-empty result replaces
                // the previous options.
                List<EntityBean> list = JSON.parseArray(result, EntityBean.class);
                // An empty or failed parse leaves no options, so the toast appears.
                listtype.clear();
                if (list != null && list.size() > 0) {
                    listtype.addAll(list);
                }
                if (listtype.size() <= 0) {
                    showTextToast("暂无数据");
                    return;
                }

                // The multi-entity dialog hands back name and id directly. The other dialog
                // returns a position, which is looked up in listtype when clicked, taking getName
                // for text and getValue for value.
                if (type.equals("entity;multi")) {
                    DialogUitl.showStringListDialog33(ZuoYeManagerListActivity.this, listtype, new DialogUitl.StringArrayDialogCallback1() {
                        @Override
                        public void onItemClick(String name, String id, int position) {
                            listsearch.get(fieldPosition).setText(name);
                            listsearch.get(fieldPosition).setValue(id);
                            zuoYelistView_adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    DialogUitl.showStringListDialog3(ZuoYeManagerListActivity.this, listtype, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String name, int position) {
                            listsearch.get(fieldPosition).setText(listtype.get(position).getName());
                            listsearch.get(fieldPosition).setValue(listtype.get(position).getValue());
                            zuoYelistView_adapter.notifyDataSetChanged();
                        }
                    });
                }

            }

            @Override
            public void error(String msg) {
                // On failure only a toast is shown; listtype and the form keep their previous
                // contents.
                showTextToast(msg);

            }
        });
    }


    /**
     * Loads the search form definition for this user, opName and entityName. It is called only
     * from initDatas, so it uses the opName from the intent and not a later tab's value.
     */
    public void getSearchQuestion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        map.put("opName", opName);
        map.put("entityName", entityName);
        OkHttp.get(cApplication.getConfigUrl() + Config.GetSearchFormParameter).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                List<ZuoYeListBean> list = JSON.parseArray(result, ZuoYeListBean.class);
                // A null or empty reply keeps the existing fields rather than clearing them, but
                // the adapter is refreshed either way.
                if (list != null && list.size() > 0) {
                    listsearch.clear();
                    listsearch.clear();
                    listsearch.addAll(list);
                }
                zuoYelistView_adapter.notifyDataSetChanged();


            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                // Unlike an empty success, a failed request removes all fields, so later list
                // requests carry no filters.
                listsearch.clear();

                zuoYelistView_adapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Sends pageIndex, a fixed pageSize of 20, userId, subName (the current opName) and
     * entityName, then one parameter per form field. Because HashMap.put replaces, a field whose
     * key equals one of these names overrides it; for example, a field keyed "pageSize" would
     * replace "20".
     */
    public void getQuestion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");
        map.put("userId", cApplication.getCId());
        map.put("subName", opName);
        map.put("entityName", entityName);
        for (int i = 0; i < listsearch.size(); i++) {
            map.put(listsearch.get(i).getKey(), listsearch.get(i).getValue());
        }

        // The user id is passed a second time through OkHttp1's add(String), in addition to the
        // userId parameter.
        OkHttp1.get(cApplication.getConfigUrl() + Config.GetListData).add(map).add(cApplication.getCId()).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String result) {
                ZuoyeListListBean zuoyeListListBean = new Gson().fromJson(result, ZuoyeListListBean.class);
                // A reply without a data list counts as an empty page.
                if (zuoyeListListBean != null && zuoyeListListBean.getData() != null && zuoyeListListBean.getData().size() > 0) {
                    // Page 1 replaces the rows and later pages append. For example, 20 rows from
                    // page 1 followed by 5 from page 2 leaves 25 rows.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(zuoyeListListBean.getData());
                } else {
                    // An empty reply on a later page leaves the rows already loaded, so the
                    // no-data view depends on the total count rather than on this reply.
                    if (page == 1)
                        list.clear();
                }
                if (list.size() <= 0) {
                    view_nodata.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.GONE);
                }
                zuoYeManagerlistView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                showTextToast(msg);
                if (page == 1)
                    list.clear();
                // After any failure the no-data view is shown, even on a later page where earlier
                // rows are still in the list.
                view_nodata.setVisibility(View.VISIBLE);

                zuoYeManagerlistView_adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // page is increased before the request and is not decreased if the request fails or
        // returns nothing, so the next footer pull asks for the page after that.
        page++;
        getQuestion();
        Log.e("加载完成", "加载完成");
        // The footer spinner is stopped after a fixed 2 seconds, whether or not the response has
        // arrived.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Goes back to page 1 so the reply replaces the whole list. The header spinner is stopped
        // on the same fixed 2 second timer.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the first start
        // requests page 1 both here and from initDatas.
        page = 1;
        getQuestion();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; the receiver is registered for the whole life of
        // the activity.
        unregisterReceiver(receiveBroadCast);
    }

    /**
     * Receives picker results: "name" becomes the field's text and "ID" its value.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context mcontext, Intent intent) {
            if (intent != null) {
                String name = intent.getStringExtra("name");
                String id = intent.getStringExtra("ID");
                // The "type" extra must hold a decimal field index, as the launchers here send it.
                // An index at or beyond the number of form fields is ignored by the size check
                // below.
                int position = Integer.parseInt(intent.getStringExtra("type"));
                if (listsearch.size() > position) {
                    listsearch.get(position).setText(name);
                    listsearch.get(position).setValue(id);
                    zuoYelistView_adapter.notifyDataSetChanged();
                }
            }

        }
    }
}
