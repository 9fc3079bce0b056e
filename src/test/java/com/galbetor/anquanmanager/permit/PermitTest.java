/*
 * Drives the app's work-permit and risk-judgement screens under Robolectric, end to end. Each test
 * except the log-adapter one logs in through AppDriver, which also owns the server the app talks
 * to. Tests open screens by clicking Home's tabs and hub entries, then check what the lists,
 * forms, dialogs and toasts show. Screens fill in asynchronously, so checks on loaded data poll
 * with Waits.until, and settle is used where a list's early loads must land before a tab or filter
 * asks again. The private helpers find a form's rows by field name, lay lists out so row views
 * exist, and answer the pickers and dialogs the app opens.
 */
package com.galbetor.anquanmanager.permit;

import static com.galbetor.anquanmanager.AppDriver.click;
import static com.galbetor.anquanmanager.AppDriver.text;
import static com.galbetor.anquanmanager.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.activity.HomeActivity;
import com.galbetor.anquanmanager.activity.ZuoYeAddActivity;
import com.galbetor.anquanmanager.activity.ZuoYeAddList1Activity;
import com.galbetor.anquanmanager.activity.ZuoYeListActivity;
import com.galbetor.anquanmanager.adapter.ZuoyeRizhi_Adapter;
import com.galbetor.anquanmanager.bean.EntityBean;
import com.galbetor.anquanmanager.bean.ZuoYeListBean;
import com.galbetor.anquanmanager.bean.ZuoyeListListBean;
import com.galbetor.anquanmanager.bean.ZuoyeRizhiBean;
import com.galbetor.anquanmanager.view.PullToRefreshView;
import com.galbetor.anquanmanager.zxing.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Work permits (Home tab 3) and risk judgements (tab 4): the server's forms and lists, from the
 * app's start, through the screens the app joins.
 */
@RunWith(RobolectricTestRunner.class)
public class PermitTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own driver; nothing else
     * is shared between tests.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        // Runs after every test, passed or failed, so one test's driver is stopped before the next
        // test starts.
        driver.stop();
    }

    @Test
    public void theHubCountsTheTypesPermitsOfTodayAndThoseWaitingForTheUser() throws Exception {
        HomeActivity home = driver.login("wangqiang", "123456");
        // open clicks the tab on Home and returns the screen that click started.
        Activity hub = open(home, R.id.ll_tab3);
        // The hub's counters show nothing until the server's reply has been applied, so the test
        // waits for this one to become visible before reading it.
        Waits.until(() -> hub.findViewById(R.id.tv_num22).getVisibility() == View.VISIBLE);
        assertEquals("1", text(hub, R.id.tv_num22));
        // A type with no permits waiting leaves its counter GONE rather than showing zero.
        assertEquals(View.GONE, hub.findViewById(R.id.tv_num11).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.tv_num55).getVisibility());
        // tv_num1 is read without its own wait; the check relies on it being set by the time
        // tv_num8 has changed.
        Waits.until(() -> text(hub, R.id.tv_num8).equals("今日数量:0"));
        assertEquals("今日数量:0", text(hub, R.id.tv_num1));
    }

    /** The photo's thumbnail is decoded from its file: native graphics (and java.io opened to Robolectric). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anApplicationFilledThroughItsPickersWaitsForTheFlowsFirstApprover() throws Exception {
        HomeActivity home = driver.login("lina", "123456");
        Activity form = open(open(home, R.id.ll_tab3), R.id.ll_tab1);
        // The form's rows come from the server, so the test waits until the list has at least one
        // before reading the title or finding fields.
        Waits.until(() -> rows(form, R.id.my_listview) > 0);
        assertEquals("动火作业申请", text(form, R.id.tv_title));
        // Submitting before anything is typed must stop at the first required field, which shows
        // its toast.
        click(form, R.id.tv_submit);
        assertEquals("作业内容不能为空", toast());

        typeField(form, "作业内容", "反应釜出口管线动火");
        tapField(form, "作业单位");
        // Tapping the unit field starts a tree-picker screen; driver.next returns that screen.
        Activity tree = driver.next(form);
        Waits.until(() -> rows(tree, R.id.list_view) > 0);
        ((ListView) tree.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        // Confirming row 0 of the tree sends the pick back to the form, which fills the unit field
        // asynchronously, hence the wait below.
        click(tree, R.id.tv_submit);
        Waits.until(() -> "示范化工有限公司".equals(fieldText(form, "作业单位")));
        tapField(form, "作业时间");
        // pickDateTime answers the date dialog, then the time dialog, and the field shows both
        // joined in one string.
        pickDateTime();
        assertEquals("2024-06-10 08:30", fieldText(form, "作业时间"));
        tapField(form, "监护人");
        Activity people = driver.next(form);
        Waits.until(() -> rows(people, R.id.list_view) > 0);
        ListView found = people.findViewById(R.id.list_view);
        // The loop does not stop at the first match, so every row with that name is clicked, not
        // only the first.
        for (int i = 0; i < found.getCount(); i++) {
            if ("王强".equals(((EntityBean) found.getItemAtPosition(i)).getName())) {
                found.performItemClick(null, i, i);
            }
        }
        click(people, R.id.tv_submit);
        Waits.until(() -> "王强".equals(fieldText(form, "监护人")));
        // Choosing the top fire level makes the extra-measures field required, so the next submit
        // fails on it until it is typed.
        tapField(form, "动火级别");
        pick("特级动火");
        click(form, R.id.tv_submit);
        assertEquals("特级动火措施不能为空", toast());
        typeField(form, "特级动火措施", "设置隔离挡板");
        attachPhoto(form, "现场照片");
        click(form, R.id.tv_submit);
        // A successful submit finishes the form; the toast is read only after that.
        Waits.until(form::isFinishing);
        assertEquals("操作成功", toast());

        // Reopening the hub shows today's count raised by the new application.
        Activity hub = open(home, R.id.ll_tab3);
        Waits.until(() -> text(hub, R.id.tv_num1).equals("今日数量:1"));
        // The approver starts with one permit waiting, as the approval test expects, so this new
        // application brings Home's count to 2.
        HomeActivity approver = switchTo(home, "wangqiang");
        Waits.until(() -> text(approver, R.id.tv_num1).equals("2"));
    }

    @Test
    public void theListTabsShowWhatWaitsForTheUserWhatTheyHandledAndWhatTheyApplied() throws Exception {
        HomeActivity home = driver.login("wangqiang", "123456");
        // This list screen opens on its first tab, which is empty for this user.
        Activity list = open(open(home, R.id.ll_tab3), R.id.ll_tab14);
        Waits.until(() -> list.findViewById(R.id.view_nodata).getVisibility() == View.VISIBLE);
        // Without settle, a late reply to the onCreate or onResume load could land after the tab
        // click below and overwrite the tab's rows.
        settle();
        assertEquals(0, rows(list, R.id.my_listview));
        click(list, R.id.ll_yichang);
        Waits.until(() -> rows(list, R.id.my_listview) == 1);
        assertEquals("合成装置区电缆沟开挖", line(list, 0, "TaskName"));
        assertEquals("待安全审批", line(list, 0, "Status"));
        // On this row the view button shows and the approve button is hidden.
        assertEquals(View.VISIBLE, button(list, 0, R.id.tv_view).getVisibility());
        assertEquals(View.GONE, button(list, 0, R.id.tv_remove).getVisibility());
        // Going back to the first tab empties the list again.
        click(list, R.id.ll_neirong);
        Waits.until(() -> rows(list, R.id.my_listview) == 0);
    }

    @Test
    public void theUnitsPermitsComeInPagesOfTwentyAndByTheFilters() throws Exception {
        HomeActivity home = driver.login("zhaomin", "123456");
        ZuoYeListActivity list = open(open(home, R.id.ll_tab3), R.id.ll_tab19);
        assertEquals("本单位吊装作业列表", text(list, R.id.tv_title));
        // The first load fills exactly one page of 20 rows.
        Waits.until(() -> rows(list, R.id.my_listview) == 20);
        settle();
        // The footer refresh is called on the screen directly instead of through a pull gesture;
        // the next page adds a single row, making 21.
        list.onFooterRefresh((PullToRefreshView) list.findViewById(R.id.pull_to_refresh));
        Waits.until(() -> rows(list, R.id.my_listview) == 21);
        // Position 20 is the 21st row, the first one from the second page.
        assertEquals("储罐检修吊装01", line(list, 20, "TaskName"));

        // The search button shows a filter form of four rows in my_listview1, in the same screen
        // as the list.
        click(list, R.id.img_search);
        Waits.until(() -> rows(list, R.id.my_listview1) == 4);
        ListView filters = list.findViewById(R.id.my_listview1);
        ((EditText) row(filters, 0).findViewById(R.id.et_edit)).setText("吊装07");
        // Submitting the filter reloads the list with only the rows that match, here one.
        click(list, R.id.tv_submit);
        Waits.until(() -> rows(list, R.id.my_listview) == 1);
        assertEquals("储罐检修吊装07", line(list, 0, "TaskName"));
    }

    @Test
    public void approvingTakesTheScanOfThePermitsQrCodeAndASignatureAndLowersHomesCount() throws Exception {
        // Camera permission is granted up front so the scan screen can be started later in the
        // test.
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = driver.login("wangqiang", "123456");
        Waits.until(() -> text(home, R.id.tv_num1).equals("1"));
        Activity hub = open(home, R.id.ll_tab3);
        Activity site = open(hub, R.id.ll_tab8);
        Waits.until(() -> rows(site, R.id.my_listview) == 1);
        // The row's QR button opens a dialog; its bitmap is kept and decoded later as the camera
        // frame.
        button(site, 0, R.id.tv_qrcode).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_qrcode)).getDrawable()).getBitmap();
        qr.dismiss();

        Activity approvals = open(hub, R.id.ll_tab6);
        Waits.until(() -> rows(approvals, R.id.my_listview) == 1);
        button(approvals, 0, R.id.tv_remove).performClick();
        Activity detail = driver.next(approvals);
        Waits.until(() -> rows(detail, R.id.my_listview) > 0 && rows(detail, R.id.my_listviewrizhi) > 0);
        // Opening through the approve button shows the review bar, unlike the view button in the
        // viewing test.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_shenhe).getVisibility());
        opinion(detail, "同意作业");

        // Submit first starts the scan screen for a result; a returned code that does not match
        // this permit gets the toast asking for the matching code, and nothing else happens.
        click(detail, R.id.tv_submit);
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "DTF001"));
        assertEquals("请扫描对应的二维码", toast());

        // A second submit starts a new scan, this time run for real on a frame built from the QR
        // bitmap, and its result is handed back to the detail screen.
        click(detail, R.id.tv_submit);
        scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        CaptureActivity camera = driver.start(scan);
        assertEquals("DTH001", camera.decodeFrame(luminance(code), code.getWidth(), code.getHeight()));
        shadowOf(detail).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The matching scan opens the signature pad; its decor view is laid out to 1080 by 1000 so
        // the signing view has a size to draw on.
        Dialog pad = ShadowDialog.getLatestDialog();
        View sign = ((ViewGroup) pad.findViewById(R.id.ll_content)).getChildAt(0);
        layout(pad.getWindow().getDecorView(), 1000);
        // A down then a move gives the pad one stroke, so the signature is not empty when
        // submitted.
        sign.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20));
        sign.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200));
        pad.findViewById(R.id.submit).performClick();
        Waits.until(detail::isFinishing);
        assertEquals("操作成功", toast());
        // Home's waiting count was 1 before this approval; after it the counter is hidden.
        Waits.until(() -> home.findViewById(R.id.tv_num1).getVisibility() == View.GONE);
    }

    @Test
    public void aRejectedPermitGoesBackToItsApplicantWhoReportsItAgain() throws Exception {
        HomeActivity home = driver.login("zhangwei", "123456");
        Activity approvals = open(open(home, R.id.ll_tab3), R.id.ll_tab14);
        Waits.until(() -> rows(approvals, R.id.my_listview) == 1);
        button(approvals, 0, R.id.tv_remove).performClick();
        Activity detail = driver.next(approvals);
        Waits.until(() -> rows(detail, R.id.my_listview) > 0);
        opinion(detail, "缺少开挖方案");
        // Reject asks for a reason from a list dialog; picking one sends the rejection and
        // finishes the detail screen.
        click(detail, R.id.tv_bohui);
        pick("资料不全");
        Waits.until(detail::isFinishing);
        assertEquals("操作成功", toast());

        // switchTo logs the applicant in; the rejected permit now counts as one waiting for them.
        HomeActivity applicant = switchTo(home, "lina");
        Waits.until(() -> text(applicant, R.id.tv_num1).equals("1"));
        Activity list = open(open(applicant, R.id.ll_tab3), R.id.ll_tab14);
        Waits.until(() -> list.findViewById(R.id.view_nodata).getVisibility() == View.VISIBLE);
        // settle again keeps the first loads from landing after the tab click.
        settle();
        click(list, R.id.ll_neirong);
        Waits.until(() -> rows(list, R.id.my_listview) == 1);
        assertEquals("已驳回", line(list, 0, "Status"));
        assertEquals("重新填报", ((android.widget.TextView) button(list, 0, R.id.tv_again)).getText().toString());
        // The resubmit button opens the form prefilled from the rejected permit.
        button(list, 0, R.id.tv_again).performClick();
        Activity again = driver.next(list);
        Waits.until(() -> rows(again, R.id.my_listview) > 0);
        assertEquals("合成装置区电缆沟开挖", fieldText(again, "作业内容"));
        typeField(again, "开挖深度(米)", "1.5");
        click(again, R.id.tv_submit);
        Waits.until(again::isFinishing);
        assertEquals("操作成功", toast());
        click(list, R.id.ll_neirong);
        // After resubmitting, the status changes and the resubmit button is hidden.
        Waits.until(() -> "待属地审批".equals(line(list, 0, "Status")));
        assertEquals(View.GONE, button(list, 0, R.id.tv_again).getVisibility());
    }

    @Test
    public void viewingAPermitShowsItsFieldsAndItsLog() throws Exception {
        HomeActivity home = driver.login("wangqiang", "123456");
        Activity approvals = open(open(home, R.id.ll_tab3), R.id.ll_tab6);
        Waits.until(() -> rows(approvals, R.id.my_listview) == 1);
        // The view button opens the detail read-only; its log list has one entry.
        button(approvals, 0, R.id.tv_view).performClick();
        Activity detail = driver.next(approvals);
        Waits.until(() -> rows(detail, R.id.my_listviewrizhi) == 1);
        assertEquals("高处作业详情", text(detail, R.id.tv_title));
        assertEquals("赵敏", fieldText(detail, "申请人"));
        assertEquals("15", fieldText(detail, "作业高度(米)"));
        ZuoyeRizhiBean entry = (ZuoyeRizhiBean) ((ListView) detail.findViewById(R.id.my_listviewrizhi)).getItemAtPosition(0);
        assertEquals("赵敏 提交申请", entry.getOperateUserName() + " " + entry.getName());
        // In view mode the review bar stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_shenhe).getVisibility());
    }

    @Test
    public void siteManagementListsAddsViewsAndDeletesAPermitsAnalyses() throws Exception {
        HomeActivity home = driver.login("zhaomin", "123456");
        Activity site = open(open(home, R.id.ll_tab3), R.id.ll_tab4);
        Waits.until(() -> rows(site, R.id.my_listview) == 1);
        assertEquals("罐区管线动火焊接", line(site, 0, "TaskName"));
        // the search form's tree pick comes back to its row
        ListView search = site.findViewById(R.id.my_listview1);
        Waits.until(() -> search.getCount() > 0);
        int unit = 0;
        // Loops until the row is found; if no row had this name, getItemAtPosition would run past
        // the end and the test would fail there.
        while (!"作业单位".equals(((ZuoYeListBean) search.getItemAtPosition(unit)).getName())) {
            unit++;
        }
        // The laid-out row view is passed so the click listener gets a real view for the tree
        // picker it starts.
        search.performItemClick(row(search, unit), unit, unit);
        Activity tree = driver.next(site);
        Waits.until(() -> rows(tree, R.id.list_view) > 0);
        ((ListView) tree.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        click(tree, R.id.tv_submit);
        // The tree's pick is written into the search row's bean, so the wait reads the bean's text
        // rather than a view.
        ZuoYeListBean unitField = (ZuoYeListBean) search.getItemAtPosition(unit);
        Waits.until(() -> "示范化工有限公司".equals(unitField.getText()));
        assertEquals(View.VISIBLE, button(site, 0, R.id.tv_edit).getVisibility());
        button(site, 0, R.id.tv_view).performClick();
        Activity analyses = driver.next(site);
        Waits.until(() -> rows(analyses, R.id.my_listview) == 1);

        // tv_clear on the analyses screen opens the add form for a new analysis.
        Activity add = open(analyses, R.id.tv_clear);
        Waits.until(() -> rows(add, R.id.my_listview) > 0);
        assertEquals("新增动火作业分析", text(add, R.id.tv_title));
        tapField(add, "分析时间");
        pickDateTime();
        typeField(add, "可燃气体浓度(%)", "0.3");
        click(add, R.id.tv_submit);
        Waits.until(add::isFinishing);
        // After the add form finishes, tv_submit on the analyses screen is clicked, and the test
        // then waits for two rows.
        click(analyses, R.id.tv_submit);
        Waits.until(() -> rows(analyses, R.id.my_listview) == 2);
        // The new analysis is row 0 and the older one row 1, which is why 0.1 is left at row 0
        // after the delete.
        assertEquals("0.3", line(analyses, 0, "GasValue"));

        button(analyses, 0, R.id.tv_view).performClick();
        Activity detail = driver.next(analyses);
        Waits.until(() -> rows(detail, R.id.my_listview) > 0);
        assertEquals("2024-06-10 08:30", fieldText(detail, "分析时间"));
        assertEquals("赵敏", fieldText(detail, "申请人"));

        // Delete asks for confirmation in a dialog; its submit button sends it.
        button(analyses, 0, R.id.tv_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Waits.until(() -> "删除成功".equals(toast()) && rows(analyses, R.id.my_listview) == 1);
        assertEquals("0.1", line(analyses, 0, "GasValue"));
    }

    @Test
    public void aWorkshopRiskJudgementIsCreatedEditedAndViewed() throws Exception {
        HomeActivity home = driver.login("lina", "123456");
        Activity risk = open(home, R.id.ll_tab4);
        // Selecting this entry sets the title to the workshop judgement; it is selected again
        // before each later tab is opened.
        click(risk, R.id.ll_nfccheck);
        assertEquals("车间风险研判", text(risk, R.id.tv_name));
        Activity form = open(risk, R.id.ll_tab1);
        Waits.until(() -> rows(form, R.id.my_listview) > 0);
        tapField(form, "风险等级");
        // The risk level is chosen from a list dialog, as other pickers are.
        pick("较大风险");
        typeField(form, "研判内容", "合成车间检修期间风险研判");
        typeField(form, "车间意见", "加强监护");
        click(form, R.id.tv_submit);
        Waits.until(form::isFinishing);

        click(risk, R.id.ll_nfccheck);
        Activity manage = open(risk, R.id.ll_tab2);
        Waits.until(() -> rows(manage, R.id.my_listview) == 1);
        // The new judgement appears in the manage list with the level chosen above.
        assertEquals("较大风险", line(manage, 0, "RiskLevel"));
        button(manage, 0, R.id.tv_edit).performClick();
        Activity edit = driver.next(manage);
        Waits.until(() -> rows(edit, R.id.my_listview) > 0);
        assertEquals("风险研判填报", text(edit, R.id.tv_title));
        // Edit opens the same fields prefilled; only the content is changed, and the view below
        // shows the changed content with the old opinion kept.
        typeField(edit, "研判内容", "合成车间检修及开车风险研判");
        click(edit, R.id.tv_submit);
        Waits.until(edit::isFinishing);

        click(risk, R.id.ll_nfccheck);
        Activity view = open(risk, R.id.ll_tab3);
        Waits.until(() -> rows(view, R.id.my_listview) == 1);
        button(view, 0, R.id.tv_view).performClick();
        Activity detail = driver.next(view);
        Waits.until(() -> rows(detail, R.id.my_listview) > 0);
        assertEquals("风险研判详情", text(detail, R.id.tv_title));
        assertEquals("合成车间检修及开车风险研判", fieldText(detail, "研判内容"));
        assertEquals("加强监护", fieldText(detail, "车间意见"));
    }

    // ---- driving the screens ----

    /**
     * Logs out on Home and logs in as another user; the screens started so far (the login screen
     * that logout opens among them) are dropped so that the login's own next screen is the one seen.
     */
    private HomeActivity switchTo(HomeActivity home, String user) throws Exception {
        // Logout starts the login screen; clearing the recorded starts means driver.next after
        // login returns the new Home instead of that login screen.
        click(home, R.id.tv_out);
        shadowOf(home).clearNextStartedActivities();
        return driver.login(user, "123456");
    }

    /** Lets a list's first two loads (onCreate, onResume) both arrive before a tab or filter asks again. */
    private static void settle() throws Exception {
        // The sleep gives replies on worker threads real time to arrive; idling the main looper
        // then runs what they posted, so both early loads are applied.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Activity from, int id) {
        // Returns whatever the click started; the caller's variable type decides what it is taken
        // as.
        click(from, id);
        return driver.next(from);
    }

    private static int rows(Activity activity, int listId) {
        // A list whose adapter is not set yet counts as zero rows, so waits can poll before the
        // first load arrives.
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private static void layout(View view, int height) {
        // Exact specs fix the width at 1080 and the height as given, so children get real sizes
        // and positions.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The view of a list's row, the whole list laid out. */
    private static View row(ListView list, int position) {
        // ListView only makes child views for rows that fit, so a 40000-pixel height lays out
        // every row the tests use.
        layout(list, 40000);
        // Child indexes count from the first visible row; with that at 0, position 20 is child 20.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static View button(Activity activity, int position, int id) {
        // Looks only in my_listview, the screen's main list, so it is only for screens that have
        // one.
        return row(activity.findViewById(R.id.my_listview), position).findViewById(id);
    }

    /** The value of a list row's info line. */
    @SuppressWarnings("unchecked")
    private static String line(Activity activity, int position, String key) {
        // Each row's item is a list of key and value beans; a bean counts only if its key matches
        // and its render type is 1, and the result is null if none does.
        ListView list = activity.findViewById(R.id.my_listview);
        for (ZuoyeListListBean.DataBean bean : (List<ZuoyeListListBean.DataBean>) list.getItemAtPosition(position)) {
            if (key.equals(bean.getKey()) && bean.getEnumRenderType() == 1) {
                return bean.getValue();
            }
        }
        return null;
    }

    private static int field(Activity form, String name) {
        // Fields are found by the name in each row's bean, so a reordering on the server does not
        // move the tests.
        ListView list = form.findViewById(R.id.my_listview);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((ZuoYeListBean) list.getItemAtPosition(i)).getName())) {
                return i;
            }
        }
        // A missing field fails with its name instead of as a bad position.
        throw new AssertionError("no field " + name);
    }

    private static String fieldText(Activity form, String name) {
        // Reads the bean's text rather than the row's view, so it shows what the form will submit,
        // including values set by pickers.
        return ((ZuoYeListBean) ((ListView) form.findViewById(R.id.my_listview)).getItemAtPosition(field(form, name))).getText();
    }

    private static void tapField(Activity form, String name) {
        ListView list = form.findViewById(R.id.my_listview);
        int position = field(form, name);
        // Passes the laid-out row view, as a real tap would, to listeners that read from the view.
        list.performItemClick(row(list, position), position, position);
    }

    private static void typeField(Activity form, String name, String text) {
        View row = row(form.findViewById(R.id.my_listview), field(form, name));
        // Text goes into et_edit when it shows and into et_edit2 otherwise; rows use one or the
        // other.
        EditText edit = row.findViewById(R.id.et_edit);
        (edit.getVisibility() == View.VISIBLE ? edit : (EditText) row.findViewById(R.id.et_edit2)).setText(text);
    }

    /** Taps the row that reads text in the list dialog that a reply opens. */
    private static void pick(String text) throws Exception {
        // The dialog opens after a reply, so the helper waits until the latest dialog is showing
        // and has a list_view.
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_view) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared with equals, so only rows whose items are strings equal to the
            // text match; the first match is clicked.
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // When no row matches, the test fails naming the text it looked for.
        throw new AssertionError("no row " + text);
    }

    /** 2024-06-10 08:30 in the date dialog, then the time dialog. */
    private static void pickDateTime() {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 5 is the sixth month.
        date.updateDate(2024, 5, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time dialog through the main looper; idling first makes it
        // the latest dialog before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture picked from the album, as the gallery app hands it back, uploaded. */
    private static void attachPhoto(Activity form, String name) throws Exception {
        tapField(form, name);
        // The photo field offers a chooser; the row whose text is the album string starts the
        // gallery pick for a result.
        pick(form.getString(R.string.alumb));
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        // A real 40 by 30 PNG is written to the cache directory, and its file URI comes back as
        // the gallery's result.
        File png = new File(form.getCacheDir(), "site.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload runs on the server; the single attachment is checked only after the success
        // toast.
        Waits.until(() -> "上传成功".equals(toast()));
        assertTrue(((ZuoYeListBean) ((ListView) form.findViewById(R.id.my_listview))
                .getItemAtPosition(field(form, name))).getAttementInfos().size() == 1);
    }

    /** The grey levels of a picture, as the camera's preview frame (NV21) starts with them. */
    private static byte[] luminance(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills the array row by row, with the stride equal to the width.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // An NV21 frame is width times height luminance bytes, then half as many chroma bytes; a
        // 100 by 100 picture gives 15000 bytes, the first 10000 luminance and the chroma left
        // zero.
        byte[] frame = new byte[pixels.length * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            // The lowest byte of each ARGB pixel is its blue channel, which equals the grey level
            // where all channels match, as in black and white pixels.
            frame[i] = (byte) (pixels[i] & 0xff);
        }
        return frame;
    }

    /** The approver's opinion, in the review bar (the rows have an et_edit2 of their own). */
    private static void opinion(Activity detail, String text) {
        ((EditText) detail.findViewById(R.id.ll_shenhe).findViewById(R.id.et_edit2)).setText(text);
    }

    private static MotionEvent touch(int action, float at) {
        // Down time and event time are the same; x and y both take the given value, so each event
        // lies on the diagonal.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, at, at, 0);
    }

    @Test
    public void aScanWhileThePermitsFieldsAreMissingAsksForTheRightCode() throws Exception {
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = driver.login("wangqiang", "123456");
        Activity approvals = open(open(home, R.id.ll_tab3), R.id.ll_tab6);
        Waits.until(() -> rows(approvals, R.id.my_listview) == 1);
        // The server stops after the list loads, so the detail's own load fails and the screen
        // shows its no-data view.
        driver.server.stop();
        button(approvals, 0, R.id.tv_remove).performClick();
        Activity detail = driver.next(approvals);
        Waits.until(() -> detail.findViewById(R.id.view_nodata).getVisibility() == View.VISIBLE);
        // The scanned code is right, but with the permit's fields missing the same toast asks for
        // the matching code.
        click(detail, R.id.tv_submit);
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "DTH001"));
        assertEquals("请扫描对应的二维码", toast());
    }

    @Test
    public void aSignatureThatFailsToUploadIsToldToTheApprover() throws Exception {
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = driver.login("wangqiang", "123456");
        Activity approvals = open(open(home, R.id.ll_tab3), R.id.ll_tab6);
        Waits.until(() -> rows(approvals, R.id.my_listview) == 1);
        button(approvals, 0, R.id.tv_remove).performClick();
        Activity detail = driver.next(approvals);
        Waits.until(() -> rows(detail, R.id.my_listview) > 0);
        click(detail, R.id.tv_submit);
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "DTH001"));
        Dialog pad = ShadowDialog.getLatestDialog();
        View sign = ((ViewGroup) pad.findViewById(R.id.ll_content)).getChildAt(0);
        layout(pad.getWindow().getDecorView(), 1000);
        sign.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20));
        sign.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200));
        // The stroke is drawn before the server stops, so only the signature upload fails, and its
        // failure toast is what reaches the approver.
        driver.server.stop();
        pad.findViewById(R.id.submit).performClick();
        Waits.until(() -> "签名上传失败，请检查网络设置".equals(toast()));
    }

    @Test
    public void anAnalysisListPagesByTwentyAndADeleteReloadsItFromTheFirstPage() throws Exception {
        HomeActivity home = driver.login("zhaomin", "123456");
        Activity site = open(open(home, R.id.ll_tab3), R.id.ll_tab4);
        Waits.until(() -> rows(site, R.id.my_listview) == 1);
        button(site, 0, R.id.tv_view).performClick();
        Activity analyses = driver.next(site);
        Waits.until(() -> rows(analyses, R.id.my_listview) == 1);
        settle();
        ((PullToRefreshView.OnFooterRefreshListener) analyses).onFooterRefresh(analyses.findViewById(R.id.pull_to_refresh));
        settle();
        // With one analysis, the next page adds nothing.
        assertEquals(1, rows(analyses, R.id.my_listview));

        button(analyses, 0, R.id.tv_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // After the delete the list reloads from the first page and ends empty.
        Waits.until(() -> "删除成功".equals(toast()) && rows(analyses, R.id.my_listview) == 0);
    }

    @Test
    public void aLogRowShowsNothingForAFieldItsEntryLacks() {
        ZuoyeRizhiBean full = new ZuoyeRizhiBean();
        full.setOperateUserName("赵敏");
        full.setName("提交申请");
        full.setContent("同意");
        full.setCreateDateStr("2024-06-10 08:30");
        // Asks for row 0 first, then reuses its view for row 1, whose entry has every field unset.
        List<ZuoyeRizhiBean> log = java.util.Arrays.asList(full, new ZuoyeRizhiBean());
        ZuoyeRizhi_Adapter adapter = new ZuoyeRizhi_Adapter(driver.app(), log);
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        for (int id : new int[] {R.id.tv_name, R.id.tv_status, R.id.tv_content, R.id.tv_time}) {
            // Each text view must be emptied, not left with row 0's text in the reused view.
            assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
        }
    }

    // ---- the form engine's fields, pickers and uploads ----

    /** 动火分析点 shows for 特级 or 一级 fire and has no options on the server. */
    @Test
    public void anApplicationShowsAFieldByAnyOfItsConditionsAndTakesBackClearedText() throws Exception {
        HomeActivity home = driver.login("lina", "123456");
        Activity form = open(open(home, R.id.ll_tab3), R.id.ll_tab1);
        Waits.until(() -> rows(form, R.id.my_listview) > 0);
        typeField(form, "作业内容", "罐区动火");
        // Typing and then clearing the text must count as empty again at submit.
        typeField(form, "作业内容", "");
        click(form, R.id.tv_submit);
        assertEquals("作业内容不能为空", toast());
        tapField(form, "动火级别");
        // Picking this level makes the analysis-point field show; tapping it gets the no-data
        // toast because the server has no options for it.
        pick("一级动火");
        tapField(form, "动火分析点");
        Waits.until(() -> "暂无数据".equals(toast()));
    }

    /** The form a list's Edit button opens (its url), for the applicant's 一级 fire permit. */
    @Test
    public void anEditedPermitShowsAFieldByItsSecondConditionAndChecksItsRequiredFields() throws Exception {
        HomeActivity home = driver.login("zhaomin", "123456");
        // Starts the edit form the way a list's Edit button does, with the form's URL as an extra,
        // for a permit already at that fire level.
        Activity form = driver.start(new Intent(home, ZuoYeAddList1Activity.class)
                .putExtra("url", "/api/GetFormData?opName=Edit&entityName=DTFireTask&ID=DTF001"));
        Waits.until(() -> rows(form, R.id.my_listview) > 0);
        // The analysis-point field loads with empty text.
        assertEquals("", fieldText(form, "动火分析点"));
        typeField(form, "作业内容", "");
        click(form, R.id.tv_submit);
        assertEquals("作业内容不能为空", toast());
        tapField(form, "动火级别");
        pick("一级动火");
        tapField(form, "动火分析点");
        Waits.until(() -> "暂无数据".equals(toast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoThatCannotBeUploadedIsReportedAndNotAttached() throws Exception {
        HomeActivity home = driver.login("lina", "123456");
        Activity form = open(open(home, R.id.ll_tab3), R.id.ll_tab1);
        Waits.until(() -> rows(form, R.id.my_listview) > 0);
        // With the server stopped, the photo's upload fails: the failure toast shows and the field
        // keeps no attachment.
        driver.server.stop();
        tapField(form, "现场照片");
        pick(form.getString(R.string.alumb));
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        File png = new File(form.getCacheDir(), "site.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Waits.until(() -> "上传失败".equals(toast()));
        assertEquals(0, ((ZuoYeListBean) ((ListView) form.findViewById(R.id.my_listview))
                .getItemAtPosition(field(form, "现场照片"))).getAttementInfos().size());
    }

    /** Opened as the risk point lists open their edit forms: type and the record's ID. */
    @Test
    public void aWorkActivityOpenedForEditingLoadsItsRecord() throws Exception {
        HomeActivity home = driver.login("lina", "123456");
        // Starts the activity the way the risk-point lists open their edit forms, with the type
        // and the record ID as extras.
        ZuoYeAddActivity edit = driver.start(new Intent(home, ZuoYeAddActivity.class)
                .putExtra("type", "editActivity").putExtra("ID", "RA001"));
        // The record loads asynchronously, so the test waits for its name before reading the post
        // field.
        Waits.until(() -> "合成塔巡检".equals(text(edit, R.id.tv_contentname)));
        assertEquals("合成操作工", text(edit, R.id.tv_gangwei));
    }
}
