/*
 * Signs a user in by phone, using either an SMS code or a password with an image captcha. Requests
 * 1 and 2 fetch the SMS code and the captcha, and request 3 logs in; onResponse routes every reply
 * by id. The get-code button is governed by the phone length and the counting flag. updateGetCode
 * and the countdown timer both change it, so counting stops them from overriding each other. A
 * successful login stores the session and profile in preferences, initialises HttpRequest and
 * opens the farm set-up or the main screen.
 */
package com.brivotix.hnyl.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.login.CaptchaModel;
import com.brivotix.hnyl.model.login.CodeModel;
import com.brivotix.hnyl.model.login.LoginModel;
import com.brivotix.hnyl.ui.CommonWebViewActivity;
import com.brivotix.hnyl.utils.views.ContentWithSpaceEditText;

import app.data.request.HttpMethod;
import app.http.Account;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.http.base.SessionCleaner;
import app.lunar.ActivityUtil;
import app.lunar.NetworkUtils;
import app.lunar.PrefsUtils;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import java.util.HashMap;

/**
 * 类说明：登录页。SMS-code login (default) or password login with the image captcha, switched by
 * tv_code_login / tv_password_login; the agreement must be ticked. Request ids: 1 SMS code, 2 image
 * captcha, 3 login.
 */
public class LoginActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public ContentWithSpaceEditText mEditPhone;//手机号
    public EditText mEditCode;//短信验证码
    public TextView mTvGetCode;//获取验证码
    public TextView mTvAgreement;
    public TextView mBtnSign;//登录
    public LinearLayout llCode;
    public LinearLayout llPassword;
    public EditText etPassword;
    public LinearLayout llImgCode;
    public EditText editImgLoginCode;//图形验证码
    public ImageView imgCode;
    public TextView tv_code_login;
    public TextView tv_password_login;
    public TextView tv_forget_password;
    public ImageView imgHint;
    public LinearLayout ll_select_agreement;
    public ImageView img_select_agreement;
    public LinearLayout llWxLogin;

    /**
     * Decides which fields the login button checks, which keys login sends and whether a failed
     * login reloads the captcha.
     */
    public boolean codeLogin = true;//true 验证码登录，false 密码登录
    public boolean passwordVisible = false;
    public boolean agreementChecked = false;
    /**
     * Holds the uuid from the latest captcha reply and is sent with the typed captcha text. Each
     * new captcha replaces it.
     */
    public String captchaUuid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        ActivityUtil.registerActivity(this);
        ActivityUtil.setFullScreen(this);
        baseBackImg.setVisibility(View.GONE);
        baseTitleTv.setText("登录");
        mEditPhone.setContentType(0);
        // The phone of the last login survives a logout (resetPreferences keeps PHONE_NUM).
        String phoneNum = PrefsUtils.getString(activity, "PHONE_NUM");
        if (!StringUtils.isEmpty(phoneNum)) {
            mEditPhone.setText(phoneNum);
        }
        // Called once at start so that a prefilled 11-digit phone enables the button straight
        // away.
        updateGetCode();
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGetCode();
            }
        });
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        imgHint.setImageResource(R.mipmap.hide);
        // Read from the same key the checkbox tap writes, so the tick carries over between visits.
        agreementChecked = PrefsUtils.getBoolean(activity, "lookPrivacyLogin", false);
        img_select_agreement.setSelected(agreementChecked);
        // Starts in SMS mode, so no captcha is fetched until password mode is chosen.
        showLoginMode(true);
    }

    /**
     * The get-code button is usable from 11 digits on, unless the countdown runs.
     */
    public final void updateGetCode() {
        // While the countdown runs, onTick keeps the button disabled. This guard stops typing from
        // turning it back on.
        if (counting) {
            return;
        }
        // Spaces are removed before counting, so "138 0000 0000" counts as 11 digits.
        String phone = mEditPhone.getText().toString().replace(" ", "");
        // The button enables at 11 or more digits, but the tap handler accepts exactly 11. A
        // 12-digit entry therefore gets the error toast.
        mTvGetCode.setEnabled(phone.length() >= 11);
        mTvGetCode.setTextColor(getResources().getColor(phone.length() >= 11 ? R.color.color_1ECD99 : R.color.color_c));
    }

    /**
     * Shows the SMS-code inputs or the password inputs with the image captcha, which is fetched
     * each time password login is chosen.
     */
    public final void showLoginMode(boolean code) {
        codeLogin = code;
        llCode.setVisibility(code ? View.VISIBLE : View.GONE);
        llPassword.setVisibility(code ? View.GONE : View.VISIBLE);
        llImgCode.setVisibility(code ? View.GONE : View.VISIBLE);
        tv_forget_password.setVisibility(code ? View.GONE : View.VISIBLE);
        tv_code_login.setSelected(code);
        tv_password_login.setSelected(!code);
        if (!code) {
            // Every switch to password mode loads a fresh captcha and uuid.
            requestCaptcha();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so that its callbacks no longer update this screen's views
        // after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void OnClick(View view) {
        if (!isFastClick()) {
            return;
        }
        Intent intent;
        // Computed once for every case. The register and forgot-password screens receive it even
        // when it is empty or not 11 digits.
        String phone = mEditPhone.getText().toString().trim().replace(" ", "");
        switch (view.getId()) {
            case R.id.tv_login_get_code:
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                    return;
                }
                // Disabled before the request to block repeat taps. A failed reply re-enables it,
                // and a successful one hands it to the countdown.
                mTvGetCode.setEnabled(false);
                requestSmsCode(phone);
                break;
            case R.id.tv_login_agreement:
                intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("webViewUrl", "https://agreement.example/h5/user-service.html");
                intent.putExtra("webTitle", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.tv_privacy_agreement:
                intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("webViewUrl", "https://agreement.example/h5/privacy.html");
                intent.putExtra("webTitle", "用户隐私协议");
                startActivity(intent);
                break;
            case R.id.img_select_agreement:
                agreementChecked = !agreementChecked;
                img_select_agreement.setSelected(agreementChecked);
                // Saved at once, so the choice holds even if login is never completed.
                PrefsUtils.putBoolean(activity, "lookPrivacyLogin", agreementChecked);
                break;
            case R.id.img_code:
                requestCaptcha();
                break;
            case R.id.tv_code_login:
                showLoginMode(true);
                break;
            case R.id.tv_password_login:
                showLoginMode(false);
                break;
            case R.id.ll_hint_password:
                //显示或隐藏密码
                passwordVisible = !passwordVisible;
                etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                imgHint.setImageResource(passwordVisible ? R.mipmap.show : R.mipmap.hide);
                // Puts the cursor back at the end after the transformation is swapped.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_register:
                intent = new Intent(activity, RegisterActivity.class);
                intent.putExtra("isLogin", 0);
                intent.putExtra("phoneNum", phone);
                startActivity(intent);
                break;
            case R.id.tv_forget_password:
                intent = new Intent(activity, VerifyAccountActivity.class);
                intent.putExtra("phoneNum", phone);
                startActivity(intent);
                break;
            case R.id.tv_wxLogin:
                // Stand-in: the WeChat sign-in service is not available in this build.
                ToastUtils.show("微信登录暂不可用");
                break;
            case R.id.btn_login_sign:
                String code = mEditCode.getText().toString().trim();
                String password = etPassword.getText().toString();
                String imgCodeText = editImgLoginCode.getText().toString().trim();
                // The checks run in order: network, phone, the fields of the current mode, then
                // the agreement. The first failure stops the login.
                if (!NetworkUtils.isNetworkConnected()) {
                    ToastUtils.show("网络不可用，请检查网络！");
                    return;
                }
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                    return;
                }
                if (codeLogin) {
                    // SMS mode needs at least 4 characters, with no upper limit.
                    if (TextUtils.isEmpty(code) || code.length() < 4) {
                        ToastUtils.showToast(this, "请输入正确的验证码！");
                        return;
                    }
                } else {
                    // The password is not trimmed, unlike the other fields. Only emptiness is
                    // checked.
                    if (StringUtils.isEmpty(password)) {
                        ToastUtils.show("请输入密码");
                        return;
                    }
                    if (StringUtils.isEmpty(imgCodeText)) {
                        ToastUtils.show("请输入图形验证码");
                        return;
                    }
                }
                if (!agreementChecked) {
                    ToastUtils.show("请勾选查看隐私和服务协议！");
                    return;
                }
                login(phone, code, password, imgCodeText);
                break;
        }
    }

    public void requestSmsCode(String phone) {
        showLoading();
        SessionCleaner.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("phonenumber", phone);
        // Automatic toasts are off for this request; on failure, onResponse shows the reply's
        // message itself.
        HttpRequest.create(1, HttpMethod.Get, "https://service.example/prod-api/resource/sms/code", CodeModel.class)
                .isAutoToastInfo(false).putParams(map).execute(this);
    }

    public void requestCaptcha() {
        HttpRequest.create(2, HttpMethod.Get, "https://service.example/prod-api/auth/code", CaptchaModel.class)
                .execute(this);
    }

    public void login(String phone, String smsCode, String password, String imgCodeText) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // SMS mode sends phone and smsCode. Password mode sends phone, password, code and uuid, so
        // the fields of the other mode are never sent.
        if (codeLogin) {
            map.put("smsCode", smsCode);
        } else {
            map.put("password", password);
            map.put("code", imgCodeText);
            map.put("uuid", captchaUuid);
        }
        HttpRequest.create(3, HttpMethod.Post, "https://service.example/prod-api/auth/mobileLogin", LoginModel.class)
                .putParams(map).execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Called for every reply, including captcha replies, which never showed a loading
        // indicator.
        hideLoading();
        int requestId = (int) result.requestId;
        if (!result.success) {
            // A failed captcha request (id 2) falls through with no message and keeps the old
            // image.
            switch (requestId) {
                case 1:
                    CodeModel codeModel = (CodeModel) result.data;
                    if (!StringUtils.isEmpty(codeModel)) {
                        ToastUtils.show("" + codeModel.getMsg());
                    }
                    mTvGetCode.setEnabled(true);
                    break;
                case 3:
                    // A captcha is good for one try only, so a failed password login needs a new one.
                    if (!codeLogin) {
                        editImgLoginCode.setText("");
                        requestCaptcha();
                    }
                    break;
            }
            return;
        }
        switch (requestId) {
            case 1:
                CodeModel codeModel = (CodeModel) result.data;
                if (!StringUtils.isEmpty(codeModel)) {
                    // counting is set before the timer starts, so an updateGetCode call during the
                    // countdown returns without changing the button.
                    counting = true;
                    countDownTimer.start();
                    ToastUtils.showSingleToast(activity, codeModel.getMsg());
                    mTvGetCode.setEnabled(false);
                }
                break;
            case 2:
                CaptchaModel captchaModel = (CaptchaModel) result.data;
                if (!StringUtils.isEmpty(captchaModel) && !StringUtils.isEmpty(captchaModel.getData())) {
                    captchaUuid = captchaModel.getData().getUuid();
                    // The img field is Base64 image data. If it does not decode to an image,
                    // BitmapFactory returns null and the view is cleared.
                    byte[] png = Base64.decode(captchaModel.getData().getImg(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                    imgCode.setImageBitmap(bitmap);
                }
                break;
            case 3:
                LoginModel loginModel = (LoginModel) result.data;
                if (!StringUtils.isEmpty(loginModel) && !StringUtils.isEmpty(loginModel.getData())) {
                    onLoggedIn(loginModel.getData());
                }
                break;
        }
    }

    /**
     * Stores what the other screens read, then goes to the farm set-up for a user without a farm,
     * else to the main screen.
     */
    public final void onLoggedIn(LoginModel.DataBean data) {
        // These keys are the values the other screens read. PHONE_NUM is also what initView
        // prefills on the next visit.
        PrefsUtils.putString(activity, "REQ_TOKEN", data.getAccess_token());
        PrefsUtils.putInt(activity, "LOGIN_TYPE", 1);
        PrefsUtils.putString(activity, "PHONE_NUM", data.getPhonenumber());
        PrefsUtils.putString(activity, "USER_ID", "" + data.getUserId());
        PrefsUtils.putString(activity, "corpId", StringUtils.isEmpty(data.getCorpId()) ? "" : data.getCorpId());
        PrefsUtils.putString(activity, "cropCheckStatus", data.getCropCheckStatus());
        PrefsUtils.putString(activity, "user_name", data.getNickName());
        // FarmSetActivity reads this flag after a farm is created and then clears it.
        PrefsUtils.putBoolean(activity, "isNewUser", data.isIsNewUser());
        // Only existing users get a farm here; a new user's farm is stored by FarmSetActivity once
        // it is created.
        if (!data.isIsNewUser()) {
            PrefsUtils.putString(activity, "farmId", data.getFarmId());
            PrefsUtils.putString(activity, "farmName", data.getFarmName());
        }
        // 初始化网络请求
        HttpRequest.init(getApplication(), new Account[0]);
        ToastUtils.show("登录成功");
        // Finishing after the start leaves the login screen out of the back stack.
        startActivity(new Intent(activity, data.isIsNewUser() ? FarmSetActivity.class : MainActivity.class));
        finish();
    }

    public boolean counting = false;

    /**
     * 60 s countdown of the get-code button, as on the register screen.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long i) {
            mTvGetCode.setText((i / 1000) + "秒");
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_c));
            mTvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // counting must be cleared before updateGetCode runs; otherwise its guard returns and
            // the button stays disabled.
            counting = false;
            mTvGetCode.setText("发送验证码");
            updateGetCode();
        }
    };
}
