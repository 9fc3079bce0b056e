/*
 * Tests the patrol inspection screens through AppDriver, handing them NFC tags through tapTag and
 * a camera frame holding a QR code through showFrame. open logs in, switches NFC on and opens
 * Home's tab 5, and readTag goes through the NFC reader to a point's check list. Screens that need
 * a controller are made by build from the next intent the previous screen started. Lists are read
 * through freshly built adapter rows, and XunJianActivity's two tabs are reached through its
 * fragment manager. pullUp and pullUntil make the load-more gesture and repeat it, because a pull
 * that lands before the list's last layout does not reach the end.
 */
package com.galbetor.anquanmanager.patrol;

import static com.galbetor.anquanmanager.AppDriver.click;
import static com.galbetor.anquanmanager.AppDriver.text;
import static com.galbetor.anquanmanager.AppDriver.toast;
import static com.galbetor.anquanmanager.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.activity.HomeActivity;
import com.galbetor.anquanmanager.activity.NFC_CheckActivity;
import com.galbetor.anquanmanager.activity.NFC_CheckListActivity;
import com.galbetor.anquanmanager.activity.NFC_WhiteActivity;
import com.galbetor.anquanmanager.activity.XunJianActivity;
import com.galbetor.anquanmanager.activity.XunJianContentDetailActivity;
import com.galbetor.anquanmanager.activity.XunJianDetailActivity;
import com.galbetor.anquanmanager.activity.YinHuanSubmit1Activity;
import com.galbetor.anquanmanager.activity.ZuoyeManagerActivity;
import com.galbetor.anquanmanager.view.PullToRefreshView;
import com.galbetor.anquanmanager.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * Patrol inspection (Home tab 5) against the server stand-in: the NFC reader and the camera are
 * the device, so a test hands the screens an NDEF tag or a camera frame holding a QR code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatrolTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own driver, which stop()
     * shuts down.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theModuleShowsTagWritingToAUserWhoMayBindAndItsWriterNeedsANumber() throws Exception {
        ZuoyeManagerActivity module = open("zhangwei");
        // The tag-writing entry only becomes visible after the server's reply, so the test waits
        // for it before tapping.
        Waits.until(() -> module.findViewById(R.id.ll_nfcwhite).getVisibility() == View.VISIBLE);

        click(module, R.id.ll_nfcwhite);
        ActivityController<NFC_WhiteActivity> white = build(module);
        assertEquals("NFC写卡", text(white.get(), R.id.tv_title));
        // A tag tapped with an empty number field gives an error toast and the writer stays open;
        // after P002 is typed, the write succeeds and the screen finishes.
        tapTag(white, NfcAdapter.ACTION_TAG_DISCOVERED, null);
        assertEquals("数据不能为空", toast());
        assertFalse(white.get().isFinishing());

        type(white.get(), R.id.send_command_et, "P002");
        tapTag(white, NfcAdapter.ACTION_TAG_DISCOVERED, null);
        assertEquals("写入成功", toast());
        assertTrue(white.get().isFinishing());
    }

    @Test
    public void aTagOpensItsPointAndTheSubmittedRecordIsListedWithItsAbnormalItem() throws Exception {
        ZuoyeManagerActivity module = open("zhangwei");
        NFC_CheckListActivity check = readTag(module, "P001");
        Waits.until(() -> items(check).size() == 3);
        assertEquals("P001", text(check, R.id.tv_name));
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_status).getVisibility());
        assertEquals("设备状态：运行中", text(check, R.id.tv_status));
        assertEquals(Arrays.asList("反应釜温度", "密封处无泄漏", "安全阀铅封完好"), items(check));
        View temperature = row(check, 0);
        assertEquals("20℃ <= x <= 80℃", ((TextView) temperature.findViewById(R.id.tv_bianzhun)).getText().toString());
        assertEquals("2024-03-15", ((TextView) temperature.findViewById(R.id.tv_last)).getText().toString());
        assertEquals("合成车间", ((TextView) temperature.findViewById(R.id.tv_bumen)).getText().toString());

        ((EditText) temperature.findViewById(R.id.et_editnum)).setText("72");
        View seal = row(check, 1);
        // tv_1 marks the seal item abnormal, and its note goes into a newly built row; the later
        // submit passes only if that note has reached the item.
        seal.findViewById(R.id.tv_1).performClick();
        ((EditText) row(check, 1).findViewById(R.id.et_edit)).setText("法兰处渗漏");

        click(check, R.id.img_upload);
        pick(1, "相册");
        // Choice 1 of the upload dialog opens the gallery; a JPEG is registered under a content
        // Uri and handed back as the gallery's result, and after the upload ll_view holds one
        // thumbnail.
        Intent gallery = shadowOf(check).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(check.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg()));
        shadowOf(check).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        Waits.until(() -> "上传成功".equals(toast()));
        assertEquals(1, ((ViewGroup) check.findViewById(R.id.ll_view)).getChildCount());

        click(check, R.id.tv_submit);
        Waits.until(check::isFinishing);
        assertEquals("操作成功", toast());

        click(module, R.id.ll_check);
        XunJianActivity records = driver.next(module);
        ListView daily = list(records, 0);
        // The daily list now holds nine records, and the newest, first, shows the one abnormal
        // item.
        Waits.until(() -> daily.getAdapter().getCount() == 9);
        View newest = daily.getAdapter().getView(0, null, daily);
        assertEquals("1#反应釜", rowText(newest, R.id.tv_name));
        assertEquals("检查结果：异常1项", rowText(newest, R.id.tv_jieguo));
        assertEquals("巡检人：张伟", rowText(newest, R.id.tv_renyuan));
    }

    @Test
    public void aQrCodeOpensItsPointAndAnAbnormalItemNeedsItsNoteOrAHazardReport() throws Exception {
        // The camera permission is granted up front so the capture screen can open the camera.
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA);
        ZuoyeManagerActivity module = open("lina");
        click(module, R.id.ll_scan);
        Intent scan = shadowOf(module).getNextStartedActivityForResult().intent;
        // The capture screen is built from the scan intent, shown a frame holding P002 as a QR
        // code, and its result is passed back to the module as the scan's result.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        showFrame(capture, "P002");
        Waits.until(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadowOf(module).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        NFC_CheckListActivity check = driver.next(module);
        Waits.until(() -> items(check).size() == 3);
        assertEquals("P002", text(check, R.id.tv_name));
        // P002 shows no status row, and the tag-writing entry stays hidden for this user.
        assertEquals(View.GONE, check.findViewById(R.id.ll_status).getVisibility());
        assertEquals(View.GONE, module.findViewById(R.id.ll_nfcwhite).getVisibility());

        ((EditText) row(check, 2).findViewById(R.id.et_editnum)).setText("0.6");
        row(check, 0).findViewById(R.id.tv_1).performClick();
        click(check, R.id.tv_submit);
        assertEquals("异常项巡检结果不能为空", toast());
        assertFalse(check.isFinishing());

        // 上报隐患 (tv_3) shows on the item marked abnormal and opens the hazard report for its standard
        assertEquals(View.GONE, row(check, 1).findViewById(R.id.tv_3).getVisibility());
        assertEquals(View.VISIBLE, row(check, 0).findViewById(R.id.tv_3).getVisibility());
        row(check, 0).findViewById(R.id.tv_3).performClick();
        Intent report = shadowOf(check).getNextStartedActivity();
        assertEquals(YinHuanSubmit1Activity.class.getName(), report.getComponent().getClassName());
        assertEquals("S0201", report.getStringExtra("InspectionStandardID"));
    }

    @Test
    public void anEquipmentPointIsSwitchedBetweenRunningAndStopped() throws Exception {
        ZuoyeManagerActivity module = open("liuyang");
        NFC_CheckListActivity check = readTag(module, "P003");
        // P003 starts stopped; after the confirm it reads running, and reading its tag again shows
        // running, so the change was saved on the server.
        Waits.until(() -> "设备状态：停用".equals(text(check, R.id.tv_status)));
        click(check, R.id.tv_xiugai);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("当前设备的状态将被设置为“运行中”！", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        confirm.findViewById(R.id.submit).performClick();
        Waits.until(() -> "设备状态：运行中".equals(text(check, R.id.tv_status)));
        assertEquals("操作成功", toast());

        NFC_CheckListActivity again = readTag(module, "P003");
        Waits.until(() -> "设备状态：运行中".equals(text(again, R.id.tv_status)));
    }

    @Test
    public void aPointNumberTheServerDoesNotKnowClosesTheCheckScreen() throws Exception {
        ZuoyeManagerActivity module = open("wangqiang");
        NFC_CheckListActivity check = readTag(module, "P999");
        Waits.until(check::isFinishing);
        // A number the server does not know closes the check screen with a toast.
        assertEquals("查询不到数据", toast());
    }

    @Test
    public void aTagWithoutDataOpensNothingAndANumericItemIsJudgedAndShownByItsOwnValue() throws Exception {
        ZuoyeManagerActivity module = open("zhangwei");
        click(module, R.id.ll_nfccheck);
        ActivityController<NFC_CheckActivity> reader = build(module);
        // a tag holding no number, then the tag of P001: only P001's check screen opens
        tapTag(reader, NfcAdapter.ACTION_NDEF_DISCOVERED, null);
        tapTag(reader, NfcAdapter.ACTION_NDEF_DISCOVERED, "P001");
        Waits.until(reader.get()::isFinishing);
        List<Intent> checks = new ArrayList<>();
        // Drains every intent the reader started and keeps only those for the check list, so
        // exactly one must be for P001.
        for (Intent i; (i = shadowOf(reader.get()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null
                    && NFC_CheckListActivity.class.getName().equals(i.getComponent().getClassName())) {
                checks.add(i);
            }
        }
        assertEquals(1, checks.size());
        assertEquals("P001", checks.get(0).getStringExtra("pointNumber"));

        NFC_CheckListActivity check = driver.start(checks.get(0));
        Waits.until(() -> items(check).size() == 3);
        // 50.5 lies within 20 <= x <= 80
        ((EditText) row(check, 0).findViewById(R.id.et_editnum)).setText("50.5");
        // 50.5 lies within the item's range, so no hazard-report button is shown.
        assertEquals(View.GONE, row(check, 0).findViewById(R.id.tv_3).getVisibility());
        // the text item's row, reused for the numeric item, shows the numeric item's value
        ListView list = check.findViewById(R.id.my_listview);
        View reused = list.getAdapter().getView(0, row(check, 1), list);
        assertEquals("50.5", ((EditText) reused.findViewById(R.id.et_editnum)).getText().toString());
    }

    @Test
    public void failedRequestsKeepTheItemsAndAFailedPhotoLeavesTheScreen() throws Exception {
        ZuoyeManagerActivity module = open("zhangwei");
        NFC_CheckListActivity check = readTag(module, "P001");
        Waits.until(() -> items(check).size() == 3);
        // The base URL is saved to build the second address below; port 1 on this machine gives an
        // unreachable server.
        String server = driver.app().getConfigUrl();
        // the server can't be reached while the state is changed
        driver.app().setConfigUrl("http://127.0.0.1:1");
        click(check, R.id.tv_xiugai);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Waits.until(() -> "网络连接失败，请检查网络设置".equals(toast()));
        assertEquals(3, items(check).size());

        // no server, then a page that is not the upload's reply
        for (String url : new String[]{"http://127.0.0.1:1", server + "/none"}) {
            driver.app().setConfigUrl(url);
            // Resetting the toasts makes the wait see this attempt's message, not the one left by
            // the previous attempt.
            ShadowToast.reset();
            upload(check);
            Waits.until(() -> "上传失败".equals(toast()));
            // A failed upload adds no thumbnail.
            assertEquals(0, ((ViewGroup) check.findViewById(R.id.ll_view)).getChildCount());
        }
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainByTheNextPull() throws Exception {
        ZuoyeManagerActivity module = open("lina");
        click(module, R.id.ll_check);
        XunJianActivity records = driver.next(module);
        ListView daily = list(records, 0);
        // The form is tab 0's fragment view, which holds the filter controls, the tab switches and
        // the pull view.
        View form = fragment(records, 0).getView();
        Waits.until(() -> daily.getAdapter().getCount() == 8);
        // ll_neirong switches the list to checked items, whose first page holds 20.
        form.findViewById(R.id.ll_neirong).performClick();
        Waits.until(() -> daily.getAdapter().getCount() == 20);
        String server = driver.app().getConfigUrl();
        // page 2 fails while the server can't be reached; the next pull gets it
        driver.app().setConfigUrl("http://127.0.0.1:1");
        pullUntil(records, form, () -> "网络连接失败，请检查网络设置".equals(toast()));
        // the footer closes after its two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        driver.app().setConfigUrl(server);
        // 24 is the 20 already loaded plus the 4 on page 2.
        pullUntil(records, form, () -> daily.getAdapter().getCount() == 24);
        assertEquals(24, daily.getAdapter().getCount());
    }

    @Test
    public void patrolRecordsAreFilteredPagedAndOpenTheirDetails() throws Exception {
        ZuoyeManagerActivity module = open("lina");
        click(module, R.id.ll_check);
        XunJianActivity records = driver.next(module);
        ListView daily = list(records, 0);
        Waits.until(() -> names(daily, R.id.tv_name).size() == 8);
        click(records, R.id.ll_two);
        ListView special = list(records, 1);
        // The special tab shows two records of the same point.
        Waits.until(() -> names(special, R.id.tv_name).equals(Arrays.asList("2#循环水泵", "2#循环水泵")));
        click(records, R.id.ll_one);

        View form = fragment(records, 0).getView();
        // a filter that matches nothing empties the list and shows the no-data view
        date(form.findViewById(R.id.ll_starttime), 2022, 1, 1);
        // Months are passed 1-based; date() turns them into the picker's 0-based month.
        date(form.findViewById(R.id.ll_stopTime), 2022, 1, 31);
        form.findViewById(R.id.tv_submit).performClick();
        Waits.until(() -> daily.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.view_nodata).getVisibility());
        date(form.findViewById(R.id.ll_starttime), 2024, 3, 5);
        date(form.findViewById(R.id.ll_stopTime), 2024, 3, 10);
        form.findViewById(R.id.tv_submit).performClick();
        Waits.until(() -> names(daily, R.id.tv_time).equals(Arrays.asList("巡检时间：2024-03-08 14:20:00", "巡检时间：2024-03-06 09:05:00")));

        // ll_yichang switches to the abnormal items; the state chooser's entry 1 then narrows them
        // to those in progress.
        form.findViewById(R.id.ll_yichang).performClick();
        Waits.until(() -> names(daily, R.id.tv_neirong).equals(Arrays.asList("检查内容：呼吸阀工作正常", "检查内容：密封处无泄漏")));
        TextView state = form.findViewById(R.id.tv_status);
        state.performClick();
        pick(1, "处理中");
        form.findViewById(R.id.tv_submit).performClick();
        Waits.until(() -> names(daily, R.id.tv_status).equals(Arrays.asList("状态：异常  处理中")));

        form.findViewById(R.id.tv_out).performClick();
        // the reset reloads the abnormal items unfiltered: wait for it before the next tab
        Waits.until(() -> daily.getAdapter().getCount() == 3);
        form.findViewById(R.id.ll_neirong).performClick();
        Waits.until(() -> daily.getAdapter().getCount() == 20);
        // a pull that lands before the list's last layout does not reach the end: pull again
        for (int i = 0; i < 5 && daily.getAdapter().getCount() != 24; i++) {
            pullUp(records, form.findViewById(R.id.pull_to_refresh));
            // Up to five pulls, each followed by up to 2 seconds of idling the main looper every
            // 20 ms.
            long end = System.currentTimeMillis() + 2000;
            while (daily.getAdapter().getCount() != 24 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        assertEquals(24, daily.getAdapter().getCount());
        // Position 21 lies on the second page, so the item loaded by the pull opens.
        daily.performItemClick(null, 21, 21);
        XunJianContentDetailActivity first = driver.next(records);
        Waits.until(() -> "防火堤无积水、无破损".equals(text(first, R.id.tv_contentname)));
        assertEquals("王强", text(first, R.id.tv_renname));

        // ll_record switches back to the records list, whose first page holds 8.
        form.findViewById(R.id.ll_record).performClick();
        Waits.until(() -> names(daily, R.id.tv_name).size() == 8);
        daily.performItemClick(null, 0, 0);
        XunJianDetailActivity detail = driver.next(records);
        Waits.until(() -> "R-101".equals(text(detail, R.id.tv_weihao)));
        assertEquals("1#反应釜", text(detail, R.id.tv_name));
        assertEquals("日常巡检", text(detail, R.id.tv_type));
        assertEquals("李娜", text(detail, R.id.tv_renname));
        assertEquals("合成车间", text(detail, R.id.tv_bumen));
        ListView checked = detail.findViewById(R.id.my_listview);
        Waits.until(() -> names(checked, R.id.tv_status).size() == 3);
        assertEquals("检查状态：异常", rowText(checked.getAdapter().getView(0, null, checked), R.id.tv_status));
        checked.performItemClick(null, 0, 0);
        XunJianContentDetailActivity item = driver.next(detail);
        Waits.until(() -> "86".equals(text(item, R.id.tv_re)));
        assertEquals("反应釜温度", text(item, R.id.tv_contentname));
    }

    /** 上传图片 → 相册, and the gallery hands back a photo. */
    private static void upload(NFC_CheckListActivity check) throws Exception {
        click(check, R.id.img_upload);
        pick(1, "相册");
        Intent gallery = shadowOf(check).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(check.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg()));
        shadowOf(check).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** Pulls up at the list's end until {@code done} holds; a pull that lands early is made again. */
    private static void pullUntil(Activity activity, View form, Callable<Boolean> done) throws Exception {
        // Makes at most 5 pulls of up to 2 seconds each, about 10 seconds in all, and returns
        // without error if done never holds, leaving the check to the caller.
        for (int i = 0; i < 5 && !done.call(); i++) {
            pullUp(activity, form.findViewById(R.id.pull_to_refresh));
            long end = System.currentTimeMillis() + 2000;
            while (!done.call() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
    }

    /** A small photo, as the gallery holds it. */
    private static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 16×16 all-black JPEG written by ImageIO gives the upload real image bytes.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** Logs in and taps Home's tab 5. */
    private ZuoyeManagerActivity open(String user) throws Exception {
        HomeActivity home = driver.login(user, "123456");
        // the phone has NFC, switched on
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(home)).setEnabled(true);
        click(home, R.id.ll_tab5);
        return driver.next(home);
    }

    /** 移动巡检 → NFC巡检, then a tag holding {@code number} comes near the phone. */
    private NFC_CheckListActivity readTag(ZuoyeManagerActivity module, String number) throws Exception {
        click(module, R.id.ll_nfccheck);
        ActivityController<NFC_CheckActivity> reader = build(module);
        tapTag(reader, NfcAdapter.ACTION_NDEF_DISCOVERED, number);
        // The reader finishes once it has started the check list, and driver.next returns that
        // screen.
        Waits.until(reader.get()::isFinishing);
        return driver.next(reader.get());
    }

    private static <T extends Activity> ActivityController<T> build(Activity from) {
        // Loads the class named by the next started intent and sets it up with that intent; the
        // cast to T rests on the caller, and a missing class fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * What foreground dispatch does when a tag is near: the screen is paused, gets the tag's intent
     * (with an NDEF text record when {@code text} is given) and is resumed.
     */
    private static void tapTag(ActivityController<?> screen, String action, String text) {
        // Every tag carries a mock tag and a fixed id, and the NDEF message is added only when
        // text is given, so null stands for a tag holding no number.
        Intent tag = new Intent(action)
                .putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag())
                .putExtra(NfcAdapter.EXTRA_ID, new byte[]{4, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3});
        if (text != null) {
            tag.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                    new NdefMessage[]{new NdefMessage(NdefRecord.createTextRecord("en", text))});
        }
        screen.pause().newIntent(tag).resume();
    }

    /** The surface comes up, the camera opens and its preview delivers a frame showing a QR code of {@code text}. */
    private static void showFrame(CaptureActivity capture, String text) throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back-facing camera registered as id 0 lets the capture screen find a camera to open.
        ShadowCamera.addCameraInfo(0, info);
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        // The view has no real surface, so each surface callback is called by hand.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The capture screen keeps its camera in a private field named camera, read here by
        // reflection.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code's side is the shorter preview edge less 40: for a 640×480 preview it is 440,
        // drawn 20 pixels in from the top-left.
        int side = Math.min(size.width, size.height) - 40;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full-size luma plane followed by interleaved chroma at a quarter size, so
        // 3/2 bytes per pixel (460800 for 640×480); luma 0xFF is white and chroma 0x80 is neutral,
        // giving a grey frame.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 0xFF);
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 0x80);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (qr.get(x, y)) {
                    // Dark modules are set to luma 0, shifted 20 rows down and 20 columns right.
                    nv21[(y + 20) * size.width + x + 20] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** A user's pull-up at the bottom of the list: the "load more" gesture. */
    private static void pullUp(Activity activity, PullToRefreshView pull) {
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out the window at 1080×1920 gives the list its size, so it can tell
        // that it is at its end.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Child 1 of the pull view is its content; a ScrollView is scrolled to its bottom first so
        // the gesture counts as at the end.
        View content = pull.getChildAt(1);
        if (content instanceof ScrollView) {
            content.scrollTo(0, ((ScrollView) content).getChildAt(0).getHeight());
        }
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 1000 and rises to 500, an upward drag of 500 pixels, 10 ms per
        // step.
        float[] ys = {1000, 900, 500};
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, ys[0], 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, ys[1], 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, ys[2], 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 500, ys[2], 0));
    }

    /** Sets the date in the picker that {@code field} opens and confirms it. */
    private static void date(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from 0, so March, passed as 3, becomes 2.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date listener before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps entry {@code position} of the list dialog on screen, which reads {@code text}. */
    private static void pick(int position, String text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // The entry's text is checked first, so a change in the dialog's order fails here rather
        // than picking the wrong entry.
        assertEquals(text, list.getAdapter().getItem(position));
        list.performItemClick(null, position, position);
    }

    private static Fragment fragment(XunJianActivity records, int tab) {
        return records.getSupportFragmentManager().getFragments().get(tab);
    }

    private static ListView list(XunJianActivity records, int tab) throws Exception {
        // Waits until both tabs' fragments exist before reading the one asked for.
        Waits.until(() -> records.getSupportFragmentManager().getFragments().size() == 2);
        return fragment(records, tab).getView().findViewById(R.id.my_listview);
    }

    private static View row(Activity check, int position) {
        ListView list = check.findViewById(R.id.my_listview);
        // Each call builds a fresh row from the adapter rather than reading a child of the list on
        // screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> items(Activity check) {
        return names(check.findViewById(R.id.my_listview), R.id.tv_content);
    }

    private static List<String> names(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(rowText(list.getAdapter().getView(i, null, list), id));
        }
        return out;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
