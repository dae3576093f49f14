/*
 * Abstract base for the app's screens that wires each activity into app-wide services and gives
 * subclasses fixed hooks. onCreate registers the activity with ProjectApplication and
 * ActivityStack and inflates getLayoutId(). It then binds views, runs onFirstLaunch once per class
 * name through a SharedPrefs flag, and calls initData, builds the status view, calls initView and
 * optionally subscribes to EventBus, in that order. onDestroy undoes that registration and cancels
 * this activity's HTTP requests. The base also routes permission results through EasyPermissions,
 * offers two loading indicators, a one-second click guard, a keyboard hide on pause and a fixed
 * fade transition.
 */
package com.brivotix.hnyl.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;

import app.stack.StackEntry;
import app.upgrade.ToastUtils;
import app.lunar.SharedPrefs;
import app.lunar.ActivityUtil;
import app.stack.ActivityStack;
import app.speech.SpeechHelper;
import app.widget.base.upgrade.ScreenHelper;
import app.upgrade.StatusView;
import app.base.dialog.LoadingDialog;
import app.http.HttpRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p> Activity 基类：负责 activity 的创建与初始化、页面首次打开的标记缓存、屏幕方向设置、
 * 资源释放、展示加载框以及防止快速重复点击。</p>
 */

public abstract class BaseActivity extends AppCompatActivity implements StackEntry, EasyPermissions.PermissionCallbacks {
    /**
     * Static, so every instance shares it; each onCreate reassigns it to the same application
     * singleton, and onKeyDown relies on it being set.
     */
    public static ProjectApplication application;
    /**
     * Set to this in onCreate and used as the Context for StatusView, SpeechHelper and
     * LoadingDialog.
     */
    public Activity activity;
    /**
     * 记录页面是否首次打开的缓存工具类
     */
    public SharedPrefs cacheHelper;
    /**
     * 布局状态显示
     */
    public StatusView loadingDialog;
    /**
     * JSON 解析
     */
    public Gson gson;

    public BaseActivity() {
        getClass().getSimpleName();
    }

    /**
     * Order matters: the activity is registered before its layout is inflated, and
     * ButterKnife.bind must follow setContentView because it looks views up in the inflated
     * layout.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ActivityUtil.adjustStatusBar(this);

        application = ProjectApplication.getInstance();
        activity = this;
        ProjectApplication.getInstance().addActivity(this);
        ActivityStack.getInstance().push(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Gson is created only when still null, so a subclass field initializer that already set
        // one is kept.
        if (gson == null) {
            gson = new Gson();
        }
        // The flag lives in the "SOLSAREX" preferences under the class's simple name and defaults
        // to true. The first onCreate of a subclass runs onFirstLaunch and then stores false, so
        // later launches skip it. Two classes with the same simple name in different packages
        // share one flag.
        cacheHelper = new SharedPrefs(this, "SOLSAREX");
        String key = getClass().getSimpleName();
        if (cacheHelper.getBoolean(key, true)) {
            onFirstLaunch();
            cacheHelper.putBoolean(key, false);
        }

        // loadingDialog is still null at this point, so initData and onFirstLaunch must not call
        // hideLoading, showLoading or showPopup.
        initData(savedInstanceState);
        // The status view is created and dismissed straight away so that each page starts with no
        // loading state shown.
        loadingDialog = new StatusView(activity);
        loadingDialog.dismissLoading();
        SpeechHelper.getInstance(activity);
        initView();

        // Registration happens only when a subclass returns true from needsEventBus, and only
        // after initView. The isRegistered check avoids registering the same subscriber twice,
        // which EventBus rejects.
        if (needsEventBus() && !EventBus.getDefault().isRegistered(this)) { // 宿主订阅EventBus
            EventBus.getDefault().register(this);
        }
    }


    /**
     * <p>释放Activity：关闭加载框、取消请求、移出 activity 栈并按需取消 EventBus 订阅</p>
     */
    @Override
    public void onDestroy() {
        // Teardown removes the activity from the application's static list, from its
        // removeActivity bookkeeping, from its event registrations and from ActivityStack,
        // mirroring the registrations made in onCreate.
        super.onDestroy();
        hideLoading();
        ProjectApplication.activities.remove(this);
        // Only this activity's pending requests are cancelled; pages still alive keep theirs.
        HttpRequest.cancel(this);
        ScreenHelper.release();
        ProjectApplication.getInstance().removeActivity(this);
        ProjectApplication.getInstance().unregisterEvents(this);
        ActivityStack.getInstance().remove(this);
        // needsEventBus must return the same value here as in onCreate; unregisterEventBus also
        // checks isRegistered, so a missed registration is harmless.
        if (needsEventBus()) {
            unregisterEventBus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press, not only Back, passes 0 to the application's noop and closes the loading
        // views.
        application.noop(0);
        hideLoading();
        // The key is still passed to the superclass, so Back and other keys keep their normal
        // handling after the loading views close.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        /*
         * 隐藏软键盘
         */
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The decor view's window token identifies this window, so the keyboard is closed
            // whichever field had focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions receives this activity as the callback receiver and dispatches to
        // onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The given arguments are ignored and the platform fade in and fade out animations are
        // always used. The slide animation requested in finish therefore also becomes a fade.
        super.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        // The decor view is restored before super.finish so ScreenHelper acts while the window is
        // still attached.
        ScreenHelper.restoreView(getWindow().getDecorView());
        super.finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * Closes both indicators, the per-activity StatusView and the static LoadingDialog, so a
     * caller need not know which one is showing.
     */
    public void hideLoading() {
        loadingDialog.dismissLoading();
        LoadingDialog.dismissLoading();
    }

    public void showLoading() {
        // Hiding first ensures that at most one indicator is visible when the dialog opens with
        // the com_loading text.
        hideLoading();
        LoadingDialog.showLoading(activity, false, getResources().getString(R.string.com_loading));
    }

    public void showPopup(String content, View parent) {
        hideLoading();
        // Prefixing with "" turns a null content into the text "null" rather than passing null on.
        // The message is shown in the StatusView anchored to parent.
        loadingDialog.showLoading(activity, "" + content, parent);
    }


    /**
     * 判断是否要连续点击
     * 避免在点击btn时点击1s重复点击
     */
    public long lastClickTime = 0;

    /**
     * Returns true when at least 1000 ms have passed since the last accepted click, and records
     * the time only in that case. Example: an accepted tap at 10000 sets lastClickTime to 10000, a
     * tap at 10600 returns false, and a tap at 11200 (1200 ms later) returns true.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * Empty hook that receives the saved state. It runs after the first-launch check and before
     * initView.
     */
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The toast is always shown. The settings dialog is added only when at least one of the
        // denied permissions was permanently denied, and 16061 identifies the return from the
        // settings screen.
        ToastUtils.show("用户授权失败");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 跳转系统设置页的请求码
            AppSettingsDialog appSettingsDialog = new AppSettingsDialog.Builder(this)
                    .setRequestCode(16061)
                    .setTitle("前往设置")
                    .setRationale("开启相关权限" + "，才能正常使用此功能哦！")
                    .build();
            appSettingsDialog.show();
        }
    }

    /**
     * 宿主是否订阅eventBus消息[default: no]
     */
    public boolean needsEventBus() {
        // Subclasses that subscribe to EventBus override this to return true; both onCreate and
        // onDestroy read it.
        return false;
    }

    /**
     * Final, so subclasses cannot change it; any exception thrown while unregistering is caught
     * and printed instead of being propagated.
     */
    public final void unregisterEventBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) { // 宿主取消订阅eventBus
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 该页面首次打开时执行
     * 子类若要定制此方法，直接override即可
     */
    public void onFirstLaunch() {

    }
}
