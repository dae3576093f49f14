/*
 * Keeps at most one loading dialog in the static instance. showLoading dismisses any dialog that
 * is showing, builds a new one with optional message text and shows it; dismissLoading closes it
 * and clears the instance.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solsarex.xtool.R;

import app.util.LogUtil;

/**
 * 提示加载对话框，提供静态方法调用。
 * 请求之前调用{@link #showLoading(Context, boolean, String)}，请求之后调用{@link #dismissLoading()}。
 */
public class LoadingDialog extends Dialog {

    /**
     * 对话框单例，保证同一时刻全局唯一
     */
    public static LoadingDialog instance;

    public TextView descText;

    public LoadingDialog(Context context) {
        super(context, R.style.CommDialog);
        initView();
    }

    /**
     * descText can only be found after the layout is set, so the two calls must stay in this
     * order.
     */
    public final void initView() {
        setContentView(R.layout.dialog_loading);
        descText = (TextView) findViewById(R.id.tv_desc);
    }

    /**
     * 显示提示加载对话框
     *
     * @param context    上下文
     * @param cancelable 能否取消加载对话框
     * @param msg        提示内容
     */
    public static void showLoading(Context context, boolean cancelable, String msg) {
        if (context == null) {
            return;
        }
        // Dismisses a previous dialog that is still showing before replacing instance.
        dismissLoading();
        instance = new LoadingDialog(context);
        instance.setCancelable(cancelable);
        instance.setCanceledOnTouchOutside(cancelable);
        instance.setCancelable(true);
        // A null or empty message hides the text view.
        if (TextUtils.isEmpty(msg)) {
            instance.descText.setVisibility(View.GONE);
        } else {
            instance.descText.setText(msg);
            instance.descText.setVisibility(View.VISIBLE);
        }
        // If showing throws, the error is only logged and instance keeps the unshown dialog;
        // dismissLoading then leaves it in place because isShowing is false.
        try {
            instance.show();
        } catch (Exception e) {
            // 在线程中捕获弹窗异常
            LogUtil.print("线程捕获弹窗异常");
        }
    }

    /**
     * 隐藏提示加载对话框
     */
    public static void dismissLoading() {
        // dismiss can throw IllegalArgumentException when the window is no longer attached; the
        // exception is ignored, so instance is still cleared.
        if (instance != null && instance.isShowing()) {
            try {
                instance.dismiss();
            } catch (IllegalArgumentException e) {
            }
            instance = null;
        }
    }

}
