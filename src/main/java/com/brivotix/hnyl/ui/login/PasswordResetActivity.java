/*
 * Lets the user set a new password after an SMS step. The phone number and SMS code arrive as
 * intent extras, and two password fields with show/hide toggles feed a save button that is enabled
 * only while both fields hold text other than spaces. Clicks go through onViewClicked, where a
 * save runs local checks before resetPassword posts the code, the phone number and the new
 * password as request id 2. onResponse hides the loading indicator, and on success it shows the
 * server message and opens LoginActivity; request id 3 leads to logout. initView needs the view
 * fields already filled by PasswordResetActivity_ViewBinding.
 */
package com.brivotix.hnyl.ui.login;

import android.content.Intent;
import android.text.Editable;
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
import com.brivotix.hnyl.model.ModelBaseObjectData;

import app.navigation.ActivityLauncher;
import app.upgrade.ToastUtils;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.ActivityUtil;
import app.lunar.PasswordChecker;
import app.lunar.NetworkUtils;
import app.lunar.NumberUtils;
import app.lunar.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：密码重置
 */
public class PasswordResetActivity extends BaseActivity implements ResponseListener {


    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public EditText etPassword;
    public ImageView imgHint;
    public EditText et_affirm_password;
    public ImageView img_affirm_hint;
    public TextView btnSave;
    public View baseDivider;
    /**
     * Both flags start false, so initView masks both fields and shows the hide icon. onViewClicked
     * then flips them on each toggle tap.
     */
    public boolean passwordVisible = false;
    public boolean affirmPasswordVisible = false;
    /**
     * getStringExtra returns null when the extra is absent, in which case resetPassword sends a
     * null value for that key.
     */
    public String phoneNumber;
    public String smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_reset;
    }


    @Override
    public void initView() {
        ActivityUtil.addActivity(this);
        ActivityUtil.hideTitleBar(this);
        baseTitleTv.setText("重置密码");
        baseDivider.setVisibility(View.VISIBLE);
        // The SMS code is read from the extra named codeNumStr, and that key has to match whatever
        // the launching screen puts in.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        smsCode = getIntent().getStringExtra("codeNumStr");

        //切换明文暗文显隐
        if (passwordVisible) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  //输入可见
            imgHint.setImageResource(R.mipmap.show);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());  //输入不可见
            imgHint.setImageResource(R.mipmap.hide);
        }

        //切换明文暗文显隐
        if (affirmPasswordVisible) {
            et_affirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  //输入可见
            img_affirm_hint.setImageResource(R.mipmap.show);
        } else {
            et_affirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());  //输入不可见
            img_affirm_hint.setImageResource(R.mipmap.hide);
        }
        //监听
        etPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String password = etPassword.getText().toString().replace(" ", "");
                String affirmPassword = et_affirm_password.getText().toString().replace(" ", "");
                //如果这些变量都不为空
                if (!StringUtils.isEmpty(password) && !StringUtils.isEmpty(affirmPassword)) {
                    //将按钮设置为可点击状态
                    btnSave.setClickable(true);
                    btnSave.setEnabled(true);
                } else {
                    //否则设置成不可点击状态
                    btnSave.setClickable(false);
                    btnSave.setEnabled(false);
                }
            }
        });

        //监听
        et_affirm_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String password = etPassword.getText().toString().replace(" ", "");
                String affirmPassword = et_affirm_password.getText().toString().replace(" ", "");
                //如果这些变量都不为空
                if (!StringUtils.isEmpty(password) && !StringUtils.isEmpty(affirmPassword)) {
                    //将按钮设置为可点击状态
                    btnSave.setClickable(true);
                    btnSave.setEnabled(true);
                } else {
                    //否则设置成不可点击状态
                    btnSave.setClickable(false);
                    btnSave.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        //防止快速点击
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_hint_password:
                //切换明文暗文显隐
                if (passwordVisible) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());  //输入不可见
                    passwordVisible = false;
                    imgHint.setImageResource(R.mipmap.hide);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  //输入可见
                    passwordVisible = true;
                    imgHint.setImageResource(R.mipmap.show);
                }
                //设置光标位置
                String pwdText = etPassword.getText().toString();
                if (!StringUtils.isEmpty(pwdText)) {
                    etPassword.setSelection(pwdText.length());
                }
                break;
            case R.id.ll_affirm_hint_password:
                //切换明文暗文显隐
                if (affirmPasswordVisible) {
                    et_affirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());  //输入不可见
                    affirmPasswordVisible = false;
                    img_affirm_hint.setImageResource(R.mipmap.hide);
                } else {
                    et_affirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  //输入可见
                    affirmPasswordVisible = true;
                    img_affirm_hint.setImageResource(R.mipmap.show);
                }
                //设置光标位置
                String pwdText2 = et_affirm_password.getText().toString();
                if (!StringUtils.isEmpty(pwdText2)) {
                    et_affirm_password.setSelection(pwdText2.length());
                }
                break;
            case R.id.btn_save:
                // Spaces are removed before any check and again in resetPassword, so what is
                // validated is exactly what gets sent. The checks run in order and stop at the
                // first failure: network, empty new password, length, all digits, all letters, all
                // symbols, empty confirmation, then a mismatch.
                String password1 = etPassword.getText().toString().replace(" ", "");
                String password2 = et_affirm_password.getText().toString().replace(" ", "");
                if (!NetworkUtils.isNetworkConnected()) {
                    ToastUtils.show("网络不可用，请检查网络！");
                    return;
                }
                //是否为空
                if (StringUtils.isEmpty(password1)) {
                    ToastUtils.show("请输入新密码");
                    return;
                }
                //长度是否在8到16位之间
                if (password1.length() < 8 || password1.length() > 16) {
                    ToastUtils.show("密码长度不少于8位，包含大小写字母、数字");
                    return;
                }
                // 是否全是数字
                if (NumberUtils.isDigitsOnly(password1)) {
                    ToastUtils.show("密码不能全是数字，请重新输入！");
                    return;
                }

                // 是否全是字母
                if (PasswordChecker.isAllLetters(password1)) {
                    ToastUtils.show("密码不能全是字母，请重新输入！");
                    return;
                }
                //判断是否全是字符
                if (PasswordChecker.isAllSymbols(password1)) {
                    ToastUtils.show("密码不能全是字符，请重新输入！");
                    return;
                }

                //判断是否为空
                if (StringUtils.isEmpty(password2)) {
                    ToastUtils.show("请输入确认密码");
                    return;
                }
                //判断两个密码是否一致。
                if (!password1.equals(password2)) {
                    ToastUtils.show("密码不一致，请重新输入");
                    return;
                }
                resetPassword();
                break;
        }
    }

    /**
     * Re-reads the fields on its own rather than taking the values onClicked validated, so it
     * relies on being called straight after those checks. showLoading is paired with hideLoading
     * in onResponse.
     */
    public void resetPassword() {
        String password1 = etPassword.getText().toString().replace(" ", "");
        String password2 = et_affirm_password.getText().toString().replace(" ", "");
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("smsCode", smsCode);
        params.put("phone", phoneNumber);
        params.put("newPassword", password1);
        // The request id 2 passed here is what onResponse switches on to pick the reset-password
        // handling. The response is parsed as ModelBaseObjectData.
        HttpRequest.create(2, HttpMethod.Post, "https://api.example/prod-api/auth/resetPassword", ModelBaseObjectData.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult response) {
        // The indicator is hidden before the success check, so a failed request also clears it,
        // even though nothing is shown to the user in that case.
        hideLoading();
        // requestId is cast to Integer and unboxed, so it has to hold an int id like the 2 used in
        // resetPassword.
        int id = (Integer) response.requestId;
        if (!response.success) {
            return;
        }
        switch (id) {
            case 2:
                //重置密码
                ModelBaseObjectData modelBaseData = (ModelBaseObjectData) response.data;
                // On success the server's message is shown as it comes back. The user is then sent
                // to LoginActivity, and this screen stays open.
                if (!StringUtils.isEmpty(modelBaseData)) {
                    ToastUtils.show("" + modelBaseData.getMsg());
                    ActivityLauncher.startActivity(activity, LoginActivity.class);
                }
                break;
            case 3:
                logout();
                break;
        }

    }

    /**
     * The order matters: pending requests are cancelled and stored preferences reset first. Then
     * this activity and the application's tracked activities are finished, and LoginActivity is
     * started with FLAG_ACTIVITY_NEW_TASK, which is needed because it may be launched while the
     * calling activities are finishing.
     */
    public final void logout() {
        ToastUtils.showToast(activity, "请重新登录");
        HttpRequest.cancelAll();
        PrefsUtils.resetPreferences(activity);
        activity.finish();
        ProjectApplication.getInstance().finishActivities();
        Intent intent2 = new Intent();
        intent2.setClass(activity, LoginActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent2);
        finish();
    }
}
