/*
 * Consent dialog that lists permission entries in a RecyclerView through JurisdictionAdapter and
 * offers links that open the user service and privacy agreements in CommonWebViewActivity. Neither
 * the back key nor a tap outside closes it, so the cancel and confirm listeners supplied by the
 * caller are the only way out. Setters return this so they can be chained, and the two buttons
 * share one divider, as in ConfirmDialog.
 */
package app.upgrade.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.JurisdictionModel;
import com.brivotix.hnyl.ui.CommonWebViewActivity;

import app.adapter.JurisdictionAdapter;

import app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivacyDialog extends Dialog {

    /**
     * Kept for the RecyclerView's layout manager and for starting the agreement web pages.
     */
    public Context context;

    /**
     * Collects every list passed to setJurisdictions, while the adapter shows only the most recent
     * one.
     */
    public List<JurisdictionModel> jurisdictions = new ArrayList<>();
    public TextView titleView;
    public RecyclerView jurisdictionList;
    public TextView loginAgreementView;
    public TextView privacyAgreementView;
    public TextView cancelButton;
    public TextView confirmButton;
    public View lineView;
    public JurisdictionAdapter adapter;

    public PrivacyDialog(Context context) {
        super(context, R.style.dialog_default_style);
        setContentView(R.layout.dialog_privacy_hint);
        this.context = context;
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Blocks the back key, so a choice must be made through the buttons.
        setCancelable(false);
    }

    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        jurisdictionList = findViewById(R.id.rv_jurisdiction);
        loginAgreementView = findViewById(R.id.tv_login_agreement);
        privacyAgreementView = findViewById(R.id.tv_privacy_agreement);
        cancelButton = (TextView) findViewById(R.id.cancelBtn);
        lineView = findViewById(R.id.dialog_line);
        confirmButton = (TextView) findViewById(R.id.confirmBtn);

        jurisdictionList.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; setJurisdictions fills the list later.
        adapter = new JurisdictionAdapter(null);
        jurisdictionList.setAdapter(adapter);
        // Passes the page address and title as the "webViewUrl" and "webTitle" extras of the
        // intent.
        loginAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, CommonWebViewActivity.class);
                intent.putExtra("webViewUrl", "https://agreement.example/h5/user-service.html");
                intent.putExtra("webTitle", "用户服务协议");
                context.startActivity(intent);
            }
        });
        privacyAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, CommonWebViewActivity.class);
                intent.putExtra("webViewUrl", "https://agreement.example/h5/privacy.html");
                intent.putExtra("webTitle", "示例应用用户隐私协议");
                context.startActivity(intent);
            }
        });

    }

    public PrivacyDialog setTitle(String title) {
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(title));
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Empty input is ignored. Two calls with 2 and then 3 entries leave 5 entries in
     * jurisdictions, while the adapter receives only the second list of 3.
     */
    public PrivacyDialog setJurisdictions(List<JurisdictionModel> dataList) {
        if (!StringUtils.isEmpty(dataList)) {
            jurisdictions.addAll(dataList);
            if (adapter != null) {
                adapter.setNewInstance(dataList);
            }
        }
        return this;
    }


    /**
     * A null label hides the cancel button together with the shared divider.
     */
    public PrivacyDialog setCancelText(String cancel) {
        if (cancel != null) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancel);
        } else {
            setCancelVisible(false);
        }
        return this;
    }

    public PrivacyDialog setConfirmText(String confirm) {
        if (confirm != null) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirm);
        } else {
            setConfirmVisible(false);
        }
        return this;
    }

    /**
     * The divider follows the cancel button's visibility here and the confirm button's in
     * setConfirmVisible, so the last call made decides it.
     */
    public PrivacyDialog setCancelVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    public PrivacyDialog setConfirmVisible(boolean visible) {
        if (visible) {
            confirmButton.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The listener attaches only if the cancel button is visible at call time; otherwise the call
     * does nothing.
     */
    public PrivacyDialog setCancelClickListener(View.OnClickListener listener) {
        if (cancelButton.getVisibility() == View.VISIBLE) {
            cancelButton.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Same rule as for cancel: set the confirm text first, or a hidden button never gets its
     * listener.
     */
    public PrivacyDialog setConfirmClickListener(View.OnClickListener listener) {
        if (confirmButton.getVisibility() == View.VISIBLE) {
            confirmButton.setOnClickListener(listener);
        }
        return this;
    }

}
