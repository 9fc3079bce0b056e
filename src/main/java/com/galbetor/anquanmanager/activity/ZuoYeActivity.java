/*
 * Shows a menu of eight task types, each with four entry tabs and two counters fetched from the
 * server. onCreate binds the views, sets the title, attaches one shared click listener to all
 * thirty-two tabs and the back button, and requests today's totals once. onResume requests the
 * current user's own counts each time the screen comes back. The listener turns a tab id into an
 * Intent that names a target list screen, an opName and an entityName. A scan path starts
 * CaptureActivity after permission request code 1 is granted and shows the decoded text in a
 * toast.
 */
package com.galbetor.anquanmanager.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.CApplication;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.http.HttpCallBack;
import com.galbetor.anquanmanager.http.OkHttp;
import com.galbetor.anquanmanager.util.Config;
import com.galbetor.anquanmanager.zxing.android.CaptureActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZuoYeActivity extends BaseActivity {

    /**
     * 返回
     */
    LinearLayout ll_back;
    /**
     * 标题
     */
    TextView tv_title;

    /**
     * Tabs 31 and 32 are held as separate fields, not in a list; together with viewList1 to
     * viewList3 they make up ll_tab1 to ll_tab32.
     */
    LinearLayout ll_tab31;
    LinearLayout ll_tab32;


    /**
     * Today's total per task type, in the order Fire, High, ConfinedSpace, Earth, Hoisting,
     * BrokenCircuit, BlindPlatePlugging, TemporaryElectricity; getData writes each one as a fixed
     * prefix followed by the count.
     */
    TextView tv_num1;
    TextView tv_num2;
    TextView tv_num3;
    TextView tv_num4;
    TextView tv_num5;
    TextView tv_num6;
    TextView tv_num7;
    TextView tv_num8;

    /**
     * A per-user badge per task type, in the same order as tv_num1 to tv_num8; getnums1 shows each
     * badge only when its count is non-empty and not "0".
     */
    TextView tv_num11;
    TextView tv_num22;
    TextView tv_num33;
    TextView tv_num44;
    TextView tv_num55;
    TextView tv_num66;
    TextView tv_num77;
    TextView tv_num88;
    /**
     * Each list holds ten tab layouts in id order, assigned by ZuoYeActivity$$ViewBinder;
     * initEvent reads indices 0 to 9.
     */
    List<View> viewList1;
    List<View> viewList2;
    List<View> viewList3;

    /**
     * One listener serves every tab. The tab ids form eight consecutive groups of four, one group
     * per entityName. Within a group, the four positions map to apply on ZuoYeAddListActivity,
     * then mobile-approve and mobile-view on ZuoYeListActivity, then a per-type opName on
     * ZuoYeManagerListActivity. For tab n, the group is (n-1)/4 and the position is (n-1)%4; for
     * ll_tab14, 13/4 = 3 gives DTEarthTask and 13%4 = 1 gives mobile-approve.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back:
                    // This closes only this screen; a view id with no case below does nothing.
                    finish();
                    break;
                case R.id.ll_tab1:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeAddListActivity.class).putExtra("opName", "apply").putExtra("entityName", "DTFireTask"));
                    break;
                case R.id.ll_tab2:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-approve").putExtra("entityName", "DTFireTask"));
                    break;
                case R.id.ll_tab3:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-view").putExtra("entityName", "DTFireTask"));
                    break;
                case R.id.ll_tab4:
                    // The fourth tab's opName differs by type: Fire tasks use mobile-dhfx here,
                    // confined-space tasks use mobile-qtfx at ll_tab12, and the other six types
                    // use mobile-xcgl.
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeManagerListActivity.class).putExtra("opName", "mobile-dhfx").putExtra("entityName", "DTFireTask"));
                    break;
                case R.id.ll_tab5:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeAddListActivity.class).putExtra("opName", "apply").putExtra("entityName", "DTHighTask"));
                    break;
                case R.id.ll_tab6:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-approve").putExtra("entityName", "DTHighTask"));
                    break;
                case R.id.ll_tab7:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-view").putExtra("entityName", "DTHighTask"));
                    break;
                case R.id.ll_tab8:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeManagerListActivity.class).putExtra("opName", "mobile-xcgl").putExtra("entityName", "DTHighTask"));
                    break;
                case R.id.ll_tab9:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeAddListActivity.class).putExtra("opName", "apply").putExtra("entityName", "DTConfinedSpaceTask"));
                    break;
                case R.id.ll_tab10:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-approve").putExtra("entityName", "DTConfinedSpaceTask"));
                    break;
                case R.id.ll_tab11:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-view").putExtra("entityName", "DTConfinedSpaceTask"));
                    break;
                case R.id.ll_tab12:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeManagerListActivity.class).putExtra("opName", "mobile-qtfx").putExtra("entityName", "DTConfinedSpaceTask"));
                    break;
                case R.id.ll_tab13:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeAddListActivity.class).putExtra("opName", "apply").putExtra("entityName", "DTEarthTask"));
                    break;
                case R.id.ll_tab14:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-approve").putExtra("entityName", "DTEarthTask"));
                    break;
                case R.id.ll_tab15:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-view").putExtra("entityName", "DTEarthTask"));
                    break;
                case R.id.ll_tab16:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeManagerListActivity.class).putExtra("opName", "mobile-xcgl").putExtra("entityName", "DTEarthTask"));
                    break;
                case R.id.ll_tab17:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeAddListActivity.class).putExtra("opName", "apply").putExtra("entityName", "DTHoistingTask"));
                    break;
                case R.id.ll_tab18:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-approve").putExtra("entityName", "DTHoistingTask"));
                    break;
                case R.id.ll_tab19:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-view").putExtra("entityName", "DTHoistingTask"));
                    break;
                case R.id.ll_tab20:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeManagerListActivity.class).putExtra("opName", "mobile-xcgl").putExtra("entityName", "DTHoistingTask"));
                    break;
                case R.id.ll_tab21:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeAddListActivity.class).putExtra("opName", "apply").putExtra("entityName", "DTBrokenCircuitTask"));
                    break;
                case R.id.ll_tab22:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-approve").putExtra("entityName", "DTBrokenCircuitTask"));
                    break;
                case R.id.ll_tab23:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-view").putExtra("entityName", "DTBrokenCircuitTask"));
                    break;
                case R.id.ll_tab24:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeManagerListActivity.class).putExtra("opName", "mobile-xcgl").putExtra("entityName", "DTBrokenCircuitTask"));
                    break;
                case R.id.ll_tab25:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeAddListActivity.class).putExtra("opName", "apply").putExtra("entityName", "DTBlindPlatePluggingTask"));
                    break;
                case R.id.ll_tab26:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-approve").putExtra("entityName", "DTBlindPlatePluggingTask"));
                    break;
                case R.id.ll_tab27:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-view").putExtra("entityName", "DTBlindPlatePluggingTask"));
                    break;
                case R.id.ll_tab28:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeManagerListActivity.class).putExtra("opName", "mobile-xcgl").putExtra("entityName", "DTBlindPlatePluggingTask"));
                    break;
                case R.id.ll_tab29:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeAddListActivity.class).putExtra("opName", "apply").putExtra("entityName", "DTTemporaryElectricityTask"));
                    break;
                case R.id.ll_tab30:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-approve").putExtra("entityName", "DTTemporaryElectricityTask"));
                    break;
                // ll_tab31 and ll_tab32 finish the last group but sit outside viewList3, so
                // initEvent wires them separately.
                case R.id.ll_tab31:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeListActivity.class).putExtra("opName", "mobile-view").putExtra("entityName", "DTTemporaryElectricityTask"));
                    break;
                case R.id.ll_tab32:
                    startActivity(new Intent(ZuoYeActivity.this, ZuoYeManagerListActivity.class).putExtra("opName", "mobile-xcgl").putExtra("entityName", "DTTemporaryElectricityTask"));
                    break;
            }
        }
    };

    /**
     * Set in onCreate before any request is made; getData and getnums1 read the base URL and the
     * user id from it.
     */
    CApplication cApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be assigned before initDatas runs, because the first request builds its URL
        // through getConfigUrl.
        cApplication = (CApplication) getApplication();
        // Binding must come before initView and initEvent, which dereference the bound fields and
        // would throw NullPointerException if those fields were still unassigned.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // Today's totals are requested once per creation; the per-user counts are requested in
        // onResume, which on first start runs right after this.
        initDatas();
    }

    @Override
    public void initView() {
        tv_title.setText("安全");
    }

    @Override
    public void initEvent() {
        // The same listener instance goes on the back button and on all thirty-two tabs; its
        // switch on the view id decides the action.
        ll_back.setOnClickListener(listener);
        // Indices 0 to 9 rely on each list holding exactly ten entries in tab order; a shorter
        // list would throw IndexOutOfBoundsException here.
        viewList1.get(0).setOnClickListener(listener);
        viewList1.get(1).setOnClickListener(listener);
        viewList1.get(2).setOnClickListener(listener);
        viewList1.get(3).setOnClickListener(listener);
        viewList1.get(4).setOnClickListener(listener);
        viewList1.get(5).setOnClickListener(listener);
        viewList1.get(6).setOnClickListener(listener);
        viewList1.get(7).setOnClickListener(listener);
        viewList1.get(8).setOnClickListener(listener);
        viewList1.get(9).setOnClickListener(listener);

        viewList2.get(0).setOnClickListener(listener);
        viewList2.get(1).setOnClickListener(listener);
        viewList2.get(2).setOnClickListener(listener);
        viewList2.get(3).setOnClickListener(listener);
        viewList2.get(4).setOnClickListener(listener);
        viewList2.get(5).setOnClickListener(listener);
        viewList2.get(6).setOnClickListener(listener);
        viewList2.get(7).setOnClickListener(listener);
        viewList2.get(8).setOnClickListener(listener);
        viewList2.get(9).setOnClickListener(listener);

        viewList3.get(0).setOnClickListener(listener);
        viewList3.get(1).setOnClickListener(listener);
        viewList3.get(2).setOnClickListener(listener);
        viewList3.get(3).setOnClickListener(listener);
        viewList3.get(4).setOnClickListener(listener);
        viewList3.get(5).setOnClickListener(listener);
        viewList3.get(6).setOnClickListener(listener);
        viewList3.get(7).setOnClickListener(listener);
        viewList3.get(8).setOnClickListener(listener);
        viewList3.get(9).setOnClickListener(listener);

        // These two tabs are not in any list, so without these calls ll_tab31 and ll_tab32 would
        // not respond to taps.
        ll_tab31.setOnClickListener(listener);
        ll_tab32.setOnClickListener(listener);
    }

    @Override
    public void initDatas() {
        getData();
    }

    /**
     * Fetches the day's totals for all eight types in one GET request. The parameter map is empty,
     * so only the configured URL is sent.
     */
    public void getData() {

        HashMap map = new HashMap<>();

        // The URL is the configured base plus a Config path constant; buildParm registers the
        // callback, and the result arrives in success or error.
        OkHttp.get(cApplication.getConfigUrl() + Config.GetTodayTaskCount)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {

                        try {
                            // A body that is not a JSON object throws JSONException here, and no
                            // label changes.
                            JSONObject json = new JSONObject(result);

                            // getString throws JSONException when a key is absent, and the catch
                            // then skips the remaining assignments. If DTEarthTaskCount is
                            // missing, tv_num1 to tv_num3 are updated and tv_num4 to tv_num8 keep
                            // their old text.
                            String num1 = json.getString("DTFireTaskCount");
                            tv_num1.setText("今日数量:" + num1);

                            String num2 = json.getString("DTHighTaskCount");
                            tv_num2.setText("今日数量:" + num2);

                            String num3 = json.getString("DTConfinedSpaceTaskCount");
                            tv_num3.setText("今日数量:" + num3);

                            String num4 = json.getString("DTEarthTaskCount");
                            tv_num4.setText("今日数量:" + num4);

                            String num5 = json.getString("DTHoistingTaskCount");
                            tv_num5.setText("今日数量:" + num5);

                            String num6 = json.getString("DTBrokenCircuitTaskCount");
                            tv_num6.setText("今日数量:" + num6);

                            String num7 = json.getString("DTBlindPlatePluggingTaskCount");
                            tv_num7.setText("今日数量:" + num7);

                            String num8 = json.getString("DTTemporaryElectricityTaskCount");
                            tv_num8.setText("今日数量:" + num8);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void error(String message) {
                        // Unlike getnums1, which ignores failures, this request shows its failure
                        // message to the user.
                        showTextToast(message);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the one just after onCreate, so the per-user badges are
        // fetched again whenever the user returns from one of the list screens.
        getnums1();

    }

    /**
     * Requests the current user's count for each type, sending userId from the application, and
     * shows or hides one badge per type.
     */
    public void getnums1() {

        HashMap map = new HashMap<>();
        map.put("userId", cApplication.getCId());
        OkHttp.get(cApplication.getConfigUrl() + Config.GetMyTaskCount)
                .add(map)
                .buildParm(new HttpCallBack<String>() {
                    @Override
                    public void success(String result) {

                        try {
                            JSONObject json = new JSONObject(result);

                            String num1 = json.getString("DTFireTaskCount");
                            // The badge is shown only for a non-empty value other than the exact
                            // text "0": "3" shows 3 and "0" hides the badge. The comparison is on
                            // text, so "00" would still be shown.
                            if (num1 != null && num1.length() > 0 && !num1.equals("0")) {
                                tv_num11.setText(num1);
                                tv_num11.setVisibility(View.VISIBLE);
                            } else {
                                // The else branch sets GONE explicitly, so a badge that was
                                // visible after an earlier resume is hidden again when its count
                                // drops to zero.
                                tv_num11.setVisibility(View.GONE);
                            }

                            String num2 = json.getString("DTHighTaskCount");
                            if (num2 != null && num2.length() > 0 && !num2.equals("0")) {
                                tv_num22.setText(num2);
                                tv_num22.setVisibility(View.VISIBLE);
                            } else {
                                tv_num22.setVisibility(View.GONE);
                            }

                            String num3 = json.getString("DTConfinedSpaceTaskCount");
                            if (num3 != null && num3.length() > 0 && !num3.equals("0")) {
                                tv_num33.setText(num3);
                                tv_num33.setVisibility(View.VISIBLE);
                            } else {
                                tv_num33.setVisibility(View.GONE);
                            }

                            String num4 = json.getString("DTEarthTaskCount");
                            if (num4 != null && num4.length() > 0 && !num4.equals("0")) {
                                tv_num44.setText(num4);
                                tv_num44.setVisibility(View.VISIBLE);
                            } else {
                                tv_num44.setVisibility(View.GONE);
                            }

                            String num5 = json.getString("DTHoistingTaskCount");
                            if (num5 != null && num5.length() > 0 && !num5.equals("0")) {
                                tv_num55.setText(num5);
                                tv_num55.setVisibility(View.VISIBLE);
                            } else {
                                tv_num55.setVisibility(View.GONE);
                            }

                            String num6 = json.getString("DTBrokenCircuitTaskCount");
                            if (num6 != null && num6.length() > 0 && !num6.equals("0")) {
                                tv_num66.setText(num6);
                                tv_num66.setVisibility(View.VISIBLE);
                            } else {
                                tv_num66.setVisibility(View.GONE);
                            }

                            String num7 = json.getString("DTBlindPlatePluggingTaskCount");
                            if (num7 != null && num7.length() > 0 && !num7.equals("0")) {
                                tv_num77.setText(num7);
                                tv_num77.setVisibility(View.VISIBLE);
                            } else {
                                tv_num77.setVisibility(View.GONE);
                            }

                            String num8 = json.getString("DTTemporaryElectricityTaskCount");
                            if (num8 != null && num8.length() > 0 && !num8.equals("0")) {
                                tv_num88.setText(num8);
                                tv_num88.setVisibility(View.VISIBLE);
                            } else {
                                tv_num88.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // As in getData, a missing key stops the badges after it from
                            // updating; those badges keep the state set by the previous successful
                            // call.
                            e.printStackTrace();
                        }


                    }

                    // Failures are ignored, which leaves every badge as the last successful call
                    // set it.
                    @Override
                    public void error(String message) {

                    }
                });
    }

    /**
     * Keys for the extras that onActivityResult reads from the CaptureActivity result.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * The request code that onActivityResult matches; it differs from permission request code 1,
     * which onRequestPermissionsResult handles.
     */
    private static final int REQUEST_CODE_SCAN = 0;


    /**
     * 调用摄像头开始扫描
     */
    private void goScan() {
        // The scan result comes back to onActivityResult under REQUEST_CODE_SCAN.
        startActivityForResult(new Intent(this,
                CaptureActivity.class), REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only permission request code 1 is handled; results for any other code are ignored.
        if (requestCode == 1) {
            //如果用户同意了
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //调用相机开始扫码
                goScan();
            } else {
                // When permission is denied, or grantResults is empty because the request was
                // interrupted, a toast is shown and scanning does not start.
                Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 处理二维码扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast appears only when all three checks pass: request code 0, RESULT_OK, and a
        // non-null Intent. A cancelled scan returns with no feedback.
        if (requestCode == REQUEST_CODE_SCAN) {

            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // If the extra is absent, content is null, and string concatenation puts the
                    // text "null" in the toast.
                    String content = data.getStringExtra(DECODED_CONTENT_KEY);
                    Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                    showTextToast("你扫描到的内容是：" + content);
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        // This layout must define every id that ZuoYeActivity$$ViewBinder requires; otherwise
        // binding in onCreate throws.
        return R.layout.activity_zuoye;
    }


}
