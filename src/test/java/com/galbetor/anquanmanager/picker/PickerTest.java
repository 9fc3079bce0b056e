/*
 * Drives the app's list pickers end to end under Robolectric through an AppDriver and checks that
 * a chosen department, area or person lands back on the form that opened the picker. Tests that
 * start from the home screen log in, open a form, tap one of its fields and then read the result
 * back from the form's text views and private fields. Tests of the permit pickers start the picker
 * directly with a "url" and "type" extra and collect the broadcast in the shared picks list. The
 * rows helper waits for an expected row count and lays the list out, and row, rowText, pick and
 * drill depend on that layout.
 */
package com.galbetor.anquanmanager.picker;

import static com.galbetor.anquanmanager.AppDriver.click;
import static com.galbetor.anquanmanager.AppDriver.text;
import static com.galbetor.anquanmanager.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.activity.BuMenlistActivity;
import com.galbetor.anquanmanager.activity.FengXDAddActivity;
import com.galbetor.anquanmanager.activity.HomeActivity;
import com.galbetor.anquanmanager.activity.RenYuanlist2Activity;
import com.galbetor.anquanmanager.activity.RenYuanlistActivity;
import com.galbetor.anquanmanager.activity.RenYuanlistZuoye2Activity;
import com.galbetor.anquanmanager.activity.RenyuanlistZuoYeActivity;
import com.galbetor.anquanmanager.activity.TreelistActivity;
import com.galbetor.anquanmanager.activity.YinHuanSubmit1Activity;
import com.galbetor.anquanmanager.view.PullToRefreshView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The pickers, from the app's start: each sends its choice as the "bumenselect" broadcast to the
 * form that opened it. The permit forms' pickers (tree, people by a field's URL) are started with
 * the extras those forms give, and a receiver of the test's own takes the broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own driver, and stop()
     * shuts it down afterwards.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * Filled only by the receiver that loginAndListen registers, so it stays empty in tests that
     * never call it.
     */
    private final List<Intent> picks = new ArrayList<>();

    @After
    public void stop() {
        // Runs after every test, including failed ones.
        driver.stop();
    }

    @Test
    public void aDepartmentDrilledDownToReachesTheHazardReport() throws Exception {
        YinHuanSubmit1Activity form = hazardReport();
        click(form, R.id.tv_bumen);
        BuMenlistActivity top = driver.next(form);
        // The top level holds exactly one row, the company, so rows(top, 1) waits for that single
        // row to load.
        ListView list = rows(top, 1);
        assertEquals("示范化工有限公司", rowText(list, 0));
        drill(list, 0);
        BuMenlistActivity company = driver.next(top);
        list = rows(company, 3);
        assertEquals("安全环保部", rowText(list, 0));
        // A row with no children has its drill link hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_bumen).getVisibility());
        assertEquals("生产运行部", rowText(list, 1));
        drill(list, 1);
        BuMenlistActivity production = driver.next(company);
        list = rows(production, 2);
        assertEquals("储运车间", rowText(list, 1));
        // Row 0 of the production level is the one that appears on the form below as 合成车间 with ID
        // D010201.
        pick(list, 0);
        click(production, R.id.tv_submit);
        // Waits because the pick reaches the form asynchronously after submit, so an immediate
        // read could still see the old text.
        Waits.until(() -> "合成车间".equals(text(form, R.id.tv_bumen)));
        assertEquals("D010201", field(form, "bumenId"));
        // Submitting on the deepest level must close every level opened on the way down, not just
        // the current one.
        assertTrue(top.isFinishing() && company.isFinishing() && production.isFinishing());
    }

    @Test
    public void aFactoryAreaReachesTheRiskPointForm() throws Exception {
        HomeActivity home = driver.login("zhangwei", "123456");
        click(home, R.id.ll_tab1);
        Activity risks = driver.next(home);
        click(risks, R.id.img_add);
        FengXDAddActivity form = driver.next(risks);
        click(form, R.id.tv_quyu);
        BuMenlistActivity picker = driver.next(form);
        ListView list = rows(picker, 3);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_bumen).getVisibility());
        pick(list, 1);
        click(picker, R.id.tv_submit);
        Waits.until(() -> "罐区".equals(text(form, R.id.tv_quyu)));
        assertEquals("F02", field(form, "quyuID"));
        // Picking an area must leave the department field blank.
        assertEquals("", text(form, R.id.tv_bumen));
    }

    @Test
    public void aKeywordNarrowsThePeopleAndTheOnePickedReachesTheForm() throws Exception {
        YinHuanSubmit1Activity form = hazardReport();
        click(form, R.id.tv_renyuan2);
        RenYuanlistActivity picker = driver.next(form);
        // Waits for the full list of 5 first, so the later count of 1 is known to come from the
        // search and not from the first load.
        rows(picker, 5);
        type(picker, R.id.et_search, "王");
        click(picker, R.id.tv_search);
        ListView list = rows(picker, 1);
        assertEquals("王强", rowText(list, 0));
        pick(list, 0);
        click(picker, R.id.tv_submit);
        Waits.until(() -> "王强".equals(text(form, R.id.tv_renyuan2)));
        assertEquals("U003", field(form, "FirstUserID"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aSearchWithNoMatchShowsNoRowsThenSeveralPeopleReachTheForm() throws Exception {
        YinHuanSubmit1Activity form = hazardReport();
        click(form, R.id.tv_renyuan);
        RenYuanlist2Activity picker = driver.next(form);
        rows(picker, 5);
        type(picker, R.id.et_search, "无此人");
        click(picker, R.id.tv_search);
        // The search matches no one, so the list shows zero rows.
        rows(picker, 0);
        click(picker, R.id.tv_submit);
        // Submitting with nothing picked keeps the picker open.
        assertFalse(picker.isFinishing());
        type(picker, R.id.et_search, "zh");
        click(picker, R.id.tv_search);
        ListView list = rows(picker, 2);
        pick(list, 0);
        pick(list, 1);
        click(picker, R.id.tv_submit);
        // The names are joined with a space after each, and the IDs are joined with commas.
        Waits.until(() -> "张伟 赵敏 ".equals(text(form, R.id.tv_renyuan)));
        assertEquals("U001,U004", field(form, "renyuanId"));
    }

    @Test
    public void aTreeFieldDrillsDownAndEveryLevelClosesWithThePick() throws Exception {
        HomeActivity home = loginAndListen();
        // The form's field URL ends in "pid=", and the picker appends the parent ID to it as it
        // drills. The "type" extra is sent back in the broadcast so the form can tell which field
        // the pick belongs to.
        TreelistActivity top = driver.start(new Intent(home, TreelistActivity.class)
                .putExtra("url", driver.server.baseUrl() + "/api/GetOrganizationTree?pid=")
                .putExtra("type", "3"));
        drill(rows(top, 1), 0);
        TreelistActivity company = driver.next(top);
        ListView list = rows(company, 3);
        assertEquals("设备管理部", rowText(list, 2));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_bumen).getVisibility());
        pick(list, 2);
        click(company, R.id.tv_submit);
        assertPicked("3", "设备管理部", "D0103");
        // Both tree levels close once the pick is sent.
        assertTrue(top.isFinishing() && company.isFinishing());
    }

    @Test
    public void aPeopleFieldSearchesByTheTypedKeyword() throws Exception {
        HomeActivity home = loginAndListen();
        // The people URL ends in "keyWords=", so the typed search text is appended to it.
        RenyuanlistZuoYeActivity picker = driver.start(new Intent(home, RenyuanlistZuoYeActivity.class)
                .putExtra("url", driver.server.baseUrl() + "/api/GetUserDropDownList?keyWords=")
                .putExtra("type", "5"));
        rows(picker, 5);
        type(picker, R.id.et_search, "李");
        click(picker, R.id.tv_search);
        pick(rows(picker, 1), 0);
        click(picker, R.id.tv_submit);
        assertPicked("5", "李娜", "U002");
    }

    @Test
    public void aPeopleFieldTakesSeveralPeople() throws Exception {
        HomeActivity home = loginAndListen();
        RenYuanlistZuoye2Activity picker = driver.start(new Intent(home, RenYuanlistZuoye2Activity.class)
                .putExtra("url", driver.server.baseUrl() + "/api/GetUserDropDownList?keyWords=")
                .putExtra("type", "6"));
        ListView list = rows(picker, 5);
        pick(list, 2);
        pick(list, 4);
        click(picker, R.id.tv_submit);
        // Several picks follow the same format as the hazard form: a trailing space after each
        // name and commas between IDs.
        assertPicked("6", "王强 刘洋 ", "U003,U005");
    }

    /** Home tab 2, then 隐患填报. */
    private YinHuanSubmit1Activity hazardReport() throws Exception {
        // Logs in as lina, the account all the hazard and permit tests share.
        HomeActivity home = driver.login("lina", "123456");
        click(home, R.id.ll_tab2);
        Activity menu = driver.next(home);
        click(menu, R.id.ll_tab1);
        return driver.next(menu);
    }

    /** Logs in and registers a receiver for "bumenselect", as the permit forms do. */
    private HomeActivity loginAndListen() throws Exception {
        HomeActivity home = driver.login("lina", "123456");
        // Registered on the application context, so the picker's broadcast reaches it without any
        // form being open.
        driver.app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Keeps each "bumenselect" intent so assertPicked can read its extras.
                picks.add(intent);
            }
        }, new IntentFilter("bumenselect"));
        return home;
    }

    private void assertPicked(String type, String name, String id) throws Exception {
        // Waits until the first broadcast arrives, since delivery is asynchronous.
        Waits.until(() -> !picks.isEmpty());
        // Exactly one broadcast is expected. A repeated send would make the size 2 and fail.
        assertEquals(1, picks.size());
        assertEquals(type, picks.get(0).getStringExtra("type"));
        assertEquals(name, picks.get(0).getStringExtra("name"));
        assertEquals(id, picks.get(0).getStringExtra("ID"));
    }

    /** The picker's list once it holds n rows, laid out. */
    private static ListView rows(Activity picker, int n) throws Exception {
        // Waits for the adapter count and not for child views, because the list has no children
        // until it is measured and laid out below.
        ListView list = (ListView) picker.findViewById(R.id.list_view);
        Waits.until(() -> list.getAdapter().getCount() == n);
        // Measures the list 720 pixels wide exactly and at most 1280 tall, then lays it out at
        // that height. Without this step getChildAt returns null and the row helpers fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static View row(ListView list, int i) {
        // getChildAt counts only visible children, so the first visible position is subtracted.
        // With position 0 at the top, row i is child i.
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    private static String rowText(ListView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString();
    }

    private static void pick(ListView list, int i) {
        // Passes the position as the item ID as well, so it stands in for a real tap on that row.
        list.performItemClick(row(list, i), i, i);
    }

    /** Taps the row's link to the children of its department. */
    private static void drill(ListView list, int i) {
        // Clicks the link view inside the row, not the row itself, since a row click counts as a
        // pick.
        row(list, i).findViewById(R.id.tv_bumen).performClick();
    }

    private static Object field(Object form, String name) throws Exception {
        // getDeclaredField looks only at the form's own class and not its superclasses. A wrong
        // name throws NoSuchFieldException and fails the test.
        Field f = form.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(form);
    }

    @Test
    public void pullingUpAPeopleFieldAddsNoPersonTwice() throws Exception {
        HomeActivity home = loginAndListen();
        RenyuanlistZuoYeActivity picker = driver.start(new Intent(home, RenyuanlistZuoYeActivity.class)
                .putExtra("url", driver.server.baseUrl() + "/api/GetUserDropDownList?keyWords=")
                .putExtra("type", "5"));
        rows(picker, 5);
        // Calls the footer-refresh handler directly, as a pull-up at the bottom of the list would,
        // to ask for the next page.
        picker.onFooterRefresh((PullToRefreshView) picker.findViewById(R.id.pull_to_refresh));
        // Gives the page request time to finish, then idles the main looper so any rows it posts
        // back are added before the count is read.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The count must still be 5, meaning the next page added no one who was already listed.
        assertEquals(5, ((ListView) picker.findViewById(R.id.list_view)).getAdapter().getCount());
    }
}
