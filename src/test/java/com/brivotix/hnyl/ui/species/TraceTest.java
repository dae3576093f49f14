/*
 * Checks a harvest's trace screen and the pages that fill it in: certificates, producer profile,
 * chosen work records and farm pictures. Most tests start from TraceCase.lookSource. Pickers and
 * viewers that return results are bridged by calling onActivityResult with their request and
 * result codes, followed by settle. The assertions compare the backend's trace row, changed
 * through its PUT, with the lists on the editing page and on the trace screen. The trace screen is
 * expected to show the change once the editing page closes.
 */
package com.brivotix.hnyl.ui.species;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.ImageLookActivity;
import com.brivotix.hnyl.ui.farm.FarmEnvironmentActivity;
import com.brivotix.hnyl.ui.farm.FarmIntroActivity;
import com.brivotix.hnyl.ui.farm.FarmPerfectActivity;
import com.brivotix.hnyl.ui.fragment.SourceFragment;
import com.brivotix.hnyl.ui.fragment.plot.HarvestRecordFragment;
import com.brivotix.hnyl.ui.plot.PlotDetailsActivity;
import com.brivotix.hnyl.ui.source.DetectionPerfectActivity;
import com.brivotix.hnyl.ui.source.FirmPerfectActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** J24-J28: a harvest's trace and the screens that complete it. */
public class TraceTest extends TraceCase {

    /** J24: 收获记录 > 查看溯源 shows the product, harvest, certificates, plot, work records and completion. */
    @Test
    public void j24_viewTrace() {
        seedTrace("13912010001");
        // A single certificate entry is enough for the list to count toward completion and to fill
        // one row of the certificate list.
        trace.put("greenFoodCertification", Collections.singletonList(backend.url() + "/prod-api/resource/oss/file/c.png"));
        SourceFragment f = home();
        clickRow(f.rvPlotList, 0, 0);
        PlotDetailsActivity d = next();
        d.vpDetails.setCurrentItem(2);
        settle();
        // The third page of the plot details holds the harvest records, and the first row's 查看溯源
        // button opens the trace.
        clickRow(((HarvestRecordFragment) d.fragments.get(2)).mRecyclerView, 0, R.id.tv_look_source);
        LookSourceActivity a = next();
        View r = root(a);
        assertEquals("水稻", text(r, R.id.tv_product_name));
        assertEquals(View.GONE, r.findViewById(R.id.ll_crop_detection).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_crop_place).getVisibility());
        assertEquals("2024-06-01 08:00:00", a.tvSeedTime.getText().toString());
        assertEquals("一号地", a.tv_plot_name.getText().toString());
        assertEquals(1, a.detectionAdapter.getData().size());
        // Work records come newest first, so 除草 leads.
        assertEquals("除草", a.plantAdapter.getData().get(0).getDictWorkName());
        assertEquals(2, a.plantAdapter.getData().size());
        // Completion is done × 100 / 8 in integer arithmetic, over the work records, the five
        // picture lists, the producer name and the farm profile. Here only the work records and
        // the one certificate count, giving 2 × 100 / 8 = 25. So the expected 25% also requires an
        // empty producer name.
        assertEquals("25%", text(r, R.id.tv_completionNum));
    }

    /** J25: 权威检测 > 绿色食品: the picked pictures are uploaded and written to the trace. */
    @Test
    public void j25_uploadCertificates() throws Exception {
        seedTrace("13912010002");
        LookSourceActivity a = lookSource();
        tap(a, R.id.ll_detection_go_perfect);
        DetectionPerfectActivity d = next();
        assertEquals(View.VISIBLE, d.tvNoFood.getVisibility());
        tap(d, R.id.ll_food);
        // The picker's answer is delivered by hand, with two files created in the cache directory.
        d.onActivityResult(900, 1004, picked(d.getCacheDir(), "g1.jpg", "g2.jpg"));
        settle();
        assertEquals("添加成功", toast());
        // The backend's trace PUT turns a comma-separated string for a picture list into a list,
        // so both uploads give a size of 2.
        assertEquals(2, ((List<?>) trace.get("greenFoodCertification")).size());
        assertEquals("2", d.tvFoodNum.getText().toString());
        tap(d, R.id.base_back_img);
        // The trace screen shows one certificate row per stored picture, now both uploads.
        assertEquals(2, a.detectionAdapter.getData().size());
    }

    /** J26: 生产企业 > 农场介绍: the profile is saved to the trace; both pages show it. */
    @Test
    public void j26_producerInfo() {
        seedTrace("13912010003");
        LookSourceActivity a = lookSource();
        tap(a, R.id.ll_firm_go_perfect);
        FirmPerfectActivity f = next();
        assertEquals("", f.tvFarmIntro.getText().toString());
        tap(f, R.id.ll_farm_intro);
        FarmIntroActivity i = next();
        type(i, R.id.et_farm_profile, "稻鸭共养的生态农场");
        tap(i, R.id.tv_save);
        assertEquals("保存成功", toast());
        assertEquals("稻鸭共养的生态农场", trace.get("farmProfile"));
        assertTrue(i.isFinishing());
        // Once a profile exists, the producer page shows a marker instead of the text.
        assertEquals("已设置", f.tvFarmIntro.getText().toString());
        tap(f, R.id.base_back_img);
        assertEquals("稻鸭共养的生态农场", a.tvIntroduce.getText().toString());
    }

    /** J27: 种植信息: a record switched off is left out of the trace. */
    @Test
    public void j27_plantingInfo() {
        seedTrace("13912010004");
        LookSourceActivity a = lookSource();
        tap(a, R.id.ll_plant_go_perfect);
        FarmPerfectActivity p = next();
        assertEquals("产品名称：水稻", p.tvProductName.getText().toString());
        assertEquals(2, p.adapter.getData().size());
        assertTrue(p.adapter.getData().get(0).isDisplay());
        // Row 0 is 除草, the newer record, so switching it off leaves 施肥 as the only record saved
        // into the trace's works.
        clickRow(p.rvWork, 0, 0);
        tap(p, R.id.tv_save);
        assertEquals("保存成功", toast());
        // Once works is a list on the trace, the backend's trace view returns it instead of all
        // the plot's records.
        List<?> works = (List<?>) trace.get("works");
        assertEquals(1, works.size());
        assertEquals("施肥", ((Map<?, ?>) works.get(0)).get("dictWorkName"));
        assertTrue(p.isFinishing());
        assertEquals(1, a.plantAdapter.getData().size());
        assertEquals("施肥", a.plantAdapter.getData().get(0).getDictWorkName());
    }

    /** J27: 农场环境 (生产企业 > 农场环境): pictures are uploaded into the trace, then one deleted in the viewer. */
    @Test
    public void j27_environmentPictures() throws Exception {
        seedTrace("13912010005");
        LookSourceActivity a = lookSource();
        tap(a, R.id.ll_firm_go_perfect);
        FirmPerfectActivity f = next();
        tap(f, R.id.ll_environment);
        FarmEnvironmentActivity e = next();
        tap(e, R.id.tv_add);
        // As in J25, the picked files are handed straight to onActivityResult.
        e.onActivityResult(900, 1004, picked(e.getCacheDir(), "field.jpg", "barn.jpg"));
        settle();
        assertEquals("保存成功", toast());
        List<?> images = (List<?>) trace.get("environmentImage");
        assertEquals(2, images.size());
        assertEquals(2, e.adapter.getData().size());
        assertEquals(2, a.environmentAdapter.getData().size());
        clickRow(e.rvEnvironment, 0, 0);
        ImageLookActivity v = next();
        tap(v, R.id.tv_delete);
        tap(v, R.id.base_back_img);
        // The viewer's result intent is handed back by hand, with 8888 as both the request and the
        // result code.
        e.onActivityResult(8888, 8888, shadowOf(v).getResultIntent());
        settle();
        // Deleting the first picture leaves the second one as the whole stored list.
        assertEquals(Collections.singletonList(images.get(1)), trace.get("environmentImage"));
        assertEquals(1, e.adapter.getData().size());
    }

    /** J28: 联系客服 opens the dialer on the trace's service number. */
    @Test
    public void j28_callService() {
        seedTrace("13912010006");
        trace.put("serviceTel", "0731-88886666");
        LookSourceActivity a = lookSource();
        tap(a, R.id.ll_service_tel);
        // The dial intent is read from the application's shadow, where Robolectric records started
        // activities.
        Intent dial = shadowOf((android.app.Application) app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0731-88886666", dial.getDataString());
    }
}
