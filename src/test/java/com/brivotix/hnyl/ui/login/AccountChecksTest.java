/*
 * Walks each account screen's input checks, fixing one field at a time and asserting the toast
 * that each tap produces. The order of expect calls therefore mirrors the order in which each
 * screen checks its fields. No test here expects a success.
 */
package com.brivotix.hnyl.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.brivotix.hnyl.R;

import org.junit.Test;

/** The input checks of the account screens: each wrong or empty field and its message. */
public class AccountChecksTest extends AccountCase {

    /**
     * Fails if a different check fires first, because only the latest toast is compared.
     */
    public static void expect(android.app.Activity a, int button, String message) {
        tap(a, button);
        assertEquals(message, toast());
    }

    @Test
    public void loginChecks() {
        String phone = phone();
        backend.signIn(phone);
        LoginActivity a = launch(LoginActivity.class);
        expect(a, R.id.btn_login_sign, "请输入正确的手机号！");
        // A 7-digit number fails the phone check on the code button too.
        type(a, R.id.edit_login_phone, "1380013");
        expect(a, R.id.tv_login_get_code, "请输入正确的手机号！");
        type(a, R.id.edit_login_phone, phone);
        expect(a, R.id.btn_login_sign, "请输入正确的验证码！");
        // A 4-digit code passes the format check. The agreement box is checked next, and only
        // after that is the code rejected as wrong or expired.
        type(a, R.id.edit_login_code, "1234");
        expect(a, R.id.btn_login_sign, "请勾选查看隐私和服务协议！");
        tap(a, R.id.img_select_agreement);
        expect(a, R.id.btn_login_sign, "验证码错误或已失效");
        // Password mode replaces the code check with a password check and a captcha check.
        tap(a, R.id.tv_password_login);
        expect(a, R.id.btn_login_sign, "请输入密码");
        type(a, R.id.et_password, "abc12345");
        expect(a, R.id.btn_login_sign, "请输入图形验证码");
        String captcha = backend.lastCaptchaCode();
        // Types a captcha that is known to differ from the real one: "1111" if the real one is
        // "0000", otherwise "0000".
        type(a, R.id.edit_img_login_code, captcha.equals("0000") ? "1111" : "0000");
        expect(a, R.id.btn_login_sign, "验证码错误");
        // With the right captcha and an unknown password, the account error appears and LOGIN_TYPE
        // keeps its default of 0.
        type(a, R.id.edit_img_login_code, backend.lastCaptchaCode());
        expect(a, R.id.btn_login_sign, "账号或密码错误");
        assertEquals(0, prefs().getInt("LOGIN_TYPE", 0));
    }

    @Test
    public void registerChecks() {
        RegisterActivity a = launch(RegisterActivity.class);
        type(a, R.id.edit_login_phone, "1380013800");
        expect(a, R.id.btn_save, "请输入正确的手机号！");
        type(a, R.id.edit_login_phone, phone());
        type(a, R.id.edit_login_code, "12");
        expect(a, R.id.btn_save, "请输入正确的验证码！");
        type(a, R.id.edit_login_code, "1234");
        expect(a, R.id.btn_save, "请输入新密码");
        // Password rules fire in order. "abc123" is too short, all digits fail, all letters fail,
        // and then "abc12345" passes on to the confirm field.
        type(a, R.id.et_password, "abc123");
        expect(a, R.id.btn_save, "密码必须是8-16位数字、字母、常用字符组合");
        type(a, R.id.et_password, "12345678");
        expect(a, R.id.btn_save, "密码不能全是数字，请重新输入！");
        type(a, R.id.et_password, "abcdefgh");
        expect(a, R.id.btn_save, "密码不能全是字母，请重新输入！");
        type(a, R.id.et_password, "abc12345");
        expect(a, R.id.btn_save, "请输入确认密码");
        type(a, R.id.et_affirm_password, "abc12346");
        expect(a, R.id.btn_save, "密码不一致，请重新输入");
        type(a, R.id.et_affirm_password, "abc12345");
        expect(a, R.id.btn_save, "请勾选查看隐私和服务协议！");
        tap(a, R.id.ll_select_agreement);
        expect(a, R.id.btn_save, "验证码错误或已失效");
    }

    @Test
    public void resetChecks() {
        VerifyAccountActivity v = launch(VerifyAccountActivity.class);
        type(v, R.id.edit_login_phone, phone());
        type(v, R.id.edit_login_code, "12");
        expect(v, R.id.btn_save, "请输入正确的验证码！");

        PasswordResetActivity r = launch(PasswordResetActivity.class);
        expect(r, R.id.btn_save, "请输入新密码");
        type(r, R.id.et_password, "ab12");
        // This screen has its own length rule and message. "ab12cd34" passes it and reaches the
        // mismatch check.
        expect(r, R.id.btn_save, "密码长度不少于8位，包含大小写字母、数字");
        type(r, R.id.et_password, "ab12cd34");
        type(r, R.id.et_affirm_password, "ab12cd35");
        expect(r, R.id.btn_save, "密码不一致，请重新输入");

        // Requesting a code here opens a dialog whose title mentions an unregistered number and a
        // phone call. Its right button starts a dial intent, read from the application's shadow.
        ForgetPasswordActivity f = launch(ForgetPasswordActivity.class, "isLogin", 1, "phoneNum", phone());
        type(f, R.id.edit_login_code, "1234");
        expect(f, R.id.btn_save, "请输入正确的验证码！");
        tap(f, R.id.tv_login_get_code);
        String title = ((TextView) dialog().findViewById(R.id.dialog_title)).getText().toString();
        assertTrue(title, title.contains("未注册") && title.contains("请致电"));
        tapDialog(R.id.dialog_right);
        assertEquals("tel:400-000-0000", shadowOf((android.app.Application) app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void farmSetChecks() {
        signIn(phone());
        FarmSetActivity a = launch(FarmSetActivity.class);
        expect(a, R.id.btn_confirm, "请输入农场名称");
        String name = "检查农场" + phone();
        type(a, R.id.et_farm_name, name);
        expect(a, R.id.btn_confirm, "请选择所在地区");
        tap(a, R.id.tv_select_area);
        // Each finish tap accepts the default at one level of the region picker, three in total.
        // The address check then follows.
        for (int level = 0; level < 3; level++) {
            tapDialog(R.id.tx_finish);
        }
        expect(a, R.id.btn_confirm, "请输入详细地址");
        // Failed checks save nothing, so no farm row has this name.
        assertNull(row("farm", "name", name));
    }
}
