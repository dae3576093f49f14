/*
 * Builds two kinds of status UI. The first is a modal full-screen loading popup with a spinning
 * image that dims the host activity while it shows. The second is a placeholder view for empty or
 * error states, picked by a status code. createEmptyView assigns the hint, title and reload views
 * that the chainable setters update later; before that call the setters change nothing and just
 * return this. The reload view's click reads retryListener when it fires, so the listener can be
 * set before or after the view is built.
 */
package app.upgrade;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivotix.hnyl.R;

import app.utils.StringUtils;

/**
 * 对加载失败的处理类
 */

public class StatusView {

    /**
     * These three views are assigned only by createEmptyView and stay null until it runs.
     */
    public TextView hintView;
    public TextView reloadView;
    public TextView titleView;
    /**
     * Holds the most recent popup from showLoading; dismissLoading closes only this one.
     */
    public PopupWindow loadingPopup;

    public OnRetryListener retryListener;

    public StatusView(Context context) {
    }

    public interface OnRetryListener {
        void onRetry(View v);
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    //显示的提示文字信息
    public StatusView setHintText(String text) {
        // Non-empty text is parsed as HTML; null or empty text shows the default no-results hint.
        if (hintView != null) {
            if (!StringUtils.isEmpty(text)) {
                hintView.setText(Html.fromHtml(text));
            } else {
                hintView.setText("暂无搜索结果");
            }
        }
        return this;
    }

    //判断是否需要显示的提示title
    public StatusView setTitleText(String text) {
        // Empty text hides the title instead of showing a blank line.
        if (titleView != null) {
            if (!StringUtils.isEmpty(text)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(Html.fromHtml(text));
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public void showLoading(final Context context, String hintText, View anchor) {
        // Returns only when both are null; any other call needs context to be an Activity, because
        // the popup casts it to dim the window.
        if (anchor == null && context == null) {
            return;
        }
        View popView = LayoutInflater.from(context).inflate(R.layout.item_grey_loading, null);
        TextView tv_loading_title = popView.findViewById(R.id.tv_loading_title);
        ImageView img_loading = popView.findViewById(R.id.img_loading);
        tv_loading_title.setText(hintText);
        // The six values are evenly spaced keyframes, so the five segments turn 720, 360, 1080,
        // 360 and 1080 degrees, 3600 in total over 60000 ms.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(img_loading, "rotation", 360.0f, 1080f, 1440f, 2520f, 2880f, 3960f);
        animator.setDuration(60000);
        animator.start();
        // The overrides tie dimming to the popup's lifetime: the window dims to 0.4 before
        // showing, and after dismissal the animator ends and alpha returns to 1.0.
        loadingPopup = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                setWindowAlpha((Activity) context, 0.4f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void dismiss() {
                if (animator != null) {
                    animator.end();
                }
                super.dismiss();
                setWindowAlpha((Activity) context, 1.0f);
            }
        };
        loadingPopup.setFocusable(true);
        loadingPopup.setTouchable(true);
        if (!loadingPopup.isShowing()) {
            loadingPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            loadingPopup.dismiss();
        }
    }

    public View createEmptyView(Context context, int status) {
        // Each call rebinds titleView, hintView and reloadView to this new view, so the setters
        // affect the most recently created placeholder.
        View v = LayoutInflater.from(context).inflate(R.layout.rv_empty_view, null);
        ImageView img_empty = v.findViewById(R.id.img_empty);
        titleView = v.findViewById(R.id.tv_empty_title);
        hintView = v.findViewById(R.id.tv_empty_hint);
        reloadView = v.findViewById(R.id.tv_anew_load);
        // Status 0 to 5 selects the icon and hint, and only 2 (timeout) shows the reload view; any
        // other value keeps the layout's defaults.
        switch (status) {
            case 0:
                img_empty.setImageResource(R.mipmap.no_eq);
                hintView.setText("暂无数据!");
                reloadView.setVisibility(View.GONE);
                break;
            case 1:
                img_empty.setImageResource(R.mipmap.icon_nonetwork);
                hintView.setText("当前网络不可用，请检查网络");
                reloadView.setVisibility(View.GONE);
                break;
            case 2:
                img_empty.setImageResource(R.mipmap.icon_overtime);
                hintView.setText("网络连接超时，请重试！");
                reloadView.setVisibility(View.VISIBLE);
                break;
            case 3:
                img_empty.setImageResource(R.mipmap.no_search);
                hintView.setText("无搜索结果！换个关键词试试");
                reloadView.setVisibility(View.GONE);
                break;
            case 4:
                img_empty.setImageResource(R.mipmap.no_eq);
                hintView.setText("暂无设备");
                reloadView.setVisibility(View.GONE);
                break;
            case 5:
                img_empty.setImageResource(R.mipmap.no_msg);
                hintView.setText("暂无消息");
                reloadView.setVisibility(View.GONE);
                break;
        }
        // The listener is attached for every status, so it also works after setReloadText shows a
        // reload view that was hidden.
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry(v);
                }
            }
        });
        return v;
    }

    //显示是否需要重试的提示title
    public StatusView setReloadText(String text) {
        if (reloadView != null) {
            // Non-empty text makes the reload view visible even for statuses that hid it; empty
            // text hides it.
            if (!StringUtils.isEmpty(text)) {
                reloadView.setVisibility(View.VISIBLE);
                reloadView.setText(Html.fromHtml(text));
            } else {
                reloadView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    public void setWindowAlpha(Activity activity, float alpha) {
        // Changing lp alone has no effect; it takes effect only when setAttributes writes it back
        // below.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Only an alpha of exactly 1 clears FLAG_DIM_BEHIND; any other value adds it.
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
