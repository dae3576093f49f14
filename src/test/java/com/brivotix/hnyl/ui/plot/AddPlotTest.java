/*
 * Adds a plot through the real form, checks its refusals in the order the form raises them, then
 * reads the stored row. The map outline comes back as an activity result carrying LNGLAT and a
 * screenshot path, and pictures arrive through pick as picker results. The viewer test deletes one
 * proof picture and feeds the viewer's result back to the form. The edit test uses a plot seeded
 * as rejected ("3"), changes its name and expects the plot to return to review.
 */
package com.brivotix.hnyl.ui.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.ImageLookActivity;
import com.brivotix.hnyl.ui.fragment.SourceFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** J16 add a plot (with its input checks and the picture viewer), J18 edit a rejected plot. */
public class AddPlotTest extends FarmCase {

    /** The pictures a picker would hand back (request 900, result 1004). */
    public static void pick(AddPlotActivity a, String... names) throws Exception {
        // Each name becomes a file in the cache directory, and all of them are delivered in one
        // result.
        a.onActivityResult(900, 1004, picked(a.getCacheDir(), names));
    }

    @Test
    public void j16_addPlot() throws Exception {
        seed("13912006001", "2");
        SourceFragment f = home();
        tap(f.rootView, R.id.ll_add_plot);
        AddPlotActivity a = next();
        // An area is typed first, so the missing outline is the first refusal.
        type(a, R.id.tv_area_num, "8");
        tap(a, R.id.btn_confirm);
        assertEquals("请绘制地块轮廓", toast());
        // A one-byte file in the cache is passed as the map screenshot path.
        File shot = Files.write(new File(a.getCacheDir(), "map.jpg").toPath(), new byte[]{9}).toFile();
        a.onActivityResult(100, AddFarmMapActivity.RESULT_CODE,
                new Intent().putExtra("mapDataList", LNGLAT).putExtra("mapCorpImg", shot.getPath()));
        // Each row types one field and expects the next refusal: clearing the area exposes the
        // missing name, and typing the name exposes the missing type.
        Object[][] checks = {{R.id.tv_area_num, "", "请输入地块名称"}, {R.id.tv_plot_name, "三号地", "请选择地块类型"}};
        for (Object[] c : checks) {
            type(a, (Integer) c[0], (String) c[1]);
            tap(a, R.id.btn_confirm);
            assertEquals(c[2], toast());
        }
        tap(a, R.id.tv_plot_type);
        // The harness's no-argument pick() confirms the open type picker; the class field must
        // then read 种植业.
        pick();
        assertEquals("种植业", a.tvClassify.getText().toString());
        tap(a, R.id.btn_confirm);
        // The area was cleared by the table above, so it is checked after the type.
        assertEquals("请输入地块面积", toast());
        type(a, R.id.tv_area_num, "8");
        tap(a, R.id.btn_confirm);
        assertEquals("请选择土地承包/流转证明材料", toast());
        // One proof picture is enough to submit.
        pick(a, "proof.jpg");
        tap(a, R.id.btn_confirm);
        Map<String, Object> p = row("plot", "name", "三号地");
        // The new plot is stored pending review ("1") with dictPlotId "1".
        assertEquals("1", p.get("checkStatus"));
        assertEquals("1", p.get("dictPlotId"));
        assertTrue(String.valueOf(p.get("plotImg")).startsWith(backend.url()));
        assertTrue(String.valueOf(p.get("proveFileUrl")).contains("/resource/oss/file/"));
        // The stored outline is LNGLAT, found here by its 112.91 longitude.
        assertTrue(String.valueOf(p.get("lnglat")).contains("112.91"));
        assertTrue(a.isFinishing());
        // The home count rises from the one seeded plot to two.
        assertEquals("地块(2)", f.tvPlot.getText().toString());
    }

    /** The proof picture viewer: delete one of two, the grid keeps the other. */
    @Test
    public void j16_viewAndDeletePicture() throws Exception {
        seed("13912006002", "2");
        AddPlotActivity a = launch(AddPlotActivity.class);
        pick(a, "a.jpg", "b.jpg");
        // Clicking the second picture opens the viewer at 2/2.
        clickRow(a.rv_img, 1, 0);
        ImageLookActivity v = next();
        assertEquals("2/2", v.baseTitleTv.getText().toString());
        tap(v, R.id.tv_delete);
        // After the delete, the viewer shows one picture of one.
        assertEquals("1/1", v.baseTitleTv.getText().toString());
        tap(v, R.id.base_back_img);
        // Going back sets result code 8888, which the next line feeds to the form as both request
        // and result code.
        assertEquals(8888, shadowOf(v).getResultCode());
        a.onActivityResult(8888, 8888, shadowOf(v).getResultIntent());
        // The form's list keeps a.jpg and still ends with the "ADD" entry.
        assertEquals(Arrays.asList(new File(a.getCacheDir(), "a.jpg").getPath(), "ADD"), a.datas);
    }

    /** J18: a rejected plot's 编辑 opens it filled in; the change goes back for review. */
    @Test
    public void j18_editRejectedPlot() {
        // Seeding the plot with checkStatus "3" makes it a rejected plot whose list row offers
        // edit.
        seed("13912006003", "3");
        SourceFragment f = home();
        // Clicks the row's tv_edit_plot child rather than the row itself.
        clickRow(f.rvPlotList, 0, R.id.tv_edit_plot);
        AddPlotActivity a = next();
        assertEquals("一号地", a.tvPlotName.getText().toString());
        type(a, R.id.tv_plot_name, "一号地东");
        tap(a, R.id.btn_confirm);
        assertEquals("修改成功，请等待审核", toast());
        // The seeded plot map shows the new name and checkStatus "1", back in review.
        assertEquals("一号地东", plot.get("name"));
        assertEquals("1", plot.get("checkStatus"));
    }
}
