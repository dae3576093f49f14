/*
 * Runs the screen where a user sets a new password using an SMS code. initView sets the title from
 * the isLogin extra, applies password masking, and installs a watcher that groups the phone number
 * as 3-4-4 digits and enables the code button once 11 digits are present. onViewClicked handles
 * every bound click and checks input before calling sendSmsCode (request id 1) or resetPassword
 * (request id 2). Both requests report back to onResponse on this activity. onResponse starts the
 * 60-second countDownTimer after a code is sent, shows server messages, and may open a dialog that
 * offers to dial a support number.
 */
package com.brivotix.hnyl.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.ModelBaseData;
import com.brivotix.hnyl.model.login.CodeModel;
import com.brivotix.hnyl.utils.views.ContentWithSpaceEditText;

import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.http.base.SessionCleaner;
import app.data.request.HttpMethod;
import app.lunar.ActivityUtil;
import app.lunar.PasswordChecker;
import app.lunar.NetworkUtils;
import app.lunar.NumberUtils;
import app.lunar.PrefsUtils;
import app.upgrade.ToastUtils;
import app.upgrade.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity implements ResponseListener {


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * Filled in by ForgetPasswordActivity_ViewBinding and set back to null by its unbind.
     */
    public ImageView baseBackImg;
    public View baseDivider;
    public TextView baseTitleTv;
    public TextView btnSave;
    public EditText etPassword;
    public EditText et_affirm_password;
    public ImageView imgClose;
    public ImageView imgHint;
    public ImageView img_affirm_hint;
    public EditText mEditCode;
    public ContentWithSpaceEditText mEditPhone;
    public TextView mTvGetCode;

    /**
     * phone holds the number with spaces removed and is refreshed by the phone watcher on each
     * edit; smsCode is copied from the code field at the same moment.
     */
    public String phone = "";
    public String smsCode;
    /**
     * Both flags start false, so each password field starts masked; the eye rows in onViewClicked
     * flip them.
     */
    public boolean passwordVisible = false,affirmPasswordVisible = false;
    /**
     * 0 means register; 1 (from login) and 2 (from inside the app) mean forgot password.
     */
    public int loginMode = 0;

    @Override
    public void initView() {
        ActivityUtil.initStatusBar(this);

        ActivityUtil.initWindow(this);
        // Any value other than 0, 1 or 2 matches no case and leaves the title as the layout set
        // it.
        loginMode = getIntent().getIntExtra("isLogin", 0);
        switch (loginMode) {

            case 0://注册

                baseTitleTv.setText("注册");

                break;
            case 1://忘记密码
            case 2:
                baseTitleTv.setText("忘记密码");

                break;

        }
        baseDivider.setVisibility(View.VISIBLE);

        String phoneNum = getIntent().getStringExtra("phoneNum");
        mEditPhone.setContentType(0);
        // A phone number passed in the intent is shown at once, and the code button is enabled
        // without a length check; sending still rejects anything that is not 11 digits.
        if (!StringUtils.isEmpty(phoneNum)) {
            mEditPhone.setText(phoneNum);
            mTvGetCode.setClickable(true);
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_1ECD99));
            imgClose.setVisibility(View.VISIBLE);

        }

        // Applies the current flags; with both false, the fields use PasswordTransformationMethod
        // and show the hide icon.
        if (passwordVisible) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgHint.setImageResource(R.mipmap.show);

        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgHint.setImageResource(R.mipmap.hide);

        }

        if (affirmPasswordVisible) {
            et_affirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            img_affirm_hint.setImageResource(R.mipmap.show);

        } else {
            et_affirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            img_affirm_hint.setImageResource(R.mipmap.hide);

        }

        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count is the number of characters just inserted: 1 for a single typed key, 0 for
                // a deletion. Typing 1, 3, 8 gives length 3, so the text becomes "138 ". Four more
                // digits give "138 1234" (length 8), which becomes "138 1234 ", so eleven digits
                // end up as "138 1234 5678".
                if (count == 1) {
                    int length = s.toString().length();
                    //输入到第3位或第8位时，自动在后面加一个空格
                    if (length == 3 || length == 8) {
                        // The nested setText reports the whole new text as inserted (count 4 or 9
                        // here), so this branch does not fire again. setSelection puts the cursor
                        // back at the end after the replacement.
                        mEditPhone.setText(s + " ");
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                } else if (count == 0) {
                    int length = s.toString().length();
                    //删除到第3位或第8位时，自动减一个字符
                    if (length == 3 || length == 8) {
                        mEditPhone.setText(s.subSequence(0, length - 1));
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped, so "138 1234 5678" gives an 11-digit phone. At 11 or more
                // digits the code button turns enabled and green and the clear icon appears; below
                // that the button is disabled and the icon hidden.
                phone = mEditPhone.getText().toString().replace(" ", "");
                smsCode = mEditCode.getText().toString();
                if (phone.length() >= 11) {
                    mTvGetCode.setClickable(true);
                    mTvGetCode.setEnabled(true);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.color_1ECD99));
                    imgClose.setVisibility(View.VISIBLE);

                } else {
                    mTvGetCode.setEnabled(false);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.color_c));
                    imgClose.setVisibility(View.GONE);
                }

            }
        });

        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }


    public void onViewClicked(View view) {
        // Handling continues only when isFastClick() returns true; otherwise the click is dropped.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.base_back_img:

                finish();
                break;
            case R.id.img_close:
                // Clearing the text runs the phone watcher, which hides this icon and disables the
                // code button because the number is now under 11 digits.
                mEditPhone.setText("");

                break;
            case R.id.tv_login_get_code:
                // Grouping spaces are removed first, so only a full 11-digit number is sent. The
                // button is disabled before the request so it cannot be pressed again while
                // waiting. onResponse re-enables it on failure, and the timer does so after
                // success.
                String phoneNumber = mEditPhone.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                    return;
                }

                mTvGetCode.setEnabled(false);
                sendSmsCode(phoneNumber);

                break;
            case R.id.ll_hint_password:
                if (passwordVisible) {
                    //隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                    imgHint.setImageResource(R.mipmap.hide);

                } else {//显示密码

                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                    imgHint.setImageResource(R.mipmap.show);
                }

                // After the toggle the cursor is placed after the last character; an empty field
                // is skipped.
                String pwd = etPassword.getText().toString();
                if (!StringUtils.isEmpty(pwd)) {
                    etPassword.setSelection(pwd.length());
                }
                break;
            case R.id.ll_affirm_hint_password:
                if (affirmPasswordVisible) {
                    //隐藏密码
                    et_affirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    affirmPasswordVisible = false;
                    img_affirm_hint.setImageResource(R.mipmap.hide);

                } else {//显示密码

                    et_affirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    affirmPasswordVisible = true;
                    img_affirm_hint.setImageResource(R.mipmap.show);
                }

                String affirmPwd = et_affirm_password.getText().toString();
                if (!StringUtils.isEmpty(affirmPwd)) {
                    et_affirm_password.setSelection(affirmPwd.length());
                }
                break;
            case R.id.btn_save:

                // Checks run in a fixed order and stop at the first failure with a toast: network,
                // an 11-character phone, a 6-character code, a non-empty new password, a length of
                // 8 to 16 inclusive, not all digits, not all letters, not all symbols, a non-empty
                // confirmation, and equality.
                String passWordMobile = mEditPhone.getText().toString().trim().replace(" ", "");
                String passWordSmsCode = mEditCode.getText().toString().trim().replace(" ", "");
                String passWordNewPassword = etPassword.getText().toString();
                String passWordConfirmPassword = et_affirm_password.getText().toString();

                if (!NetworkUtils.isNetworkConnected()) {
                    ToastUtils.showToast("网络不可用，请检查网络！");
                    return;
                }
                if (TextUtils.isEmpty(passWordMobile) || passWordMobile.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                    return;
                }

                if (TextUtils.isEmpty(passWordSmsCode) || passWordSmsCode.length() != 6) {
                    ToastUtils.showToast(this, "请输入正确的验证码！");
                    return;
                }

                if (StringUtils.isEmpty(passWordNewPassword)) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
                if (passWordNewPassword.length() < 8 || passWordNewPassword.length() > 16) {
                    ToastUtils.showToast("密码必须是8-20位数字、字母、常用字符组合");
                    return;
                }

                // Example: 12345678 passes the length check but stops here, while abcd1234 passes
                // this check and the next two.
                if (NumberUtils.isDigitsOnly(passWordNewPassword)) {
                    ToastUtils.showToast("密码不能全是数字，请重新输入！");
                    return;
                }

                if (PasswordChecker.isAllLetters(passWordNewPassword)) {
                    ToastUtils.showToast("密码不能全是字母，请重新输入！");
                    return;
                }

                if (PasswordChecker.isAllSymbols(passWordNewPassword)) {
                    ToastUtils.showToast("密码不能全是字符，请重新输入！");
                    return;
                }


                if (StringUtils.isEmpty(passWordConfirmPassword)) {
                    ToastUtils.showToast("请输入确认密码");
                    return;
                }

                // The comparison is case-sensitive, so "Abcd1234" and "abcd1234" do not match.
                if (!passWordNewPassword.equals(passWordConfirmPassword)) {
                    ToastUtils.showToast("密码不一致，请重新输入");
                    return;
                }

                // Every mode sends the same reset request.
                switch (loginMode) {

                    // A loginMode outside 0 to 2 matches no case, so no request is sent and no
                    // message is shown.
                    case 0:


                        resetPassword(passWordMobile, passWordSmsCode, passWordNewPassword, passWordConfirmPassword);
                        break;
                    case 1:
                    case 2:
                        resetPassword(passWordMobile, passWordSmsCode, passWordNewPassword, passWordConfirmPassword);
                        break;
                }

                break;

        }
    }


    /**
     * Sends the user back to login. It shows a toast, cancels pending HttpRequest calls, resets
     * stored preferences, finishes this activity and asks ProjectApplication to finish its
     * activities, then starts LoginActivity in a new task. onResponse calls it for request id 3.
     */
    public final void forceRelogin() {
        ToastUtils.showToast(activity, "请重新登录");
        HttpRequest.cancelAll();
        PrefsUtils.resetPreferences(activity);
        activity.finish();
        ProjectApplication.getInstance().finishActivities();
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Sends both passwords under separate keys. The reply is parsed as ModelBaseData and reaches
     * onResponse under request id 2, where hideLoading balances the showLoading call here.
     */
    public void resetPassword(String login, String smsCode, String newPwd, String confirmPwd) {
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("login", login);
        params.put("sms_code", smsCode);
        params.put("new_password", newPwd);
        params.put("confirm_password", confirmPwd);
        ((RequestBuilder) HttpRequest.create(2, HttpMethod.Post, "https://api.service.example/prod-api/auth/resetPassword", ModelBaseData.class).putParams(params)).execute(this);

    }

    /**
     * The token argument is the phone number, stored under the key phone. The reply is parsed as
     * CodeModel and reaches onResponse under request id 1.
     */
    public void sendSmsCode(String token) {

        showLoading();
        SessionCleaner.clear();
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", token);

        ((RequestBuilder) HttpRequest.create(1, HttpMethod.Post, "https://api.service.example/prod-api/code", CodeModel.class).isAutoToastInfo(false).putParams(params)).execute(this);

    }


    @Override
    public void onResponse(ResponseResult responseResult) {
        // Loading is hidden first for every reply, whether it succeeded or failed.
        hideLoading();

        int requestId = (int) responseResult.requestId;
        // 请求失败
        if (!responseResult.success) {

            // Only request id 1 has failure handling here; a failed reset (id 2) returns from this
            // method without a message.
            switch (requestId) {

                case 1:

                    CodeModel model2 = (CodeModel) responseResult.data;
                    if (!StringUtils.isEmpty(model2)) {

                        int code = model2.getCode();
                        String msg = model2.getMsg();
                        // A server code of 1001 opens the dialog that can dial the number found in
                        // msg; other codes show msg as a toast.
                        if (code == 1001) {
                            showContactDialog(msg);
                        } else {
                            ToastUtils.showToast(msg);
                        }

                    }
                    // Re-enabled after every failed code request, because the click handler
                    // disabled it before sending.
                    mTvGetCode.setEnabled(true);
                    break;

            }

            return;
        }
        // 请求成功
        switch (requestId) {

            case 1:
                CodeModel model = (CodeModel) responseResult.data;
                if (!StringUtils.isEmpty(model)) {

                    // Starts the 60-second countdown, which keeps the button disabled and shows
                    // the seconds left. If the reply data is empty, neither the timer nor the
                    // toast runs and the button stays disabled.
                    countDownTimer.start();

                    ToastUtils.showSingleToast(activity, model.getMsg());
                    mTvGetCode.setEnabled(false);

                }

                break;

            case 2:


                ModelBaseData baseModel = (ModelBaseData) responseResult.data;
                if (!StringUtils.isEmpty(baseModel)) {

                    // Appending "" turns a null message into the text null instead of passing null
                    // to the toast.
                    ToastUtils.showToast(baseModel.getMsg() + "");


                }
                break;
            case 3:
                forceRelogin();
                break;
        }
    }


    /**
     * Created on first use and then reused; each showContactDialog call overwrites its title and
     * both listeners.
     */
    public ConfirmDialog dialog;

    public final void showContactDialog(final String msg) {
        if (dialog == null) {
            dialog = new ConfirmDialog(activity);
        }
        dialog.setTitle(msg);
        dialog.setLeftText("取消");
        dialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightText("联系客服");
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                if (!isFastClick()) {
                    return;
                }
                // The number is the text after the first "致电" in msg.
                String number = msg.substring(msg.indexOf("致电") + 2, msg.length());
                //调到拨号界面
                if (StringUtils.isEmpty(number)) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //60秒
    public CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        // Integer division truncates, so 30999 ms left shows 30. Each tick also keeps the button
        // grey and disabled.
        public void onTick(long millisUntilFinished) {

            mTvGetCode.setText(millisUntilFinished / 1000 + "秒");
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_c));
            mTvGetCode.setEnabled(false);
        }

        // Restores the button text, colour and enabled state so that a new code can be requested.
        public void onFinish() {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText("发送验证码");
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_1ECD99));
        }
    };

}
