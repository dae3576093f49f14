/*
 * Covers the city screens' refusals and empty states: form validation and switch rules on the bank
 * form, paging the news list to its end, a city with no bank products, and a report with nothing
 * extra to open. Each test seeds through CityCase; the second one skips the picker by writing the
 * city into prefs before the launch.
 */
package com.brivotix.hnyl.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.city.ApplyBankReportInfo;
import com.brivotix.hnyl.ui.fragment.CityFragment;

import org.junit.Test;

/** The input checks and empty states of the city screens. */
public class CityChecksTest extends CityCase {

    /** The form needs a name and a phone; the first two imports cannot be turned off. */
    @Test
    public void bankApplyChecks() {
        seed();
        BankApplyActivity a = launch(BankApplyActivity.class, "bankDataInfo", bankInfo());
        tap(a, R.id.tv_report);
        assertEquals("请输入姓名", toast());
        type(a, R.id.et_name, "张三");
        // A phone of only a space is refused like an empty one, so no apply row is written.
        type(a, R.id.et_input_phone, " ");
        tap(a, R.id.tv_report);
        assertEquals("请输入手机号码", toast());
        assertNull(row("apply", "applyName", "张三"));
        // Tapping these two switches leaves them open and their flags set.
        tap(a, R.id.firm_switch_btn);
        tap(a, R.id.land_switch_btn);
        assertTrue(a.corpFlag && a.plotFlag && a.firmSwitchBtn.isSwitchOpen() && a.landSwitchBtn.isSwitchOpen());
        // Two taps return the device switch to its starting state, which the assert shows is off.
        tap(a, R.id.iot_switch_btn);
        tap(a, R.id.iot_switch_btn);
        assertTrue(!a.deviceFlag && !a.iotSwitchBtn.isSwitchOpen());
    }

    /** 更多 loads the next page of news until all are shown; a city without bank products says so. */
    @Test
    public void cityMoreAndNoBanks() {
        seed();
        // Eleven news rows: the first load shows 10, and one press of 更多 brings the 11th.
        for (int i = 0; i < 11; i++) {
            backend.insert("publish", "name", "资讯" + i, "publishBy", "农业局", "publishDate", "2024-01-01", "publishType", "2");
        }
        // Writing the city into prefs before the launch selects it without the picker; code 999999
        // has no bank rows.
        prefs().edit().putString("city_code", "999999").putString("city_name", "无城").commit();
        main = launch(com.brivotix.hnyl.MainActivity.class);
        press(main.findViewById(R.id.rb_city));
        CityFragment f = main.cityFragment;
        assertEquals("无城", f.baseLeftTv.getText().toString());
        assertEquals(10, f.publishAdapter.getData().size());
        while (f.publishAdapter.getData().size() < f.publishTotal) {
            int before = f.publishAdapter.getData().size();
            press(f.tvMessageMore);
            // Each page adds at most 10 rows: with 11 in all, 10 + 10 is capped at 11.
            assertEquals(Math.min(before + 10, f.publishTotal), f.publishAdapter.getData().size());
        }
        press(f.tvMessageMore);
        assertEquals("没有更多了", toast());
        press(f.imgFinancial);
        assertEquals("暂无金融产品", toast());
        // With no products, no dialog is ever built.
        assertNull(f.bankDialog);
    }

    /** No application yet shows 暂无申请记录; a report without a PDF or a bank page offers neither. */
    @Test
    public void emptyProgressAndPlainReport() {
        seed();
        ApplicationProgressActivity p = launch(ApplicationProgressActivity.class);
        assertEquals(View.VISIBLE, p.tv_no_progress.getVisibility());
        assertEquals(View.GONE, p.ll_progress.getVisibility());
        ApplyBankReportInfo info = new ApplyBankReportInfo();
        info.product = bankInfo();
        // The jump type "NONE" hides the bottom bar, and a .doc file URL is not opened as a PDF,
        // so tv_look starts nothing.
        info.product.jumpType = "NONE";
        info.fileUrl = backend.url() + "/report.doc";
        ReportActivity r = launch(ReportActivity.class, "applyBankReportInfo", info);
        assertEquals(View.GONE, r.llBottom.getVisibility());
        tap(r, R.id.tv_look);
        assertNull(shadowOf((android.app.Application) app()).getNextStartedActivity());
    }
}
