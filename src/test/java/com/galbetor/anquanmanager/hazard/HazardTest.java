/*
 * Robolectric tests drive the hazard screens end to end: each test logs in through AppDriver,
 * reaches the hazard menu from Home's second tab, and then fills a report form, works a my-hazards
 * list or pages through the query list. After each action the tests check list rows, detail
 * fields, photo strips and operation logs. The helpers make this path: menu, mine and query switch
 * the session user, next starts whatever screen the current one asked for, and open taps a list
 * row. The rows, log and lines helpers flatten views into strings for equality checks. Pickers are
 * answered by broadcast, dates through the DatePickerDialog, server lists by tapping the newest
 * dialog, and photos with a generated JPEG.
 */
package com.galbetor.anquanmanager.hazard;

import static com.galbetor.anquanmanager.AppDriver.click;
import static com.galbetor.anquanmanager.AppDriver.text;
import static com.galbetor.anquanmanager.AppDriver.toast;
import static com.galbetor.anquanmanager.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.activity.HomeActivity;
import com.galbetor.anquanmanager.activity.LoginPassActivity;
import com.galbetor.anquanmanager.activity.YinHuanActivity;
import com.galbetor.anquanmanager.activity.YinHuanDetail1Activity;
import com.galbetor.anquanmanager.activity.YinHuanDetail2Activity;
import com.galbetor.anquanmanager.activity.YinHuanDetailActivity;
import com.galbetor.anquanmanager.activity.YinHuanOrder1Activity;
import com.galbetor.anquanmanager.activity.YinHuanOrderActivity;
import com.galbetor.anquanmanager.activity.YinHuanSubmit1Activity;
import com.galbetor.anquanmanager.activity.YinHuanSubmitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The hazard jobs (Home tab 2), from the app's start against the server stand-in's seed: no hazard
 * waits for lina; zhangwei approves and reviews; wangqiang (H002, H003) and zhaomin (H004, H005)
 * rectify; H001 待审批, H004 延期待审批, H005 待复查, H006 已闭环, H007 审批未通过, 16 older closed ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HazardTest {
    /**
     * One driver per test instance; tests that point the app's config URL elsewhere restore it
     * from this driver's server baseUrl.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * Home screen of the current session, null until the first menu call; menu uses it to log out
     * before the next login, and tests read its tv_num2 badge.
     */
    private HomeActivity home;

    @After
    public void stop() {
        // Runs after every test, pass or fail, so no test inherits the previous one's app state.
        driver.stop();
    }

    @Test
    public void aReportWithItsPhotoWaitsForTheResponsiblePerson() throws Exception {
        // Files a report on tab 1, the form that names a responsible person and rectifier, then
        // checks it reaches the rectifier's list as 待整改.
        YinHuanActivity menu = menu("lina");
        click(menu, R.id.ll_tab1);
        YinHuanSubmit1Activity form = next(menu);
        chosen(form, "bumen", "合成车间", "D010201");
        date(form, R.id.tv_time, "2025-06-10");
        // The picked name carries a trailing space, while the detail check below expects the name
        // without one.
        chosen(form, "renyuan", "李娜 ", "U002");
        type(form, R.id.tv_dizhi, "合成装置区 E-103");
        type(form, R.id.et_content, "E-103 换热器保温层破损");
        type(form, R.id.et_buhege, "表面高温");
        pick(form, R.id.tv_wuguantype, 1);
        pick(form, R.id.tv_huanjie, 0);
        photo(form, R.id.img_upload);
        type(form, R.id.et_biaoti, "修复 E-103 保温");
        chosen(form, "bumen1", "合成一班", "D01020101");
        pick(form, R.id.tv_type, 1);
        pick(form, R.id.tv_dengji, 0);
        type(form, R.id.et_yaoqiu, "恢复保温并设防烫标识");
        chosen(form, "renyuan1", "王强 ", "U003");
        chosen(form, "renyuan2", "赵敏", "U004");
        pick(form, R.id.tv_zgtype, 1);
        type(form, R.id.et_gckz, "加装防护罩");
        chosen(form, "renyuan3", "张伟", "U001");
        date(form, R.id.tv_zgtime, "2025-06-20");
        // Each server-list field shows the label of the row picked: row 1, row 0 and row 1 give
        // these three labels.
        assertEquals("物的不安全状态|正常生产|限期整改", text(form, R.id.tv_wuguantype) + "|"
                + text(form, R.id.tv_huanjie) + "|" + text(form, R.id.tv_zgtype));
        click(form, R.id.tv_submit);
        // Waiting for the form to finish makes sure the submit round trip is over before the toast
        // is read.
        Waits.until(form::isFinishing);
        assertEquals("提交成功", toast());

        // mine logs out, logs in as the rectifier and opens tab 3; the new report leads the
        // rectifier's two seeded rows.
        YinHuanOrderActivity mine = mine("wangqiang");
        waitRows(mine, "E-103 换热器保温层破损|待整改", "控制室灭火器过期|待整改", "二层平台护栏缺失一段|待整改");
        // Home's tab-2 badge matches the number of rows waiting for this user, three once the new
        // report is counted.
        Waits.until(() -> "3".equals(text(home, R.id.tv_num2)));
        YinHuanDetailActivity detail = open(mine, 0);
        // The detail loads asynchronously, so the rectify section only becomes visible after its
        // data arrives.
        Waits.until(() -> detail.findViewById(R.id.ll_zhenggai).getVisibility() == View.VISIBLE);
        assertEquals("合成车间|李娜|设备设施|一般隐患|加装防护罩|张伟|赵敏", text(detail, R.id.tv_bumen) + "|"
                + text(detail, R.id.tv_renyuan) + "|" + text(detail, R.id.tv_type) + "|" + text(detail, R.id.tv_dengji)
                + "|" + text(detail, R.id.et_gckz) + "|" + text(detail, R.id.tv_renyuan3) + "|"
                + text(detail, R.id.tv_renyuan2));
        // Exactly one photo view matches the single photo uploaded on the form.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_view1)).getChildCount());
        Waits.until(() -> log(detail).equals(Arrays.asList("隐患上报|上报隐患，待整改|李娜")));
    }

    /**
     * The tab-2 form records an on-the-spot fix with its own photo, so the report skips
     * rectification and goes straight to approval.
     */
    @Test
    public void aClosedLoopReportWaitsForItsApproverAndPassingItClosesIt() throws Exception {
        YinHuanActivity menu = menu("lina");
        click(menu, R.id.ll_tab2);
        YinHuanSubmitActivity form = next(menu);
        chosen(form, "bumen", "合成车间", "D010201");
        date(form, R.id.tv_time, "2025-06-11");
        chosen(form, "renyuan", "李娜", "U002");
        type(form, R.id.tv_dizhi, "合成车间楼梯");
        type(form, R.id.et_buhege, "踏板松动");
        pick(form, R.id.tv_wuguantype, 1);
        pick(form, R.id.tv_huanjie, 1);
        // Tapping the second photo button mid-upload must not disturb the first upload; the helper
        // still waits for the success toast.
        photo(form, R.id.img_upload, R.id.img_upload1, "上传成功"); // the other button tapped during the upload
        chosen(form, "bumen1", "合成车间", "D010201");
        pick(form, R.id.tv_type, 1);
        pick(form, R.id.tv_dengji, 0);
        type(form, R.id.et_yaoqiu, "紧固踏板");
        chosen(form, "renyuan1", "李娜", "U002");
        // pick returns the list's row count; this form offers only one rectify type, chosen at
        // index 0.
        assertEquals(1, pick(form, R.id.tv_zgtype, 0));
        assertEquals("立即整改", text(form, R.id.tv_zgtype));
        chosen(form, "renyuan2", "张伟", "U001");
        type(form, R.id.et_cuoshi, "已当场紧固踏板");
        date(form, R.id.tv_zgtime, "2025-06-11");
        photo(form, R.id.img_upload1);
        // One photo per strip: one from img_upload and one from img_upload1.
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.ll_view)).getChildCount());
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.ll_view1)).getChildCount());
        click(form, R.id.tv_submit);
        Waits.until(form::isFinishing);

        YinHuanOrderActivity mine = mine("zhangwei");
        // The approver's three seeded rows grow to four with the new report.
        Waits.until(() -> rows(mine).size() == 4);
        // The new row leads with an empty description, since this form has no et_content and rows
        // strips the "描述：" label.
        assertEquals("|待审批", rows(mine).get(0));
        Waits.until(() -> "4".equals(text(home, R.id.tv_num2)));
        YinHuanDetailActivity detail = open(mine, 0);
        Waits.until(() -> detail.findViewById(R.id.ll_shenhe).getVisibility() == View.VISIBLE);
        assertEquals("立即整改|2025-06-11|张伟|踏板松动", text(detail, R.id.tv_zgtype) + "|"
                + text(detail, R.id.tv_zgtime) + "|" + text(detail, R.id.tv_renyuan2) + "|" + text(detail, R.id.et_buhege));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_view1)).getChildCount());
        type(detail, R.id.tv_shyijian, "同意");
        click(detail, R.id.tv_submit);
        Waits.until(detail::isFinishing);
        // ll_yichang switches the list to the tab that holds finished hazards, where the approved
        // report now leads as 已闭环.
        click(mine, R.id.ll_yichang);
        Waits.until(() -> rows(mine).size() > 0 && "|已闭环".equals(rows(mine).get(0)));
        YinHuanDetail1Activity closed = open(mine, 0);
        // Two log entries are expected: the report and the approval that closed it.
        Waits.until(() -> log(closed).size() == 2);
        assertEquals("隐患审批|审批通过，已闭环：同意|张伟", log(closed).get(1));
    }

    @Test
    public void myHazardsTabsFiltersAndRowsOpenTheirScreens() throws Exception {
        YinHuanOrderActivity mine = mine("zhangwei");
        waitRows(mine, "P-101 进料泵机械密封渗漏|待审批", "T-201 呼吸阀锈蚀卡涩|延期待审批", "装卸台静电接地线断开|待复查");
        View waiting = row(mine, 0);
        row(mine, 1);
        // The status badge is a GradientDrawable, and the 待审批 badge is filled with #FFB800.
        assertEquals(Color.parseColor("#FFB800"),
                ((GradientDrawable) waiting.findViewById(R.id.tv_status).getBackground()).getColor().getDefaultColor());
        Waits.until(() -> "3".equals(text(home, R.id.tv_num2)));
        // Rows still waiting for action open the editable detail, while finished rows open
        // YinHuanDetail1Activity.
        assertTrue(open(mine, 1) instanceof YinHuanDetailActivity);
        click(mine, R.id.ll_yichang);
        waitRows(mine, "现场有异味|审批未通过", "压缩机房可燃气体报警器失效|已闭环");
        assertTrue(open(mine, 0) instanceof YinHuanDetail1Activity);
        assertTrue(open(mine, 1) instanceof YinHuanDetail1Activity);
        // The ll_neirong tab lists seven rows of mixed status; only the 待整改 row shows its
        // ll_zhenggai buttons, and the 延期待审批 row hides them.
        click(mine, R.id.ll_neirong);
        waitRows(mine, "控制室灭火器过期|待整改", "二层平台护栏缺失一段|待整改", "T-201 呼吸阀锈蚀卡涩|延期待审批",
                "装卸台静电接地线断开|待复查", "劳保着装不规范|已闭环", "管廊支架锈蚀|已闭环", "排水沟堵塞|已闭环");
        assertEquals(View.VISIBLE, row(mine, 1).findViewById(R.id.ll_zhenggai).getVisibility());
        assertEquals(View.GONE, row(mine, 2).findViewById(R.id.ll_zhenggai).getVisibility());

        // img_search opens the filter panel; level row 1 keeps two of the seven rows.
        click(mine, R.id.img_search);
        pick(mine, R.id.tv_dengji, 1);
        click(mine, R.id.tv_submit);
        waitRows(mine, "二层平台护栏缺失一段|待整改", "T-201 呼吸阀锈蚀卡涩|延期待审批");
        // The search is scoped to scrollView because row views also contain a tv_status, and an
        // unscoped lookup could hit a row's badge instead of the filter field.
        pick(mine.findViewById(R.id.scrollView).findViewById(R.id.tv_status), 3);
        click(mine, R.id.tv_submit);
        waitRows(mine, "T-201 呼吸阀锈蚀卡涩|延期待审批");
        pick(mine.findViewById(R.id.scrollView).findViewById(R.id.tv_status), 0);
        click(mine, R.id.tv_submit);
        // Status row 0 together with the level filter matches nothing, so the no-data view must
        // show.
        waitRows(mine);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_nodata).getVisibility());
        // tv_out clears the filters, and all seven rows come back.
        click(mine, R.id.tv_out);
        Waits.until(() -> rows(mine).size() == 7);
        // A start date plus a unit filter keeps the two 待整改 rows.
        date(mine, R.id.tv_time3, "2025-06-01");
        chosen(mine, "bumen1", "合成一班", "D01020101");
        click(mine, R.id.tv_submit);
        waitRows(mine, "控制室灭火器过期|待整改", "二层平台护栏缺失一段|待整改");
    }

    @Test
    public void theQueryPagesThroughAllHazardsAndFiltersByPerson() throws Exception {
        // The query list shows 12 rows on its first tab; ll_yichang shows a first page of 20, and
        // a footer pull brings the remaining three.
        YinHuanOrder1Activity query = query("lina");
        Waits.until(() -> rows(query).size() == 12);
        click(query, R.id.ll_yichang);
        Waits.until(() -> rows(query).size() == 20);
        // With an unreachable URL the footer request fails with the network toast, and the later
        // successful pull must still bring exactly rows 21 to 23.
        driver.app().setConfigUrl("http://127.0.0.1:9"); // a pull that fails, then one that works
        query.onFooterRefresh(query.findViewById(R.id.pull_to_refresh));
        Waits.until(() -> "网络连接失败，请检查网络设置".equals(toast()));
        driver.app().setConfigUrl(driver.server.baseUrl());
        query.onFooterRefresh(query.findViewById(R.id.pull_to_refresh));
        Waits.until(() -> rows(query).size() == 23);
        // Fixed positions on both pages pin the sort order across page boundaries.
        assertEquals("阀门手轮缺失|已闭环", rows(query).get(7));
        assertEquals("消防通道堆放杂物|已闭环", rows(query).get(22));
        click(query, R.id.img_search);
        // A person plus a start date narrows the list to the rectifier's two open hazards.
        chosen(query, "renyuan1", "赵敏", "U004");
        date(query, R.id.tv_time2, "2025-01-01");
        click(query, R.id.tv_submit);
        waitRows(query, "T-201 呼吸阀锈蚀卡涩|延期待审批", "装卸台静电接地线断开|待复查");
        YinHuanDetail1Activity detail = open(query, 0);
        Waits.until(() -> lines(detail).contains("隐患描述：T-201 呼吸阀锈蚀卡涩"));
    }

    @Test
    public void approvalFixAndReviewCloseAHazardAndAnApprovedDelayMovesTheDeadline() throws Exception {
        // Approving one hazard and a deadline extension, fixing, reviewing, and then checking the
        // closed record and the moved deadline under the other rectifier's query.
        YinHuanOrderActivity mine = mine("zhangwei");
        Waits.until(() -> rows(mine).size() == 3);
        YinHuanDetailActivity approve = open(mine, 0);
        Waits.until(() -> approve.findViewById(R.id.ll_shenhe).getVisibility() == View.VISIBLE);
        type(approve, R.id.tv_shyijian, "同意，限期整改");
        click(approve, R.id.tv_submit);
        Waits.until(approve::isFinishing);
        // Row 1 is the extension request, whose detail marks itself 延期待审批 in tv_yijian once
        // loaded.
        YinHuanDetailActivity delay = open(mine, 1);
        Waits.until(() -> "延期待审批".equals(text(delay, R.id.tv_yijian)));
        type(delay, R.id.tv_fuchayijian, "同意延期");
        click(delay, R.id.tv_submit);
        Waits.until(delay::isFinishing);

        YinHuanOrderActivity fixer = mine("wangqiang");
        // The approved hazard joins the rectifier's list as the third 待整改 row.
        waitRows(fixer, "控制室灭火器过期|待整改", "二层平台护栏缺失一段|待整改", "P-101 进料泵机械密封渗漏|待整改");
        YinHuanDetailActivity fix = open(fixer, 2);
        Waits.until(() -> fix.findViewById(R.id.ll_zhenggai).getVisibility() == View.VISIBLE);
        type(fix, R.id.et_cuoshi, "更换机械密封，试漏合格");
        date(fix, R.id.tv_zgtime, "2025-06-08");
        type(fix, R.id.et_zgzijin, "2500");
        // Rows 1 and 3 of a multi-select are confirmed with its submit button, and the field joins
        // their labels with a comma.
        pick(fix, R.id.tv_zgfenxi, 1, 3);
        assertEquals("设备老化失修,安全培训不足", text(fix, R.id.tv_zgfenxi));
        photo(fix, R.id.img_upload);
        click(fix, R.id.tv_submit);
        Waits.until(fix::isFinishing);

        YinHuanOrderActivity reviewer = mine("zhangwei");
        // After the fix the hazard leads the reviewer's list as 待复查; the extension row has left,
        // since its approval put it back to 待整改 for its rectifier.
        waitRows(reviewer, "P-101 进料泵机械密封渗漏|待复查", "装卸台静电接地线断开|待复查");
        YinHuanDetailActivity review = open(reviewer, 0);
        Waits.until(() -> review.findViewById(R.id.ll_fucha).getVisibility() == View.VISIBLE);
        type(review, R.id.tv_fuchayijian, "复查合格");
        click(review, R.id.tv_submit);
        Waits.until(review::isFinishing);

        click(reviewer, R.id.ll_yichang);
        waitRows(reviewer, "P-101 进料泵机械密封渗漏|已闭环", "T-201 呼吸阀锈蚀卡涩|待整改",
                "现场有异味|审批未通过", "压缩机房可燃气体报警器失效|已闭环");
        YinHuanDetail1Activity closed = open(reviewer, 0);
        // Four log entries trace report, approval, fix and review in that order.
        Waits.until(() -> log(closed).size() == 4);
        assertEquals(Arrays.asList("隐患上报|上报隐患，待审批|王强", "隐患审批|审批通过：同意，限期整改|张伟",
                "隐患整改|整改完成：更换机械密封，试漏合格|王强", "隐患复查|复查通过，已闭环：复查合格|张伟"), log(closed));
        Waits.until(() -> lines(closed).contains("原因分析：设备老化失修,安全培训不足"));
        assertTrue(lines(closed).contains("整改资金：2500"));
        assertEquals(1, ((ViewGroup) closed.findViewById(R.id.ll_view1)).getChildCount());

        // The second rectifier's query holds five rows, and the extended hazard now leads as 待整改
        // with its new deadline.
        YinHuanOrder1Activity unit = query("zhaomin");
        Waits.until(() -> rows(unit).size() == 5);
        assertEquals("T-201 呼吸阀锈蚀卡涩|待整改", rows(unit).get(0));
        YinHuanDetail1Activity delayed = open(unit, 0);
        Waits.until(() -> lines(delayed).contains("整改期限：2025-06-30"));
        Waits.until(() -> log(delayed).contains("延期审批|同意延期至2025-06-30：同意延期|张伟"));
    }

    @Test
    public void aHazardToRectifyIsReassignedOrPutOffForApproval() throws Exception {
        // tv_edit on a row opens the reassign screen, and tv_remove opens the same screen with its
        // extension section shown.
        YinHuanOrderActivity mine = mine("wangqiang");
        waitRows(mine, "控制室灭火器过期|待整改", "二层平台护栏缺失一段|待整改");
        row(mine, 1).findViewById(R.id.tv_edit).performClick();
        YinHuanDetail2Activity sign = next(mine);
        // The new unit and person are chosen through the bumen2 and renyuan4 fields of the
        // reassign screen.
        chosen(sign, "bumen2", "储运车间", "D010202");
        chosen(sign, "renyuan4", "赵敏", "U004");
        click(sign, R.id.tv_submit);
        Waits.until(sign::isFinishing);
        row(mine, 0).findViewById(R.id.tv_remove).performClick();
        YinHuanDetail2Activity putOff = next(mine);
        assertEquals(View.VISIBLE, putOff.findViewById(R.id.ll_yanqi).getVisibility());
        // An extension names its approver, a new deadline and a reason.
        chosen(putOff, "renyuan5", "张伟", "U001");
        date(putOff, R.id.tv_time2, "2025-07-15");
        type(putOff, R.id.tv_yanqiyuanyin, "等停车检修");
        click(putOff, R.id.tv_submit);
        Waits.until(putOff::isFinishing);
        assertEquals("操作成功", toast());

        // The reassigned hazard now shows in the new rectifier's list, carrying its new unit and
        // person and a second log entry for the reassignment.
        YinHuanOrderActivity taker = mine("zhaomin");
        waitRows(taker, "二层平台护栏缺失一段|待整改");
        YinHuanDetailActivity taken = open(taker, 0);
        Waits.until(() -> "储运车间|赵敏".equals(text(taken, R.id.tv_bumen1) + "|" + text(taken, R.id.tv_renyuan1)));
        Waits.until(() -> log(taken).size() == 2);
        assertEquals("隐患签转|签转给储运车间 赵敏|王强", log(taken).get(1));
        // The extension request joins the approver's three rows at the top as 延期待审批.
        YinHuanOrderActivity approver = mine("zhangwei");
        Waits.until(() -> rows(approver).size() == 4);
        assertEquals("控制室灭火器过期|延期待审批", rows(approver).get(0));
    }

    @Test
    public void aClosedOrFailedHazardShowsItsRecordAndLog() throws Exception {
        // ll_neirong on the query holds six rows, the first two being the rejected and the closed
        // seeded hazards.
        YinHuanOrder1Activity query = query("lina");
        Waits.until(() -> rows(query).size() == 12);
        click(query, R.id.ll_neirong);
        Waits.until(() -> rows(query).size() == 6);
        assertEquals(Arrays.asList("现场有异味|审批未通过", "压缩机房可燃气体报警器失效|已闭环"), rows(query).subList(0, 2));
        YinHuanDetail1Activity failed = open(query, 0);
        Waits.until(() -> lines(failed).contains("审核意见：描述不清，请查明位置后重新上报"));
        // The first detail line always states the status.
        assertEquals("状态：审批未通过", lines(failed).get(0));
        Waits.until(() -> log(failed).size() == 2);
        YinHuanDetail1Activity closed = open(query, 1);
        Waits.until(() -> lines(closed).contains("复查意见：已复查，报警正常"));
        assertTrue(lines(closed).containsAll(Arrays.asList("状态：已闭环", "责任人：王强",
                "原因分析：设备老化失修,管理制度缺失", "复查人：张伟")));
        Waits.until(() -> log(closed).size() == 3);
        assertEquals("隐患复查|复查通过，已闭环：已复查，报警正常|张伟", log(closed).get(2));
    }

    /**
     * Submitting with required fields empty shows the first missing field's prompt, and the form,
     * like the approval screen, stays open.
     */
    @Test
    public void aRequiredFieldLeftEmptyShowsThePromptAndSendsNothing() throws Exception {
        YinHuanActivity menu = menu("zhangwei");
        click(menu, R.id.ll_tab1);
        YinHuanSubmit1Activity form = next(menu);
        click(form, R.id.tv_submit);
        assertEquals("请选择检查单位", toast());
        chosen(form, "bumen", "安全环保部", "D0101");
        click(form, R.id.tv_submit);
        assertEquals("请选择检查时间", toast());
        assertFalse(form.isFinishing());
        click(menu, R.id.ll_tab3);
        YinHuanOrderActivity mine = next(menu);
        Waits.until(() -> rows(mine).size() == 3);
        YinHuanDetailActivity approve = open(mine, 0);
        Waits.until(() -> approve.findViewById(R.id.ll_shenhe).getVisibility() == View.VISIBLE);
        click(approve, R.id.tv_submit);
        assertEquals("请输入审核意见", toast());
        // Idling the main looper runs anything the click posted, so the approval screen is checked
        // for finishing only after that work.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(approve.isFinishing());

        // For the approver the query shows 7 rows on its first tab and 20 on the finished tab; a
        // footer pull brings the last three.
        YinHuanOrder1Activity all = query("zhangwei");
        Waits.until(() -> rows(all).size() == 7);
        click(all, R.id.ll_yichang);
        Waits.until(() -> rows(all).size() == 20);
        assertEquals("P-101 进料泵机械密封渗漏|待审批", rows(all).get(2));
        all.onFooterRefresh(all.findViewById(R.id.pull_to_refresh));
        Waits.until(() -> rows(all).size() == 23);
    }

    /**
     * tv_save is the reject action: a rejected review sends the hazard back to 待整改, and a rejected
     * approval ends it as 审批未通过.
     */
    @Test
    public void aRejectedReviewSendsTheHazardBackAndARejectedApprovalFailsIt() throws Exception {
        YinHuanOrderActivity mine = mine("zhangwei");
        waitRows(mine, "P-101 进料泵机械密封渗漏|待审批", "T-201 呼吸阀锈蚀卡涩|延期待审批", "装卸台静电接地线断开|待复查");
        YinHuanDetailActivity review = open(mine, 2);
        Waits.until(() -> review.findViewById(R.id.ll_fucha).getVisibility() == View.VISIBLE);
        type(review, R.id.tv_fuchayijian, "接地电阻仍超标");
        click(review, R.id.tv_save);
        Waits.until(review::isFinishing);
        YinHuanDetailActivity approve = open(mine, 0);
        Waits.until(() -> approve.findViewById(R.id.ll_shenhe).getVisibility() == View.VISIBLE);
        type(approve, R.id.tv_shyijian, "不属于隐患");
        click(approve, R.id.tv_save);
        Waits.until(approve::isFinishing);
        click(mine, R.id.ll_yichang);
        waitRows(mine, "P-101 进料泵机械密封渗漏|审批未通过", "装卸台静电接地线断开|待整改",
                "现场有异味|审批未通过", "压缩机房可燃气体报警器失效|已闭环");
        assertTrue(open(mine, 0) instanceof YinHuanDetail1Activity);

        YinHuanOrderActivity back = mine("zhaomin");
        waitRows(back, "装卸台静电接地线断开|待整改");
        // The returned hazard shows its rectify buttons again in the rectifier's list.
        assertEquals(View.VISIBLE, row(back, 0).findViewById(R.id.ll_zhenggai).getVisibility());
        YinHuanDetailActivity again = open(back, 0);
        Waits.until(() -> again.findViewById(R.id.ll_zhenggai).getVisibility() == View.VISIBLE);
        Waits.until(() -> log(again).size() == 3);
        // The third log entry records the failed review and its comment.
        assertEquals("隐患复查|复查未通过，退回整改：接地电阻仍超标|张伟", log(again).get(2));
    }

    @Test
    public void aPhotoWhoseUploadFailsIsTakenOffWithAMessage() throws Exception {
        // Three screens are opened side by side from one menu so that all three can be checked
        // after one URL change.
        YinHuanActivity menu = menu("wangqiang");
        click(menu, R.id.ll_tab1);
        YinHuanSubmit1Activity report = next(menu);
        click(menu, R.id.ll_tab2);
        YinHuanSubmitActivity closedLoop = next(menu);
        click(menu, R.id.ll_tab3);
        YinHuanOrderActivity mine = next(menu);
        Waits.until(() -> rows(mine).size() == 2);
        YinHuanDetailActivity fix = open(mine, 0);
        Waits.until(() -> fix.findViewById(R.id.ll_zhenggai).getVisibility() == View.VISIBLE);
        // Every upload after this point goes to an unreachable address.
        driver.app().setConfigUrl("http://127.0.0.1:9");
        photo(report, R.id.img_upload, 0, "上传失败");
        photo(closedLoop, R.id.img_upload1, 0, "上传失败");
        photo(fix, R.id.img_upload, 0, "上传失败");
        // A failed upload must leave no photo view on any of the three screens.
        assertEquals(0, ((ViewGroup) report.findViewById(R.id.ll_view)).getChildCount()
                + ((ViewGroup) closedLoop.findViewById(R.id.ll_view1)).getChildCount()
                + ((ViewGroup) fix.findViewById(R.id.ll_view)).getChildCount());
    }

    /** Logs in as user (the last one logs out first) and opens the hazard menu from Home's tab 2. */
    private YinHuanActivity menu(String user) throws Exception {
        // Only after a first login is there a Home screen to log out of.
        if (home != null) {
            click(home, R.id.tv_out);
            // Logging out must start the password login screen.
            assertTrue(next(home) instanceof LoginPassActivity);
            // Leftover started intents are drained so that later next calls see only the intents
            // of the new session.
            while (shadowOf(home).getNextStartedActivity() != null) {
                continue; // the permission requests of the last session
            }
        }
        // Every test user shares the same password.
        home = driver.login(user, "123456");
        click(home, R.id.ll_tab2);
        return next(home);
    }

    private YinHuanOrderActivity mine(String user) throws Exception {
        YinHuanActivity menu = menu(user);
        click(menu, R.id.ll_tab3);
        return next(menu);
    }

    private YinHuanOrder1Activity query(String user) throws Exception {
        YinHuanActivity menu = menu(user);
        click(menu, R.id.ll_tab4);
        return next(menu);
    }

    /** The screen the activity started last, past the permission requests Home makes meanwhile. */
    private <T extends Activity> T next(Activity from) {
        // Intents without a component, such as the permission requests Home makes, are skipped
        // until a screen intent turns up.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return driver.start(intent);
    }

    /** Taps row i of the list and returns the screen it opens. */
    private <T extends Activity> T open(Activity list, int i) {
        ((ListView) list.findViewById(R.id.my_listview)).performItemClick(null, i, i);
        // The position and id are both i; the click reaches the list's item listener, and next
        // starts the screen it asked for.
        return next(list);
    }

    private static View row(Activity a, int i) {
        ListView list = a.findViewById(R.id.my_listview);
        // getView with a null convertView builds a fresh row from the adapter, so rows off screen
        // or not laid out can still be read.
        return list.getAdapter().getView(i, null, list);
    }

    /** The hazard rows as "description|status". */
    private static List<String> rows(Activity a) {
        List<String> out = new ArrayList<>();
        // The count comes from the adapter, not from the visible children, so every loaded row is
        // read.
        for (int i = 0; i < ((ListView) a.findViewById(R.id.my_listview)).getAdapter().getCount(); i++) {
            View row = row(a, i);
            out.add(((TextView) row.findViewById(R.id.tv_content)).getText().toString().replace("描述：", "") + "|"
                    + ((TextView) row.findViewById(R.id.tv_status)).getText());
        }
        return out;
    }

    private static void waitRows(Activity a, String... rows) throws Exception {
        try {
            // The list loads asynchronously, so the rows are polled until they equal the expected
            // ones in order; passing no rows waits for an empty list.
            Waits.until(() -> rows(a).equals(Arrays.asList(rows)));
        } catch (AssertionError e) {
            // On timeout, the rows actually shown and the last toast go into the failure message.
            throw new AssertionError("rows " + rows(a) + ", toast " + toast(), e);
        }
    }

    /** The operation log rows as "business|content|operator". */
    private static List<String> log(Activity a) {
        List<String> out = new ArrayList<>();
        // Detail screens show their operation log in a my_listview, so this reads the adapter just
        // as rows does.
        for (int i = 0; i < ((ListView) a.findViewById(R.id.my_listview)).getAdapter().getCount(); i++) {
            View row = row(a, i);
            out.add(((TextView) row.findViewById(R.id.tv_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_content)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_bumenname)).getText());
        }
        return out;
    }

    /** The "label：value" lines of the read-only hazard screen. */
    private static List<String> lines(Activity a) {
        // Every child of ll_content is cast to TextView; any other kind of child would throw a
        // ClassCastException.
        ViewGroup content = a.findViewById(R.id.ll_content);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            out.add(((TextView) content.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** What a picker sends back ("bumenselect"). */
    private static void chosen(Activity a, String type, String name, String id) {
        // The type extra selects which field takes the name and ID, for example renyuan1 or
        // bumen2; idling delivers the broadcast before returning.
        a.sendBroadcast(new Intent("bumenselect").putExtra("type", type).putExtra("name", name).putExtra("ID", id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void date(Activity a, int id, String day) {
        click(a, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so a month part of 06 is passed as 5.
        String[] p = day.split("-");
        dialog.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        // The positive button runs the dialog's date listener, which fills in the field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a field whose list comes from the server, picks the rows (a multi-select is confirmed); the row count. */
    private static int pick(Activity a, int id, int... rows) throws Exception {
        return pick(a.findViewById(id), rows);
    }

    private static int pick(View field, int... rows) throws Exception {
        // The server list arrives asynchronously, so the dialog shown before the click is kept to
        // tell when a new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        field.performClick();
        try {
            Waits.until(() -> ShadowDialog.getLatestDialog() != before);
        } catch (AssertionError e) {
            // A failed list request usually leaves a toast, so it goes into the message.
            throw new AssertionError("no list, toast " + toast(), e);
        }
        return tap(ShadowDialog.getLatestDialog(), rows);
    }

    private static int tap(Dialog dialog, int... rows) {
        ListView list = dialog.findViewById(R.id.list_view);
        // Measuring and laying out gives the dialog's list a size before its rows are clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        for (int r : rows) {
            list.performItemClick(null, r, r);
        }
        // Only multi-select lists show submit; they need it to apply the ticked rows.
        if (dialog.findViewById(R.id.submit).getVisibility() == View.VISIBLE) {
            dialog.findViewById(R.id.submit).performClick();
        }
        // Returns the number of options, which tests use to check how many a list offers.
        return list.getAdapter().getCount();
    }

    /** Adds a photo as the album hands one back, and waits for its upload. */
    private static void photo(Activity a, int button) throws Exception {
        photo(a, button, 0, "上传成功");
    }

    /** The same, tapping the button then (unless 0) before the upload is done, and waiting for the toast shown. */
    private static void photo(Activity a, int button, int then, String shown) throws Exception {
        // The toast count taken before the tap lets the wait below ignore toasts shown earlier.
        int toasts = ShadowToast.shownToastCount();
        click(a, button);
        // Row 1 of the source dialog makes the screen start an activity for result, which is taken
        // next.
        tap(ShadowDialog.getLatestDialog(), 1);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 16×16 RGB image written as JPEG stands in for the album photo's bytes.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The toast count makes each URI distinct; after three toasts, for example, the path ends
        // in /3.
        Uri picked = Uri.parse("content://media/external/images/media/" + toasts);
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // The result is returned with the registered URI as data, as a content picker returns it.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
        if (then != 0) {
            click(a, then);
        }
        // Waits until a new toast appears and the latest one equals the expected text.
        Waits.until(() -> ShadowToast.shownToastCount() > toasts && shown.equals(toast()));
    }
}
