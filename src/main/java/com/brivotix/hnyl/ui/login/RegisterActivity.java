/*
 * Collects a phone number, an SMS code and a password typed twice, checks them on the device, and
 * posts them to the register endpoint; a separate tap asks the server to text a code. initView
 * sets the title, the prefilled number, the password masking and the phone-field watchers.
 * onViewClicked handles every bound tap by switching on the view id, and register and
 * requestSmsCode start requests that report back to onResponse with this activity as listener. The
 * visibility flags, the agreement flag and countDownTimer are shared state: onResponse starts the
 * timer after a successful SMS request, the timer re-enables the get-code button when it ends, and
 * onDestroy cancels it.
 */
package com.brivotix.hnyl.ui.login;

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

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.ModelBaseData;
import com.brivotix.hnyl.model.login.CodeModel;
import com.brivotix.hnyl.ui.CommonWebViewActivity;
import com.brivotix.hnyl.utils.views.ContentWithSpaceEditText;

import app.lunar.ActivityUtil;
import app.lunar.PasswordChecker;
import app.lunar.NetworkUtils;
import app.lunar.NumberUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.http.base.SessionCleaner;
import app.data.request.HttpMethod;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.upgrade.ToastUtils;

import java.util.HashMap;

/**
 * Screen for both registering and resetting a password, chosen by the "isLogin" extra: 0 shows the
 * register title, 1 the forgot-password title. Both modes send the same register request, and the
 * outcomes arrive in onResponse, told apart by request type 1 (SMS code) or 2 (register).
 */
public class RegisterActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public View baseDivider;
    public ContentWithSpaceEditText mEditPhone;
    public ImageView imgClose;
    public EditText mEditCode;
    public TextView mTvGetCode;
    public EditText etPassword;
    public ImageView imgHint;
    public EditText et_affirm_password;
    public ImageView img_affirm_hint;
    public TextView btnSave;
    public ImageView imgSelectAgreement;
    public LinearLayout llSelectAgreement;
    public TextView tvPrivacyAgreement;
    public TextView tvLoginAgreement;
    /**
     * Phone digits with the grouping spaces removed, refreshed by the phone watcher on each edit;
     * it starts as an empty string rather than null so length checks on it cannot fail before the
     * first edit.
     */
    public String phone = "";
    public String code;
    /**
     * Each of these two flags records whether its password field currently shows plain text; the
     * matching toggle in onViewClicked flips the flag, the transformation method and the eye icon
     * together.
     */
    public boolean passwordVisible = false;
    public boolean affirmPasswordVisible = false;
    /**
     * Read by the save check in onViewClicked; only the agreement toggle changes it, and it starts
     * unchecked.
     */
    public boolean agreementChecked = false;
    public int loginType = 0;

    @Override
    public void initView() {
        ActivityUtil.setStatusBar(this);
        ActivityUtil.fixStatusBar(this);
        // A missing extra gives 0, so the register title shows; values other than 0 or 1 leave the
        // title as the layout sets it.
        loginType = getIntent().getIntExtra("isLogin", 0);
        if (loginType == 0) {
            baseTitleTv.setText("注册");
        } else if (loginType == 1) {
            baseTitleTv.setText("忘记密码");
        }
        baseDivider.setVisibility(View.VISIBLE);

        String phoneNum = getIntent().getStringExtra("phoneNum");
        mEditPhone.setContentType(0);
        // The phone watcher is attached further down, so this setText does not run
        // afterTextChanged; the get-code button and clear icon are therefore enabled here by hand,
        // and the phone field stays empty until the user edits the number.
        if (!StringUtils.isEmpty(phoneNum)) {
            mEditPhone.setText(phoneNum);
            mTvGetCode.setClickable(true);
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_1ECD99));
            imgClose.setVisibility(View.VISIBLE);
        }

        //强逼z改变密码隐藏样式
        if (passwordVisible) {
            // passwordVisible starts false, so on a fresh screen the masked style and hide icon
            // are applied; the same holds for the confirm field below.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgHint.setImageResource(R.mipmap.show);
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgHint.setImageResource(R.mipmap.hide);
        }

        //强逼z改变确认密码隐藏样式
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
                //当输入点击达到设置的位数时
                if (count == 1) {
                    // Inserts a space once a single typed character brings the length to 3 or 8,
                    // so digits group as 3-4-4: typing "138" becomes "138 ", then "138 1234"
                    // becomes "138 1234 ". The setText re-enters this watcher with count equal to
                    // the whole new length (4 or 9), so neither branch fires again. Pasted text
                    // arrives with count above 1 and is not reformatted.
                    int selectionStart = s.toString().length();
                    if (selectionStart == 3 || selectionStart == 8) {
                        mEditPhone.setText(s + " ");
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                } else if (count == 0) {//同理当delete删除点击时
                    // On a one-character delete that leaves length 3 or 8, one more character is
                    // cut: backspacing "138 " leaves "138", which becomes "13", so the space and
                    // the digit before it go together.
                    int selectionEnd = s.toString().length();
                    if (selectionEnd == 3 || selectionEnd == 8) {
                        mEditPhone.setText(s.subSequence(0, selectionEnd - 1));
                        mEditPhone.setSelection(mEditPhone.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing spaces makes the 11-digit test independent of grouping: "138 1234 5678"
                // is 13 characters but gives "13812345678", length 11, which enables the get-code
                // button.
                phone = mEditPhone.getText().toString().replace(" ", "");
                code = mEditCode.getText().toString();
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
        // The icon's selected state mirrors agreementChecked, so it starts unselected and the save
        // check and the icon agree from the start.
        if (agreementChecked) {
            imgSelectAgreement.setSelected(true);
        } else {
            imgSelectAgreement.setSelected(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // the get-code button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void onViewClicked(View view) {
        // Taps for which isFastClick() returns false are dropped before any branch runs, on top of
        // the debouncing listener installed by the binding class.
        if (!isFastClick()) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_close:
                mEditPhone.setText("");
                break;
            case R.id.tv_login_get_code:
                // This local shadows the phone field and is read straight from the view; it needs
                // exactly 11 digits, whereas the watcher enables the button at 11 or more, so 12
                // digits enable the button but end in the toast here.
                String phone = mEditPhone.getText().toString().trim().replace(" ", "");
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    // The button is disabled before the request so it cannot be tapped twice;
                    // onResponse enables it again on failure, and the countdown enables it on
                    // success.
                    mTvGetCode.setEnabled(false);
                    requestSmsCode(phone);
                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                }
                break;
            case R.id.btn_save:
                String checkPhone = mEditPhone.getText().toString().trim().replace(" ", "");
                String checkCode = mEditCode.getText().toString().trim().replace(" ", "");
                String newPassword = etPassword.getText().toString();
                String affirmPassword = et_affirm_password.getText().toString();

                // The checks run in order and the first failure shows one toast and returns, so
                // the user sees one problem at a time; the network check runs first, so nothing
                // else is checked while offline.
                if (!NetworkUtils.isNetworkConnected()) {
                    ToastUtils.show("网络不可用，请检查网络！");
                    return;
                }
                if (TextUtils.isEmpty(checkPhone) || checkPhone.length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                    return;
                }
                // The code needs at least 4 characters after spaces are removed, with no upper
                // limit.
                if (TextUtils.isEmpty(checkCode) || checkCode.length() < 4) {
                    ToastUtils.showToast(this, "请输入正确的验证码！");
                    return;
                }
                if (StringUtils.isEmpty(newPassword)) {
                    ToastUtils.show("请输入新密码");
                    return;
                }
                // Length must be 8 to 16 inclusive: "abc1234" (7) fails here, while "abcd1234" (8)
                // goes on to the composition checks.
                if (newPassword.length() < 8 || newPassword.length() > 16) {
                    ToastUtils.show("密码必须是8-16位数字、字母、常用字符组合");
                    return;
                }
                // Going by their messages, these three checks reject a password made only of
                // digits, only of letters or only of symbols; "12345678" stops at the digits
                // check.
                if (NumberUtils.isDigitsOnly(newPassword)) {
                    ToastUtils.show("密码不能全是数字，请重新输入！");
                    return;
                }
                if (PasswordChecker.isAllLetters(newPassword)) {
                    ToastUtils.show("密码不能全是字母，请重新输入！");
                    return;
                }
                if (PasswordChecker.isAllSymbols(newPassword)) {
                    ToastUtils.show("密码不能全是字符，请重新输入！");
                    return;
                }
                if (StringUtils.isEmpty(affirmPassword)) {
                    ToastUtils.show("请输入确认密码");
                    return;
                }
                // The confirm field is compared only after the new password has passed every rule,
                // so a mismatch message never hides a rule failure.
                if (!newPassword.equals(affirmPassword)) {
                    ToastUtils.show("密码不一致，请重新输入");
                    return;
                }
                // The agreement is checked last, after all input is valid, so this toast appears
                // only when it is the sole thing missing.
                if (!agreementChecked) {
                    ToastUtils.show("请勾选查看隐私和服务协议！");
                    return;
                }
                register(checkPhone, checkCode, newPassword);
                break;
            case R.id.ll_hint_password:
                //显示或隐藏密码
                if (passwordVisible) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                    imgHint.setImageResource(R.mipmap.hide);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                    imgHint.setImageResource(R.mipmap.show);
                }
                //将光标移到文本末尾
                String pwd = etPassword.getText().toString();
                // setTransformationMethod moves the cursor to the start of the text, so it is put
                // back at the end; empty text is skipped.
                if (!StringUtils.isEmpty(pwd)) {
                    etPassword.setSelection(pwd.length());
                }
                break;
            case R.id.ll_affirm_hint_password:
                //显示或隐藏密码
                if (affirmPasswordVisible) {
                    et_affirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    affirmPasswordVisible = false;
                    img_affirm_hint.setImageResource(R.mipmap.hide);
                } else {
                    et_affirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    affirmPasswordVisible = true;
                    img_affirm_hint.setImageResource(R.mipmap.show);
                }
                //将光标移到文本末尾
                String pwdAffirm = et_affirm_password.getText().toString();
                if (!StringUtils.isEmpty(pwdAffirm)) {
                    et_affirm_password.setSelection(pwdAffirm.length());
                }
                break;
            case R.id.ll_select_agreement:
                // The flag and the icon's selected state change together, so the save check sees
                // the value the icon shows.
                if (agreementChecked) {
                    imgSelectAgreement.setSelected(false);
                    agreementChecked = false;
                } else {
                    imgSelectAgreement.setSelected(true);
                    agreementChecked = true;
                }
                break;
            case R.id.tv_privacy_agreement:
                // Both agreement links open the shared web view activity, passing the page address
                // and title as extras; the intent variable is declared once before the switch for
                // these two cases.
                intent = new Intent();
                intent.setClass(activity, CommonWebViewActivity.class);
                intent.putExtra("webViewUrl", "https://shop.example/h5/agreement.html");
                intent.putExtra("webTitle", "用户隐私协议");
                startActivity(intent);
                break;
            case R.id.tv_login_agreement:
                intent = new Intent();
                intent.setClass(activity, CommonWebViewActivity.class);
                intent.putExtra("webViewUrl", "https://shop.example/h5/eastgoodshop.html");
                intent.putExtra("webTitle", "用户服务协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * Request type 2 routes the response to the register branch of onResponse. The loading
     * indicator is hidden there.
     */
    public void register(String phone, String smsCode, String newPassword) {
        showLoading();
        // The keys "phone", "smsCode" and "password" are the request parameter names sent to the
        // server; the SMS request uses "phonenumber" for the same number.
        HashMap map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        map.put("password", newPassword);
        HttpRequest.create(2, HttpMethod.Post, "https://shop.example/prod-api/auth/mobileRegister", ModelBaseData.class).putParams(map)
                .execute(this);
    }

    /**
     * Request type 1 routes to the SMS branch. isAutoToastInfo(false) suppresses the automatic
     * message, because onResponse shows the server message itself.
     */
    public void requestSmsCode(String phone) {
        showLoading();
        SessionCleaner.clear();
        HashMap map = new HashMap<>();
        map.put("phonenumber", phone);
        HttpRequest.create(1, HttpMethod.Get, "https://shop.example/prod-api/resource/sms/code", CodeModel.class).isAutoToastInfo(false)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Hiding the loading indicator first means every path below, success or failure and either
        // request type, clears it.
        hideLoading();
        // Type 2 is the register request and type 1 is the SMS request; these numbers must match
        // those passed to create.
        int requestType = (int) result.requestId;
        if (result.success) {
            // 根据不同的请求类型 处理成功的回调
            switch (requestType) {
                case 2:
                    ModelBaseData modelBaseData = (ModelBaseData) result.data;
                    if (!StringUtils.isEmpty(modelBaseData)) {
                        // On success with data the server's message is shown and the screen
                        // finishes, returning to the screen that opened it.
                        ToastUtils.show("" + modelBaseData.getMsg());
                        finish();
                    }
                    break;
                case 1:
                    CodeModel codeModel = (CodeModel) result.data;
                    if (!StringUtils.isEmpty(codeModel)) {
                        // Starting the countdown keeps the button disabled and counting down for
                        // 60 seconds, so a new code cannot be asked for until onFinish.
                        countDownTimer.start();
                        ToastUtils.showSingleToast(activity, codeModel.getMsg());
                        mTvGetCode.setEnabled(false);
                    }
                    break;
            }
        } else {
            switch (requestType) {
                case 2:
                    // A failed register only clears the loading indicator; the entered fields are
                    // kept, so the user can correct them and tap save again.
                    break;
                case 1:
                    CodeModel codeModel = (CodeModel) result.data;
                    if (!StringUtils.isEmpty(codeModel)) {
                        codeModel.getCode();
                        ToastUtils.show("" + codeModel.getMsg());
                    }
                    // Runs whether or not data came back, undoing the disable done before the
                    // request so the user can ask for a code again.
                    mTvGetCode.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms, and the same instance is reused for each
     * successful SMS request.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long i) {
            // The remaining milliseconds are divided by 1000 with integer division, so 45300 ms
            // shows "45秒"; each tick also greys and disables the button again.
            mTvGetCode.setText((i / 1000) + "秒");
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_c));
            mTvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, the "发送验证码" text and the active colour that initView and
            // the phone watcher use.
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText("发送验证码");
            mTvGetCode.setTextColor(getResources().getColor(R.color.color_1ECD99));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
}
