/*
 * Sets up shared state at process start. It records itself as a static instance, tells the AMap
 * location SDK about privacy consent according to a stored flag, and configures the HTTP layer. It
 * also keeps a static list of activities that callers add to and remove from. The exit helpers
 * walk that list to finish every screen, and two of them then end the process.
 */
package com.brivotix.hnyl;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.amap.api.location.AMapLocationClient;

import app.BaseApplication;
import app.AppConfig;
import app.http.Account;
import app.http.HttpRequest;
import app.lunar.PrefsUtils;
import app.navigation.Flags;
import app.http.HttpErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Android Main Application
 */
public class ProjectApplication extends BaseApplication {
    /**
     * Ordered by addition, so the last element is what getTopActivity returns; entries stay until
     * removeActivity drops them.
     */
    public static List<Activity> activities = new ArrayList<>();
    public static ProjectApplication instance;

    /**
     * Returns the application instance.
     */
    public static synchronized ProjectApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    /**
     * Returns the application context.
     */
    public static Context getAppContext2() {
        // Throws NullPointerException if called before onCreate assigns instance.
        return instance.getApplicationContext();
    }

    /**
     * Reports the privacy state to the AMap location SDK when enabled.
     * @param b whether to update the state
     */
    public void updatePrivacy(boolean b) {
        // Only true reaches the SDK; false leaves its privacy state untouched.
        if (b) {
            // 声明隐私政策已包含并已展示——更新状态
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            // 声明用户同意隐私政策——更新状态
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 获取当前保存的状态，默认为true
        boolean is_look_privacy = PrefsUtils.getBoolean(instance, "IS_LOOK_PRIVACY", true);
        // The flag defaults to true, so the SDK learns that privacy was shown and agreed only once
        // false has been stored under IS_LOOK_PRIVACY.
        if (!is_look_privacy) {
            //高德隐私合规
            updatePrivacy(true);
        } else {
            updatePrivacy(false);
        }
    }

    /**
     * Initialize module
     */
    @Override
    public void initModules() {
        AppConfig.debugMode = Flags.DEBUG;
        AppConfig.sessionPath = "com.brivotix.hnyl";

        // HttpRequest.init receives an Account carrying the shared HttpErrorHandler instance.
        Account account = new Account();
        account.errorHandler = HttpErrorHandler.getInstance();
        HttpRequest.init(account);
    }

    /**
     * Adds an activity to the tracked list.
     * @param activity Activity
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes a tracked activity and removes it from the list.
     * @param activity Activity
     */
    public void removeActivity(Activity activity) {
        // A null or untracked activity is ignored. A tracked one is finished unless it is already
        // finishing, then removed from the list.
        if(activity == null){
            return;
        }
        if (activities.contains(activity)) {
            if(!activity.isFinishing()){
                activity.finish();
            }
            activities.remove(activity);
        }
    }

    /**
     * Finishes all activities and exits the process.
     */
    public void exitApp() {
        // The finally block exits the process even if finishing an activity throws.
        try {
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * App Finish Activities
     */
    public void finishActivities() {
        // Same walk as exitApp, but the process keeps running afterwards.
        try {
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes all activities and kills the current process.
     */
    public void killApp() {
        // 完全杀死该进程
        for (Activity activity : activities) {
            // For an activity embedded in a parent, the parent is finished instead.
            if (activity.getParent() == null) {
                activity.finish();
            } else {
                Activity parent = activity.getParent();
                parent.finish();
            }
        }
        System.gc();
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns the most recently added activity, or null if there is none.
     */
    public static Activity getTopActivity() {
        // An empty list gives null instead of an index error.
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    public void noop(int value) {}

    /**
     * Drops the subscriber's EventBus registration if it still has one.
     */
    public void unregisterEvents(Object subscriber) {
        // Unregisters only when the default bus reports the subscriber as registered, so repeated
        // calls do no harm.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
    }
}
