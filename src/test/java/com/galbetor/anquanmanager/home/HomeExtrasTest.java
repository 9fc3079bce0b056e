/*
 * Checks what Home does besides its tabs: the update check and download, the storage permission
 * request, the statistics web pages, the launcher badge and the push alias. Tests that need the
 * storage permissions already granted go through loginWithPermissions, and the others create an
 * AppDriver and log in directly. Every test sets the driver field, and stop() shuts it down and
 * clears the stubserver.seed property that one test sets to give the server altered data.
 */
package com.galbetor.anquanmanager.home;

import static com.galbetor.anquanmanager.AppDriver.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.activity.HomeActivity;
import com.galbetor.anquanmanager.activity.LoginPassActivity;
import com.galbetor.anquanmanager.activity.WebX5Activity;
import com.galbetor.anquanmanager.dialog.DownLoadApkDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Home's app update and push alias, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {
    private AppDriver driver;

    @After
    public void stop() {
        driver.stop();
        System.clearProperty("stubserver.seed");
    }

    /** Home checks for an update once the storage permission is granted, as after the user's yes. */
    private HomeActivity loginWithPermissions() throws Exception {
        // Keeps a driver the test has already made, so one created after setting the seed property
        // is not replaced.
        driver = driver == null ? new AppDriver() : driver;
        shadowOf(driver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return driver.login("lina", "123456");
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        HomeActivity home = loginWithPermissions();
        // The offer dialog only appears once the version reply has arrived, so the test waits for
        // it.
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof DownLoadApkDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("版本1.1", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        offer.findViewById(R.id.submit).performClick();
        // Other screens may have been started earlier, so the wait holds until the next started
        // intent is the installer's VIEW intent.
        Waits.until(() -> {
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/update.apk"));
        File downloaded = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // The downloaded update.apk must match target/app-res.apk byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("target/app-res.apk")), Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void noDialogWhenTheServersVersionIsNotNewer() throws Exception {
        // Copies each JSON file of stubs/server into a temp directory with VersionCode 2 lowered
        // to 1, and points the seed property at the copy before the driver starts.
        Path dir = Files.createTempDirectory("seed");
        for (File f : new File("stubs/server").listFiles((d, name) -> name.endsWith(".json"))) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            Files.write(dir.resolve(f.getName()), text.replace("\"VersionCode\": 2", "\"VersionCode\": 1")
                    .getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("stubserver.seed", dir.resolve("seed.json").toString());
        driver = new AppDriver();
        HomeActivity home = loginWithPermissions();
        // the counts arrive after the version check's reply
        Waits.until(() -> ((TextView) home.findViewById(R.id.tv_3)).getText().length() > 0);
        // The sleep and the idle give a late version reply time to post its dialog before the test
        // checks that none is showing.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownLoadApkDialog);
    }

    @Test
    public void aPermissionDeniedForGoodIsNotAskedForAgain() throws Exception {
        driver = new AppDriver();
        HomeActivity home = driver.login("lina", "123456");
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);
        int[] answers = new int[asked.requestedPermissions.length];
        Arrays.fill(answers, PackageManager.PERMISSION_DENIED);
        // Every requested permission is answered as denied; the last request staying the same
        // object shows Home asked nothing new.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void theFourStatisticsPagesShowWhatTheServerHolds() throws Exception {
        driver = new AppDriver();
        HomeActivity home = driver.login("lina", "123456");
        String[] names = {"ScreenMobilIndex", "ScreenMobilRiskClassification", "ScreenMobilPersonnelOnDuty", "ScreenMobilIndex2"};
        String[] titles = {"风险分区总览", "风险分级统计", "在岗人员统计", "隐患与报警统计"};
        for (int i = 0; i < names.length; i++) {
            click(home, R.id.ll_tab8);
            // Each pass reopens tab 8's chooser, and the list is laid out in a 480×800 box so its
            // rows exist before item i is clicked.
            ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
            choices.measure(0, 0);
            choices.layout(0, 0, 480, 800);
            choices.performItemClick(null, i, i);
            WebX5Activity web = driver.next(home);
            String url = shadowOf((WebView) web.findViewById(R.id.wb_bridge)).getLastLoadedUrl();
            // Page i must load baseUrl, then /RiskZonScreen/, then names[i], and its HTML must
            // carry titles[i] as an h3 heading.
            assertEquals(driver.server.baseUrl() + "/RiskZonScreen/" + names[i], url);
            assertTrue(get(url).contains("<h3>" + titles[i] + "</h3>"));
        }
        // the zones page counts the risk points the server holds: one fewer after a delete
        String zones = driver.server.baseUrl() + "/RiskZonScreen/ScreenMobilIndex";
        assertTrue(get(zones).contains("<tr><td>罐区</td><td>1</td>"));
        get(driver.server.baseUrl() + "/api/Activitydl?id=RA002");
        assertTrue(get(zones).contains("<tr><td>罐区</td><td>0</td>"));
    }

    @Test
    public void aStatisticsPagesAlertIsAnsweredSoItsScriptGoesOn() throws Exception {
        driver = new AppDriver();
        HomeActivity home = driver.login("lina", "123456");
        click(home, R.id.ll_tab8);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        choices.measure(0, 0);
        choices.layout(0, 0, 480, 800);
        choices.performItemClick(null, 0, 0);
        WebView page = ((WebX5Activity) driver.next(home)).findViewById(R.id.wb_bridge);
        List<JsResult> answered = new ArrayList<>();
        // JsResult's constructor takes the receiver it notifies when confirmed or cancelled; one
        // entry in answered shows the chrome client answered the alert.
        JsResult alert = new JsResult(answered::add);
        shadowOf(page).getWebChromeClient().onJsAlert(page, page.getUrl(), "暂无数据", alert);
        assertEquals(Collections.singletonList(alert), answered);
    }

    private static String get(String url) throws Exception {
        // Reads the whole response body as UTF-8, and try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theLauncherBadgeShowsTheTasksWaitingForTheUser() throws Exception {
        driver = new AppDriver();
        HomeActivity home = driver.login("wangqiang", "123456");
        // The expected count is read from the server's own endpoint, so the test does not depend
        // on a fixed number.
        String waiting = get(driver.server.baseUrl() + "/api/GetMyTotalTaskCount?userId=U003");
        assertTrue(Integer.parseInt(waiting) > 0);
        Waits.until(() -> ((TextView) home.findViewById(R.id.tv_num1)).getText().toString().equals(waiting));
        Intent badge = null;
        // Keeps the last broadcast with the badge action, so the newest count is checked; badge
        // stays null if none was sent.
        for (Intent sent : shadowOf(driver.app()).getBroadcastIntents()) {
            badge = "android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction()) ? sent : badge;
        }
        assertEquals(Integer.parseInt(waiting), badge.getIntExtra("badge_count", -1));
        assertEquals(LoginPassActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void theAliasGoesToThePushServiceOnHomeAndLogoutDeletesIt() throws Exception {
        driver = new AppDriver();
        HomeActivity home = driver.login("lina", "123456");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(driver.app());
        Waits.until(() -> prefs.contains("jpush_alias"));
        // The stored alias is SFHG_ followed by the login name; logout removes it and finishes
        // Home.
        assertEquals("SFHG_lina", prefs.getString("jpush_alias", null));
        click(home, R.id.tv_out);
        assertNull(prefs.getString("jpush_alias", null));
        assertTrue(home.isFinishing());
    }
}
