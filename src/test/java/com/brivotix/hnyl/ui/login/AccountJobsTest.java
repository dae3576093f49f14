/*
 * Runs the account flows from their first screen. The flows are splash consent and routing, the
 * agreement page, SMS and password login, registration, two password resets and first farm
 * creation. Tests follow screens with next() or started() and check prefs, backend rows and
 * toasts. A fresh phone() each time keeps rows from clashing between tests.
 */
package com.brivotix.hnyl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;

import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.CommonWebViewActivity;
import com.brivotix.hnyl.ui.mine.AmendPasswordActivity;

import java.util.Map;

import org.junit.Test;

/** J01-J08: the account screens driven from their start against the backend replacement. */
public class AccountJobsTest extends AccountCase {

    @Test
    public void j01PrivacyConsentThenTimerToLogin() {
        // With fresh prefs, the privacy dialog shows before the splash routes anywhere.
        SplashActivity a = launch(SplashActivity.class);
        assertTrue(dialog().isShowing());
        assertEquals("《用户服务协议》", text(dialog().getWindow().getDecorView(), R.id.tv_login_agreement));
        tapDialog(R.id.tv_privacy_agreement);
        assertEquals(CommonWebViewActivity.class.getName(), started());
        // Clears the recorded starts so that the null check below sees only what confirming
        // causes.
        shadowOf((android.app.Application) app()).clearNextStartedActivities();
        tapDialog(R.id.confirmBtn);
        // Confirming stores consent but starts nothing at once. After pass(2000) the splash opens
        // login and finishes.
        assertTrue(prefs().getBoolean("IS_LOOK_PRIVACY", false));
        assertNull(started());
        pass(2000);
        assertTrue(next() instanceof LoginActivity);
        assertTrue(a.isFinishing());
    }

    @Test
    public void j01StoredLoginRoutesToMainOrFarmSet() {
        // With consent and LOGIN_TYPE 1 stored, the splash routes to main.
        prefs().edit().putBoolean("IS_LOOK_PRIVACY", true).putInt("LOGIN_TYPE", 1).commit();
        launch(SplashActivity.class);
        pass(2000);
        assertEquals(MainActivity.class.getName(), started());
        prefs().edit().putBoolean("isNewUser", true).commit();
        // Clears the recorded starts so that started() reports the second launch. Adding isNewUser
        // sends that launch to farm set instead.
        shadowOf((android.app.Application) app()).clearNextStartedActivities();
        launch(SplashActivity.class);
        pass(2000);
        assertEquals(FarmSetActivity.class.getName(), started());
    }

    @Test
    public void j02AgreementOpensInWebView() {
        LoginActivity a = launch(LoginActivity.class);
        tap(a, R.id.tv_privacy_agreement);
        CommonWebViewActivity web = next();
        assertEquals("用户隐私协议", text(root(web), R.id.base_title_tv));
        WebView view = web.findViewById(R.id.webView);
        // The agreement page's URL is built from the backend base URL.
        assertEquals(backend.url() + "/h5/privacy.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void j03SmsLoginStoresSessionAndOpensFarmSet() {
        String phone = phone();
        backend.signIn(phone);
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.edit_login_phone, phone);
        smsCode(a, phone, R.id.edit_login_code);
        // After a code is requested, the button label becomes a countdown ending in the seconds
        // character.
        assertTrue(text(root(a), R.id.tv_login_get_code).endsWith("秒"));
        tap(a, R.id.img_select_agreement);
        tap(a, R.id.btn_login_sign);
        // An SMS login stores LOGIN_TYPE 1, a token, the phone and the user's id as a string. It
        // marks the user new, so farm set opens next.
        assertEquals(1, prefs().getInt("LOGIN_TYPE", 0));
        assertNotNull(prefs().getString("REQ_TOKEN", null));
        assertEquals(phone, prefs().getString("PHONE_NUM", null));
        assertEquals("" + row("user", "phonenumber", phone).get("id"), prefs().getString("USER_ID", null));
        assertTrue(prefs().getBoolean("isNewUser", false));
        assertTrue(next() instanceof FarmSetActivity);
    }

    @Test
    public void j04WeChatLoginIsAStandIn() {
        LoginActivity a = launch(LoginActivity.class);
        tap(a, R.id.tv_wxLogin);
        // WeChat login only shows a toast and starts no screen.
        assertEquals("微信登录暂不可用", toast());
        assertNull(started());
    }

    @Test
    public void j05RegisterThenPasswordLoginWithCaptcha() {
        String phone = phone();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edit_login_phone, phone);
        tap(login, R.id.tv_register);
        RegisterActivity reg = next();
        assertEquals("注册", text(root(reg), R.id.base_title_tv));
        smsCode(reg, phone, R.id.edit_login_code);
        type(reg, R.id.et_password, "abc12345");
        type(reg, R.id.et_affirm_password, "abc12345");
        tap(reg, R.id.ll_select_agreement);
        tap(reg, R.id.btn_save);
        // Registration writes the user row and closes, returning to the login screen still open
        // below it.
        assertEquals("注册成功", toast());
        assertNotNull(row("user", "phonenumber", phone));
        assertTrue(reg.isFinishing());

        tap(login, R.id.tv_password_login);
        // Password mode loads the captcha image, and backend.lastCaptchaCode() gives its answer.
        assertNotNull(((ImageView) login.findViewById(R.id.img_code)).getDrawable());
        type(login, R.id.et_password, "abc12345");
        type(login, R.id.edit_img_login_code, backend.lastCaptchaCode());
        tap(login, R.id.img_select_agreement);
        tap(login, R.id.btn_login_sign);
        assertEquals(1, prefs().getInt("LOGIN_TYPE", 0));
        // An account without a farm is routed to farm set after login.
        assertEquals(FarmSetActivity.class.getName(), started());
    }

    @Test
    public void j06ResetPasswordInTwoSteps() {
        String phone = phone();
        backend.signIn(phone);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edit_login_phone, phone);
        tap(login, R.id.tv_password_login);
        tap(login, R.id.tv_forget_password);
        VerifyAccountActivity verify = next();
        smsCode(verify, phone, R.id.edit_login_code);
        // A verified code moves on to the reset screen. Saving there returns to login.
        tap(verify, R.id.btn_save);
        PasswordResetActivity reset = next();
        type(reset, R.id.et_password, "new12345");
        type(reset, R.id.et_affirm_password, "new12345");
        tap(reset, R.id.btn_save);
        assertEquals("密码修改成功", toast());
        // Only checks that some password was stored, not how it is stored.
        assertNotEquals("", row("user", "phonenumber", phone).get("password"));
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void j07ResetPasswordOnOneScreen() {
        String phone = phone();
        signIn(phone);
        tap(launch(AmendPasswordActivity.class), R.id.tv_forget_password);
        ForgetPasswordActivity a = next();
        assertEquals("忘记密码", text(root(a), R.id.base_title_tv));
        type(a, R.id.edit_login_phone, phone);
        smsCode(a, phone, R.id.edit_login_code);
        type(a, R.id.et_password, "pwd12345");
        // The confirmation differs only in letter case and still counts as a mismatch, so the
        // comparison is case-sensitive.
        type(a, R.id.et_affirm_password, "PWD12345");
        tap(a, R.id.btn_save);
        assertEquals("密码不一致，请重新输入", toast());
        type(a, R.id.et_affirm_password, "pwd12345");
        tap(a, R.id.btn_save);
        assertEquals("密码修改成功", toast());
        assertNotEquals("", row("user", "phonenumber", phone).get("password"));
    }

    @Test
    public void j08FirstFarmFromTheRegionTree() {
        String phone = phone();
        Map<String, Object> user = signIn(phone);
        prefs().edit().putBoolean("isNewUser", true).commit();
        FarmSetActivity a = launch(FarmSetActivity.class);
        String name = "青山农场" + phone;
        type(a, R.id.et_farm_name, name);
        tap(a, R.id.tv_select_area);
        for (int level = 0; level < 3; level++) {
            // Each finish tap accepts the default at one level of the region tree. The shown text
            // and areaCode follow from those default choices.
            tapDialog(R.id.tx_finish);
        }
        assertEquals("湖南省 长沙市 芙蓉区", text(root(a), R.id.tv_select_area));
        type(a, R.id.et_detailed_address, "芙蓉路1号");
        tap(a, R.id.btn_confirm);
        Map<String, Object> farm = row("farm", "name", name);
        assertEquals("430102", farm.get("areaCode"));
        assertEquals("" + user.get("id"), "" + farm.get("userId"));
        // Saving stores the farm's id and name in prefs, clears isNewUser, and then opens main.
        assertEquals("" + farm.get("id"), prefs().getString("farmId", null));
        assertEquals(name, prefs().getString("farmName", null));
        assertFalse(prefs().getBoolean("isNewUser", true));
        assertEquals(MainActivity.class.getName(), started());
    }
}
