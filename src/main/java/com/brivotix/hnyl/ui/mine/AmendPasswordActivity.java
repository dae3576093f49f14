/*
 * Lets a user change the login password by proving ownership of a phone number with an SMS code.
 * The get-code button sends request id 1 and, on success, starts the 60-second countDownTimer.
 * Submit validates all four inputs in onViewClicked and then calls resetPassword, which sends
 * request id 2. A successful reset triggers logout (request id 3), and a successful logout runs
 * forceRelogin, which resets preferences and returns to LoginActivity. The phone watcher, the
 * click handler, onResponse and the timer all change mTvGetCode's enabled state, text and colour,
 * so their interplay matters when editing any of them.
 */
package com.brivotix.hnyl.ui.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.ModelBaseObjectData;
import com.brivotix.hnyl.model.ResultModle;
import com.brivotix.hnyl.model.login.CodeModel;
import com.brivotix.hnyl.ui.login.ForgetPasswordActivity;
import com.brivotix.hnyl.ui.login.LoginActivity;
import com.brivotix.hnyl.utils.views.ContentWithSpaceEditText;

import app.http.base.SessionCleaner;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.ActivityUtil;
import app.lunar.NetworkUtils;
import app.lunar.NumberUtils;
import app.lunar.PasswordChecker;
import app.lunar.PrefsUtils;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AmendPasswordActivity extends BaseActivity implements ResponseListener {


    public TextView baseTitleTv;
    public ContentWithSpaceEditText mEditPhone;
    public EditText mEditCode;
    public TextView mTvGetCode;

    public EditText editNewPassword;

    public EditText editAffirmPassword;

    public TextView tv_forget_password;

    public LinearLayout ll_new_hint_password;

    public ImageView imgClose;
    public ImageView img_new_hint;
    public ImageView img_affirm_hint;

    public TextView tvSubmit;

    /**
     * false means masked. onViewClicked toggles these flags, and initView uses their starting
     * values to pick the icon and the transformation.
     */
    public boolean newPasswordVisible = false;
    public boolean affirmPasswordVisible = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_password;
    }

    @Override
    public void initView() {
        ActivityUtil.setupWindow(this);
        ActivityUtil.setupStatusBar(this);
        baseTitleTv.setText("修改登录密码");
        // The cached number is set before the watcher below is attached, so the watcher does not
        // fire for it; that is why the get-code button and clear icon are enabled here by hand.
        String phoneNumber = cacheHelper.getString("PHONE_NUM", "");
        mEditPhone.setContentType(0);
        if (!StringUtils.isEmpty(phoneNumber)) {
            mEditPhone.setText(phoneNumber);
            mTvGetCode.setClickable(true);
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_1ECD99));
            imgClose.setVisibility(View.VISIBLE);
        }
        if (newPasswordVisible) {
            img_new_hint.setImageResource(R.mipmap.show);
            editNewPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            img_new_hint.setImageResource(R.mipmap.hide);
            editNewPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }

        if (affirmPasswordVisible) {

            editAffirmPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            img_affirm_hint.setImageResource(R.mipmap.show);
        } else {

            editAffirmPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            img_affirm_hint.setImageResource(R.mipmap.hide);
        }
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Only single-character edits are reformatted. Typing the third digit turns 138 into
            // 138 plus a space, and reaching length 8 appends the second space. A paste has a
            // count above 1 and is left as it is.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 按 3-4-4 格式自动插入或删除空格
                if (count == 1) {
                    int length = s.toString().length();
                    if (length == 3 || length == 8) {
                        // setText re-enters this watcher with count equal to the whole new length
                        // (4 or 9), so the nested call matches neither branch. The cursor is then
                        // moved to the end.
                        mEditPhone.setText(s + " ");
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                } else if (count == 0) {
                    // Deleting back to length 3 or 8 also drops the character before the removed
                    // space. For example, deleting the space after 138 leaves 138, which is then
                    // cut to 13.
                    int length = s.toString().length();
                    if (length == 3 || length == 8) {
                        mEditPhone.setText(s.subSequence(0, length - 1));
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before measuring, so 138 1234 5678 counts as 11 digits and
                // enables get-code. During the countdown this can re-enable the button, and the
                // next onTick disables it again.
                String phoneIs = mEditPhone.getText().toString().replace(" ", "");
                String codeIs = mEditCode.getText().toString();
                if (phoneIs.length() >= 11) {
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
        // 输入验证码的监听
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
        hideLoading();
    }

    public void onViewClicked(View view) {
        // Every id, back included, goes through isFastClick first, and the click is ignored when
        // it returns false.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_forget_password:
                Intent intent = new Intent();
                intent.setClass(activity, ForgetPasswordActivity.class);
                // The isLogin extra of 2 is the only data passed to ForgetPasswordActivity.
                intent.putExtra("isLogin", 2);
                startActivity(intent);
                break;
            case R.id.ll_new_hint_password:
                if (newPasswordVisible) {
                    newPasswordVisible = false;
                    img_new_hint.setImageResource(R.mipmap.hide);
                    editNewPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                } else {
                    newPasswordVisible = true;
                    img_new_hint.setImageResource(R.mipmap.show);
                    editNewPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }

                break;
            case R.id.ll_affirm_hint_password:
                if (affirmPasswordVisible) {
                    affirmPasswordVisible = false;
                    img_affirm_hint.setImageResource(R.mipmap.hide);
                    editAffirmPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                } else {
                    affirmPasswordVisible = true;
                    img_affirm_hint.setImageResource(R.mipmap.show);
                    editAffirmPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }

                break;
            case R.id.img_close:
                mEditPhone.setText("");
                break;
            case R.id.tv_login_get_code:
                // Spaces are removed before the 11-character check, so the formatted phone text is
                // sent as plain digits.
                String trim = mEditPhone.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(trim) || trim.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                } else {
                    mTvGetCode.setEnabled(false); // 重新发送后验证按钮不可点击
                    // The button stays disabled until onResponse re-enables it on failure or the
                    // countdown finishes.
                    sendSmsCode(trim);

                }
                break;
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_submit:
                // The submit checks run in this order and stop at the first failure with a toast:
                // network, a phone of exactly 11 characters, a code of at least 4, network again,
                // then the password rules and the match.
                String phoneNum = mEditPhone.getText().toString().trim().replace(" ", "");
                String code = mEditCode.getText().toString().trim().replace(" ", "");
                // Spaces are stripped from both passwords before any rule is checked, so ab cd1234
                // is checked and sent as abcd1234.
                String newAfterPassword = editNewPassword.getText().toString().trim().replace(" ", "");
                String affirmAfterPassword = editAffirmPassword.getText().toString().trim().replace(" ", "");

                if (!NetworkUtils.isNetworkConnected()) {
                    ToastUtils.show("网络不可用，请检查网络！");
                    return;
                }
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                    return;
                }
                if (TextUtils.isEmpty(code) || code.length() < 4) {
                    ToastUtils.showToast(this, "请输入正确的验证码！");
                    return;
                }
                if (!NetworkUtils.isNetworkConnected()) {
                    ToastUtils.show("网络不可用，请检查网络！");
                    return;
                }
                if (StringUtils.isEmpty(newAfterPassword)) {
                    ToastUtils.show("请输入新密码");
                    return;
                }
                // The length must be 8 to 16 inclusive after stripping, so a 7-character or a
                // 17-character entry stops here.
                if (newAfterPassword.length() < 8 || newAfterPassword.length() > 16) {
                    ToastUtils.show("密码长度不少于8位，包含大小写字母、数字");
                    return;
                }
                if (NumberUtils.isAllDigits(newAfterPassword)) {
                    ToastUtils.show("密码不能全是数字，请重新输入！");
                    return;
                }
                if (PasswordChecker.isAllLetters(newAfterPassword)) {
                    ToastUtils.show("密码不能全是字母，请重新输入！");
                    return;
                }
                if (PasswordChecker.isAllSymbols(newAfterPassword)) {
                    ToastUtils.show("密码不能全是字符，请重新输入！");
                    return;
                }
                if (StringUtils.isEmpty(affirmAfterPassword)) {
                    ToastUtils.show("请输入确认新密码");
                    return;
                }
                if (!newAfterPassword.equals(affirmAfterPassword)) {
                    ToastUtils.show("密码不一致，请重新输入");
                    return;
                }
                resetPassword();
                break;
            default:
                break;
        }

    }

    /**
     * Cancels all pending requests, resets stored preferences, finishes this activity, calls
     * finishActivities on the application, and then starts LoginActivity in a new task, so the
     * user must sign in again.
     */
    public final void forceRelogin(){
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
     * Sends request id 3 as a DELETE with no parameters. Only a successful response leads to
     * forceRelogin; on failure onResponse just hides loading, and the user stays on this screen.
     */
    public final void logout(){
        showLoading();
        Map<String, Object> params = new HashMap<>();
        RequestBuilder builder = HttpRequest.create(3, HttpMethod.Delete, "https://portal.example/prod-api/auth/logout", ResultModle.class)
                .putParams(params);
        builder.execute(this);
    }

    /**
     * Request id 1 asks for an SMS code for the given digits. isAutoToastInfo is off, and the
     * failure branch of onResponse shows the server message for this id itself.
     */
    public final void sendSmsCode(String phone) {
        showLoading();
        SessionCleaner.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("phonenumber", phone);
        RequestBuilder builder = HttpRequest.create(1, HttpMethod.Get, "https://portal.example/prod-api/resource/sms/code", CodeModel.class)
                .isAutoToastInfo(false)
                .putParams(params);
        builder.execute(this);

    }

    /**
     * Re-reads the fields instead of taking parameters, so it relies on onViewClicked having just
     * validated them. The confirmation value is sent as newPassword, and it equals the new
     * password after the match check.
     */
    public final void resetPassword(){
        showPopup("正在提交",baseTitleTv);
        String phoneNum = mEditPhone.getText().toString().trim().replace(" ", "");
        String code = mEditCode.getText().toString().trim().replace(" ", "");
        String newAfterPassword = editNewPassword.getText().toString().trim().replace(" ", "");
        String affirmAfterPassword = editAffirmPassword.getText().toString().trim().replace(" ", "");
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("smsCode", code);
        params.put("phone", phoneNum);
        params.put("newPassword", affirmAfterPassword);
        RequestBuilder builder = HttpRequest.create(2, HttpMethod.Post, "https://portal.example/prod-api/auth/resetPassword", ModelBaseObjectData.class)
                .putParams(params);
        builder.execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Every response hides the loading indicator before its id is examined.
        hideLoading();
        int requestId = (Integer) result.requestId;
        // Among failures only id 1 is handled: its message is shown and get-code is re-enabled so
        // the user can retry. Failures of ids 2 and 3 end silently.
        if (!result.success)
        {
            if(requestId == 1){
                CodeModel codeModel = (CodeModel) result.data;
                if (!StringUtils.isEmpty(codeModel)) {
                    codeModel.getCode();
                    ToastUtils.show(codeModel.getMsg());
                }
                mTvGetCode.setEnabled(true);
                return;
            }
            return;
        }
        switch (requestId) {
            case 1:
                CodeModel codeModel = (CodeModel) result.data;
                if (!StringUtils.isEmpty(codeModel)) {
                    // A successful code request starts the 60-second countdown, which keeps the
                    // button disabled and shows the remaining seconds.
                    countDownTimer.start();
                    ToastUtils.showSingleToast(activity, codeModel.getMsg());
                    mTvGetCode.setEnabled(false);
                }
                break;
            case 3:
                forceRelogin();
                break;
            case 2:
                ModelBaseObjectData modelBaseObjectData = (ModelBaseObjectData) result.data;
                // A non-empty reset result shows a success toast and then logs out, so the session
                // ends only after the password has changed.
                if (!StringUtils.isEmpty(modelBaseObjectData)) {
                   ToastUtils.show("修改成功");
                   logout();
                }
                break;
            default:
                break;
        }


    }

    /**
     * Counts down 60 seconds in 1-second steps; integer division shows 59400 ms left as 59秒.
     * onFinish re-enables the button and restores the send label and the enabled colour.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setText(millisUntilFinished / 1000 + "秒");
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_c));
            mTvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText("发送验证码");
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_1ECD99));
        }
    };

}
