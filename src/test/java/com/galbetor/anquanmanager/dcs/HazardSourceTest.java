/*
 * Logs in before each test and opens the hazard-source screens from HomeActivity. tab6 gives
 * WeiXianYuanActivity, whose pager holds a process-indicator page and a gas-point page. ll_qiti
 * and ll_gongyi give WeiXianYuan1Activity, with a last-day page and a history page. Lists are read
 * by building each row through the adapter, and the row names, fields and detail lines are
 * compared with what StubServer returns. Filters are driven as a user would: pick chooses from a
 * filter's list dialog, broadcast sends the bumenselect intent the department and area pickers
 * send, and search taps submit and waits for the expected names.
 */
package com.galbetor.anquanmanager.dcs;

import static com.galbetor.anquanmanager.AppDriver.click;
import static com.galbetor.anquanmanager.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.activity.HomeActivity;
import com.galbetor.anquanmanager.activity.SuoshuGOngyilistActivity;
import com.galbetor.anquanmanager.activity.WeiXianYuan1Activity;
import com.galbetor.anquanmanager.activity.WeiXianYuanActivity;
import com.galbetor.anquanmanager.activity.WeiXianYuanDetailActivity;
import com.galbetor.anquanmanager.activity.WeixianRecordDetailActivity;
import com.galbetor.anquanmanager.activity.WeixianyuanRecordActivity;
import com.galbetor.anquanmanager.fragment.WeixianyuanFragment;
import com.galbetor.anquanmanager.fragment.WeixianyuanFragment1;
import com.galbetor.anquanmanager.fragment.WeixianyuanFragment3;
import com.galbetor.anquanmanager.fragment.WeixianyuanFragment4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Major hazard sources from Home (tab 6, 气体, 工艺): the points, their detail and alarm records,
 * the 24-hour and history alarm lists with their filters and the point picker, against the server
 * stand-in, whose alarms come from the readings in seed-dcs.json.
 */
@RunWith(RobolectricTestRunner.class)
public class HazardSourceTest {
    /**
     * The process indicators in the order the unfiltered page lists them. Comparing with
     * names(list) by equals checks the order as well.
     */
    private static final List<String> TECH = Arrays.asList("合成塔温度", "合成塔压力", "液氨储罐液位", "循环水流量", "加氢反应器温度");
    /**
     * The four gas points in the order the unfiltered gas page lists them.
     */
    private static final List<String> GAS = Arrays.asList("合成框架氨气检测", "罐区可燃气体检测", "压缩机房一氧化碳检测", "污水池硫化氢检测");

    private final AppDriver driver = new AppDriver();
    /**
     * Assigned by login before each test, and the screen every test starts from.
     */
    private HomeActivity home;

    @Before
    public void login() throws Exception {
        home = driver.login("lina", "123456");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void processIndicatorsListAndFilterByTypeLevelStatusAreaAndKeyword() throws Exception {
        WeiXianYuanActivity a = tab6();
        View f = view(a, WeixianyuanFragment.class);
        ListView list = f.findViewById(R.id.my_listview);
        // The page fills after a server reply, so the rows are only read once the full list is
        // there.
        Waits.until(() -> names(list).equals(TECH));
        // Row 0 is 合成塔温度, the first entry of TECH.
        View row = row(list, 0);
        assertEquals("类型：合成氨工艺    等级：一级", rowText(row, R.id.tv_type));
        assertEquals("监测类型：温度", rowText(row, R.id.tv_type1));
        assertEquals("当前值：258℃", rowText(row, R.id.tv_jiancezhi));
        assertEquals("报警", rowText(row, R.id.tv_status));
        assertEquals("部门：合成车间", rowText(row, R.id.tv_bumen));

        // Type 温度 leaves the two temperature points. Status 正常 then drops 合成塔温度, whose row shows
        // 报警. Area F02 leaves none, which shows the no-data view.
        pick(f.findViewById(R.id.tv_type), "温度");
        search(f, list, "合成塔温度", "加氢反应器温度");
        pick(f.findViewById(R.id.tv_status), "正常");
        search(f, list, "加氢反应器温度");
        broadcast("罐区", "F02", "quyu");
        search(f, list);
        assertEquals(View.VISIBLE, f.findViewById(R.id.view_nodata).getVisibility());

        // tv_out clears the filters, as the return of the full TECH list shows.
        f.findViewById(R.id.tv_out).performClick();
        Waits.until(() -> names(list).equals(TECH));
        // Level 二级, department D010201 and keyword LI together match nothing. Clearing the keyword
        // and switching to D010202 leaves only 液氨储罐液位.
        pick(f.findViewById(R.id.tv_jibie), "二级");
        broadcast("合成车间", "D010201", "bumen");
        ((EditText) f.findViewById(R.id.et_keywords)).setText("LI");
        search(f, list);
        ((EditText) f.findViewById(R.id.et_keywords)).setText("");
        broadcast("储运车间", "D010202", "bumen");
        search(f, list, "液氨储罐液位");
    }

    @Test
    public void gasPointsListAndFilterByGasType() throws Exception {
        WeiXianYuanActivity a = tab6();
        click(a, R.id.tv_two);
        View f = view(a, WeixianyuanFragment1.class);
        ListView list = f.findViewById(R.id.my_listview);
        Waits.until(() -> names(list).equals(GAS));
        // The gas page hides the level filter that the process page shows.
        assertEquals(View.GONE, f.findViewById(R.id.ll_jibie).getVisibility());
        assertEquals("装置：AT-101", rowText(row(list, 0), R.id.tv_type));
        assertEquals("位置：合成框架二层", rowText(row(list, 0), R.id.tv_type1));
        assertEquals("当前值：30ppm", rowText(row(list, 0), R.id.tv_jiancezhi));

        // Gas type 氨气 leaves one point, while 氯气 matches none of the four.
        pick(f.findViewById(R.id.tv_type), "氨气");
        search(f, list, "合成框架氨气检测");
        pick(f.findViewById(R.id.tv_type), "氯气");
        search(f, list);
        assertEquals(View.VISIBLE, f.findViewById(R.id.view_nodata).getVisibility());
    }

    @Test
    public void aPointsDetailShowsItsLimitsCurrentValueAndState() throws Exception {
        WeiXianYuanActivity a = tab6();
        ListView tech = view(a, WeixianyuanFragment.class).findViewById(R.id.my_listview);
        Waits.until(() -> names(tech).equals(TECH));
        // tv_view1 works on a row built by getView, so the adapter itself wires the click that
        // opens the point's detail.
        row(tech, 0).findViewById(R.id.tv_view1).performClick();
        WeiXianYuanDetailActivity d = driver.next(a);
        assertEquals("工艺指标详情", text(d, R.id.tv_title));
        // Detail lines come after a server reply. containsAll ignores their order and any extra
        // lines.
        Waits.until(() -> lines(d).size() > 0);
        assertTrue(lines(d).containsAll(Arrays.asList("名称：合成塔温度", "位号：TI-101", "所属区域：合成装置区",
                "风险等级：一级", "低低报值：160", "高高报值：260", "当前值：258", "状态：报警", "责任人：李娜")));

        ListView gas = view(a, WeixianyuanFragment1.class).findViewById(R.id.my_listview);
        Waits.until(() -> names(gas).equals(GAS));
        // Row 3 is 污水池硫化氢检测, the last entry of GAS.
        row(gas, 3).findViewById(R.id.tv_view1).performClick();
        WeiXianYuanDetailActivity g = driver.next(a);
        assertEquals("气体检测点详情", text(g, R.id.tv_title));
        Waits.until(() -> lines(g).size() > 0);
        assertTrue(lines(g).containsAll(Arrays.asList("名称：污水池硫化氢检测", "监测类型：硫化氢", "高报值：10",
                "当前值：2", "状态：正常")));
    }

    @Test
    public void aPointsAlarmRecordsOpenTheirDetail() throws Exception {
        WeiXianYuanActivity a = tab6();
        ListView tech = view(a, WeixianyuanFragment.class).findViewById(R.id.my_listview);
        Waits.until(() -> names(tech).equals(TECH));
        // tv_record opens the alarm records of the row's point.
        row(tech, 0).findViewById(R.id.tv_record).performClick();
        WeixianyuanRecordActivity r = driver.next(a);
        ListView records = r.findViewById(R.id.my_listview);
        // The wait is for the count alone, because the names are then compared in order: high-high
        // before high.
        Waits.until(() -> records.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("高高报", "高报"), names(records));
        // 265 is above the high-high limit of 260, so the first record is a 高高报.
        assertEquals("报警原因:检测值265℃高于高高报值260℃", rowText(row(records, 0), R.id.tv_content));
        assertEquals("检测值:248", rowText(row(records, 1), R.id.tv_jiancezhi));
        // Clicks a row built by the adapter at position 0 with id 0. This row is not the child the
        // ListView shows.
        records.performItemClick(row(records, 0), 0, 0);
        WeixianRecordDetailActivity d = driver.next(r);
        Waits.until(() -> lines(d).size() > 0);
        assertTrue(lines(d).containsAll(Arrays.asList("名称：合成塔温度", "报警等级：高高报", "检测值：265",
                "处理状态：未解决")));

        ListView gas = view(a, WeixianyuanFragment1.class).findViewById(R.id.my_listview);
        Waits.until(() -> names(gas).equals(GAS));
        // Row 1 is 罐区可燃气体检测, whose single record is high-high and already resolved.
        row(gas, 1).findViewById(R.id.tv_record).performClick();
        WeixianyuanRecordActivity gr = driver.next(a);
        ListView gasRecords = gr.findViewById(R.id.my_listview);
        Waits.until(() -> names(gasRecords).equals(Arrays.asList("高高报")));
        gasRecords.performItemClick(row(gasRecords, 0), 0, 0);
        WeixianRecordDetailActivity gd = driver.next(gr);
        Waits.until(() -> lines(gd).size() > 0);
        assertTrue(lines(gd).containsAll(Arrays.asList("名称：罐区可燃气体检测", "报警原因：检测值45%LEL高于高高报值40%LEL",
                "处理状态：已解决")));
    }

    @Test
    public void gasAlarmsOfTheLastDayAndHistoryWithHomesCounts() throws Exception {
        // The counts on home load after login, so tv_1 is waited for and the other two are read
        // once it shows.
        Waits.until(() -> text(home, R.id.tv_1).equals("1"));
        assertEquals("0", text(home, R.id.tv_3));
        assertEquals("2", text(home, R.id.tv_2));

        click(home, R.id.ll_qiti);
        WeiXianYuan1Activity a = driver.next(home);
        assertEquals("可燃有毒气体", text(a, R.id.tv_title));
        View f = view(a, WeixianyuanFragment3.class);
        ListView day = f.findViewById(R.id.my_listview);
        Waits.until(() -> names(day).equals(Arrays.asList("合成框架氨气检测", "罐区可燃气体检测")));
        assertEquals("所属气体", rowText(f, R.id.tv_name));
        View open = row(day, 0);
        // The first row of the last day is unresolved and the second resolved. Status 报警 keeps
        // only the first.
        assertEquals("未解决", rowText(open, R.id.tv_gangwei));
        assertEquals("高报值：25.00", rowText(open, R.id.tv_di));
        assertEquals("高高报值：50.00", rowText(open, R.id.tv_gao));
        assertEquals("检测值：32", rowText(open, R.id.tv_jiancezhi));
        assertEquals("已解决", rowText(row(day, 1), R.id.tv_gangwei));
        pick(f.findViewById(R.id.tv_status), "报警");
        search(f, day, "合成框架氨气检测");

        click(a, R.id.tv_two);
        View h = view(a, WeixianyuanFragment4.class);
        ListView history = h.findViewById(R.id.my_listview);
        // History lists its own points, and 合成框架氨气检测 from the last day is absent until the status
        // filter below.
        Waits.until(() -> names(history).equals(Arrays.asList("罐区可燃气体检测", "压缩机房一氧化碳检测")));
        assertEquals("已解决", rowText(row(history, 1), R.id.tv_gangwei));
        // the status picked is the one the search sends
        pick(h.findViewById(R.id.tv_status), "报警");
        // Status 报警 brings 合成框架氨气检测 into history. Status 正常 with type 一氧化碳 then leaves 压缩机房一氧化碳检测.
        search(h, history, "合成框架氨气检测");
        pick(h.findViewById(R.id.tv_status), "正常");
        pick(h.findViewById(R.id.tv_type), "一氧化碳");
        search(h, history, "压缩机房一氧化碳检测");
        // tv_time opens a DatePickerDialog, which becomes the latest dialog.
        h.findViewById(R.id.tv_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH is zero-based, and updateDate takes the month the same way, so the value
        // passes through unchanged.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field fills only after the positive button is handled on the main looper.
        Waits.until(() -> rowText(h, R.id.tv_time).length() > 0);
        search(h, history);
        // With tomorrow's date the history search returns no rows and shows the no-data view.
        assertEquals(View.VISIBLE, h.findViewById(R.id.view_nodata).getVisibility());
    }

    @Test
    public void processAlarmsOfTheLastDayAndHistory() throws Exception {
        click(home, R.id.ll_gongyi);
        WeiXianYuan1Activity a = driver.next(home);
        assertEquals("工艺指标", text(a, R.id.tv_title));
        View f = view(a, WeixianyuanFragment3.class);
        ListView day = f.findViewById(R.id.my_listview);
        Waits.until(() -> names(day).equals(Arrays.asList("合成塔温度", "合成塔压力", "液氨储罐液位")));
        assertEquals("低报值：180.00", rowText(row(day, 0), R.id.tv_di));
        assertEquals("高报值:240.00", rowText(row(day, 0), R.id.tv_gao));
        // Level 二级 keeps only 液氨储罐液位 among the three last-day process alarms.
        pick(f.findViewById(R.id.tv_jibie), "二级");
        search(f, day, "液氨储罐液位");

        click(a, R.id.tv_two);
        View h = view(a, WeixianyuanFragment4.class);
        ListView history = h.findViewById(R.id.my_listview);
        Waits.until(() -> names(history).equals(Arrays.asList("合成塔压力", "合成塔温度", "液氨储罐液位")));
        // Area F02 on the history page also leaves only 液氨储罐液位.
        broadcast("罐区", "F02", "quyu");
        search(h, history, "液氨储罐液位");
    }

    @Test
    public void thePointPickerNarrowsByKeywordAndItsPickFiltersTheAlarms() throws Exception {
        click(home, R.id.ll_qiti);
        WeiXianYuan1Activity a = driver.next(home);
        View f = view(a, WeixianyuanFragment3.class);
        ListView day = f.findViewById(R.id.my_listview);
        Waits.until(() -> names(day).size() == 2);

        f.findViewById(R.id.tv_suoshu).performClick();
        // peek leaves the intent in place, so driver.next can still take and build it.
        Intent intent = shadowOf(a).peekNextStartedActivity();
        // quyu222 is the type this page gives the picker, and it returns in the broadcast below.
        assertEquals("quyu222", intent.getStringExtra("type"));
        SuoshuGOngyilistActivity picker = driver.next(a);
        assertEquals("选择所属气体", text(picker, R.id.tv_title));
        ListView points = picker.findViewById(R.id.list_view);
        Waits.until(() -> names(points).equals(GAS));
        ((EditText) picker.findViewById(R.id.et_search)).setText("可燃");
        click(picker, R.id.tv_search);
        Waits.until(() -> names(points).equals(Arrays.asList("罐区可燃气体检测")));
        // The item click marks the point as selected. Submit then sends it and finishes the
        // picker.
        points.performItemClick(row(points, 0), 0, 0);
        assertEquals("已选择：罐区可燃气体检测", text(picker, R.id.tv_select));
        click(picker, R.id.tv_submit);
        assertTrue(picker.isFinishing());

        // Robolectric records every broadcast sent, so the last one is the picker's.
        List<Intent> sent = shadowOf(driver.app()).getBroadcastIntents();
        Intent pick = sent.get(sent.size() - 1);
        assertEquals("bumenselect", pick.getAction());
        // X02 is the ID StubServer gives 罐区可燃气体检测, and the last-day page filters on it.
        assertEquals(Arrays.asList("quyu222", "罐区可燃气体检测", "X02"),
                Arrays.asList(pick.getStringExtra("type"), pick.getStringExtra("name"), pick.getStringExtra("ID")));
        Waits.until(() -> rowText(f, R.id.tv_suoshu).equals("罐区可燃气体检测"));
        search(f, day, "罐区可燃气体检测");

        // the pick is the 24 h tab's: the history tab's query still finds its rows
        click(a, R.id.tv_two);
        View h = view(a, WeixianyuanFragment4.class);
        // The history page never received the pick, so it still returns both of its rows.
        search(h, h.findViewById(R.id.my_listview), "罐区可燃气体检测", "压缩机房一氧化碳检测");
    }

    private WeiXianYuanActivity tab6() {
        // ll_tab6 on home starts WeiXianYuanActivity, which is built and returned here.
        click(home, R.id.ll_tab6);
        return driver.next(home);
    }

    /** The view of the page {@code tab} of the screen's pager, once the pager made it. */
    private static View view(FragmentActivity a, Class<? extends Fragment> tab) throws Exception {
        // A one-element array lets the lambda hand the view out, since a lambda cannot assign a
        // local variable.
        View[] found = new View[1];
        Waits.until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // getView stays null until the pager has created the page's view. If several
                // fragments match, the last one listed wins.
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps 查询 and waits for the rows named (none: the empty list). */
    private static void search(View form, ListView list, String... names) throws Exception {
        form.findViewById(R.id.tv_submit).performClick();
        // If the expected names already equal the shown rows, the wait would pass at once on the
        // old list. The sleep gives this query's reply time to land before the looper is pumped.
        Thread.sleep(200);
        Waits.until(() -> names(list).equals(Arrays.asList(names)));
    }

    /** Taps a filter field and picks {@code text} in the list dialog it opens. */
    private static void pick(View field, String text) throws Exception {
        // The dialog open before the click is remembered, so the wait can tell the newly opened
        // one apart.
        Dialog before = ShadowDialog.getLatestDialog();
        field.performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() != before);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are compared with equals, so the dialog's items must be strings equal
            // to text.
            if (text.equals(list.getAdapter().getItem(i))) {
                // Clicks with a null view, passing i as both position and id.
                list.performItemClick(null, i, i);
                // The field shows the picked text at once, with no wait.
                assertEquals(text, ((TextView) field).getText().toString());
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** What the department / area picker sends. */
    private void broadcast(String name, String id, String type) throws Exception {
        // Same action and extras as the picker's broadcast checked in the point-picker test.
        driver.app().sendBroadcast(new Intent("bumenselect").putExtra("name", name).putExtra("ID", id)
                .putExtra("type", type));
        // A condition that is always true idles the main looper once, so registered receivers run
        // before the method returns.
        Waits.until(() -> true);
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row with no recycled view. It is never attached to the list, so reading
        // it does not change what the list shows.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Reads tv_name from every row the adapter reports, in adapter order.
            names.add(rowText(row(list, i), R.id.tv_name));
        }
        return names;
    }

    /** The "label：value" lines of a detail screen. */
    private static List<String> lines(Activity a) {
        // Every child of ll_content must be a TextView, or the cast below throws a
        // ClassCastException.
        ViewGroup content = a.findViewById(R.id.ll_content);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            lines.add(((TextView) content.getChildAt(i)).getText().toString());
        }
        return lines;
    }
}
