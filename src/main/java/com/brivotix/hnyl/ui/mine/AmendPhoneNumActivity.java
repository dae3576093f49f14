/*
 * Changes the signed-in user's phone number: the screen takes the old number, the new number and
 * an SMS code, asks the server for a code sent to the new number, submits the change, and then
 * logs out and returns to the login screen. Clicks enter through onViewClicked. Network calls go
 * through HttpRequest with request ids 1 (code), 2 (update) and 3 (logout), and every reply comes
 * back to onResponse, which branches on that id. A successful update chains into requestLogout,
 * and a successful logout runs forceLogout. codeTimer and the enabled state of mTvGetCode together
 * give the code button a 60-second lockout.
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

import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.http.base.SessionCleaner;
import app.data.request.HttpMethod;
import app.lunar.ActivityUtil;
import app.lunar.NetworkUtils;
import app.lunar.PrefsUtils;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.upgrade.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AmendPhoneNumActivity extends BaseActivity implements ResponseListener {

    /**
     * Clear icon for the old-number field, shown only while that field holds at least 11 digits.
     */
    public ImageView imgClose;

    /**
     * Clear icon for the new-number field. It follows the same 11-digit rule, applied in the
     * new-number watcher.
     */
    public ImageView imgNewClose;

    public LinearLayout ll_new_hint_password;
    public ImageView img_new_hint;

    public ImageView img_affirm_hint;

    public TextView baseTitleTv;//头部标题

    public TextView tv_forget_password;

    public ContentWithSpaceEditText mEditOldPhone;//手机号输入框
    public ContentWithSpaceEditText mEditNewPhone;//手机号输入框

    public EditText editNewPassword;

    public EditText editAffirmPassword;

    public EditText mEditCode;//验证码输入框
    public TextView mTvGetCode;//获取验证码
    public TextView tvSubmit;//提交

    /**
     * Both flags start false, so initView first puts both password fields in masked mode with the
     * hide icon; onViewClicked flips them.
     */
    public boolean newPasswordVisible = false;
    public boolean affirmPasswordVisible = false;

    @Override
    public void initView() {
        ActivityUtil.setTransparentStatusBar(this);

        ActivityUtil.setFullScreen(this);

        baseTitleTv.setText("修改手机号");
        // PHONE_NUM is the same key that a successful update writes, so the old-number field is
        // prefilled with the number saved last.
        String phone = cacheHelper.getString("PHONE_NUM", "");
        mEditOldPhone.setContentType(0);
        mEditNewPhone.setContentType(0);
        // The watchers are attached further down, so this setText does not trigger them, and the
        // clear icon has to be shown by hand here.
        if (!StringUtils.isNull(phone)) {
            mEditOldPhone.setText(phone);
            imgClose.setVisibility(View.VISIBLE);
        }

        if (newPasswordVisible) {
            img_new_hint.setImageResource(R.mipmap.show);
            editNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            img_new_hint.setImageResource(R.mipmap.hide);
            editNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        if (affirmPasswordVisible) {
            editAffirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            img_affirm_hint.setImageResource(R.mipmap.show);
        } else {
            editAffirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            img_affirm_hint.setImageResource(R.mipmap.hide);
        }

        mEditOldPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Formats the number as 3-4-4 digits while typing. A single typed character (count
                // 1) that brings the length to 3 or 8 gets a space appended. For example, typing
                // "8" into "13" gives "138", which becomes "138 "; later "138 1234" becomes "138
                // 1234 ", which holds 11 digits in 13 characters. The nested setText re-enters
                // with count equal to the whole length, so it matches neither branch and does not
                // loop.
                if (count == 1) {
                    int len = s.toString().length();
                    if (len == 3 || len == 8) {
                        mEditOldPhone.setText(s + " ");
                        mEditOldPhone.setSelection(mEditOldPhone.getText().toString().length());//设置焦点，即可显示空格出来
                    }
                } else if (count == 0) {
                    int len = s.toString().length();
                    if (len == 3 || len == 8) {
                        mEditOldPhone.setText(s.subSequence(0, len - 1));
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // keep typing in place.
                        mEditOldPhone.setSelection(mEditOldPhone.getText().toString().length());//设置焦点，即可显示空格出来
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces are stripped before counting, so "138 1234 5678" counts as 11 digits and
                // shows the clear icon.
                String phoneNum = mEditOldPhone.getText().toString().replace(" ", "");
                String codeNum = mEditCode.getText().toString();
                if (phoneNum.length() >= 11) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

        mEditNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1) {
                    int len = s.toString().length();
                    if (len == 3 || len == 8) {
                        mEditNewPhone.setText(s + " ");
                        mEditNewPhone.setSelection(mEditNewPhone.getText().toString().length());//设置焦点，即可显示空格出来
                    }
                } else if (count == 0) {
                    int len = s.toString().length();
                    if (len == 3 || len == 8) {
                        mEditNewPhone.setText(s.subSequence(0, len - 1));
                        mEditNewPhone.setSelection(mEditNewPhone.getText().toString().length());//设置焦点，即可显示空格出来
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNum = mEditNewPhone.getText().toString().replace(" ", "");
                String codeNum = mEditCode.getText().toString();
                // Only the new number controls the get-code button: at 11 or more digits it
                // becomes clickable and turns green, and below that it is disabled and grey.
                if (phoneNum.length() >= 11) {
                    mTvGetCode.setClickable(true);
                    mTvGetCode.setEnabled(true);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.color_1ECD99));
                    imgNewClose.setVisibility(View.VISIBLE);
                } else {
                    mTvGetCode.setEnabled(false);
                    mTvGetCode.setTextColor(getResources().getColor(R.color.color_c));
                    imgNewClose.setVisibility(View.GONE);
                }
            }
        });

        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        hideLoading();
    }

    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();

        // requestId carries the id passed to HttpRequest.create, so 1, 2 and 3 here match
        // requestSmsCode, submitPhoneUpdate and requestLogout.
        int type = (int) result.requestId;
        if (result.success) {
            switch (type) {
                case 1://获取验证码
                {
                    CodeModel model = (CodeModel) result.data;
                    if (!StringUtils.isNull(model)) {
                        // The countdown starts only when a code model came back; without one, the
                        // button stays disabled as the click handler left it.
                        codeTimer.start();
                        ToastUtils.showTip(activity, model.getMsg());
                        mTvGetCode.setEnabled(false);
                    }
                }
                break;

                case 2://提交修改成功
                {
                    ModelBaseObjectData model = (ModelBaseObjectData) result.data;
                    if (!StringUtils.isNull(model)) {
                        ToastUtils.show("修改成功");

                        // The new number is saved without spaces under PHONE_NUM, the key initView
                        // reads, and then the session is ended through requestLogout.
                        String phoneNum = mEditNewPhone.getText().toString().trim().replace(" ", "");
                        //存储用户手机号
                        PrefsUtils.putString(activity, "PHONE_NUM", phoneNum);

                        requestLogout();
                    }
                }
                break;

                case 3://退出登录
                {
                    // Only a successful logout response reaches forceLogout; the failure branch
                    // has no case for id 3, so a failed logout leaves the user on this screen.
                    forceLogout();
                }
                break;

            }

        } else {
            // On failure only the code request is handled. It shows the server message and
            // re-enables the button that onViewClicked disabled before sending, so the user can
            // retry. Failed update and logout requests get no handling here.
            switch (type) {
                case 1://获取验证码
                    CodeModel model = (CodeModel) result.data;
                    if (!StringUtils.isNull(model)) {
                        model.getCode();
                        ToastUtils.show(model.getMsg());
                    }

                    mTvGetCode.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * 向服务器发送获取验证码的请求
     */
    public final void requestSmsCode(String phone) {
        showLoading();
        SessionCleaner.clear();

        Map map = new HashMap();
        String url = "https://api.example/prod-api/resource/sms/code";
        map.put("phonenumber", phone);

        // Request id 1 routes the reply to the code branches of onResponse, and the JSON is parsed
        // into CodeModel. The phone number goes in the params map under phonenumber.
        RequestBuilder builder = HttpRequest.create(1, HttpMethod.Get, url, CodeModel.class).isAutoToastInfo(false).putParams(map);
        builder.execute(this);
    }

    /**
     * 提交修改的手机号
     */
    public final void submitPhoneUpdate() {

        // Both a "submitting" popup anchored on the title and the loading indicator are shown;
        // onResponse calls hideLoading when the reply arrives.
        showPopup("正在提交", baseTitleTv);

        String phoneNumOld = mEditOldPhone.getText().toString().trim().replace(" ", "");
        String phoneNumNew = mEditNewPhone.getText().toString().trim().replace(" ", "");
        String ynCode = mEditCode.getText().toString().trim().replace(" ", "");

        showLoading();

        // Only the new number and the SMS code are put into the params of this GET request, with
        // request id 2.
        Map map = new HashMap();
        String url = "https://api.example/prod-api/system/user/profile/updatePhone";
        map.put("newPhone", phoneNumNew);
        map.put("smsCode", ynCode);

        RequestBuilder builder = HttpRequest.create(2, HttpMethod.Get, url, ModelBaseObjectData.class).putParams(map);
        builder.execute(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_pohone_num;
    }

    public void onViewClicked(View view) {

        // Returns early whenever isFastClick() is false, so a click it rejects does nothing.
        if (!isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.base_back_img://返回
                finish();
                break;
            case R.id.img_close://删除输入内容
                // Clearing the text triggers the old-number watcher, which hides imgClose again
                // because the length drops below 11.
                mEditOldPhone.setText("");
                break;
            case R.id.img_new_close://删除输入内容
                mEditNewPhone.setText("");
                break;

            // Each tap flips between plain text (HideReturnsTransformationMethod) and masked
            // input, and the eye icon changes to match; the flag remembers the current mode.
            case R.id.ll_new_hint_password:
                if (newPasswordVisible) {//若当前状态为密码可见状态，则点击后转变为密码不可见状态
                    newPasswordVisible = false;
                    img_new_hint.setImageResource(R.mipmap.hide);
                    editNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {//若当前状态为密码不可见状态，则点击后转变为密码可见状态
                    newPasswordVisible = true;
                    img_new_hint.setImageResource(R.mipmap.show);
                    editNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;

            case R.id.ll_affirm_hint_password:
                if (affirmPasswordVisible) {//若当前状态为密码可见状态，则点击后转变为密码不可见状态
                    affirmPasswordVisible = false;
                    img_affirm_hint.setImageResource(R.mipmap.hide);
                    editAffirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {//若当前状态为密码不可见状态，则点击后转变为密码可见状态
                    affirmPasswordVisible = true;
                    img_affirm_hint.setImageResource(R.mipmap.show);
                    editAffirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                break;

            case R.id.tv_forget_password:

                Intent intent = new Intent();
                intent.setClass(activity, ForgetPasswordActivity.class);
                // Opens ForgetPasswordActivity with isLogin set to 2.
                intent.putExtra("isLogin", 2);
                startActivity(intent);
                break;

            case R.id.tv_login_get_code://获取验证码
                String phoneNum = mEditNewPhone.getText().toString().trim().replace(" ", "");
                // The number must have exactly 11 digits once spaces are removed; "138 1234 5678"
                // passes and "138 1234" is rejected.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的新手机号！");
                    return;
                }


                // The button is disabled before the request. It becomes usable again through the
                // failure branch of onResponse or when codeTimer finishes.
                mTvGetCode.setEnabled(false);
                requestSmsCode(phoneNum);

                break;

            case R.id.tv_submit://提交

                String phoneNumOld = mEditOldPhone.getText().toString().trim().replace(" ", "");
                String phoneNumNew = mEditNewPhone.getText().toString().trim().replace(" ", "");
                String ynCode = mEditCode.getText().toString().trim().replace(" ", "");
                String newPassword = editNewPassword.getText().toString().trim().replace(" ", "");
                String affirmPassword = editAffirmPassword.getText().toString().trim().replace(" ", "");

                // Checks run in order: network, old number, new number, then the code. The first
                // one that fails shows a toast and stops the submit.
                if (NetworkUtils.isNetworkConnected()) {

                } else {
                    ToastUtils.show("网络不可用，请检查网络！");
                    return;
                }

                if (TextUtils.isEmpty(phoneNumOld) || phoneNumOld.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的原手机号！");
                    return;
                }


                if (TextUtils.isEmpty(phoneNumNew) || phoneNumNew.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的新手机号！");
                    return;
                }

                // Any code of 4 or more characters is accepted, once spaces are removed.
                if (TextUtils.isEmpty(ynCode) || ynCode.length() < 4) {
                    ToastUtils.showToast(this, "请输入正确的验证码！");
                    return;
                }

                submitPhoneUpdate();

                break;
        }
    }


    /**
     * Counts down 60000 ms in 1000 ms steps, so the button reads "59秒" down toward "1秒". Each tick
     * disables it again, and onFinish restores the green "发送验证码" label.
     */
    public CountDownTimer codeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setText((millisUntilFinished / 1000) + "秒");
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


    /**
     * 清除登录信息并跳转到登录页
     */
    public final void forceLogout() {

        ToastUtils.showToast(activity, "请重新登录");

        //清空请求队列
        HttpRequest.cancelAll();
        //清除用户数据并退出登录
        PrefsUtils.resetPreferences(activity);
        activity.finish();
        // Closes the activities ProjectApplication keeps track of. LoginActivity is then started
        // with FLAG_ACTIVITY_NEW_TASK.
        ProjectApplication.getInstance().finishActivities();

        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        finish();
    }

    /**
     * 退出登录
     */
    public final void requestLogout() {
        showLoading();

        Map map = new HashMap();
        String url = "https://api.example/prod-api/auth/logout";

        // Sends a DELETE with an empty params map as request id 3. Its success reaches forceLogout
        // through onResponse.
        RequestBuilder builder = HttpRequest.create(3, HttpMethod.Delete, url, ResultModle.class).putParams(map);
        builder.execute(this);
    }


}
