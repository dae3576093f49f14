/*
 * Sets up an activity window so content draws under a transparent status bar, optionally with dark
 * status bar icons. Every public helper ends in one or both of two operations. Both OR their flags
 * into the decor view's system UI visibility, so calls can repeat or combine without clearing
 * earlier flags.
 */
package app.lunar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到透明状态栏下（布局中的statusBar占位），状态栏图标为深色。
 * 各页面调用的别名都归到这两个操作；register类调用无事可做，BaseActivity已登记activity。
 */
public class ActivityUtil {

    /** 透明状态栏，内容延伸到状态栏下 */
    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The status bar color only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend beneath the status bar; LAYOUT_STABLE keeps the
        // insets the same when the bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** 状态栏深色图标 */
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void adjustStatusBar(Activity activity) {
        setTranslucentStatusBar(activity);
        setLightStatusBar(activity);
    }

    /**
     * Aliases: the next six only make the bar transparent, the two after them do both steps, and
     * the last four only switch to dark icons.
     */
    public static void initWindow(Activity activity) { setTranslucentStatusBar(activity); }
    public static void setTransparentStatusBar(Activity activity) { setTranslucentStatusBar(activity); }
    public static void setupWindow(Activity activity) { setTranslucentStatusBar(activity); }
    public static void setStatusBar(Activity activity) { setTranslucentStatusBar(activity); }
    public static void setup(Activity activity) { setTranslucentStatusBar(activity); }
    public static void setFullScreen(Activity activity) { setTranslucentStatusBar(activity); }
    public static void hideTitleBar(Activity activity) { adjustStatusBar(activity); }
    public static void init(Activity activity) { adjustStatusBar(activity); }
    public static void initStatusBar(Activity activity) { setLightStatusBar(activity); }
    public static void setupStatusBar(Activity activity) { setLightStatusBar(activity); }
    public static void fixStatusBar(Activity activity) { setLightStatusBar(activity); }
    public static void configure(Activity activity) { setLightStatusBar(activity); }

    /**
     * These three do nothing at all.
     */
    public static void register(Activity activity) { }
    public static void addActivity(Activity activity) { }
    public static void registerActivity(Activity activity) { }
}
