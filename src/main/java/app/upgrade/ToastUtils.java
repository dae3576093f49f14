/*
 * Static toast helpers with two paths that share the static toast field. showToast and this
 * class's makeText build a fresh centered toast with a custom layout on every call.
 * showSingleToast reuses the stored toast and only updates its text. show(CharSequence) needs no
 * caller context: it uses the application context and posts to the main looper when called off the
 * main thread. Because the field is shared, showSingleToast may reuse a custom toast that
 * showToast made earlier.
 */
package app.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivotix.hnyl.R;

import app.BaseApplication;

public class ToastUtils extends Toast {
    public static Toast toast;

    /**
     * Passes a null context; every member is static, so the class is used without instances.
     */
    protected ToastUtils() {
        super(null);
    }

    public static void showToast(Context context, String message) {
        // Unqualified makeText resolves to this class's static version, so the toast uses the
        // custom layout and replaces the shared field.
        toast = makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /*** 复用同一个系统Toast，显示在窗口中央 */
    public static void showSingleToast(Context context, String str) {
        // A null message shows nothing.
        if (str != null) {
            if (toast == null) {
                // Toast.makeText here gives the system layout, unlike the custom one from
                // showToast.
                toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                View view = toast.getView();
                // A custom-layout toast has tv_toast_message, so its text is set there; otherwise
                // Toast.setText updates the system view.
                TextView tv = view == null ? null : view.findViewById(R.id.tv_toast_message);
                if (tv != null) {
                    tv.setText(str);
                } else {
                    toast.setText(str);
                }
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * 自定义布局的toast，显示在窗口中央
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast result = new Toast(context);
        // context must provide a LayoutInflater service; the toast_custom layout must contain
        // tv_toast_message.
        LayoutInflater mInflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflate.inflate(R.layout.toast_custom, null);
        TextView tv = v.findViewById(R.id.tv_toast_message);
        tv.setText(text);
        result.setView(v);
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(duration);
        return result;
    }

    /*** 不需要Context的提示，可在任意线程调用，切到主线程显示 */
    public static void show(final CharSequence message) {
        if (message == null) {
            return;
        }
        final Context context = BaseApplication.getAppContext();
        // Runs directly on the main thread; any other thread posts to the main looper so the toast
        // is shown from the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context, message.toString());
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, message.toString()));
        }
    }

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showShort(CharSequence message) {
        show(message);
    }

    public static void showMessage(CharSequence message) {
        show(message);
    }

    public static void show(Context context, CharSequence message) {
        // Unlike show(CharSequence), this goes through the reuse path, so rapid calls update one
        // toast instead of queuing new ones.
        showSingleToast(context, message == null ? null : message.toString());
    }

    public static void showTip(Context context, String message) {
        showSingleToast(context, message);
    }
}
