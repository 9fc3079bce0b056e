// Stand-in for the push service SDK (no registry serves it; the push service itself can't be had here).
// It keeps the alias that the app sets in the app's preferences under "jpush_alias" instead of
// registering it with a push server; written from this app's calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Set;

public class JPushInterface {
    static final String ALIAS_KEY = "jpush_alias";
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /**
     * Unlike the real SDK, which starts its push service here, this only fetches the default
     * preferences.
     */
    public static void init(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** Stores the alias and answers the callback with code 0 and the alias, on the main thread. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .edit().putString(ALIAS_KEY, alias).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(0, alias, tags);
                }
            }
        });
    }

    public static void deleteAlias(Context context, int sequence) {
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .edit().remove(ALIAS_KEY).apply();
    }
}
