/*
 * Confirmation dialog with an optional HTML title and message and a left and a right button,
 * configured through setters that return this so calls can be chained. The views are looked up in
 * the constructor, so the setters work before show. The two buttons share one divider, and hiding
 * either button hides the divider. Click listeners attach only to buttons that are visible at the
 * time of the call, so set texts and visibility first.
 */
package app.upgrade.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivotix.hnyl.R;

public class ConfirmDialog extends Dialog {
    public TextView titleView;
    public TextView leftView;
    public TextView rightView;
    public View lineView;
    public TextView messageView;

    /**
     * setContentView must run before initViews, or the findViewById lookups find no views.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.custom_Dialog);
        setContentView(R.layout.dialog_makesure);
        initViews();
    }

    public void initViews() {
        titleView = (TextView) findViewById(R.id.dialog_title);
        leftView = (TextView) findViewById(R.id.dialog_left);
        rightView = (TextView) findViewById(R.id.dialog_right);
        lineView = findViewById(R.id.dialog_line);
        messageView = (TextView) findViewById(R.id.dialog_message);
    }

    /**
     * A null title hides the view. Otherwise the text is parsed as HTML, so "<b>Hi</b>" is shown
     * bold.
     */
    public ConfirmDialog setTitle(String title) {
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(title));
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        if (message != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(Html.fromHtml(message));
        } else {
            messageView.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Unlike InputDialog and PrivacyDialog, a tap outside this dialog closes it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * A null label hides the left button together with the shared divider.
     */
    public ConfirmDialog setLeftText(String left) {
        if (left != null) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setText(left);
        } else {
            setLeftVisible(false);
        }
        return this;
    }

    public ConfirmDialog setRightText(String right) {
        if (right != null) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(right);
        } else {
            setRightButtonVisible(false);
        }
        return this;
    }

    public ConfirmDialog setLeftTextColor(int color) {
        if (leftView != null) {
            leftView.setTextColor(color);
        }
        return this;
    }

    public ConfirmDialog setRightTextColor(int color) {
        if (rightView != null) {
            rightView.setTextColor(color);
        }
        return this;
    }

    /**
     * Showing or hiding the left button also shows or hides the divider, whatever state the right
     * button is in.
     */
    public ConfirmDialog setLeftVisible(boolean visible) {
        if (visible) {
            leftView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialog setRightButtonVisible(boolean visible) {
        if (visible) {
            rightView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            rightView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialog setLineVisible(boolean visible) {
        if (visible) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * If the left button is hidden, the call does nothing and any earlier listener stays attached.
     */
    public ConfirmDialog setLeftClickListener(View.OnClickListener listener) {
        if (leftView.getVisibility() == View.VISIBLE) {
            leftView.setOnClickListener(listener);
        }
        return this;
    }

    public ConfirmDialog setRightClickListener(View.OnClickListener listener) {
        if (rightView.getVisibility() == View.VISIBLE) {
            rightView.setOnClickListener(listener);
        }
        return this;
    }

}
