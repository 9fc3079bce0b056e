/*
 * Logs in through AppDriver first, so every screen finds a configured server and a logged-in user,
 * then walks the activities that PackageManager reports for the app's package. For each one it
 * builds an explicit intent and adds the string extras listed in EXTRAS under the activity's
 * simple class name. It then drives Robolectric through create, start, resume, pause, stop and
 * destroy. A failure is rethrown with the activity's name, and a count of registered receivers
 * taken before and after each life cycle checks that destroying the screen leaves no receiver
 * behind.
 */
package com.galbetor.anquanmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.galbetor.anquanmanager.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Creates and destroys every activity of the manifest with the extras its starters give it. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and StubServer,
     * which stop() shuts down afterwards.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Maps a simple activity class name to a flat key, value, key, value array of string extras.
     * An array of odd length would make pairs[i + 1] throw in the loop below.
     */
    private static final Map<String, String[]> EXTRAS = new HashMap<>();

    static {
        // Query path shared by the two screens that take a url extra for the DTFireTask apply
        // form.
        String form = "/api/GetSubmitFormParameter?opName=apply&entityName=DTFireTask";
        extras("BuMenlistActivity", "type", "bumen");
        extras("DaTiJIexiActivity1", "examId", "E1", "position", "0");
        extras("FengXDAddActivity", "type", "newActivity");
        extras("FengXDDetailActivity", "type", "editActivity", "id", "1");
        extras("FengXYPAddActivity", "type", "2");
        extras("FengXYPDetailActivity", "type", "1", "id", "1");
        extras("ImageLoadActivity", "type", "2", "img", "missing.jpg");
        extras("NFC_CheckListActivity", "pointNumber", "P001");
        extras("QiYeTestRecordActivity", "examId", "E1");
        extras("RenYuanlist2Activity", "type", "renyuan");
        extras("RenYuanlist3Activity", "type", "renyuan");
        extras("RenYuanlistActivity", "type", "renyuan");
        extras("RenYuanlistZuoye2Activity", "type", "0", "url", "/api/userInfolist?keyWords=");
        extras("RenyuanlistZuoYeActivity", "type", "0", "url", "/api/userInfolist?keyWords=");
        extras("SuoshuGOngyilistActivity", "type", "quyu111", "type1", "1");
        extras("TreelistActivity", "type", "0", "url", "/api/Organizationlist?pid=");
        extras("WebX5Activity", "name", "RiskZonScreen/ScreenMobilIndex");
        extras("WeiXianYuan1Activity", "type", "1");
        extras("WeiXianYuanDetailActivity", "type", "1", "id", "1");
        extras("WeixianRecordDetailActivity", "type", "1", "id", "1");
        extras("WeixianyuanRecordActivity", "type", "1", "DCSTechID", "1");
        extras("XunJianContentDetailActivity", "id", "1");
        extras("XunJianDetailActivity", "id", "1");
        extras("YinHuanDetail1Activity", "type", "1", "id", "1");
        extras("YinHuanDetail2Activity", "type", "1", "id", "1");
        extras("YinHuanDetailActivity", "id", "1");
        extras("ZuoYeAddActivity", "type", "newActivity");
        extras("ZuoYeAddList1Activity", "url", form);
        extras("ZuoYeAddListActivity", "opName", "apply", "entityName", "DTFireTask");
        extras("ZuoYeListActivity", "opName", "mobile-approve", "entityName", "DTFireTask");
        extras("ZuoYeListdetailActivity", "url", form);
        extras("ZuoYeManagerFxListActivity", "url", "/api/GetListData?opName=view&entityName=DTFireTaskAnalysis&DTFireTaskID=1");
        extras("ZuoYeManagerListActivity", "opName", "mobile-xcgl", "entityName", "DTFireTask");
    }

    /**
     * Entries are keyed by simple name only, so two activities with the same simple name in
     * different packages would share one entry, and a repeated call replaces the earlier pairs.
     */
    private static void extras(String activity, String... pairs) {
        EXTRAS.put(activity, pairs);
    }

    @Test
    public void everyActivityOfTheManifestIsCreated() throws Exception {
        driver.login("lina", "123456");
        PackageManager pm = driver.app().getPackageManager();
        // GET_ACTIVITIES is what makes PackageInfo.activities hold the activity entries; without
        // the flag the array is not filled.
        ActivityInfo[] activities = pm.getPackageInfo(driver.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> created = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setComponent(new ComponentName(info.packageName, info.name));
            // Takes everything after the last dot:
            // com.galbetor.anquanmanager.activity.HomeActivity gives HomeActivity, the key into
            // EXTRAS. A name with no dot gives lastIndexOf -1, so index 0 and the whole name.
            String simple = info.name.substring(info.name.lastIndexOf('.') + 1);
            String[] pairs = EXTRAS.containsKey(simple) ? EXTRAS.get(simple) : new String[0];
            for (int i = 0; i < pairs.length; i += 2) {
                intent.putExtra(pairs[i], pairs[i + 1]);
            }
            // The time extra must be an int, which the string-only pairs in EXTRAS cannot express,
            // so DaTiActivity gets it here.
            if (simple.equals("DaTiActivity")) {
                intent.putExtra("examId", "E1").putExtra("time", 30);
            }
            // Counted just before building, so the comparison after destroy reflects only what
            // this activity registered.
            int receivers = shadowOf(driver.app()).getRegisteredReceivers().size();
            try {
                // setup() runs create, start, postCreate, resume and visible. The rest of the
                // chain ends the life cycle so onDestroy runs before receivers are counted again.
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().pause().stop().destroy();
            } catch (RuntimeException | Error e) {
                throw new AssertionError(simple + " was not created", e);
            }
            created.add(simple);
            assertEquals(simple + " leaves no receiver registered once destroyed",
                    receivers, shadowOf(driver.app()).getRegisteredReceivers().size());
        }
        // Holds because any failure throws before created grows, so equal sizes mean every listed
        // activity got through.
        assertEquals(activities.length, created.size());
        // A floor of 52, so a shorter activity list makes the test fail instead of passing over
        // fewer screens.
        assertTrue(created.size() >= 52);
    }
}
