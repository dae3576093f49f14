package com.brivotix.hnyl.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.CommonWebViewActivity;
import com.brivotix.hnyl.ui.fragment.CityFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;

import app.http.HttpRequest;

public class CityJobsTest extends CityCase {

    /** J53: the city tab takes the first city, switches to the picked one and shows its banner, entrances, prices and news. */
    @Test
    public void j53_cityServices() {
        seed();
        backend.insert("publish", "name", "春耕补贴" + code, "publishBy", "农业局", "publishDate", "2099-01-01",
                "publishType", "1", "url", backend.url() + "/h5/news");
        main = launch(com.brivotix.hnyl.MainActivity.class);
        press(main.findViewById(R.id.rb_city));
        assertEquals("430100", prefs().getString("city_code", null));
        CityFragment f = city();
        assertEquals(code, prefs().getString("city_code", null));
        assertEquals(name, prefs().getString("city_name", null));
        assertEquals(name, f.baseLeftTv.getText().toString());
        assertEquals(1, f.bannerAdapter.getCount());
        assertEquals(backend.url() + "/prod-api/resource/oss/file/b.png", HttpRequest.resolve(f.bannerImages.get(0)));
        assertEquals("申请进度", text(row(f.rvEntrance, 0), R.id.tv_grid_item));
        assertEquals(View.GONE, row(f.rvEntrance, 1).findViewById(R.id.ll_entrance).getVisibility());
        assertEquals("50.00%", text(row(f.rvPrice, 0), R.id.tv_rate_num));
        assertEquals("-10.00%", text(row(f.rvPrice, 1), R.id.tv_rate_num));
        assertEquals("05-02", f.tvNowTime.getText().toString());
        assertEquals("【新闻资讯】春耕补贴" + code, text(row(f.rvMessage, 0), R.id.tv_title_info));
        clickRow(f.rvMessage, 0, 0);
        CommonWebViewActivity web = next();
        assertEquals(backend.url() + "/h5/news", web.getIntent().getStringExtra("webViewUrl"));
    }

    /** J54: the financial banner lists the city's bank products; one opens its details, and submit opens the form. */
    @Test
    public void j54_loanProduct() {
        seed();
        CityFragment f = city();
        press(f.imgFinancial);
        RecyclerView rv = (RecyclerView) f.bankDialog.findViewById(R.id.rv_bank);
        assertEquals("3.5%", text(row(rv, 0), R.id.tv_min_rate_num));
        clickRow(rv, 0, 0);
        BankDetailsWebViewActivity details = next();
        assertEquals("农商银行" + code, details.baseTitleTv.getText().toString());
        assertTrue(shadowOf(details.webView).getLastLoadDataWithBaseURL().data.contains("低息贷款"));
        tap(details, R.id.ll_submit);
        BankApplyActivity apply = next();
        assertEquals("" + bank.get("id"), apply.bankDataInfo.getId());
    }

    /** J55: the form, prefilled with the city, sends the applicant and the import flags and opens the report. */
    @Test
    public void j55_applyForReport() {
        seed();
        prefs().edit().putString("city_code", code).putString("city_name", name).commit();
        BankApplyActivity a = launch(BankApplyActivity.class, "bankDataInfo", bankInfo());
        assertEquals(name, a.tvArea.getText().toString());
        assertEquals(phone, a.etInputPhone.getText().toString());
        type(a, R.id.et_name, "张 三");
        tap(a, R.id.breeding_switch_btn);
        tap(a, R.id.tv_report);
        Map<String, Object> apply = row("apply", "phone", phone);
        assertEquals("张三", apply.get("applyName"));
        assertEquals("" + bank.get("id"), "" + apply.get("productId"));
        assertEquals("1", apply.get("corpFlag"));
        assertEquals("1", apply.get("productFlag"));
        assertEquals("0", apply.get("deviceFlag"));
        ReportActivity report = next();
        assertEquals("农商银行" + code, report.baseTitleTv.getText().toString());
        assertEquals("申请中", report.tvStatus.getText().toString());
    }

    /** J56: the report opens its PDF file page by page and leads to the bank's own page. */
    @Test
    public void j56_reportAndContract() throws Exception {
        seed();
        BankApplyActivity a = launch(BankApplyActivity.class, "bankDataInfo", bankInfo());
        type(a, R.id.et_name, "李四");
        tap(a, R.id.tv_report);
        ReportActivity report = next();
        assertEquals(View.VISIBLE, report.llBottom.getVisibility());
        tap(report, R.id.tv_look);
        CheckContractPDFActivity pdf = next();
        assertEquals(row("apply", "phone", phone).get("fileUrl"), pdf.pdfUrl);
        assertEquals("查看合同", pdf.baseTitleTv.getText().toString());
        // Robolectric has no PDF engine (PdfRenderer's native part): the check stops at the file the screen fetched.
        assertTrue(new String(Files.readAllBytes(pdf.pdfFile.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        tap(report, R.id.tv_down_file);
        CommonWebViewActivity web = next();
        assertEquals(backend.url() + "/h5/apply", web.getIntent().getStringExtra("webViewUrl"));
    }

    /** J57: the 申请进度 entrance lists the user's applications with their review state; a row opens its report. */
    @Test
    public void j57_applicationProgress() {
        seed();
        backend.insert("apply", "userId", user.get("id"), "applyName", "王五", "phone", phone, "productId", bank.get("id"),
                "product", bank, "areaCode", code, "status", "0", "firstStatus", "1", "opinion", "资料齐全", "fileUrl", "");
        CityFragment f = city();
        clickRow(f.rvEntrance, 0, 0);
        ApplicationProgressActivity p = next();
        assertEquals(View.GONE, p.tv_no_progress.getVisibility());
        assertEquals("初审通过", text(row(p.rvBank, 0), R.id.tv_status));
        assertEquals("资料齐全", text(row(p.rvBank, 0), R.id.tv_remark));
        clickRow(p.rvBank, 0, R.id.tv_look_report);
        ReportActivity report = next();
        assertEquals("初审通过", report.tvStatus.getText().toString());
        assertEquals("资料齐全", report.tv_remark.getText().toString());
    }

    /** J58: the store tab asks the server for the user's shop token and opens the shop of the chosen city. */
    @Test
    public void j58_store() {
        seed();
        city();
        press(main.findViewById(R.id.rb_store));
        String url = shadowOf(main.storeFragment.webView).getLastLoadedUrl();
        assertEquals(backend.url() + "/h5/store?token=" + row("customerToken", "userId", user.get("id")).get("token")
                + "&areaCode=" + code, url);
        // a link the shop page hands to the bridge opens only in a browsable app
        main.storeFragment.jsBridge.testFunction2("https://shop.example/item/1");
        Intent out = shadowOf(main).getNextStartedActivity();
        assertEquals("https://shop.example/item/1", out.getDataString());
        assertTrue(out.hasCategory(Intent.CATEGORY_BROWSABLE));
    }
}
