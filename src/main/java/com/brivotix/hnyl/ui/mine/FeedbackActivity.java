/*
 * Collects a problem description and a contact phone and posts them as feedback. initView sets the
 * title, keeps a live character count under the text box and prefills the phone from the cached
 * PHONE_NUM value. SubmitFeedBack checks the input and sends a POST tagged with request id 1.
 * onResponse answers that id with a confirmation dialog whose button clears the form and closes
 * the screen.
 */
package com.brivotix.hnyl.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.ResultModle;

import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.upgrade.dialog.ConfirmDialog;

import java.util.HashMap;

/**
 * @desc 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements ResponseListener {

    public TextView baseTitleTv;
    public TextView mTvTextNum;
    public EditText mEtContent;
    public EditText mEtPhone;
    public Button mBtnSubmit;
    public ConfirmDialog confirmDialog;

    /**
     * Checks run in order: an empty description first, then a phone that is blank or not exactly
     * 11 characters long. For example, a 10-character phone skips the request and shows the phone
     * toast.
     */
    public void SubmitFeedBack(View view) {
        if (StringUtils.isEmpty(mEtContent.getText().toString())) {
            ToastUtils.showToast(activity, "问题描述不可为空");
        } else if (!StringUtils.isEmpty(mEtPhone.getText().toString()) && mEtPhone.getText().toString().length() == 11) {
            HashMap params = new HashMap<>();
            params.put("contact", "" + mEtPhone.getText().toString());
            params.put("description", "" + mEtContent.getText().toString());

            String url = "https://api.agri-platform.example/prod-api/api/sugguestion";
            // Request id 1 is the value onResponse switches on; a reply with any other id does
            // nothing there.
            HttpRequest.create(1, HttpMethod.Post, url, ResultModle.class).putParams(params).execute(this);
        } else {
            ToastUtils.showToast(activity, "请输入正确的手机号");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("意见反馈");
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 300, so 42 characters gives "42/300"; the count is
                // only displayed and does not limit input.
                mTvTextNum.setText(mEtContent.getText().toString().length() + "/" + 300);
            }
        });

        String phone = cacheHelper.getString("PHONE_NUM", "");
        mEtPhone.setText(phone);
    }


    public void onViewClicked(View view) {
        // Returns without acting when isFastClick() is false; only the back image is handled here.
        if (!isFastClick()) return;

        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;

        }
    }

    @Override
    public void onResponse(ResponseResult result) {
        // A failed request shows the same toast whatever its id and never reaches the dialog.
        if (!result.success) {
            ToastUtils.showToast(activity, "提交失败");
            return;
        }

        switch ((Integer) result.requestId) {
            case 1:
                // 成功提交时的提示弹框
                if (confirmDialog == null)
                    confirmDialog = new ConfirmDialog(activity);
                // The dialog is built on the first success and reused after that, so these setters
                // reapply its text and listener each time.
                confirmDialog.setTitle("意见提交成功，感谢您的支持!");
                confirmDialog.setLeftVisible(false);
                confirmDialog.setRightText("知道了");
                confirmDialog.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEtPhone.setText("");
                        mEtContent.setText("");
                        confirmDialog.dismiss();
                        finish();
                    }
                });
                confirmDialog.show();
                break;
        }

    }
}
