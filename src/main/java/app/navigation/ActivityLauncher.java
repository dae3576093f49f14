/*
 * Wraps Intent construction for starting screens: every method builds an explicit Intent for the
 * target class and starts it from the given Context or Activity. The variants differ only in how
 * data travels: none, a Bundle merged as top-level extras, a Bundle nested under one key, or the
 * fixed "webViewUrl" and "webTitle" keys for CommonWebViewActivity.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.ui.CommonWebViewActivity;

/**
 * 用法：
 *  无传递参数的例子：
 *  {@code ActivityLauncher.startMainActivity(context);}
 *  
 *  一般传递参数的例子：
 *  {@code ActivityLauncher.startActivityWithExtras(context, cls, bundle);}
 */

public class ActivityLauncher {
    /**
     * 启动默认的主页面。
     */
    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * 启动Activity。
     */
    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 启动Activity携带Bundle。
     */
    public static void startActivityWithExtras(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            // putExtras copies each entry to the top level, so the target reads keys directly,
            // unlike startActivityWithBundle.
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 启动Activity并要求返回数据。
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        // The result comes back to this activity's onActivityResult carrying the same requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * 启动Activity，以指定的键携带Bundle。
     */
    public static void startActivityWithBundle(Context context, Class<?> cls, String key, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            // The whole bundle is stored as one extra under key, so the target must fetch it with
            // getBundleExtra(key).
            intent.putExtra(key, bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 打开网页页面，携带地址和标题。
     */
    public static void openWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("webViewUrl", url);
        // Concatenating "" turns a null title into the text "null" rather than a null extra.
        intent.putExtra("webTitle", title + "");
        context.startActivity(intent);
    }
}
