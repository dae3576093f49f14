/*
 * Drives each Mine form with one wrong input at a time, checks the toast it raises, then confirms
 * from the server data that nothing changed. submit is the common step. Fields typed earlier stay
 * in the form, so each call adds or overwrites only the fields it names, and the chain moves on to
 * the next check. The last test shows how the certification state decides which toast or screen
 * the Mine row, the company settings and the type list give. That state comes first from the corp
 * and then from the cropCheckStatus pref.
 */
package com.brivotix.hnyl.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.fragment.MineFragment;

import java.util.Map;

import org.junit.Test;

/** The input checks and state branches of the Mine screens: each wrong input and its message, nothing sent. */
public class MineChecksTest extends MineCase {

    /** Types the fields (id, text, id, text, ...), taps the button and returns the toast. */
    public static String submit(Activity a, int button, Object... fields) {
        // fields must come in id/text pairs: an odd count throws ArrayIndexOutOfBoundsException,
        // and a swapped pair throws ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            type(a, (Integer) fields[i], (String) fields[i + 1]);
        }
        tap(a, button);
        // Only the toast is returned; whether anything reached the server is checked separately
        // against the stored data.
        return toast();
    }

    @Test
    public void changePhoneChecks() {
        me("13980030001");
        AmendPhoneNumActivity a = launch(AmendPhoneNumActivity.class);
        int old = R.id.edit_old_phone, neu = R.id.edit_new_phone, code = R.id.edit_login_code, go = R.id.tv_submit;
        // The code button checks only the new phone; a seven-digit number is refused before any
        // SMS is requested.
        assertEquals("请输入正确的新手机号！", submit(a, R.id.tv_login_get_code, neu, "1398003"));
        // Ten digits fail the old-phone check; the new phone typed in the previous call is still
        // in its field.
        assertEquals("请输入正确的原手机号！", submit(a, go, old, "1398003000"));
        // The old phone is now correct and the new one is cleared, so the new-phone check is the
        // one that fails.
        assertEquals("请输入正确的新手机号！", submit(a, go, old, "13980030001", neu, ""));
        // Both phones now pass, and the two-digit code is the only fault left.
        assertEquals("请输入正确的验证码！", submit(a, go, neu, "13980030101", code, "12"));
        // The stored phone is unchanged, showing that none of the refused submits reached the
        // server.
        assertEquals("13980030001", user.get("phonenumber"));
    }

    @Test
    public void changePasswordChecks() {
        me("13980030002");
        AmendPasswordActivity a = launch(AmendPasswordActivity.class);
        int phone = R.id.edit_login_phone, code = R.id.edit_login_code, pwd = R.id.edit_new_password,
                again = R.id.edit_affirm_password, go = R.id.tv_submit;
        assertEquals("请输入正确的手机号！", submit(a, go, phone, "139800"));
        assertEquals("请输入正确的验证码！", submit(a, go, phone, "13980030002", code, "1"));
        // With a valid code typed, the empty new-password field is the next fault.
        assertEquals("请输入新密码", submit(a, go, code, "123456"));
        // The password rules run in order: length, then all digits, all letters and all symbols.
        // Each input here fails only its own rule, and "Ab1" is three characters long.
        assertEquals("密码长度不少于8位，包含大小写字母、数字", submit(a, go, pwd, "Ab1"));
        assertEquals("密码不能全是数字，请重新输入！", submit(a, go, pwd, "12345678"));
        assertEquals("密码不能全是字母，请重新输入！", submit(a, go, pwd, "abcdefgh"));
        assertEquals("密码不能全是字符，请重新输入！", submit(a, go, pwd, "!@#$%^&*"));
        // "Abcd1234" passes every rule, so the missing confirmation is reported.
        assertEquals("请输入确认新密码", submit(a, go, pwd, "Abcd1234"));
        // The confirmation differs from the new password by one trailing digit.
        assertEquals("密码不一致，请重新输入", submit(a, go, again, "Abcd12345"));
        // The stored password is still empty, so no reset was sent.
        assertEquals("", user.get("password"));
    }

    @Test
    public void certificationChecks() throws Exception {
        me("13980030003");
        RealCompanyActivity c = launch(RealCompanyActivity.class);
        // The company form checks the name, the licence, the ID front and the ID back, in that
        // order.
        assertEquals("请输入当前主体名称", submit(c, R.id.rl_submit));
        assertEquals("请选择营业执照照片", submit(c, R.id.rl_submit, R.id.et_name, "青山合作社"));
        tap(c, R.id.img_company);
        // Picked files reach the company screen as request 900 with result 1004.
        c.onActivityResult(900, 1004, picked(c.getCacheDir(), "licence.jpg"));
        // This extra submit's toast is not checked; the next submit asserts the front-ID message.
        tap(c, R.id.rl_submit);
        assertEquals("请选择身份证正面照片", submit(c, R.id.rl_submit));
        tap(c, R.id.img_card_front);
        c.onActivityResult(900, 1004, picked(c.getCacheDir(), "front.jpg"));
        assertEquals("请选择身份证反面照片", submit(c, R.id.rl_submit));

        RealNaturalPersonActivity p = launch(RealNaturalPersonActivity.class);
        assertEquals("请输入当前主体名称", submit(p, R.id.rl_submit));
        assertEquals("请选择身份证正面照片", submit(p, R.id.rl_submit, R.id.et_name, "王五"));
        tap(p, R.id.img_card_front);
        // The personal screen takes its pictures under request 901 and has no licence step, so its
        // checks go name, front, back.
        p.onActivityResult(901, 1004, picked(p.getCacheDir(), "front.jpg"));
        assertEquals("请选择身份证反面照片", submit(p, R.id.rl_submit));
        // "" + null would give "null", so corpId must hold an empty string; it stays empty because
        // no certification was filed.
        assertEquals("", "" + user.get("corpId"));
    }

    @Test
    public void memberFeedbackAndNicknameChecks() {
        me("13980030004");
        // The screen opens with corpId "1"; the name is checked before the phone.
        MemberManageActivity m = launch(MemberManageActivity.class, "corpId", "1");
        assertEquals("请输入姓名", submit(m, R.id.btn_confirm));
        assertEquals("请输入手机号", submit(m, R.id.btn_confirm, R.id.et_name, "赵六"));

        FeedbackActivity f = launch(FeedbackActivity.class);
        assertEquals("问题描述不可为空", submit(f, R.id.btn_feedback_submit));
        assertEquals("请输入正确的手机号", submit(f, R.id.btn_feedback_submit, R.id.et_feedback_content, "好", R.id.et_feedback_phone, "1398003000"));
        // No suggestion row with this description exists, so the refused feedback was never
        // stored.
        assertNull(row("suggestion", "description", "好"));

        PersonalInfoActivity p = launch(PersonalInfoActivity.class);
        tap(p, R.id.et_name);
        ((EditText) dialog().findViewById(R.id.et_input)).setText("");
        tapDialog(R.id.tv_confirm);
        assertEquals("请输入昵称", toast());
        // The dialog stays open after refusing an empty nickname, so the user can type again.
        assertTrue(dialog().isShowing());
    }

    /** The certification state decides where the Mine row, the type list and the company settings lead. */
    @Test
    public void certificationStateBranches() {
        me("13980030005");
        // Review state "1" is the in-review case: the hint reads 审核中 and the taps answer 认证审核中.
        Map<String, Object> c = corp("1");
        MineFragment f = MineJobsTest.mine();
        assertEquals("审核中", f.tv_real_hint.getText().toString());
        tap(f.rootView, R.id.ll_real_name);
        assertEquals("认证审核中", toast());
        // Besides the toast, the in-review tap still opens the type list.
        assertEquals(RealNameSelectActivity.class.getName(), started());
        CompanySetActivity s = launch(CompanySetActivity.class, "corpId", "" + c.get("id"));
        tap(s, R.id.tv_company_real);
        assertEquals("认证审核中", toast());

        // From here the state is read from the cropCheckStatus pref, written with commit so the
        // next tap already sees "2".
        prefs().edit().putString("cropCheckStatus", "2").commit();
        tap(f.rootView, R.id.ll_real_name);
        assertEquals("您已认证", toast());
        tap(s, R.id.tv_company_real);
        assertEquals("已认证", toast());
        RealNameSelectActivity r = launch(RealNameSelectActivity.class);
        // Written again after the new screen has started, so the tap below sees "2" even if
        // starting the screen stored another value.
        prefs().edit().putString("cropCheckStatus", "2").commit();
        tap(r, R.id.ll_person);
        assertEquals("您已认证", toast());
    }
}
