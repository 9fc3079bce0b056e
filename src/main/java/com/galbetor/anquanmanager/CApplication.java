/*
 * Process-wide Application that sets up libraries at start and stores login state and user
 * settings in the default SharedPreferences. It also keeps three lists of open activities, each of
 * which can be finished in bulk. onCreate fills the static sInstance, creates the lists and
 * registers lifecycle callbacks that drop each destroyed activity from all three lists. Screens
 * register themselves through the add methods, and the removeALL methods finish whatever each list
 * holds. Each preference setter writes with commit(), and the matching getter reads the value back
 * under the same key.
 */
package com.galbetor.anquanmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class CApplication extends Application {
    /**
     * Assigned in onCreate, so it is still null for code that runs before the application object
     * is created.
     */
    public static CApplication sInstance;
    /**
     * Three separate groups of activities; finishing one group leaves the activities in the other
     * two open.
     */
    private List<Activity> oList;
    private List<Activity> oList1;
    private List<Activity> oListLoading;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Before any class of a secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialises xUtils before anything else in the app can use it, with its debug logging
        // turned off.
        x.Ext.init(this);
        x.Ext.setDebug(false); // 是否输出debug日志
        sInstance = this;
        // The lists are created here, so the add and removeALL methods only work after onCreate
        // has run.
        oList = new ArrayList<Activity>();
        oList1 = new ArrayList<Activity>();
        oListLoading = new ArrayList<Activity>();
        // Crash reporting starts before the push SDK init.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Turns on JPush debug logging before the SDK is initialised on the next line.
        JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this); // 初始化极光推送
        // A destroyed activity leaves the lists, so they hold no finished screen.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing an activity that a list does not hold leaves that list unchanged, so
                // every destroyed activity can be passed to all three lists.
                oList.remove(activity);
                oList1.remove(activity);
                oListLoading.remove(activity);
            }
        });
    }

    /**
     * Returns the same instance typed as Context; Java allows the method to share the name
     * sInstance with the field.
     */
    public static Context sInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each activity in the list at most once, so a repeated add does
        // not cause a second finish call.
        if (!oList.contains(activity)) {
            oList.add(activity);
        }
    }

    /**
     * Finishes every activity added through addActivity; BaseFragment.setCode and setCode1 call it
     * after clearing login data. An empty list does nothing.
     */
    public void removeALLActivity_() { // 关闭所有Activity
        // Finished activities leave the list when they are destroyed (onCreate's callbacks).
        for (Activity activity : oList) {
            activity.finish();
        }
    }

    public void addActivity1(Activity activity) {
        if (!oList1.contains(activity)) {
            oList1.add(activity);
        }
    }

    /**
     * Same as removeALLActivity_, but for the group filled by addActivity1.
     */
    public void removeALLActivity1() { // 关闭所有Activity
        for (Activity activity : oList1) {
            activity.finish();
        }
    }

    public void addActivityLoading(Activity activity) {
        if (!oListLoading.contains(activity)) {
            oListLoading.add(activity);
        }
    }

    /**
     * Same again, for the group filled by addActivityLoading.
     */
    public void removeALLActivityLoading() { // 关闭所有Activity
        for (Activity activity : oListLoading) {
            activity.finish();
        }
    }

    /**
     * Defaults to false when nothing has been stored yet.
     */
    public boolean isLogin() {
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getBoolean("USER_ISLOGIN", false);
    }

    public void setLogin(boolean isLogin) {
        // commit() writes synchronously on the calling thread, and its boolean success result is
        // ignored; the other setters do the same.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putBoolean("USER_ISLOGIN", isLogin).commit();
    }

    /**
     * Also false until setFirst stores a value.
     */
    public boolean isFirst() {
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getBoolean("LOGIN_FIRST", false);
    }

    public void setFirst(boolean isFirst) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putBoolean("LOGIN_FIRST", isFirst).commit();
    }

    public boolean isVoice() {
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getBoolean("ISVOICE", false);
    }

    public void setVoice(boolean isVoice) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putBoolean("ISVOICE", isVoice).commit();
    }

    //获取
    public String getSex() {
        // Defaults to an empty string, unlike the other string getters here, which return null
        // when unset.
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("SEX", "");
    }

    //设置
    public void setSex(String value) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putString("SEX", value).commit();
    }

    //获取
    public String getToken() {
        // null until setToken stores a value.
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("TOKEN", null);
    }

    //设置
    public void setToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putString("TOKEN", token).commit();
    }

    //获取
    public String getAuthorization() {
        // null until set. After BaseFragment.setCode or setCode1 reset the login, this returns an
        // empty string instead.
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("Authorization", null);
    }

    //设置
    public void setAuthorization(String authorization) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putString("Authorization", authorization).commit();
    }

    //获取
    public int getTextSize() {
        // Falls back to 14 when no size has been saved.
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getInt("TEXTSIZE", 14);
    }

    //设置
    public void setTextSize(int size) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putInt("TEXTSIZE", size).commit();
    }

    //获取
    public String getName() {
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("NAME", null);
    }

    //设置
    public void setName(String name) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putString("NAME", name).commit();
    }

    //获取
    public String getKeyList() {
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("KEYLIST", null);
    }

    //设置
    public void setKeyList(String keyList) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putString("KEYLIST", keyList).commit();
    }

    //获取
    public String getJpush() {
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("JPUSH", null);
    }

    //设置
    public void setJpush(String jpush) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putString("JPUSH", jpush).commit();
    }

    //获取
    public String getData() {
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("DATA", null);
    }

    //设置
    public void setData(String data) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putString("DATA", data).commit();
    }

    //获取
    public String getCId() {
        // Stored under the key "AuthId", not a key that matches the method name, so other code
        // reading this value must use that key.
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("AuthId", null);
    }

    //设置
    public void setCId(String cId) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putString("AuthId", cId).commit();
    }

    //获取
    public String getConfigUrl() {
        return PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("CONFIGURL", null);
    }

    //设置
    public void setConfigUrl(String configUrl) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit().putString("CONFIGURL", configUrl).commit();
    }

}
