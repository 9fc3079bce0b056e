/*
 * Drives the launcher screen through AppDriver and StubServer. The tests cover the server-address
 * dialog and how it persists across launches, the empty-field prompts, a rejected password, and
 * the body of the login request. They also cover the counts and badges on home after login, a
 * launch while already logged in, and logout. Home's numbers are compared with what StubServer
 * answers for the same user, fetched directly over HTTP by ask. Waits.until pumps the main looper
 * while replies arrive on other threads. Two tests also write a PNG of the drawn window under
 * target.
 */
package com.galbetor.anquanmanager.activity;

import static com.galbetor.anquanmanager.AppDriver.click;
import static com.galbetor.anquanmanager.AppDriver.text;
import static com.galbetor.anquanmanager.AppDriver.toast;
import static com.galbetor.anquanmanager.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galbetor.anquanmanager.AppDriver;
import com.galbetor.anquanmanager.R;
import com.galbetor.anquanmanager.Waits;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's start, as the README's start command runs it: the launcher screen, its server
 * setting, login, home and logout against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * A new instance per test, so each test has its own StubServer and application state.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theLauncherIsTheLoginScreenAndItsSettingPointsTheAppAtTheServer() throws Exception {
        // launch resolves the package's launch intent, so this asserts that the manifest makes the
        // login screen the launcher.
        Activity login = driver.launch();
        assertTrue(login instanceof LoginPassActivity);
        driver.setServer(login);
        // getConfigUrl reads what the dialog's submit stored in the application.
        assertEquals(driver.server.baseUrl(), driver.app().getConfigUrl());
        // a new start keeps the address the user set
        driver.launch();
        assertEquals(driver.server.baseUrl(), driver.app().getConfigUrl());
        // The first login activity is drawn, the one whose dialog was submitted, not the screen of
        // the second launch.
        screenshot(login, "start.png");
    }

    @Test
    public void loginOpensHomeWithTheUsersNameAndTheServersCounts() throws Exception {
        // login waits until the login screen starts another screen and builds it. The generic
        // return is cast to HomeActivity here, so landing on any other screen fails with a
        // ClassCastException.
        HomeActivity home = driver.login("lina", "123456");
        assertTrue(driver.app().isLogin());
        assertEquals("李娜,合成车间", text(home, R.id.tv_name));
        // Expected counts are parsed from StubServer's own reply, so they follow its data instead
        // of being fixed in the test.
        JsonObject warnings = JsonParser.parseString(ask("GetWarningCount")).getAsJsonObject();
        // The counts load asynchronously after home opens, so the looper is pumped until tv_3 is
        // filled before the three fields are read.
        Waits.until(() -> text(home, R.id.tv_3).length() > 0);
        assertEquals(warnings.get("ToxicWarningCount").getAsString(), text(home, R.id.tv_1));
        assertEquals(warnings.get("TechWarningCount").getAsString(), text(home, R.id.tv_2));
        assertEquals(warnings.get("PlocateWarningCount").getAsString(), text(home, R.id.tv_3));
        // Badges take StubServer's raw reply text as the expected count, for example "0" or "3".
        assertBadge(home, R.id.tv_num1, ask("GetMyTotalTaskCount"));
        assertBadge(home, R.id.tv_num2, ask("GetMyHiddenDangerCount"));
        screenshot(home, "home.png");
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        Activity login = driver.launch();
        driver.setServer(login);
        type(login, R.id.et_phone, "lina");
        type(login, R.id.et_pass, "654321");
        click(login, R.id.tv_login);
        // The message only appears after the server reply reaches the main looper, hence a wait
        // rather than an immediate read.
        Waits.until(() -> "用户名或密码错误".equals(toast()));
        // No started activity means the app stayed on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(driver.app().isLogin());
    }

    @Test
    public void loginSendsTheNameAndPasswordInTheBodyNotInTheAddress() throws Exception {
        // The spy's handler runs on the HttpServer's own thread while the test thread reads the
        // list, so both need a list that is safe for concurrent add and read.
        List<String> seen = new CopyOnWriteArrayList<>();
        // Port 0 lets the OS choose a free port, which is read back below with
        // getAddress().getPort().
        HttpServer spy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        spy.createContext("/", ex -> {
            seen.add(ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A 401 with length -1 sends no body, so the login fails and the test only looks at
            // what arrived.
            ex.sendResponseHeaders(401, -1);
            ex.close();
        });
        spy.start();
        try {
            Activity login = driver.launch();
            // Set directly rather than through the dialog, because the dialog would point the app
            // at StubServer instead of the spy.
            driver.app().setConfigUrl("http://127.0.0.1:" + spy.getAddress().getPort());
            type(login, R.id.et_phone, "lina");
            type(login, R.id.et_pass, "123456");
            click(login, R.id.tv_login);
            // The wait ends once one request has been recorded, and only that first request is
            // checked.
            Waits.until(() -> seen.size() == 1);
            String sent = seen.get(0);
            // Either field order is accepted. The pattern also requires the request URI to be
            // /api/login with no query string, so credentials placed in the address fail the
            // match.
            assertTrue(sent, sent.matches("/api/login (username=lina&password=123456|password=123456&username=lina)"));
        } finally {
            // stop(0) shuts the spy down at once without waiting for open exchanges, even when an
            // assertion failed.
            spy.stop(0);
        }
    }

    @Test
    public void anEmptyNameOrPasswordShowsThePrompt() throws Exception {
        Activity login = driver.launch();
        driver.setServer(login);
        // With both fields empty the name prompt appears first. With only the name typed, the
        // password prompt appears. Both are read right after the click, with no wait.
        click(login, R.id.tv_login);
        assertEquals("请输入用户名", toast());
        type(login, R.id.et_phone, "lina");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", toast());
        // Neither prompt case starts another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aLoggedInUserWhoStartsAgainLandsOnHome() throws Exception {
        driver.login("lina", "123456");
        // A second launch after login finishes the login screen and starts home instead of showing
        // the form.
        Activity again = driver.launch();
        assertTrue(again.isFinishing());
        assertTrue(driver.next(again) instanceof HomeActivity);
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        HomeActivity home = driver.login("lina", "123456");
        click(home, R.id.tv_out);
        // tv_out finishes home, clears the logged-in flag and starts the login screen, checked in
        // that order.
        assertTrue(home.isFinishing());
        assertFalse(driver.app().isLogin());
        assertTrue(driver.next(home) instanceof LoginPassActivity);
    }

    /** The server's own reply for the logged-in user. */
    private String ask(String route) throws Exception {
        // Asks StubServer for the route with the logged-in user's getCId() as userId, so the reply
        // matches the user that home shows.
        URL url = new URL(driver.server.baseUrl() + "/api/" + route + "?userId=" + driver.app().getCId());
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A badge shows a count other than 0 and hides otherwise. */
    private static void assertBadge(Activity home, int id, String count) throws Exception {
        // Only the exact string "0" counts as hidden. For example, "0" waits for GONE, while "3"
        // waits for the badge text "3" and then requires VISIBLE. A reply such as "00" takes the
        // second branch.
        if (count.equals("0")) {
            Waits.until(() -> home.findViewById(id).getVisibility() == View.GONE);
        } else {
            Waits.until(() -> text(home, id).equals(count));
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    /** Writes what the screen shows to target/<name>. */
    static void screenshot(Activity activity, String name) throws Exception {
        // The decor view must already be laid out: a zero width or height makes createBitmap
        // throw.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in, and mkdirs creates it if
        // needed.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
