package com.galbetor.anquanmanager;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.galbetor.anquanmanager.activity.LoginPassActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs the app as a user does: the launcher screen from the package's launch intent, its own
 * server-address setting pointed at the server stand-in, login, and each screen that a click starts.
 */
public class AppDriver {
    /**
     * Port 0 lets the system pick a free port, so parallel or repeated runs never collide;
     * baseUrl() is the address the login setting receives.
     */
    public final StubServer server = StubServer.start(0);

    public CApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The launcher activity that the manifest names, created as Android creates it. */
    public Activity launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        return start(launch);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            // The class name comes from the manifest or from the starting screen, so a missing
            // class means they disagree; it becomes a test failure instead of a checked exception.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, resume and makes the window visible, so the returned
            // screen is drawn and clickable.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the activity started last, created as Android would. */
    public <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so two calls for one start fail
        // the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return start(intent);
    }

    /** Sets the server address through the login screen's setting (tv_pass). */
    public void setServer(Activity login) {
        click(login, R.id.tv_pass);
        // The click opens the dialog synchronously, so the latest dialog is the setting's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_edit)).setText(server.baseUrl());
        dialog.findViewById(R.id.submit).performClick();
    }

    /** From the app's start: server address, user name and password, then the screen login opens. */
    public <T extends Activity> T login(String user, String password) throws Exception {
        Activity login = launch();
        setServer(login);
        type(login, R.id.et_phone, user);
        type(login, R.id.et_pass, password);
        click(login, R.id.tv_login);
        // Peek, not get, so next() below can still take the intent. The login reply arrives from
        // the server's threads, so the looper must be run until the screen starts.
        Waits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The resource entry name tells which id the layout lacks.
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public void stop() {
        server.stop();
    }
}
