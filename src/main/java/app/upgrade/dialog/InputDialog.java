/*
 * Dialog that asks for one line of text, with an HTML title and hint, a close area and confirm and
 * cancel buttons. Setters return this so they can be chained, and a tap outside the dialog does
 * not close it.
 */
package app.upgrade.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;

import app.utils.StringUtils;

public class InputDialog extends Dialog {
    public TextView titleView;
    public EditText inputView;
    public LinearLayout closeLayout;
    public TextView confirmView;
    public TextView cancelView;

    public InputDialog(Context context) {
        super(context, R.style.custom_Dialog);
        setContentView(R.layout.dialog_input);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    public void initViews() {
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        inputView = (EditText) findViewById(R.id.et_input);
        cancelView = findViewById(R.id.tv_cancel);
        findViewById(R.id.dialog_line);
        confirmView = findViewById(R.id.tv_confirm);
    }

    /**
     * A title that StringUtils.isEmpty reports as empty hides the title view; any other title is
     * rendered as HTML.
     */
    public InputDialog setTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(title));
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * An empty hint clears any hint set earlier instead of keeping it.
     */
    public InputDialog setHint(String hint) {
        if (!StringUtils.isEmpty(hint)) {
            inputView.setHint(Html.fromHtml(hint));
        } else {
            inputView.setHint("");
        }
        return this;
    }

    /**
     * The listener attaches only if the close area is visible when this is called; otherwise the
     * call does nothing.
     */
    public InputDialog setCloseListener(View.OnClickListener listener) {
        if (closeLayout.getVisibility() == View.VISIBLE) {
            closeLayout.setOnClickListener(listener);
        }
        return this;
    }

    public InputDialog setConfirmListener(View.OnClickListener listener) {
        if (confirmView.getVisibility() == View.VISIBLE) {
            confirmView.setOnClickListener(listener);
        }
        return this;
    }

    public InputDialog setCancelListener(View.OnClickListener listener) {
        if (cancelView.getVisibility() == View.VISIBLE) {
            cancelView.setOnClickListener(listener);
        }
        return this;
    }

    public EditText getInputEditText() {
        return inputView;
    }

    /**
     * Reads the field each time it is called, so call it after the user confirms to get the final
     * text.
     */
    public String getInputText() {
        String text = inputView.getText().toString();
        if (StringUtils.isEmpty(text)) {
            text = "";
        }
        return text;
    }
}
