/*
 * Exercises the online exam flow through AppDriver: log in, open the exam list from Home, take an
 * exam, hand it in and review the results. The helpers build on each other in order: examList logs
 * in and waits for rows, openExam taps the in-progress row and waits for question 1/5, and handIn
 * confirms the dialog and returns the result screen. A question's page view is fetched through
 * page, which asks the ViewPager's adapter for its fragment, while list rows and grid cells are
 * built straight from their adapters. The @After method stops the driver after each test.
 */
package com.galbetor.anquanmanager.exam;

import static com.galbetor.anquanmanager.AppDriver.click;
import static com.galbetor.anquanmanager.AppDriver.text;
import static com.galbetor.anquanmanager.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.activity.DaTiActivity;
import com.galbetor.anquanmanager.activity.DaTiJIexiActivity1;
import com.galbetor.anquanmanager.activity.HomeActivity;
import com.galbetor.anquanmanager.activity.QiYeTestRecordActivity;
import com.galbetor.anquanmanager.activity.TestActivity;
import com.galbetor.anquanmanager.adapter.TestRecordlistView_Adapter;
import com.galbetor.anquanmanager.bean.FenXianDianBean;
import com.galbetor.anquanmanager.view.PullToRefreshView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubError;

/**
 * Online exams from the app's start (Home tab 7): the list and its states, taking the exam in
 * progress, and its result with the review of each question, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own driver, which stop()
     * shuts down.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theListShowsTheUsersExamsWithTheirStateAndTheOneInProgressOpens() throws Exception {
        TestActivity list = examList();
        AdapterView<?> rows = list.findViewById(R.id.my_listview);
        assertEquals(3, rows.getAdapter().getCount()); // E04 is zhangwei's only
        LocalDate today = LocalDate.now();
        // The expected dates are taken relative to today, and a row shows its start and end date
        // in ISO form joined by a single hyphen.
        assertRow(rows, 0, "2024年度全员安全生产知识考试", "进行中", today.minusDays(3) + "-" + today.plusDays(7));
        assertRow(rows, 1, "危险化学品储运专项考试", "未开始", today.plusDays(5) + "-" + today.plusDays(12));
        assertRow(rows, 2, "一季度特殊作业安全考试", "已结束", today.minusDays(40) + "-" + today.minusDays(30));
        tapRow(rows, 0);
        DaTiActivity exam = driver.next(list);
        // The exam id and a time of 30 travel in the intent; 30 matches the 30:00 countdown shown
        // later and the 30 minutes after which the paper is handed in.
        assertEquals("E01", exam.getIntent().getStringExtra("examId"));
        assertEquals(30, exam.getIntent().getIntExtra("time", 0));
    }

    @Test
    public void aNotStartedAndAnEndedExamShowTheirMessagesAndOpenNothing() throws Exception {
        TestActivity list = examList();
        AdapterView<?> rows = list.findViewById(R.id.my_listview);
        tapRow(rows, 1);
        assertEquals("考试暂未开始", toast());
        // getNextStartedActivity returns null when nothing was started, so a toast is the only
        // effect of tapping a not-started or ended row.
        assertNull(shadowOf(list).getNextStartedActivity());
        tapRow(rows, 2);
        assertEquals("考试已结束", toast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void takingTheExamRightAndHandingItInShowsThePassedResult() throws Exception {
        DaTiActivity exam = openExam();
        // The countdown may already have ticked when it is read, so 30:00 and any 29:5x are both
        // accepted.
        assertTrue(text(exam, R.id.tv_title).matches("剩余时间 (30:00|29:5\\d)"));
        assertEquals("1/5", text(exam, R.id.tv_num1));
        assertEquals("单选题", shown(page(exam, 0), R.id.tv_type));
        assertTrue(shown(page(exam, 0), R.id.tv_content).endsWith("发现火灾时，应首先拨打的报警电话是？"));
        choose(exam, 0, 0); // a single choice moves on at once...
        assertEquals("2/5", text(exam, R.id.tv_num1));
        choose(exam, 0, 1); // ...and a second tap replaces the first
        choose(exam, 1, 1);
        assertEquals("多选题", shown(page(exam, 2), R.id.tv_type));
        // Tapping option 3 twice ticks and unticks it, so options 0 to 2 stay chosen before 确定 is
        // pressed.
        choose(exam, 2, 0, 1, 2, 3, 3); // a multiple choice toggles, 确定 moves on
        page(exam, 2).findViewById(R.id.tv_check).performClick();
        assertEquals("4/5", text(exam, R.id.tv_num1));
        choose(exam, 3, 0, 1, 3);
        page(exam, 3).findViewById(R.id.tv_check).performClick();
        assertEquals("判断题", shown(page(exam, 4), R.id.tv_type));
        choose(exam, 4, 0);
        // the answer sheet moves between the questions
        click(exam, R.id.tv_num1);
        // Tapping the counter shows the answer sheet grid; tapping its cell 1 jumps to question 2.
        AdapterView<?> sheet = exam.findViewById(R.id.gridview);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        tapRow(sheet, 1);
        assertEquals("2/5", text(exam, R.id.tv_num1));

        QiYeTestRecordActivity result = handIn(exam);
        // With all five answers right the score is the full 100 out of 100, and every cell of the
        // result grid gets the background for a right answer.
        assertEquals("100", text(result, R.id.tv_num));
        assertEquals("/100", text(result, R.id.tv_totleNum));
        assertEquals("已通过考试", text(result, R.id.tv_content));
        AdapterView<?> grid = result.findViewById(R.id.my_listview);
        for (int i = 0; i < 5; i++) {
            assertEquals(R.drawable.bg_home_indicator_selected, background(grid, i));
        }
    }

    @Test
    public void wrongAnswersHandedInAtTheTimeLimitFailAndTheReviewShowsWhy() throws Exception {
        DaTiActivity exam = openExam();
        choose(exam, 0, 0);        // 110: wrong
        choose(exam, 1, 1);        // right
        choose(exam, 2, 0, 1);     // misses one: wrong
        // question 4 unanswered
        click(exam, R.id.tv_num1);
        tapRow(exam.findViewById(R.id.gridview), 4);
        choose(exam, 4, 1);        // wrong
        // the time limit hands the paper in by itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("考试时间到，自动交卷", toast());
        Waits.until(() -> shadowOf(exam).peekNextStartedActivity() != null);
        QiYeTestRecordActivity result = driver.next(exam);
        Waits.until(() -> text(result, R.id.tv_content).length() > 0);
        // Only question 2 is right; since five right answers give 100, one right answer gives 20.
        assertEquals("20", text(result, R.id.tv_num));
        assertEquals("未通过考试", text(result, R.id.tv_content));
        AdapterView<?> grid = result.findViewById(R.id.my_listview);
        // Each cell's background marks its question: red for wrong, the selected indicator for
        // right, grey for the unanswered fourth question.
        assertEquals(R.drawable.circle_red1, background(grid, 0));
        assertEquals(R.drawable.bg_home_indicator_selected, background(grid, 1));
        assertEquals(R.drawable.circle_red1, background(grid, 2));
        assertEquals(R.drawable.circle_hui1, background(grid, 3));
        assertEquals(R.drawable.circle_red1, background(grid, 4));

        // a wrong question's cell opens its review
        tapRow(grid, 2);
        // The review opens at the tapped cell's question, index 2, which is shown as 3/5, with the
        // right answer ABC next to the given AB.
        DaTiJIexiActivity1 review = driver.next(result);
        Waits.until(() -> text(review, R.id.tv_num1).equals("3/5"));
        View page = page(review, 2);
        assertEquals("多选题", shown(page, R.id.tv_type));
        assertEquals("ABC", shown(page, R.id.tv_daan));
        assertEquals("AB", shown(page, R.id.tv_mydaan));
        assertTrue(shown(page, R.id.tv_jiexi).contains("必须设专人监护"));
        // 查看解析 starts at the first question
        click(result, R.id.tv_jiexi);
        DaTiJIexiActivity1 all = driver.next(result);
        Waits.until(() -> text(all, R.id.tv_num1).equals("1/5"));
        assertEquals("A", shown(page(all, 0), R.id.tv_mydaan));
        assertEquals("B", shown(page(all, 0), R.id.tv_daan));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainByTheNextPullUp() throws Exception {
        TestActivity list = examList();
        List<String> pages = new CopyOnWriteArrayList<>();
        // Replacing the exams handler makes every request record its pageNum and answer 500, so
        // both load-more attempts fail with the server's message.
        driver.server.api("exams", req -> {
            pages.add(req.param("pageNum"));
            throw new StubError(500, "服务器忙");
        });
        PullToRefreshView pull = list.findViewById(R.id.pull_to_refresh);
        list.onFooterRefresh(pull);
        Waits.until(() -> "服务器忙".equals(toast()));
        list.onFooterRefresh(pull);
        Waits.until(() -> pages.size() == 2);
        // Both attempts ask for page 1, so a failed load-more leaves the page it will ask for
        // unchanged.
        assertEquals(Arrays.asList("1", "1"), pages);
    }

    @Test
    public void turningTheScreenDuringTheExamShowsItsQuestionsAgain() throws Exception {
        TestActivity list = examList();
        tapRow(list.findViewById(R.id.my_listview), 0);
        // Building the exam screen with its own controller makes recreate() available, which
        // destroys and rebuilds the activity as a configuration change does.
        ActivityController<DaTiActivity> exam =
                Robolectric.buildActivity(DaTiActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        Waits.until(() -> text(exam.get(), R.id.tv_num1).equals("1/5"));
        exam.recreate();
        ViewPager pager = exam.get().findViewById(R.id.vpager_four);
        // After the rebuild the pager has to be filled again with all five questions before page 0
        // is read.
        Waits.until(() -> pager.getAdapter().getCount() == 5);
        assertEquals("单选题", shown(page(exam.get(), 0), R.id.tv_type));
    }

    @Test
    public void aRecycledRecordRowShowsNoOtherItemsValues() {
        Gson gson = new Gson();
        // The second bean is parsed from JSON holding only ActivityName, so all its other fields
        // stay null.
        List<FenXianDianBean> items = Arrays.asList(
                gson.fromJson("{\"ActivityName\":\"巡检\",\"JobName\":\"操作工\",\"ActivityContent\":\"查阀门\","
                        + "\"OrganizationName\":\"合成车间\",\"FactoryAreaName\":\"罐区\"}", FenXianDianBean.class),
                gson.fromJson("{\"ActivityName\":\"动火\"}", FenXianDianBean.class));
        TestRecordlistView_Adapter adapter = new TestRecordlistView_Adapter(driver.app(), items);
        // Rendering position 1 into the view made for position 0 reuses it as a scrolling ListView
        // would; the fields item 1 lacks must come out empty, and the labelled fields show only
        // their label.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals("动火", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_gangwei)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("部门车间：", ((TextView) row.findViewById(R.id.tv_bumenname)).getText().toString());
        assertEquals("所属区域：", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
    }

    /**
     * Logs in, opens Home's tab 7 and returns the exam list once its adapter holds at least one
     * row.
     */
    private TestActivity examList() throws Exception {
        HomeActivity home = driver.login("lina", "123456");
        click(home, R.id.ll_tab7);
        TestActivity list = driver.next(home);
        AdapterView<?> rows = list.findViewById(R.id.my_listview);
        Waits.until(() -> rows.getAdapter().getCount() > 0);
        // forget what was started before (Home's permission request), so next() means this screen's
        while (shadowOf(list).getNextStartedActivity() != null) {
        }
        return list;
    }

    private DaTiActivity openExam() throws Exception {
        TestActivity list = examList();
        tapRow(list.findViewById(R.id.my_listview), 0);
        DaTiActivity exam = driver.next(list);
        // The null check keeps the wait from failing while the screen's layout is not set yet.
        Waits.until(() -> exam.findViewById(R.id.tv_num1) != null && text(exam, R.id.tv_num1).equals("1/5"));
        return exam;
    }

    /**
     * Taps submit, checks the confirm dialog's question, confirms, then waits until the result
     * screen is started and has filled its verdict text.
     */
    private QiYeTestRecordActivity handIn(DaTiActivity exam) throws Exception {
        click(exam, R.id.tv_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定交卷吗？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.submit).performClick();
        Waits.until(() -> shadowOf(exam).peekNextStartedActivity() != null);
        QiYeTestRecordActivity result = driver.next(exam);
        Waits.until(() -> text(result, R.id.tv_content).length() > 0);
        return result;
    }

    /** Taps the options of question q, in order, on its page. */
    private void choose(DaTiActivity exam, int q, int... options) throws Exception {
        for (int o : options) {
            tapRow(page(exam, q).findViewById(R.id.my_listview), o);
        }
    }

    /** The view of page i of the screen's pager, once the pager has built it. */
    private View page(Activity activity, int i) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vpager_four);
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        Waits.until(() -> f.getView() != null);
        return f.getView();
    }

    private static String shown(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void tapRow(AdapterView<?> list, int i) {
        // Builds a fresh row view for i and passes it as the clicked view, with i as both position
        // and id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    private static void assertRow(AdapterView<?> rows, int i, String title, String state, String dates) {
        View row = rows.getAdapter().getView(i, null, rows);
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(state, ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(dates, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }

    /**
     * Compares cells by the drawable resource their background was created from, read through the
     * drawable's shadow.
     */
    private static int background(AdapterView<?> grid, int i) {
        View cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_num);
        return shadowOf(cell.getBackground()).getCreatedFromResId();
    }
}
