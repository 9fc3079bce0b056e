/*
 * Tests the risk points screen that Home's first tab opens. The screen has two fragment tabs, an
 * activity list and an equipment list, each with search, detail, add, edit and delete. Before each
 * test the user logs in, opens the screen and waits until both lists hold their three seeded rows.
 * The static helpers (open, pick, row, rowText, tapRow, position) are also used by
 * RiskJudgementTest. Navigation has an order: open builds whatever screen was started last;
 * leaveFor then pauses and stops the risk points screen; comeBack restarts it once the screen on
 * top has finished, and the tests then wait for the lists to show the change.
 */
package com.galbetor.anquanmanager.risk;

import static com.galbetor.anquanmanager.AppDriver.click;
import static com.galbetor.anquanmanager.AppDriver.text;
import static com.galbetor.anquanmanager.AppDriver.toast;
import static com.galbetor.anquanmanager.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.activity.BuMenlistActivity;
import com.galbetor.anquanmanager.activity.FengXDAddActivity;
import com.galbetor.anquanmanager.activity.FengXDDetailActivity;
import com.galbetor.anquanmanager.activity.FengXianDianActivity;
import com.galbetor.anquanmanager.activity.HomeActivity;
import com.galbetor.anquanmanager.fragment.TestQYFragment;
import com.galbetor.anquanmanager.fragment.TestRecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Risk points from Home's tab 1 (FengXianDianActivity): the two lists and their search, one point's
 * detail, add, edit and delete, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskPointTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Kept across the test so the helpers can reach the screen's fragments and drive its
     * lifecycle.
     */
    private ActivityController<FengXianDianActivity> points;

    @Before
    public void openRiskPoints() throws Exception {
        HomeActivity home = driver.login("lina", "123456");
        click(home, R.id.ll_tab1);
        points = open(home);
        // names returns an empty list while a tab's view is not created yet, so this wait also
        // covers fragments that are still being built.
        Waits.until(() -> names(activities()).size() == 3 && names(equipment()).size() == 3);
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void bothTabsListTheirPointsAndSearchByKeyword() throws Exception {
        FengXianDianActivity a = points.get();
        assertEquals(Arrays.asList("合成塔巡检", "装卸车作业", "循环水加药"), names(activities()));
        View row = row(activities(), 0);
        assertEquals("岗位：合成操作工", rowText(row, R.id.tv_gangwei));
        assertEquals("部门车间：合成车间", rowText(row, R.id.tv_bumenname));
        assertEquals("所属区域：合成装置区", rowText(row, R.id.tv_num));
        assertEquals(Arrays.asList("合成塔", "甲醇储罐", "循环水泵"), names(equipment()));
        assertEquals("位号：T-101", rowText(row(equipment(), 0), R.id.tv_gangwei));

        type(a, R.id.et_content, "装卸");
        click(a, R.id.tv_search);
        // Searching clears the box right away; the filtered rows only arrive later, hence the wait
        // after this check.
        assertEquals("", text(a, R.id.et_content));
        Waits.until(() -> names(activities()).equals(Arrays.asList("装卸车作业")));

        click(a, R.id.tv_two);
        assertEquals(a.getColor(R.color.mainco), ((TextView) a.findViewById(R.id.tv_two)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.b333), ((TextView) a.findViewById(R.id.tv_one)).getCurrentTextColor());
        assertNotNull("the cursor slides under the tab", a.findViewById(R.id.img_cursor).getAnimation());
        // A search on the second tab filters only the equipment list; the activity list keeps its
        // earlier 装卸 filter, as the check that follows shows.
        type(a, R.id.et_content, "罐区");
        click(a, R.id.tv_search);
        Waits.until(() -> names(equipment()).equals(Arrays.asList("甲醇储罐")));
        assertEquals(Arrays.asList("装卸车作业"), names(activities()));

        click(a, R.id.tv_one);
        assertEquals(a.getColor(R.color.mainco), ((TextView) a.findViewById(R.id.tv_one)).getCurrentTextColor());
    }

    @Test
    public void aTappedRowOpensItsDetail() throws Exception {
        tapRow(activities(), 1);
        // Each tap starts its own detail screen from the list, and driver.next returns the one
        // just started.
        FengXDDetailActivity d = driver.next(points.get());
        Waits.until(() -> text(d, R.id.tv_contentname).equals("装卸车作业"));
        assertEquals("储运车间", text(d, R.id.tv_bumen));
        assertEquals("罐区", text(d, R.id.tv_quyu));
        assertEquals("装卸工", text(d, R.id.tv_gangwei));
        assertEquals("液体化学品槽车装卸，静电接地与鹤管连接", text(d, R.id.tv_content));
        assertEquals("无", text(d, R.id.tv_remark));

        tapRow(equipment(), 0);
        FengXDDetailActivity e = driver.next(points.get());
        Waits.until(() -> text(e, R.id.tv_contentname).equals("合成塔"));
        // For equipment the detail relabels its fields (position number and equipment name) and
        // hides the content block, so tv_gangwei holds T-101.
        assertEquals("位号", text(e, R.id.tv_gangwei1));
        assertEquals("设备名称", text(e, R.id.tv_contentname1));
        assertEquals("T-101", text(e, R.id.tv_gangwei));
        assertEquals(View.GONE, e.findViewById(R.id.ll_content).getVisibility());
        assertEquals("合成车间", text(e, R.id.tv_bumen));
        assertEquals("高压设备", text(e, R.id.tv_remark));
    }

    @Test
    public void anEquipmentPointIsAddedThroughTheFormAndItsPickers() throws Exception {
        // Switching to the equipment tab before tapping add makes the form open in equipment mode,
        // which the next two checks confirm.
        click(points.get(), R.id.tv_two);
        click(points.get(), R.id.img_add);
        FengXDAddActivity form = leaveFor(FengXDAddActivity.class);
        assertEquals("位号", text(form, R.id.tv_gangwei1));
        assertEquals(View.GONE, form.findViewById(R.id.ll_content).getVisibility());
        pick(form, R.id.tv_bumen, "示范化工有限公司", "设备管理部");
        pick(form, R.id.tv_quyu, "公用工程区");
        assertEquals("设备管理部", text(form, R.id.tv_bumen));
        type(form, R.id.tv_gangwei, "P-302");
        type(form, R.id.tv_contentname, "消防水泵");
        type(form, R.id.tv_remark, "柴油机驱动");
        click(form, R.id.tv_out);
        Waits.until(form::isFinishing);
        assertEquals("操作成功", toast());

        comeBack();
        // The new point is expected at the top, giving four rows.
        Waits.until(() -> names(equipment()).size() == 4);
        View row = row(equipment(), 0);
        assertEquals("消防水泵", rowText(row, R.id.tv_name));
        assertEquals("位号：P-302", rowText(row, R.id.tv_gangwei));
        assertEquals("部门车间：设备管理部", rowText(row, R.id.tv_bumenname));
        assertEquals("所属区域：公用工程区", rowText(row, R.id.tv_num));
    }

    @Test
    public void anActivityPointIsEditedFromItsRow() throws Exception {
        // The edit button sits inside the row; the form opens prefilled, so the test waits for the
        // loaded name before changing fields.
        row(activities(), 0).findViewById(R.id.tv_edit).performClick();
        FengXDAddActivity form = leaveFor(FengXDAddActivity.class);
        Waits.until(() -> text(form, R.id.tv_contentname).equals("合成塔巡检"));
        assertEquals("合成车间", text(form, R.id.tv_bumen));
        assertEquals("合成装置区", text(form, R.id.tv_quyu));
        assertEquals("每班两次", text(form, R.id.tv_remark));
        type(form, R.id.tv_contentname, "合成塔及换热器巡检");
        pick(form, R.id.tv_quyu, "罐区");
        // Clearing the remark is saved as an empty remark, which the detail screen later shows as
        // 无.
        type(form, R.id.tv_remark, "");
        click(form, R.id.tv_out);
        Waits.until(form::isFinishing);

        comeBack();
        Waits.until(() -> names(activities()).get(0).equals("合成塔及换热器巡检"));
        assertEquals(3, names(activities()).size());
        assertEquals("所属区域：罐区", rowText(row(activities(), 0), R.id.tv_num));
        assertEquals("部门车间：合成车间", rowText(row(activities(), 0), R.id.tv_bumenname));
        tapRow(activities(), 0);
        FengXDDetailActivity d = driver.next(points.get());
        Waits.until(() -> text(d, R.id.tv_quyu).equals("罐区"));
        assertEquals("无", text(d, R.id.tv_remark));
    }

    @Test
    public void aDeletedPointLeavesItsList() throws Exception {
        // Removes the middle activity and then the last equipment point; each list shrinks on its
        // own.
        row(activities(), 1).findViewById(R.id.tv_remove).performClick();
        Waits.until(() -> names(activities()).equals(Arrays.asList("合成塔巡检", "循环水加药")));
        assertEquals("删除成功", toast());

        row(equipment(), 2).findViewById(R.id.tv_remove).performClick();
        Waits.until(() -> names(equipment()).equals(Arrays.asList("合成塔", "甲醇储罐")));
    }

    @Test
    public void aPointWithoutDepartmentAreaOrNameStopsAtThePromptAndSendsNothing() throws Exception {
        click(points.get(), R.id.img_add);
        FengXDAddActivity form = leaveFor(FengXDAddActivity.class);
        // Position, content and name are typed first so that only the department, area and name
        // checks can stop the save.
        type(form, R.id.tv_gangwei, "巡检工");
        type(form, R.id.tv_content, "巡检");
        type(form, R.id.tv_contentname, "巡检");
        // The prompts come in this order: department, then area, then name. Each step supplies the
        // missing field and moves on to the next prompt.
        assertPrompt(form, "请先选择部门");
        pick(form, R.id.tv_bumen, "示范化工有限公司");
        assertPrompt(form, "请先选择区域");
        pick(form, R.id.tv_quyu, "罐区");
        // The name was typed earlier only to get past the earlier checks; it is cleared here to
        // reach the name prompt.
        type(form, R.id.tv_contentname, "");
        assertPrompt(form, "请输入名称");
    }

    /** Taps Save; the screen's prompt shows and stays (no reply replaces it) and the form stays open. */
    private static void assertPrompt(Activity form, String prompt) throws Exception {
        click(form, R.id.tv_out);
        // Gives any request started by the tap 200 ms to reply; if the prompt is still the latest
        // toast and the form is not finishing, no reply replaced it.
        Thread.sleep(200);
        Waits.until(() -> true);
        assertEquals(prompt, toast());
        assertFalse(form.isFinishing());
    }

    /**
     * Picks in BuMenlistActivity as the field opens it: each name but the last opens that row's
     * sub-departments, the last is checked and submitted.
     */
    static void pick(Activity form, int field, String... path) throws Exception {
        click(form, field);
        // Only peeks at the intent, so open can still take it and build the picker.
        Intent intent = shadowOf(form).peekNextStartedActivity();
        assertEquals(BuMenlistActivity.class.getName(), intent.getComponent().getClassName());
        // The area field must start the picker with type quyu; any other field must start it with
        // bumen.
        assertEquals(field == R.id.tv_quyu ? "quyu" : "bumen", intent.getStringExtra("type"));
        Activity picker = open(form).get();
        // The loop ends only at the last name, and an empty path throws at path[0]. For example,
        // with 示范化工有限公司 then 设备管理部: at i 0 the company's tv_bumen opens a new picker of its
        // sub-departments; at i 1, the last, that row is checked and submitted.
        for (int i = 0; ; i++) {
            ListView list = picker.findViewById(R.id.list_view);
            // Copied into a local declared inside the loop so the lambda below can capture it.
            String name = path[i];
            Waits.until(() -> position(list, name) >= 0);
            if (i == path.length - 1) {
                list.performItemClick(null, position(list, name), 0);
                click(picker, R.id.tv_submit);
                break;
            }
            // Each sub-level is a new picker activity, and picker moves on to it so the next name
            // is looked up there.
            row(list, position(list, name)).findViewById(R.id.tv_bumen).performClick();
            picker = open(picker).get();
        }
        Waits.until(() -> true);
    }

    /** Starts the screen that {@code from} started, leaving the risk points screen paused and stopped. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T leaveFor(Class<T> cls) {
        // The next screen is built before the risk points screen is stopped, matching the order in
        // which an Android screen is covered.
        ActivityController<T> next = open(points.get());
        assertTrue(cls.isInstance(next.get()));
        points.pause().stop();
        return next.get();
    }

    /** Back on the risk points screen after the screen on top finished. */
    private void comeBack() {
        // restart() needs the stopped state that leaveFor left.
        points.restart().resume();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        try {
            // The cast is unchecked: a caller asking for the wrong type fails only when it uses
            // the result, which is why leaveFor checks isInstance.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            // A started class missing from the classpath fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    private ListView activities() {
        return list(TestQYFragment.class);
    }

    private ListView equipment() {
        return list(TestRecordFragment.class);
    }

    private ListView list(Class<? extends Fragment> tab) {
        for (Fragment f : points.get().getSupportFragmentManager().getFragments()) {
            // Matches the tab by fragment class and skips fragments without a view, so the result
            // is null until the tab's view exists.
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.my_listview);
            }
        }
        return null;
    }

    static void tapRow(ListView list, int position) {
        // The row view is freshly built, and its position doubles as its id.
        list.performItemClick(row(list, position), position, position);
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row on every call; it is not the view
        // on screen, so each call reads the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // A null list yields an empty list instead of failing, so waits keep polling until the tab
        // exists.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            names.add(rowText(row(list, i), R.id.tv_name));
        }
        return names;
    }

    /** The row that shows {@code text} in one of its views, or -1. */
    static int position(ListView list, String text) {
        // Returns the first row from the top whose subtree holds a view with exactly this text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(row(list, i), text)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean shows(View v, String text) {
        // Only a whole-text match counts; a partial match does not.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static String rowText(View row, int id) {
        // The view must exist in the row and be a TextView; otherwise this throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
