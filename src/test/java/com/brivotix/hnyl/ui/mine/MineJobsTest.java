package com.brivotix.hnyl.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.mine.DictCorpListModel;
import com.brivotix.hnyl.ui.fragment.MineFragment;
import com.brivotix.hnyl.ui.fragment.SourceFragment;
import com.brivotix.hnyl.ui.login.FarmSetActivity;
import com.brivotix.hnyl.ui.login.LoginActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J13, J14, J37, J59-J72: the Mine tab, the messages and the screens behind them, against the backend replacement. */
public class MineJobsTest extends MineCase {

    public static MineFragment mine() {
        MainActivity main = launch(MainActivity.class);
        press(main.findViewById(R.id.rb_myself));
        return main.mineFragment;
    }

    /** J59: profile and certification state; gated rows open once certified. */
    @Test
    public void j59_profile() {
        me("13980020001").put("nickName", "老张");
        MineFragment f = mine();
        assertEquals("老张", f.tvName.getText().toString());
        assertEquals("139****0001", f.tvPhoneNum.getText().toString());
        assertEquals("未认证", f.tv_real_hint.getText().toString());
        tap(f.rootView, R.id.ll_farm_manage);
        assertEquals("请先进行认证", toast());

        Map<String, Object> corp = corp("2");
        EventBus.getDefault().post(new CommonEvent("MineFragment_refresh"));
        settle();
        assertEquals("已认证", f.tv_real_hint.getText().toString());
        assertEquals("" + corp.get("id"), prefs().getString("corpId", null));
        tap(f.rootView, R.id.ll_member_manage);
        Intent i = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(MemberManageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("" + corp.get("id"), i.getStringExtra("corpId"));
        tap(f.rootView, R.id.ll_me_info);
        assertEquals(PersonalInfoActivity.class.getName(), started());
    }

    /** J60: a new avatar from the camera is uploaded and set on the profile. */
    @Test
    public void j60_avatar() throws Exception {
        me("13980020002");
        PersonalInfoActivity p = launch(PersonalInfoActivity.class);
        tap(p, R.id.img_head);
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        if (why != null && why.isShowing()) {
            press(why.getButton(AlertDialog.BUTTON_POSITIVE));
        }
        tapDialog(R.id.Photograph);
        Intent camera = shadowOf((Application) app()).getNextStartedActivity();
        shadowOf(p).receiveResult(camera, 1004, picked(p.getCacheDir(), "me.jpg"));
        settle();
        String avatar = "" + user.get("avatar");
        assertTrue(avatar, avatar.startsWith(backend.url() + "/prod-api/resource/oss/file/"));
    }

    /** J61: the nickname dialog changes the name on the server and on the screen. */
    @Test
    public void j61_nickname() {
        me("13980020003");
        PersonalInfoActivity p = launch(PersonalInfoActivity.class);
        tap(p, R.id.et_name);
        ((EditText) dialog().findViewById(R.id.et_input)).setText("小李");
        tapDialog(R.id.tv_confirm);
        assertEquals("小李", user.get("nickName"));
        assertEquals("小李", text(root(p), R.id.et_name));
    }

    /** J62: a new phone with its SMS code replaces the old one, then the user signs in again. */
    @Test
    public void j62_changePhone() {
        me("13980020004");
        AmendPhoneNumActivity a = launch(AmendPhoneNumActivity.class);
        assertEquals("13980020004", text(root(a), R.id.edit_old_phone).replace(" ", ""));
        type(a, R.id.edit_new_phone, "13980020104");
        tap(a, R.id.tv_login_get_code);
        type(a, R.id.edit_login_code, backend.lastSmsCode("13980020104"));
        tap(a, R.id.tv_submit);
        assertEquals("13980020104", user.get("phonenumber"));
        assertEquals("请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), started());
    }

    /** J63: the password is reset with an SMS code, then the user signs in again. */
    @Test
    public void j63_changePassword() {
        me("13980020005");
        AmendPasswordActivity a = launch(AmendPasswordActivity.class);
        type(a, R.id.edit_login_phone, "13980020005");
        tap(a, R.id.tv_login_get_code);
        type(a, R.id.edit_login_code, backend.lastSmsCode("13980020005"));
        type(a, R.id.edit_new_password, "Abcd1234");
        type(a, R.id.edit_affirm_password, "Abcd1234");
        tap(a, R.id.tv_submit);
        assertNotEquals("", user.get("password"));
        assertEquals(LoginActivity.class.getName(), started());
    }

    /** J64: cancelling the account removes it from the server and returns to login. */
    @Test
    public void j64_cancelAccount() {
        me("13980020006");
        PersonalInfoActivity p = launch(PersonalInfoActivity.class);
        tap(p, R.id.tv_write_off);
        assertEquals("注销后您的账号将无法使用", ((TextView) dialog().findViewById(R.id.dialog_message)).getText().toString());
        tapDialog(R.id.dialog_right);
        assertNull(row("user", "phonenumber", "13980020006"));
        assertEquals(LoginActivity.class.getName(), started());
    }

    /** J65: the certification types come from the server; a licensed type opens the company form. */
    @Test
    public void j65_certType() {
        me("13980020007");
        RealNameSelectActivity a = launch(RealNameSelectActivity.class);
        List<DictCorpListModel.DataBean> types = a.adapter.getData();
        int company = 0;
        while (!"1".equals(types.get(company).getIsLicense())) {
            company++;
        }
        clickRow((RecyclerView) a.findViewById(R.id.rv_real_name), company, 0);
        Intent i = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(RealCompanyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(types.get(company).getType(), i.getStringExtra("realType"));
    }

    /** J66: licence and both ID sides are uploaded and the company certification is filed. */
    @Test
    public void j66_companyCert() throws Exception {
        me("13980020008");
        RealCompanyActivity a = launch(RealCompanyActivity.class);
        type(a, R.id.et_name, "青山合作社");
        tap(a, R.id.img_company);
        a.onActivityResult(900, 1004, picked(a.getCacheDir(), "licence.jpg"));
        tap(a, R.id.rl_submit);
        tap(a, R.id.img_card_front);
        a.onActivityResult(900, 1004, picked(a.getCacheDir(), "front.jpg"));
        tap(a, R.id.img_card_back);
        a.onActivityResult(900, 1004, picked(a.getCacheDir(), "back.jpg"));
        tap(a, R.id.rl_submit);
        Map<String, Object> corp = row("corp", "id", user.get("corpId"));
        assertEquals("青山合作社", corp.get("name"));
        assertEquals("2", corp.get("type"));
        assertEquals("1", corp.get("checkStatus"));
        assertTrue(("" + corp.get("businessLicenseImg")).startsWith(backend.url()));
        assertEquals("操作成功", text(root(a), R.id.tv_real_hint));
    }

    /** J67: both ID sides are uploaded and the personal certification is filed. */
    @Test
    public void j67_personCert() throws Exception {
        me("13980020009");
        RealNaturalPersonActivity a = personCert("王五");
        Map<String, Object> corp = row("corp", "id", user.get("corpId"));
        assertEquals("王五", corp.get("name"));
        assertEquals("1", corp.get("type"));
        assertTrue(("" + corp.get("identityCardVerso")).startsWith(backend.url()));
        assertEquals("实名认证成功", text(root(a), R.id.tv_real_hint));
    }

    /** J37: with no messages the Source tab's message button shows 暂无消息; then the review of a filed certification. */
    @Test
    public void j37_messages() throws Exception {
        me("13980020020");
        SourceFragment f = home();
        tap(f, R.id.img_message);
        MessageRecordActivity m = next();
        assertEquals("暂无消息", text(row(m.mRecyclerView, 0), R.id.tv_empty_hint));
        personCert("赵六");
        backend.review("corp", "" + user.get("corpId"), false);
        tap(f, R.id.img_message);
        m = next();
        assertEquals("认证信息审核未通过", text(row(m.mRecyclerView, 0), R.id.tv_title));
        assertEquals("原因：审核不通过", text(row(m.mRecyclerView, 0), R.id.tv_msg_content));
    }

    /** J68: a member is added to the user's corp. */
    @Test
    public void j68_addMember() {
        me("13980020010");
        Map<String, Object> corp = corp("2");
        MemberManageActivity a = launch(MemberManageActivity.class, "corpId", "" + corp.get("id"));
        type(a, R.id.et_name, "赵六");
        type(a, R.id.et_input_phone, "13980020110");
        tap(a, R.id.btn_confirm);
        Map<String, Object> member = row("user", "phonenumber", "13980020110");
        assertEquals("赵六", member.get("nickName"));
        assertEquals("" + corp.get("id"), "" + member.get("corpId"));
        assertTrue(a.isFinishing());
    }

    /** J69: the company settings load from the server and save back. */
    @Test
    public void j69_companySettings() {
        me("13980020011");
        Map<String, Object> corp = corp("2");
        CompanySetActivity a = launch(CompanySetActivity.class, "corpId", "" + corp.get("id"));
        assertEquals("合作社", text(root(a), R.id.et_company_name));
        type(a, R.id.et_company_name, "绿野合作社");
        type(a, R.id.et_input_phone, "073188886666");
        tap(a, R.id.btn_confirm);
        assertEquals("绿野合作社", corp.get("name"));
        assertEquals("073188886666", corp.get("serviceTel"));
    }

    /** J70: logging out ends the session on the server and keeps only the phone. */
    @Test
    public void j70_logout() throws Exception {
        me("13980020012");
        String token = prefs().getString("REQ_TOKEN", null);
        MineFragment f = mine();
        tap(f.rootView, R.id.tv_log_out);
        tapDialog(R.id.dialog_right);
        assertEquals("退出成功", toast());
        assertEquals(401, status(token));
        assertNull(prefs().getString("REQ_TOKEN", null));
        assertEquals("13980020012", prefs().getString("PHONE_NUM", null));
        assertEquals(LoginActivity.class.getName(), started());
    }

    /** J71: About shows the version; the manual check says when it is the latest and offers a newer one. */
    @Test
    public void j71_about() {
        me("13980020013");
        AboutUsActivity a = launch(AboutUsActivity.class);
        assertEquals("V1.0", text(root(a), R.id.tv_versions));
        backend.setVersion("1.0", "1", "", "", false);
        tap(a, R.id.ll_upgrade);
        assertEquals("已是最新版", toast());
        backend.setVersion("1.1", "2", backend.url() + "/prod-api/resource/oss/file/x.apk", "新功能", true);
        tap(a, R.id.ll_upgrade);
        assertTrue(a.updatePopup.isShowing());
        assertEquals(View.GONE, a.updatePopup.getContentView().findViewById(R.id.img_upgrade_close).getVisibility());
        // left before the answer: the closed screen shows no popup
        AboutUsActivity left = launch(AboutUsActivity.class);
        left.lastClickTime = 0;
        left.findViewById(R.id.ll_upgrade).performClick();
        left.finish();
        settle();
        assertNull(left.updatePopup);
        backend.setVersion("1.0", "1", "", "", false);
    }

    /** J72: feedback is stored on the server and thanked for. */
    @Test
    public void j72_feedback() {
        me("13980020014");
        FeedbackActivity a = launch(FeedbackActivity.class);
        assertEquals("13980020014", text(root(a), R.id.et_feedback_phone));
        type(a, R.id.et_feedback_content, "希望能导出记录");
        tap(a, R.id.btn_feedback_submit);
        assertEquals("13980020014", row("suggestion", "description", "希望能导出记录").get("contact"));
        assertEquals("意见提交成功，感谢您的支持!", ((TextView) dialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    /** J13: from the farm home's title the user switches farm; server, prefs and the home follow. */
    @Test
    public void j13_switchFarm() {
        me("13980020015");
        Map<String, Object> other = backend.insert("farm", "userId", user.get("id"), "name", "二号农场");
        MainActivity main = launch(MainActivity.class);
        SourceFragment home = main.sourceFragment;
        tap(home.rootView, R.id.base_title_tv);
        FarmCutActivity cut = next();
        assertEquals(2, cut.adapter.getData().size());
        clickRow(cut.rvFarm, 1, 0);
        assertEquals(View.VISIBLE, cut.rvFarm.getChildAt(0).findViewById(R.id.tv_present_hint).getVisibility());
        assertEquals(View.VISIBLE, cut.rvFarm.getChildAt(1).findViewById(R.id.img_choice).getVisibility());
        tap(cut, R.id.tv_confirm);
        assertEquals("" + other.get("id"), prefs().getString("farmId", null));
        assertEquals("" + other.get("id"), "" + user.get("farmId"));
        assertEquals("二号农场", home.baseTitleTv.getText().toString());
        assertTrue(cut.isFinishing());
    }

    /** J14: farm management shows the current farm and adds a farm through the farm form. */
    @Test
    public void j14_farmManage() {
        me("13980020016");
        corp("2");
        tap(mine().rootView, R.id.ll_farm_manage);
        FarmManageActivity m = next();
        assertEquals(farm.get("name"), text(root(m), R.id.tv_farm_name));
        tap(m, R.id.ll_cut);
        assertEquals(FarmCutActivity.class.getName(), shadowOf((Application) app()).getNextStartedActivity().getComponent().getClassName());
        tap(m, R.id.tv_farm_set);
        FarmSetActivity set = next();
        type(set, R.id.et_farm_name, "三号农场");
        tap(set, R.id.tv_select_area);
        for (int level = 0; level < 3; level++) {
            tapDialog(R.id.tx_finish);
        }
        type(set, R.id.et_detailed_address, "山脚1号");
        tap(set, R.id.btn_confirm);
        assertEquals("" + user.get("id"), "" + row("farm", "name", "三号农场").get("userId"));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(m);
        assertEquals("三号农场", text(root(m), R.id.tv_farm_name));
    }
}
