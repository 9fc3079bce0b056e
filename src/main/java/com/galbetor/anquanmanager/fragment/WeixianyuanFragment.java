/*
 * Shows a paged, filterable list of WeixianYuanBean rows fetched over HTTP and opens a detail or
 * record screen for a clicked row. Filter values come from dialogs, from a "bumenselect" broadcast
 * and from the keyword box. getQuestion reads all of them, together with page and tabtype, to
 * build a single request. The inflated view is kept across onCreateView calls, so binding, the
 * listeners, the receiver and the first load happen once per fragment instance. A pull-down sets
 * page back to 0 and replaces the rows, while a pull-up advances page and appends.
 */
package com.galbetor.anquanmanager.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galbetor.anquanmanager.BaseFragment;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.activity.BuMenlistActivity;
import com.galbetor.anquanmanager.activity.WeiXianYuanDetailActivity;
import com.galbetor.anquanmanager.activity.WeixianyuanRecordActivity;
import com.galbetor.anquanmanager.adapter.WeixianyuanlistView_Adapter;
import com.galbetor.anquanmanager.bean.TypeBean;
import com.galbetor.anquanmanager.bean.WeixianYuanBean;
import com.galbetor.anquanmanager.dialog.DialogUitl;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.view.Mylistview;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeixianyuanFragment extends BaseFragment implements
		PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {

	// views are bound by WeixianyuanFragment$$ViewBinder
	PullToRefreshView pull_to_refresh;
	Mylistview my_listview;
	View view_nodata;
	LinearLayout ll_open;
	ImageView img_open;
	LinearLayout ll_view;
	TextView tv_bumen;
	TextView tv_quyu;
	TextView tv_jibie;
	TextView tv_type;
	TextView tv_status;
	EditText et_keywords;
	TextView tv_submit;
	TextView tv_out;

	/**
	 * Cached root view; a non-null value means binding and all init steps have already run.
	 */
	View view;
	CApplication cApplication;

	/**
	 * Only whether this is null is ever read: any non-null value makes getQuestion add
	 * isWarning=true.
	 */
	String tabtype;
	Handler handler = new Handler();
	/**
	 * Zero-based page index sent as pageNum; the value 0 also tells the success handler to replace
	 * the rows instead of appending them.
	 */
	int page = 0;
	WeixianyuanlistView_Adapter adapter;
	/**
	 * Handed to the adapter in initView and afterwards only changed in place with clear and addAll
	 * before notifyDataSetChanged, so click positions index the same rows the adapter was given.
	 */
	List<WeixianYuanBean> weixianYuanBeans = new ArrayList<>();

	/**
	 * A true value means ll_view is shown; each ll_open click flips it and sets img_open's
	 * rotation to 90 when open and 0 when closed.
	 */
	boolean isOpen = true;
	/**
	 * 部门
	 */
	String bumenId;
	/**
	 * 区域ID
	 */
	String quyuID;
	/**
	 * 风险点等级
	 */
	String DCSTechLevel;
	/**
	 * 风险点类型id
	 */
	String DCSTechTypeID;
	/**
	 * 状态
	 */
	String Status;
	/**
	 * 关键字
	 */
	String keyWords;

	/**
	 * Type choices for the tv_type dialog, kept between getType calls.
	 */
	List<TypeBean> list = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A view can have only one parent, so the cached view is detached from its old container
		// before it is returned; returning early skips bind and all init steps.
		if (view != null) {
			ViewGroup viewGroup = (ViewGroup) view.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(view);
			}
			return view;
		}
		view = inflater.inflate(R.layout.fragment_weixianyuan, container, false);
		cApplication = (CApplication) getActivity().getApplication();

		ButterKnife.bind(this, view);
		initView();
		initEvent();
		initDatas();
		return view;
	}

	@Override
	public void initView() {// 初始化视图
		pull_to_refresh.setOnFooterRefreshListener(this);
		pull_to_refresh.setOnHeaderRefreshListener(this);

		adapter = new WeixianyuanlistView_Adapter(getActivity(), weixianYuanBeans);
		adapter.setType("1");
		adapter.setClickListener(new WeixianyuanlistView_Adapter.setClick() {
			@Override
			public void onClick(int pos, boolean isDetail) {
				if (isDetail){//详情
					// pos is the adapter position, looked up in weixianYuanBeans at the moment of
					// the click.
					startActivity(new Intent(getActivity(), WeiXianYuanDetailActivity.class).putExtra("id",weixianYuanBeans.get(pos).getID()));
				}else {//巡检
					// The record screen receives type "2" and the row's ID as DCSTechID.
					startActivity(new Intent(getActivity(), WeixianyuanRecordActivity.class).putExtra("type","2").putExtra("DCSTechID", weixianYuanBeans.get(pos).getID()));
				}
			}
		});
		my_listview.setAdapter(adapter);

		// A new receiver is registered on each first inflation and unregistered in onDestroy; it
		// only writes filter fields and labels, and the list is not reloaded until the user
		// submits.
		receUpdateBroadCast = new ReceiveBroadCast();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("bumenselect");
		getActivity().registerReceiver(receUpdateBroadCast, intentFilter);
	}

	ReceiveBroadCast receUpdateBroadCast;

	class ReceiveBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				//接收广播成功后
				String name = intent.getStringExtra("name");
				String type = intent.getStringExtra("type");
				// Any other type, including a missing one, is treated as a bumen selection.
				if (type != null && type.equals("quyu")) {
					tv_quyu.setText(name);
					quyuID = intent.getStringExtra("ID");
				} else {
					tv_bumen.setText(name);
					bumenId = intent.getStringExtra("ID");
				}
			}
		}
	}

	/**
	 * initDatas runs inside the first onCreateView, so setType must be called before then for the
	 * first load to carry isWarning.
	 */
	public void setType(String type) {
		this.tabtype = type;
	}

	@Override
	public void initEvent() {// 添加事件
		ll_open.setOnClickListener(listener);
		tv_bumen.setOnClickListener(listener);
		tv_quyu.setOnClickListener(listener);
		tv_jibie.setOnClickListener(listener);
		tv_type.setOnClickListener(listener);
		tv_status.setOnClickListener(listener);
		tv_submit.setOnClickListener(listener);
		tv_out.setOnClickListener(listener);
	}

	@Override
	public void initDatas() {// 加载数据
		getQuestion();
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ll_open://展开
					if (isOpen) {
						isOpen = false;
						img_open.setRotation(0);
						ll_view.setVisibility(View.GONE);
					} else {
						isOpen = true;
						img_open.setRotation(90);
						ll_view.setVisibility(View.VISIBLE);
					}
					break;
				case R.id.tv_bumen://部门
					startActivity(new Intent(getActivity(), BuMenlistActivity.class).putExtra("type", "bumen"));
					break;
				case R.id.tv_quyu://区域
					startActivity(new Intent(getActivity(), BuMenlistActivity.class).putExtra("type", "quyu"));
					break;
				case R.id.tv_jibie://风险等级
					// Positions 0 and 1 map to "1" and "2"; any other position, for example 2,
					// gives "3".
					DialogUitl.showStringArrayDialog(getActivity(), new Integer[]{R.string.weixian1, R.string.weixian2, R.string.weixian3}, new DialogUitl.StringArrayDialogCallback() {
						@Override
						public void onItemClick(String Str, int pos) {
							tv_jibie.setText(Str);
							if (pos == 0) {
								DCSTechLevel = "1";
							} else if (pos == 1) {
								DCSTechLevel = "2";
							} else {
								DCSTechLevel = "3";
							}
						}
					});
					break;
				case R.id.tv_type://选择类型
					getType();
					break;
				case R.id.tv_status://状态
					DialogUitl.showStringArrayDialog(getActivity(), new Integer[]{R.string.weixian5, R.string.weixian6}, new DialogUitl.StringArrayDialogCallback() {
						@Override
						public void onItemClick(String Str, int pos) {
							if (pos == 0) {
								Status = "1";
							} else {
								Status = "2";
							}
							tv_status.setText(Str);
						}
					});
					break;
				case R.id.tv_submit://提交
					// The text is trimmed, so input made only of spaces becomes "" and getQuestion
					// leaves keyWords out of the request.
					keyWords = et_keywords.getText().toString().trim();
					// Setting page to 0 makes the results replace the current rows instead of
					// being appended.
					page = 0;
					initDatas();
					break;
				case R.id.tv_out://重置
					// Every filter goes back to null, so the next request carries only userId, the
					// paging values and possibly isWarning.
					quyuID = null;
					tv_quyu.setText("");
					bumenId = null;
					tv_bumen.setText("");
					DCSTechTypeID = null;
					tv_type.setText("");
					DCSTechLevel = null;
					tv_jibie.setText("");
					Status = null;
					tv_status.setText("");
					keyWords = null;
					et_keywords.setText("");
					page = 0;
					initDatas();
					break;
			}
		}
	};

	public void getType() {
		Map<String, String> map = new HashMap<>();
		map.put("userId", cApplication.getCId());
		OkHttp.get(cApplication.getConfigUrl() + Config.DCSMoniteTypeList).add(map).buildParm(new HttpCallBack<String>() {
			@Override
			public void success(String s) {
				List<TypeBean> temp = JSON.parseArray(s, TypeBean.class);
				// A null or empty response leaves the previously loaded types in place, so the
				// dialog can still open from cached data; the toast appears only if no types were
				// ever loaded.
				if (temp != null && temp.size() > 0) {
					list.clear();
					list.addAll(temp);
				}

				if (list.size() > 0) {
					DialogUitl.showStringListDialog(getActivity(), list, new DialogUitl.StringArrayDialogCallback() {
						@Override
						public void onItemClick(String Str, int pos) {
							tv_type.setText(Str);
							// pos indexes list in the same order the dialog was given it.
							DCSTechTypeID = list.get(pos).getID();
						}
					});
				} else {
					showTextToast("暂无数据");
				}

			}

			@Override
			public void error(String s) {
				showTextToast(s);
			}
		});
	}

	public void getQuestion() {
		Map<String, String> map = new HashMap<>();
		map.put("userId", cApplication.getCId());
		// For example, after two pull-ups page is 2, so pageNum is "2", with pageSize always "20".
		map.put("pageNum", page + "");
		map.put("pageSize", "20");
		if (quyuID != null) {
			map.put("FactoryAreaID", quyuID);
		}
		if (bumenId != null) {
			map.put("OrganizationID", bumenId);
		}
		if (DCSTechTypeID != null) {
			map.put("DCSTechTypeID", DCSTechTypeID);
		}
		if (DCSTechLevel != null) {
			map.put("DCSTechLevel", DCSTechLevel);
		}
		if (tabtype != null) {
			map.put("isWarning", "true");
		}
		if (Status != null) {
			map.put("Status", Status);
		}
		if (keyWords != null && keyWords.length() > 0) {
			map.put("keyWords", keyWords);
		}

		OkHttp.get(cApplication.getConfigUrl() + Config.DCSTechlist).add(map).buildParm(new HttpCallBack<String>() {
			@Override
			public void success(String s) {
				List<WeixianYuanBean> temp = JSON.parseArray(s, WeixianYuanBean.class);
				// page is read when the response arrives, so it holds whatever value the latest
				// pull, submit or reset left at that moment.
				if (page == 0) {
					weixianYuanBeans.clear();
				}
				if (temp != null && temp.size() > 0) {
					weixianYuanBeans.addAll(temp);
				}
				// The check is made on the merged list: an empty later page leaves the earlier
				// rows, so the no-data view stays hidden.
				if (weixianYuanBeans.size() <= 0) {
					view_nodata.setVisibility(View.VISIBLE);
				} else {
					view_nodata.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void error(String s) {
				showTextToast(s);

				// On error a later page keeps the rows already loaded, yet the no-data view is
				// still shown over them; the page is asked for again on the next pull.
				if (page == 0) {
					weixianYuanBeans.clear();
				} else {
					page--;
				}
				view_nodata.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page is advanced before the request; a failed load steps it back, so the next pull
		// asks for the same page again.
		page = page + 1;
		getQuestion();
		Log.e("加载完成", "加载完成");
		// The footer spinner is closed after a fixed 2000 ms, no matter when the request finishes.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pull_to_refresh.onFooterRefreshComplete();
			}
		}, 2000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The filter fields are kept, so a pull-down reloads the first page under the same
		// filters.
		page = 0;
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
	public void onDestroy() {
		super.onDestroy();
		// Registered once with the first view, which is kept, so released with the fragment.
		if (receUpdateBroadCast != null) {
			getActivity().unregisterReceiver(receUpdateBroadCast);
		}
	}
}
