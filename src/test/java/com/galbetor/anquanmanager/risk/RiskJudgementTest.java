/*
 * Drives the judgement list screen end to end with Robolectric. The test logs in and builds the
 * list activity straight from an Intent. It takes the add form from the intent the list started,
 * fills it through department, date, run-status and person pickers, submits it, and then returns
 * to the list for a pull-to-refresh and the new row's detail. RiskPointTest supplies the row,
 * picker and screen-opening helpers. The list screen is paused and stopped while the form covers
 * it, and restarted only after the form finishes, because restart() needs a stopped activity.
 */
package com.galbetor.anquanmanager.risk;

import static com.galbetor.anquanmanager.AppDriver.click;
import static com.galbetor.anquanmanager.AppDriver.text;
import static com.galbetor.anquanmanager.AppDriver.toast;
import static com.galbetor.anquanmanager.AppDriver.type;
import static com.galbetor.anquanmanager.risk.RiskPointTest.open;
import static com.galbetor.anquanmanager.risk.RiskPointTest.pick;
import static com.galbetor.anquanmanager.risk.RiskPointTest.position;
import static com.galbetor.anquanmanager.risk.RiskPointTest.row;
import static com.galbetor.anquanmanager.risk.RiskPointTest.rowText;
import static com.galbetor.anquanmanager.risk.RiskPointTest.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.activity.FengXYPAddActivity;
import com.galbetor.anquanmanager.activity.FengXYPDetailActivity;
import com.galbetor.anquanmanager.activity.FengXianYPActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older risk judgement flow (FengXianYPActivity, which nothing starts): its list, a new
 * judgement through FengXYPAddActivity and its pickers, and the judgement's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskJudgementTest {
    /**
     * The fifteen free-text fields, typed in this order: entry i gets "装置" + (i + 1). So tv_view1
     * gets 装置1 and tv_view17, the fifteenth entry, gets 装置15, which is what the detail screen is
     * checked against.
     */
    private static final int[] TEXTS = {R.id.tv_view1, R.id.tv_view2, R.id.tv_view3, R.id.tv_view4, R.id.tv_view5,
            R.id.tv_view6, R.id.tv_view7, R.id.tv_view8, R.id.tv_view9, R.id.tv_view10, R.id.tv_view11,
            R.id.tv_view13, R.id.tv_view14, R.id.tv_view15, R.id.tv_view17};
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        // JUnit runs this after each test, passing or failing.
        driver.stop();
    }

    @Test
    public void aNewJudgementShowsInTheListAfterAPullAndOpensWithItsAnswers() throws Exception {
        driver.login("lina", "123456");
        // Built directly with an Intent rather than from a click, so the test keeps the controller
        // and can drive the screen's lifecycle itself.
        ActivityController<FengXianYPActivity> screen = Robolectric.buildActivity(FengXianYPActivity.class,
                new Intent(driver.app(), FengXianYPActivity.class)).setup();
        FengXianYPActivity judgements = screen.get();
        ListView list = judgements.findViewById(R.id.my_listview);
        // Rows load after setup returns, so the test polls until the single seeded judgement is
        // listed.
        Waits.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("审批状态：已审批", rowText(row(list, 0), R.id.tv_status1));

        click(judgements, R.id.img_add);
        // The add icon only starts the form; open builds it from the intent the list started.
        FengXYPAddActivity form = RiskPointTest.<FengXYPAddActivity>open(judgements).get();
        screen.pause().stop();
        ListView checklist = form.findViewById(R.id.my_listview);
        // The three checklist items must be loaded before their answer buttons can be tapped
        // further down.
        Waits.until(() -> checklist.getAdapter().getCount() == 3);
        // Each name but the last opens that entry's sub-departments; the last, 合成车间, becomes the
        // judgement's name in the list.
        pick(form, R.id.tv_bumen, "示范化工有限公司", "生产运行部", "合成车间");
        click(form, R.id.tv_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based here, so 3 is April and the saved date reads 2024-04-15.
        date.updateDate(2024, 3, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < TEXTS.length; i++) {
            type(form, TEXTS[i], "装置" + (i + 1));
        }
        click(form, R.id.tv_view18);
        ListView runStatus = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // The dialog's list is measured and laid out before the click; position 1 is the choice
        // later shown as 运行状态：异常.
        runStatus.measure(0, 0);
        runStatus.layout(0, 0, 480, 2000);
        runStatus.performItemClick(null, 1, 1);
        click(form, R.id.tv_view19);
        Activity people = open(form).get();
        ListView users = people.findViewById(R.id.list_view);
        // The people list loads asynchronously, so the test waits for 王强 to appear and then checks
        // his row by position.
        Waits.until(() -> position(users, "王强") >= 0);
        users.performItemClick(null, position(users, "王强"), 0);
        click(people, R.id.tv_submit);
        // The form shows the chosen person only after the picker returns its result.
        Waits.until(() -> text(form, R.id.tv_view19).equals("王强"));
        for (int i = 0; i < 3; i++) {
            ((ViewGroup) row(checklist, i).findViewById(R.id.ll_select)).getChildAt(i == 1 ? 1 : 0).performClick();
        }
        click(form, R.id.tv_out);
        // Submitting is asynchronous; the form finishes only after the reply, and the toast is
        // read after that.
        Waits.until(form::isFinishing);
        assertEquals("提交成功", toast());

        // The form has finished, so the stopped list is brought back to the foreground before it
        // is refreshed.
        screen.restart().resume();
        pullDown(judgements.findViewById(R.id.pull_to_refresh));
        // The new judgement arrives only through the refresh, and the assertions expect it at the
        // top, above the seeded one.
        Waits.until(() -> list.getAdapter().getCount() == 2);
        View first = row(list, 0);
        assertEquals("合成车间", rowText(first, R.id.tv_name));
        assertEquals("2024-04-15", rowText(first, R.id.tv_time));
        assertEquals("运行状态：异常", rowText(first, R.id.tv_status));
        assertEquals("审批状态：待审批", rowText(first, R.id.tv_status1));

        tapRow(list, 0);
        // Tapping the row starts the detail screen from the list, and the detail's answers load
        // after it opens.
        FengXYPDetailActivity detail = driver.next(judgements);
        ListView answers = detail.findViewById(R.id.my_listview);
        Waits.until(() -> answers.getAdapter().getCount() == 3);
        assertEquals("研判结果：符合", rowText(row(answers, 0), R.id.tv_status));
        assertEquals("研判结果：不符合", rowText(row(answers, 1), R.id.tv_status));
        assertEquals("2.安全联锁", rowText(row(answers, 1), R.id.tv_name));
        assertEquals("合成车间", text(detail, R.id.tv_bumen));
        assertEquals("2024-04-15", text(detail, R.id.tv_time));
        assertEquals("装置1", text(detail, R.id.tv_view1));
        assertEquals("装置15", text(detail, R.id.tv_view17));
        assertEquals("异常", text(detail, R.id.tv_view18));
        assertEquals("王强", text(detail, R.id.tv_view19));
    }

    /** A finger drawn down the list from its top, as PullToRefreshView takes a refresh. */
    private static void pullDown(View pull) {
        // Every event shares t as its down time, with event times 20 ms apart. The finger goes
        // down at y 20 and moves through 40 to 300, a 280 px drag straight down at x 100, and
        // lifts where it stopped.
        long t = SystemClock.uptimeMillis();
        float[] ys = {20, 40, 300};
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }
}
