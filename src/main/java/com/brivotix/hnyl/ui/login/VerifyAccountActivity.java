/*
 * Checks a phone number with an SMS code before moving on to password reset. The phone field
 * groups digits as 3-4-4 while typing. Watchers on both fields keep phoneText and codeText without
 * spaces and update the buttons: get-code is enabled at 11 or more digits, and save at 11 or more
 * digits with a code of 4 or more characters. Get-code sends request 1. On success it starts a 60
 * second countdown that keeps the button disabled; on failure it re-enables the button and shows
 * the server message, or for code 1001 a dialog that can dial the number in that message. Save
 * checks the input again and opens PasswordResetActivity with the phone and code as extras.
 */
package com.brivotix.hnyl.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.ModelBaseData;
import com.brivotix.hnyl.model.login.CodeModel;
import com.brivotix.hnyl.utils.views.ContentWithSpaceEditText;

import app.lunar.ActivityUtil;
import app.lunar.NetworkUtils;
import app.navigation.ActivityLauncher;
import app.upgrade.ToastUtils;
import app.upgrade.dialog.ConfirmDialog;

import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.http.base.SessionCleaner;
import app.data.request.HttpMethod;

import java.util.HashMap;

/**
 * 类说明：验证账号页面
 */
public class VerifyAccountActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;

    /**
     * The field shows spaces between digit groups. phoneText holds the same digits with the spaces
     * removed.
     */
    public ContentWithSpaceEditText mEditPhone;//账号（手机号）
    public ImageView imgClose;
    public EditText mEditCode;//验证码
    public TextView mTvGetCode;//获取验证码按钮
    public TextView btnSave;
    /**
     * Both strings are updated only by the afterTextChanged callbacks of the two watchers.
     */
    public String phoneText = "";
    public String codeText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_account;
    }

    @Override
    public void initView() {
        ActivityUtil.registerActivity(this);
        ActivityUtil.setFullScreen(this);
        baseTitleTv.setText("验证账号");
        //要验证的手机号
        String phoneNum = getIntent().getStringExtra("phoneNum");
        mEditPhone.setContentType(0);
        if (!StringUtils.isEmpty(phoneNum)) {
            //设置要验证的手机号
            mEditPhone.setText(phoneNum);//设置验证手机号
            //设置可点击
            mTvGetCode.setClickable(true);
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.white));
            imgClose.setVisibility(View.VISIBLE);
        }
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters just inserted. Typing one character that brings
                // the length to 3 or 8 appends a space, giving the grouping 3 4 4, for example
                // "138 1234 5678". setText triggers this watcher again.
                if (count == 1) {
                    int length = charSequence.toString().length();
                    if (length == 3 || length == 8) {
                        mEditPhone.setText(charSequence + " ");
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                } else if (count == 0) {
                    // This branch handles deletion. When the remaining text has length 3 or 8, its
                    // last character is cut as well. For example, deleting the space in "138 "
                    // leaves "138", which becomes "13", so one backspace removes both the space
                    // and the digit before it.
                    int length = charSequence.toString().length();
                    if (length == 3 || length == 8) {
                        mEditPhone.setText(charSequence.subSequence(0, length - 1));
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both strings are recomputed here so that a change in either field leaves them
                // current.
                String editText = mEditPhone.getText().toString();
                phoneText = editText.replace(" ", "");
                String codeNumStr = mEditCode.getText().toString();
                codeText = codeNumStr;
                // Get-code is gated on 11 or more digits without spaces. The clear icon follows
                // the same rule.
                if (phoneText.length() >= 11) {
                    mTvGetCode.setClickable(true);
                    mTvGetCode.setEnabled(true);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.white));
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    mTvGetCode.setEnabled(false);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.white));
                    imgClose.setVisibility(View.GONE);
                }
                // Save needs at least 11 phone digits and at least 4 code characters.
                if (phoneText.length() >= 11 && codeText.length() >= 4) {
                    btnSave.setClickable(true);
                    btnSave.setEnabled(true);
                } else {
                    btnSave.setClickable(false);
                    btnSave.setEnabled(false);
                }
            }
        });

        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This mirrors the phone watcher but only updates save, so typing a code never
                // changes the get-code button.
                String editText = mEditPhone.getText().toString();
                phoneText = editText.replace(" ", "");
                String codeNumStr = mEditCode.getText().toString();
                codeText = codeNumStr;
                if (phoneText.length() >= 11 && codeText.length() >= 4) {
                    btnSave.setClickable(true);
                    btnSave.setEnabled(true);
                } else {
                    btnSave.setClickable(false);
                    btnSave.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            // Cancelling stops ticks that would otherwise update the button after the activity is
            // destroyed.
            codeTimer.cancel();
        }
    }

    public void onViewClicked(View view) {
        // Taps are ignored whenever isFastClick() returns false. The dial button in the contact
        // dialog uses the same check.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_close:
                mEditPhone.setText("");//清空已输入的手机号
                break;
            case R.id.tv_login_get_code:
                String phoneNumStr = mEditPhone.getText().toString();//读取用户手机号
                phoneNumStr = phoneNumStr.trim().replace(" ", "");//获取手机号
                //非空判断
                if (TextUtils.isEmpty(phoneNumStr) || phoneNumStr.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                    return;
                }
                // The button is disabled before sending, so repeated taps cannot send more
                // requests. It is enabled again by the failure branch of onResponse or by the
                // timer's onFinish.
                mTvGetCode.setEnabled(false);//设置获取验证码不可点击
                requestSmsCode(phoneNumStr);//调用接口获取验证码
                break;
            case R.id.btn_save:
                // Network availability is checked before any input is validated.
                if (!NetworkUtils.isNetworkConnected()) {//判断网络
                    ToastUtils.showMessage("网络不可用，请检查网络！");
                    return;
                }
                //获取手机号码
                String phoneNumber = mEditPhone.getText().toString().trim().replace(" ", "");
                //获取验证码
                String codeNumStr = mEditCode.getText().toString().trim().replace(" ", "");
                //非空判断
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                    return;
                }
                // The code needs at least 4 characters and has no upper limit.
                if (TextUtils.isEmpty(codeNumStr) || codeNumStr.length() < 4) {
                    ToastUtils.showToast(this, "请输入正确的验证码！");
                    return;
                }
                // Save makes no server call. The phone number and code travel to the next screen
                // as extras.
                navigateToPasswordReset();
                break;
        }
    }

    /**
     * 新页面携带登录信息
     */
    public final void navigateToPasswordReset() {
        // Both fields are read again and stripped of spaces instead of using phoneText and
        // codeText. The extra keys are "phoneNumber" and "codeNumStr".
        String phoneNumber = mEditPhone.getText().toString().trim().replace(" ", "");
        String codeNumStr = mEditCode.getText().toString().trim().replace(" ", "");
        Intent intent = new Intent();
        intent.setClass(activity, PasswordResetActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("codeNumStr", codeNumStr);
        startActivity(intent);
    }

    /**
     * 提示联系dialog
     */
    public ConfirmDialog contactDialog;

    /**
     * The dialog is created once and reused. content is both its title and the source of the
     * number to dial.
     */
    public final void showContactDialog(String content) {
        if (contactDialog == null) {
            contactDialog = new ConfirmDialog(activity);
        }
        contactDialog.setTitle(content);
        contactDialog.setLeftText("取消");
        contactDialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactDialog.dismiss();
            }
        });
        contactDialog.setRightText("联系客服");
        contactDialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick()) {
                    return;
                }
                // The dialed number is the message text after the "致电" marker.
                String phone = content.substring(content.indexOf("致电") + 2, content.length());
                // When nothing follows the marker, the dialog stays open and no dial screen is
                // opened.
                if (StringUtils.isEmpty(phone)) return;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                contactDialog.dismiss();
            }
        });

        contactDialog.show();
    }

    /**
     * 接口监听
     */
    @Override
    public void onResponse(ResponseResult responseResult) {
        // Hides the loading view shown by requestSmsCode before any reply is handled.
        hideLoading();
        //根据请求id区分
        int requestId = (int) responseResult.requestId;

        if (!responseResult.success) {
            switch (requestId) {
                case 1://请求获取验证码
                    // For a failed code request, 1001 opens the contact dialog with the server
                    // message, and any other code shows that message as a toast. In every failed
                    // id-1 case the get-code button is enabled again.
                    CodeModel codeModel = (CodeModel) responseResult.data;
                    if (!StringUtils.isEmpty(codeModel)) {
                        int code = codeModel.getCode();//状态
                        String msg = codeModel.getMsg();//信息提示
                        if (code == 1001) {
                            showContactDialog(msg);//联系客服
                        } else {
                            ToastUtils.showMessage(msg);//提示信息
                        }
                    }
                    mTvGetCode.setEnabled(true);
                    break;
                case 2:
                    break;
                default:
                    break;
            }
            return;
        }

        //根据请求id区分
        switch (requestId) {
            case 1://请求获取验证码
                CodeModel codeModel = (CodeModel) responseResult.data;
                if (StringUtils.isEmpty(codeModel)) {
                    return;
                }
                // The countdown is started only when a code model was returned. Its ticks keep the
                // button disabled until onFinish.
                codeTimer.start();//获取验证码计时器
                ToastUtils.showSingleToast(activity, codeModel.getMsg());
                mTvGetCode.setEnabled(false);
                break;
            case 2:
                ModelBaseData baseData = (ModelBaseData) responseResult.data;
                if (StringUtils.isEmpty(baseData)) {
                    return;
                }
                ActivityLauncher.startActivity(activity, PasswordResetActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 请求网络获取验证码
     *
     * @param phone 手机号
     */
    public void requestSmsCode(String phone) {
        // The reply carries request id 1, so onResponse handles it in the code-request branches.
        showLoading();
        SessionCleaner.clear();
        HashMap params = new HashMap();
        params.put("phonenumber", phone);
        ((RequestBuilder) HttpRequest.create(1, HttpMethod.Get, "https://service.example/prod-api/resource/sms/code",
                CodeModel.class).isAutoToastInfo(false).putParams(params)).execute(this);
    }

    /**
     * 获取验证码计时器
     */
    public CountDownTimer codeTimer = new CountDownTimer(1000 * 60, 1000) {
        // The timer runs 60000 ms in 1000 ms steps. When it ends, the button is enabled again and
        // labelled for resending. The same instance is restarted on each successful request.
        @Override
        public void onFinish() {
            mTvGetCode.setEnabled(true);//恢复使按钮可点击
            mTvGetCode.setText("重送验证码");//恢复文字显示
            mTvGetCode.setTextColor(getResources().getColor(R.color.white));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 更新剩余获取的时间
            mTvGetCode.setText(millisUntilFinished / 1000 + "秒");
            mTvGetCode.setTextColor(getResources().getColor(R.color.white));
            mTvGetCode.setEnabled(false);//使按钮不可点击
        }
    };
}
