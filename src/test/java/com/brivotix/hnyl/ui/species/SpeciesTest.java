/*
 * Walks through the two-step variety form, the product-type picker and its custom-type form, the
 * ear-tag screen and the end-breeding screen against the in-memory backend. Screens that return a
 * result are bridged by hand: the picker's result code and intent are read through Robolectric's
 * shadow and passed to step one's onActivityResult with request code 1002. stepTwo makes the same
 * call to reach step two without opening the picker. Each test seeds its own phone, and the
 * assertions read both the screens' fields and the backend's rows.
 */
package com.brivotix.hnyl.ui.species;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.fragment.SourceFragment;
import com.brivotix.hnyl.ui.plot.FarmCase;

import java.util.Map;

import org.junit.Test;

/** J29-J34: adding a variety in two steps, picking and adding product types, ear tags, ending breeding. */
public class SpeciesTest extends FarmCase {

    /** Step 1 with a product type already picked (result 1003 of the picker) and a name typed, then 下一步. */
    public static AddSpeciesTwoActivity stepTwo(String itemId, String item, String breedType, String unit, String name) {
        AddSpeciesActivity a = launch(AddSpeciesActivity.class);
        // Calling onActivityResult directly sets the picked type on step one without opening the
        // picker.
        a.onActivityResult(1002, 1003, new Intent().putExtra("productItemId", itemId).putExtra("productName", item)
                .putExtra("breedType", breedType).putExtra("breedUnit", unit));
        type(a, R.id.et_product_name, name);
        tap(a, R.id.btn_next);
        return next();
    }

    /** J29: 当前种养, empty > 添加种养品种 > 产品种类 (the picker's answer) > name > 下一步 carries both to step 2. */
    @Test
    public void j29_addVarietyStepOne() {
        seed("13912010101", "2");
        // The seeded product is removed from the backend's table, so the breeding list starts
        // empty.
        backend.table("plotProduct").remove(product);
        SourceFragment f = home();
        tap(f.rootView, R.id.rl_current_breeding);
        tap(f.rootView, R.id.tv_add_farm_products);
        AddSpeciesActivity a = next();
        tap(a, R.id.tv_product_species);
        SelectProductSpeciesActivity s = next();
        assertEquals("水稻", s.productAdapter.getData().get(0).getName());
        clickRow(s.rvProduct, 0, 0);
        // Picking a row answers the caller with result 1003, and the test forwards that intent to
        // step one itself.
        assertEquals(1003, shadowOf(s).getResultCode());
        a.onActivityResult(1002, 1003, shadowOf(s).getResultIntent());
        assertEquals("水稻", a.tvProductSpecies.getText().toString());
        // The inner space is dropped on the way to step two, so 稻花 香 arrives as 稻花香.
        type(a, R.id.et_product_name, "稻花 香");
        tap(a, R.id.btn_next);
        AddSpeciesTwoActivity t = next();
        assertEquals("稻花香", t.productName);
        // The value 1 is 水稻's id in the backend's seeded product-type dictionary, carried over
        // from the picked row.
        assertEquals("1", t.productItemId);
        assertEquals(View.VISIBLE, t.llPlant.getVisibility());
    }

    /** J30: search by name, the search kept in the history, history cleared. */
    @Test
    public void j30_pickSpecies() {
        seed("13912010102", "2");
        SelectProductSpeciesActivity s = launch(SelectProductSpeciesActivity.class);
        type(s, R.id.et_input_search, "玉米");
        tap(s, R.id.tv_search);
        // The backend's other list holds every type whose name contains the search text, so only
        // 玉米 matches among the seeded types.
        assertEquals(1, s.productAdapter.getData().size());
        assertEquals("玉米", s.productAdapter.getData().get(0).getName());
        tap(s, R.id.img_delete);
        assertEquals(View.VISIBLE, s.llHistorySearch.getVisibility());
        // The backend keeps each user's last ten search names, newest first, and moves a repeated
        // name to the front.
        assertEquals("玉米", s.historyAdapter.getData().get(0));
        // With the search cleared, the list is expected to hold more than the single match again.
        assertTrue(s.productAdapter.getData().size() > 1);
        tap(s, R.id.img_delete_history);
        assertEquals(View.GONE, s.llHistorySearch.getVisibility());
    }

    /** J31: 添加产品 adds a product type on the server. */
    @Test
    public void j31_customProductType() {
        seed("13912010103", "2");
        SelectProductSpeciesActivity s = launch(SelectProductSpeciesActivity.class);
        type(s, R.id.et_input_search, "黑米");
        tap(s, R.id.tv_search);
        tap(s, R.id.tv_add_products);
        SpeciesFillOutActivity o = next();
        // The screen removes the inner space before saving, so the backend's row is found under
        // 黑米; the backend only trims the ends and refuses a name it already holds.
        type(o, R.id.et_product_name, "黑 米");
        tap(o, R.id.btn_submit);
        assertEquals("添加成功", toast());
        assertNotNull(row("dictProductItem", "name", "黑米"));
        assertTrue(o.isFinishing());
    }

    /** J32: step 2 (plant): standard and plot picked, the date picker confirmed as it opens keeps today; the product is on the plot; both steps close. */
    @Test
    public void j32_addVarietyStepTwo() {
        seed("13912010104", "2");
        AddSpeciesTwoActivity t = stepTwo("1", "水稻", "plant", "斤", "稻花香");
        tap(t, R.id.tv_plant_standard);
        pick();
        tap(t, R.id.tv_plant_plot);
        pick();
        // Two picks in a row: first the standard list, then the plot list, whose first entry is
        // the seeded plot.
        assertEquals("一号地", t.tvPlantPlot.getText().toString());
        // The time field starts at today, and confirming the picker as it opens must leave that
        // text unchanged.
        String today = t.tvPlantLiveTime.getText().toString();
        tap(t, R.id.tv_plant_live_time);
        pick();
        assertEquals(today, t.tvPlantLiveTime.getText().toString());
        tap(t, R.id.btn_complete);
        assertEquals("添加成功", toast());
        Map<String, Object> p = row("plotProduct", "name", "稻花香");
        assertEquals("有机", p.get("plantStandard"));
        assertEquals("移栽", p.get("plantWay"));
        // The id is compared as a string because the backend writes the plotId it took from the
        // split request parameter.
        assertEquals("" + plot.get("id"), p.get("plotId"));
        assertTrue(t.isFinishing());
        // Completing step two also closes step one, which is reached through its static instance.
        assertTrue(AddSpeciesActivity.instance.isFinishing());
    }

    /** J33: the ear-tag row stays hidden for livestock; its screen only goes back. */
    @Test
    public void j33_earTags() {
        seed("13912010105", "2");
        Bundle b = new Bundle();
        b.putString("breedType", "livestock");
        AddSpeciesTwoActivity t = launch(AddSpeciesTwoActivity.class, "mBundle", b);
        // Step two is opened directly, with breedType livestock in mBundle, the bundle it reads
        // its arguments from.
        assertEquals(View.GONE, t.llLivestockEar.getVisibility());
        // The first commit hides the row: tapped past it.
        t.tvLivestockEarNum.performClick();
        settle();
        AddEarTagActivity e = next();
        assertEquals("关联的耳标", e.baseTitleTv.getText().toString());
        tap(e, R.id.base_back_img);
        assertTrue(e.isFinishing());
    }

    /** J34: 当前种养 > 结束: all plots selected, breeding ended on the server; a pull to refresh clears the choice. */
    @Test
    public void j34_endBreeding() {
        seed("13912010106", "2");
        SourceFragment f = home();
        tap(f.rootView, R.id.rl_current_breeding);
        // The 结束 button inside the first breeding row opens the end-breeding screen for that
        // product.
        clickRow(f.rvPlotList, 0, R.id.tv_finish_cultivation);
        EndBreedActivity e = next();
        assertEquals("一号地", e.adapter.getData().get(0).getName());
        tap(e, R.id.ll_all_select);
        // Only the one seeded plot holds the product, so select-all counts 1.
        assertEquals("1", e.tvSelectNum.getText().toString());
        // The refresh listener is called directly instead of by a swipe, and the reload must drop
        // the selection back to 0.
        e.refreshListener.onRefresh();
        settle();
        assertEquals("0", e.tvSelectNum.getText().toString());
        tap(e, R.id.tv_affirm);
        assertEquals("请选择地块", toast());
        tap(e, R.id.ll_all_select);
        // The backend ends only active rows on the chosen plots whose product type and lot number
        // match, and refuses when none match. So 操作成功 means the seeded row was found and given a
        // finishTime.
        tap(e, R.id.tv_affirm);
        assertEquals("操作成功", toast());
        assertNotNull(product.get("finishTime"));
        assertTrue(e.isFinishing());
    }
}
