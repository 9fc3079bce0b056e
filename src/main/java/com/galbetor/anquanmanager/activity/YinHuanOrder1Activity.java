/*
 * Shows a paged list of hidden-danger records fetched from the server, with three tabs that switch
 * the requested data status and a side drawer of filters. getQuestion builds each request from
 * page, types and whichever filter fields are non-null, and its callbacks replace or extend the
 * shared list that the adapter displays. The click listener's date pickers, getDict's dictionary
 * dialog and ReceiveBroadCast only set filter fields and their labels. The query is sent again by
 * a tab, submit, reset or pull gesture. Pull-to-refresh resets or advances page before each
 * request, and the receiver registered in initView is unregistered in onDestroy.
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
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.adapter.YinHuanlistView_Adapter;
import com.galbetor.anquanmanager.bean.YinHuanBean;
import com.galbetor.anquanmanager.bean.YinHuanTypeBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.MyDrawerLayout;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both refresh listeners itself; initView registers this object as each of them.
 */
public class YinHuanOrder1Activity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.ll_back)                     LinearLayout ll_back;           //返回
    @BindView(R.id.tv_title)                    TextView     tv_title;          //标题
    @BindView(R.id.pull_to_refresh)             PullToRefreshView pull_to_refresh;
    @BindView(R.id.my_listview)                 Mylistview   my_listview;       //排查列表
    @BindView(R.id.view_nodata)                 View         view_nodata;       //无内容
    @BindView(R.id.ll_record)                   TextView     ll_record;         //记录
    @BindView(R.id.ll_yichang)                  TextView     ll_yichang;        //异常
    @BindView(R.id.ll_neirong)                  TextView     ll_neirong;
    @BindView(R.id.tv_record)                   TextView     tv_record;         //记录
    @BindView(R.id.tv_yichang)                  TextView     tv_yichang;        //异常
    @BindView(R.id.tv_neirong)                  TextView     tv_neirong;
    @BindView(R.id.ll_content)                  LinearLayout ll_content;        //内容
    @BindView(R.id.tv_time1)                    TextView     tv_time1;          //创建时间起
    @BindView(R.id.tv_submit)                   TextView     tv_submit;         //提交
    @BindView(R.id.tv_out)                      TextView     tv_out;            //重置
    @BindView(R.id.tv_status)                   TextView     tv_status;         //整改状态
    @BindView(R.id.img_search)                  ImageView    img_search;        //搜索
    @BindView(R.id.drawer_layout)               MyDrawerLayout drawer_layout;
    @BindView(R.id.scrollView)                  ScrollView     scrollView;
    @BindView(R.id.tv_bumen)                    TextView     tv_bumen;          //创建部门
    @BindView(R.id.tv_renyuan)                  TextView     tv_renyuan;
    @BindView(R.id.tv_time11)                    TextView     tv_time11;        //创建时间结束
    @BindView(R.id.tv_time2)                     TextView     tv_time2;
    @BindView(R.id.tv_time22)                    TextView     tv_time22;
    @BindView(R.id.tv_time3)                     TextView     tv_time3;
    @BindView(R.id.tv_time33)                    TextView     tv_time33;
    @BindView(R.id.tv_bumen1)                    TextView     tv_bumen1;        //整改部门
    @BindView(R.id.tv_renyuan1)                  TextView     tv_renyuan1;      //整改人员
    @BindView(R.id.tv_renyuan2)                  TextView     tv_renyuan2;
    @BindView(R.id.tv_type)                      TextView     tv_type;          //类型
    @BindView(R.id.tv_dengji)                    TextView     tv_dengji;        //等级
    /**
     * Set in onCreate before any request; it supplies the server base URL and the user ID sent
     * with each list request.
     */
    CApplication cApplication;
    /**
     * Created when the activity is constructed; used only to close the refresh spinners after a
     * delay.
     */
    Handler handler  =new Handler();
    /**
     * Rows shown by the adapter, which was built on this same list object, so the list is changed
     * in place with clear and addAll and never reassigned, followed by notifyDataSetChanged.
     */
    List<YinHuanBean> list = new ArrayList<>();
    /**
     * Entries of the most recently loaded dictionary; getDict's dialog and its selection callback
     * both index into it.
     */
    List<YinHuanTypeBean> listtype = new ArrayList<>();
    YinHuanlistView_Adapter yinHuanlistView_adapter;
    /**
     * Zero-based page number sent as pageNum with a page size of 20; at 0 a successful response
     * replaces the list instead of extending it.
     */
    int page=0;
    String type = "1";
    /**
     * Sent as dataStatus; the tabs set it to "4", "5" or "3", and "4" matches the first tab.
     */
    String types = "4";

    /**
     * Filter values that getQuestion sends only when non-null, so null means no filter; the reset
     * button nulls all of these except keyWords.
     */
    String CreateOrganizationID;
    String CreateUserID;
    String ResOrganizationID;
    String ResUserID;
    String HIHiddenDangerLevelID;
    String HIHiddenDangerTypeID;
    String keyWords;
    String CreateDateStartDate;
    String CreateDateEndDate;
    String DeadLineStartDate;
    String DeadLineEndDate;
    String FindDateStartDate;
    String FindDateEndDate;
    String Status;
    /**
     * Created and registered in initView and unregistered in onDestroy.
     */
    ReceiveBroadCast receiveBroadCast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cApplication = (CApplication) getApplication();
        // Views are null until bind runs, so initView, initEvent and initDatas must come after it,
        // in this order: initView creates the adapter that the request started by initDatas
        // notifies.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void initView() {
        tv_title.setText("隐患排查");
        img_search.setVisibility(View.VISIBLE);
        pull_to_refresh.setOnFooterRefreshListener(this);
        pull_to_refresh.setOnHeaderRefreshListener(this);
        // The adapter shares the list field, so later changes to list reach the screen after
        // notifyDataSetChanged.
        yinHuanlistView_adapter = new YinHuanlistView_Adapter(this,list);
        my_listview.setAdapter(yinHuanlistView_adapter);
        my_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen with type "1" and the clicked row's ID; position indexes
                // list directly, which holds because the adapter was built on that list.
                startActivity(new Intent(YinHuanOrder1Activity.this,YinHuanDetail1Activity.class).putExtra("type",1+"").putExtra("id",list.get(position).getID()));

            }
        });
        // Results arriving as a "bumenselect" broadcast fill the department and person filters
        // through ReceiveBroadCast.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bumenselect");
        registerReceiver(receiveBroadCast,intentFilter);
    }

    //事件
    @Override
    public void initEvent() {
        // All of these views share one listener, which dispatches on the view ID.
        ll_back.setOnClickListener(listener);
        ll_record.setOnClickListener(listener);
        ll_yichang.setOnClickListener(listener);
        ll_neirong.setOnClickListener(listener);
        tv_submit.setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
        tv_status.setOnClickListener(listener);
        img_search.setOnClickListener(listener);
        tv_bumen.setOnClickListener(listener);
        tv_bumen1.setOnClickListener(listener);
        tv_renyuan.setOnClickListener(listener);
        tv_time1.setOnClickListener(listener);
        tv_time11.setOnClickListener(listener);
        tv_time2.setOnClickListener(listener);
        tv_time22.setOnClickListener(listener);
        tv_time3.setOnClickListener(listener);
        tv_time33.setOnClickListener(listener);
        tv_renyuan1.setOnClickListener(listener);
        tv_renyuan2.setOnClickListener(listener);
        tv_type.setOnClickListener(listener);
        tv_dengji.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        // page is still 0 on the first call, so the first response replaces the list.
        getQuestion();
    }

    /**
     * Loads the named dictionary from the server and shows it as a pick list; the chosen entry's
     * code fills one filter. Example: for getDict("HIHiddenDangerLevels"), picking position 2 sets
     * tv_dengji to that entry's text and HIHiddenDangerLevelID to listtype.get(2).getDictCode().
     */
    public void getDict(final String dictName) {
        Map<String,String> map = new HashMap<>();
        map.put("dictName",dictName);
        OkHttp.get(cApplication.getConfigUrl()+ Config.dict).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
             // The response body is parsed as a JSON array of dictionary entries.
             List<YinHuanTypeBean>li = JSON.parseArray(s,YinHuanTypeBean.class);
                // A null or empty response leaves listtype as it was, because listtype is cleared
                // only inside this branch, so the toast below appears only while nothing has ever
                // been loaded.
                if (li!=null && li.size()>0) {
                    listtype.clear();
                    listtype.addAll(li);
                }
                if (listtype.size()<=0) {
                    showTextToast("暂无数据");
                }else{
                    DialogUitl.showStringListDialog1(YinHuanOrder1Activity.this, listtype, new DialogUitl.StringArrayDialogCallback() {
                        @Override
                        public void onItemClick(String content, int position) {
                            // dictName is captured from the outer call, so the callback knows
                            // which filter the dialog was opened for; any other name changes
                            // nothing.
                            if(dictName.equals("HIHiddenDangerTypes")){
                                tv_type.setText(content);
                                HIHiddenDangerTypeID = listtype.get(position).getDictCode();
                            }else if(dictName.equals("HIHiddenDangerLevels")){
                                tv_dengji.setText(content);
                                HIHiddenDangerLevelID = listtype.get(position).getDictCode();
                            }else if(dictName.equals("dangerEnum")){
                                tv_status.setText(content);
                                Status = listtype.get(position).getDictCode();
                            }
                        }
                    });

                }
            }

            @Override
            public void error(String s) {
                // On failure only the message is shown; listtype and the filters stay unchanged.
                showTextToast(s);
            }
        });

    }

    /**
     * Builds the list query from page, a fixed page size of 20, the user ID, each non-null filter
     * and types. Example: on page 0 of the second tab with only a type picked, the map holds
     * pageNum=0, pageSize=20, userId, HIHiddenDangerTypeID and dataStatus=5.
     */
    public void getQuestion() {
        Map<String,String> map = new HashMap<>();
        map.put("pageNum",page+"");
        map.put("pageSize","20");
        map.put("userId",cApplication.getCId());
        // Each null check keeps an unset filter out of the query entirely rather than sending an
        // empty value.
        if (CreateUserID !=null) {
            map.put("CreateUserID",CreateUserID);
        }
        if (ResUserID !=null) {
            map.put("ResUserID",ResUserID);
        }
        if (CreateOrganizationID !=null) {
            map.put("CreateOrganizationID",CreateOrganizationID);
        }
        if (ResOrganizationID !=null) {
            map.put("ResOrganizationID",ResOrganizationID);
        }
        if (HIHiddenDangerLevelID !=null) {
            map.put("HIHiddenDangerLevelID",HIHiddenDangerLevelID);
        }
        if (HIHiddenDangerTypeID !=null) {
            map.put("HIHiddenDangerTypeID",HIHiddenDangerTypeID);
        }
        if (CreateDateStartDate !=null) {
            map.put("CreateDateStartDate",CreateDateStartDate);
        }
        if (CreateDateEndDate !=null) {
            map.put("CreateDateEndDate",CreateDateEndDate);
        }
        if (DeadLineStartDate !=null) {
            map.put("DeadLineStartDate",DeadLineStartDate);
        }
        if (DeadLineEndDate !=null) {
            map.put("DeadLineEndDate",DeadLineEndDate);
        }
        if (FindDateStartDate !=null) {
            map.put("FindDateStartDate",FindDateStartDate);
        }
        if (FindDateEndDate !=null) {
            map.put("FindDateEndDate",FindDateEndDate);
        }
        if (Status !=null) {
            map.put("Status",Status);
        }
        if (keyWords !=null) {
            map.put("keyWords",keyWords);
        }
        // dataStatus is always sent, so every request is limited to the current tab.
        map.put("dataStatus",types);

        OkHttp.get(cApplication.getConfigUrl()+Config.dangerlist).add(map).buildParm(new HttpCallBack<String>() {
            @Override
            public void success(String s) {
                // Parses the body as a JSON array of records; li may be null or empty.
                List<YinHuanBean>li = JSON.parseArray(s,YinHuanBean.class);
                // Page 0 replaces the list, even with no rows; past the last page, the data is
                // unchanged.
                if (page == 0) {
                    list.clear();
                }
                if (li!=null && li.size()>0) {
                    list.addAll(li);
                }
                // This tests the accumulated list rather than li, so the no-data view shows only
                // when nothing at all is displayed.
                if (list.size()<=0) {
                    view_nodata.setVisibility(View.VISIBLE);
                }else{
                    view_nodata.setVisibility(View.GONE);
                }
                yinHuanlistView_adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String s) {
                showTextToast(s);
                // On failure only page 0 clears the list. A failed later page steps page back, so
                // the next pull asks for it again, and still shows the no-data view over the rows
                // already loaded.
                if (page == 0) {
                    list.clear();
                } else {
                    page--;
                }
                view_nodata.setVisibility(View.VISIBLE);
                yinHuanlistView_adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        // Returns the layout whose IDs the generated binder looks up.
        return R.layout.activity_yinhuanorder1;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // 上拉加载
        //  更新数据
        // 最后调用此方法 刷新完成
        page ++;
        // page is incremented before the request; a failed load steps it back (see getQuestion).
        getQuestion();

        // This is logged as soon as the request starts, before any response arrives.
        Log.e("加载完成", "加载完成");
        // The footer spinner closes after a fixed 2000 ms, whether or not the request has finished
        // by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull_to_refresh.onFooterRefreshComplete();
            }
        }, 2000);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // 下拉刷新
        // 更新数据
        // 最后调用此方法 刷新完成

        page = 0;
        // Because page is 0, a successful response replaces the whole list.
        getQuestion();
        Log.e("刷新完成", "刷新完成");
        // Like the footer, the header spinner closes on a fixed 2000 ms timer rather than when the
        // response arrives.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pull_to_refresh.onHeaderRefreshComplete();
            }
        }, 2000);

    }
   /**
    * One listener for every clickable view, dispatching on getId. It is a field initializer, so it
    * already exists when initEvent attaches it.
    */
   View.OnClickListener listener = new View.OnClickListener() {
       @Override
       public void onClick(View v) {
           switch (v.getId()) {
               case R.id.ll_back:
                   finish();
                   break;
               // Each tab sets types, highlights its own label and bar while resetting the other
               // two, and reloads from page 0. The first tab hides ll_content; the other two show
               // it.
               case R.id.ll_record:
                    types = "4";
                    ll_record.setTextColor(getResources().getColor(R.color.mainco));
                    ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                    ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                    tv_record.setBackgroundColor(getResources().getColor(R.color.mainco));
                    tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));
                    ll_content.setVisibility(View.GONE);
                   page = 0;
                    initDatas();
                   break;
               case R.id.ll_yichang:
                   types = "5";
                   ll_record.setTextColor(getResources().getColor(R.color.b333));
                   ll_yichang.setTextColor(getResources().getColor(R.color.mainco));
                   ll_neirong.setTextColor(getResources().getColor(R.color.b333));
                   tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                   tv_yichang.setBackgroundColor(getResources().getColor(R.color.mainco));
                   tv_neirong.setBackgroundColor(getResources().getColor(R.color.white));
                   ll_content.setVisibility(View.VISIBLE);
                   page = 0;
                   initDatas();
                   break;
               case R.id.ll_neirong:
                   types = "3";
                   ll_record.setTextColor(getResources().getColor(R.color.b333));
                   ll_yichang.setTextColor(getResources().getColor(R.color.b333));
                   ll_neirong.setTextColor(getResources().getColor(R.color.mainco));
                   tv_record.setBackgroundColor(getResources().getColor(R.color.white));
                   tv_yichang.setBackgroundColor(getResources().getColor(R.color.white));
                   tv_neirong.setBackgroundColor(getResources().getColor(R.color.mainco));
                   ll_content.setVisibility(View.VISIBLE);
                   page = 0;
                   initDatas();
                   break;
               // Applies the current filters, restarting at page 0 so that the result replaces the
               // list.
               case R.id.tv_submit:
                   page = 0;
                   getQuestion();
                   break;
               // Clears each filter value together with its label and then reloads page 0;
               // tv_renyuan2 is paired with CreateUserID here, as in ReceiveBroadCast.
               case R.id.tv_out:
                   CreateUserID = null;
                   tv_renyuan2.setText("");
                   ResUserID = null;
                   tv_renyuan1.setText("");
                   CreateOrganizationID = null;
                   tv_bumen.setText("");
                   ResOrganizationID = null;
                   tv_bumen1.setText("");
                   HIHiddenDangerLevelID = null;
                   tv_dengji.setText("");
                   HIHiddenDangerTypeID = null;
                   tv_type.setText("");
                   CreateDateStartDate = null;
                   tv_time1.setText("");
                   CreateDateEndDate = null;
                   tv_time11.setText("");
                   DeadLineStartDate = null;
                   tv_time2.setText("");
                   DeadLineEndDate = null;
                   tv_time22.setText("");
                   FindDateStartDate = null;
                   tv_time3.setText("");
                   FindDateEndDate = null;
                   tv_time33.setText("");
                   Status = null;
                   tv_status.setText("");
                   page = 0;
                   getQuestion();
                   break;
               case R.id.img_search:
                   //显示搜索栏
                drawer_layout.openDrawer(scrollView);
                   break;
               case R.id.tv_bumen:
                   // The "type" extra says which filter the chosen result is for; ReceiveBroadCast
                   // matches the same strings.
                   startActivity(new Intent(YinHuanOrder1Activity.this,BuMenlistActivity.class).putExtra("type","bumen"));
                   break;
               case R.id.tv_bumen1:
                   startActivity(new Intent(YinHuanOrder1Activity.this,BuMenlistActivity.class).putExtra("type","bumen1"));
                   break;
               case R.id.tv_renyuan:
                   startActivity(new Intent(YinHuanOrder1Activity.this,RenYuanlistActivity.class).putExtra("type","renyuan"));
                   break;
               case R.id.tv_renyuan1:
                   startActivity(new Intent(YinHuanOrder1Activity.this,RenYuanlistActivity.class).putExtra("type","renyuan1"));
                   break;
               case R.id.tv_renyuan2:
                   startActivity(new Intent(YinHuanOrder1Activity.this,RenYuanlistActivity.class).putExtra("type","renyuan2"));
                   break;
               case R.id.tv_time1:
                   // Each date field stores the picker's string exactly as returned; it is sent
                   // only with the next submit, tab or pull.
                   DialogUitl.showDatePickerDialog(YinHuanOrder1Activity.this, new DialogUitl.DataPickerCallback() {
                       @Override
                       public void onConfirmClick(String dateStr) {
                           tv_time1.setText(dateStr);
                            CreateDateStartDate = dateStr;
                       }
                   });
                   break;
               case R.id.tv_time11:
                   DialogUitl.showDatePickerDialog(YinHuanOrder1Activity.this, new DialogUitl.DataPickerCallback() {
                       @Override
                       public void onConfirmClick(String dateStr) {
                           CreateDateEndDate = dateStr;
                           tv_time11.setText(dateStr);
                       }
                   });
                   break;
               case R.id.tv_time2:
                   DialogUitl.showDatePickerDialog(YinHuanOrder1Activity.this, new DialogUitl.DataPickerCallback() {
                       @Override
                       public void onConfirmClick(String dateStr) {
                           tv_time2.setText(dateStr);
                           DeadLineStartDate = dateStr;
                       }
                   });
                   break;
               case R.id.tv_time22:
                   DialogUitl.showDatePickerDialog(YinHuanOrder1Activity.this, new DialogUitl.DataPickerCallback() {
                       @Override
                       public void onConfirmClick(String dateStr) {
                           tv_time22.setText(dateStr);
                           DeadLineEndDate = dateStr;
                       }
                   });
                   break;
               case R.id.tv_time3:
                   DialogUitl.showDatePickerDialog(YinHuanOrder1Activity.this, new DialogUitl.DataPickerCallback() {
                       @Override
                       public void onConfirmClick(String dateStr) {
                           tv_time3.setText(dateStr);
                           FindDateStartDate = dateStr;
                       }
                   });
                   break;
               case R.id.tv_time33:
                   DialogUitl.showDatePickerDialog(YinHuanOrder1Activity.this, new DialogUitl.DataPickerCallback() {
                       @Override
                       public void onConfirmClick(String dateStr) {
                          tv_time33.setText(dateStr);
                           FindDateEndDate = dateStr;
                       }
                   });
                   break;
               case R.id.tv_status:
                   // Status, type and level load their choices from the server on every click,
                   // through getDict.
                   getDict("dangerEnum");
                   break;
               case R.id.tv_type:
                   getDict("HIHiddenDangerTypes");
                   break;
               case R.id.tv_dengji:
                   getDict("HIHiddenDangerLevels");
                   break;
               default:
                   break;

               }
           }
   };

    /**
     * Fills the department and person filters from a broadcast that carries type, name and ID
     * extras; type chooses which label and which filter field change.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null) {
                String name = intent.getStringExtra("name");
                String type = intent.getStringExtra("type");
                // A broadcast with no type, or with a type not matched below, changes nothing.
                if (type!=null) {
                    if (type.equals("bumen")) {
                        tv_bumen.setText(name);
                        // Only the label and the ID change; the list is not reloaded until the
                        // next query.
                        CreateOrganizationID = intent.getStringExtra("ID");
                    }else if(type.equals("bumen1")){
                        tv_bumen1.setText(name);
                        ResOrganizationID = intent.getStringExtra("ID");
                    }else if(type.equals("renyuan1")){
                        tv_renyuan1.setText(name);
                        ResUserID = intent.getStringExtra("ID");
                    }else if (type.equals("renyuan2")) {
                        tv_renyuan2.setText(name);
                        CreateUserID = intent.getStringExtra("ID");
                    }

                }

            }

        }
    }
}
