/*
 * Covers the refusals of the variety and trace screens. Each test taps a submit button with a
 * field missing or wrong and compares the toast. Where a record would be written, it also checks
 * the backend's table to confirm none was. Result codes 1002 and 1003 feed a product-type answer
 * straight into step one, as SpeciesTest.stepTwo does.
 */
package com.brivotix.hnyl.ui.species;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.farm.FarmIntroActivity;

import org.junit.Test;

/** The input checks of the trace and variety screens: the empty or wrong field and its message. */
public class SpeciesChecksTest extends TraceCase {

    @Test
    public void addVarietyChecks() {
        seed("13912010201", "2");
        AddSpeciesActivity a = launch(AddSpeciesActivity.class);
        tap(a, R.id.btn_next);
        assertEquals("请选择产品种类", toast());
        // A product type is set here so that the next refusal concerns the name rather than the
        // type.
        a.onActivityResult(1002, 1003, new Intent().putExtra("productItemId", "1").putExtra("productName", "水稻")
                .putExtra("breedType", "plant"));
        // Two spaces are refused like an empty name, so the screen trims the name before checking
        // it.
        type(a, R.id.et_product_name, "  ");
        tap(a, R.id.btn_next);
        assertEquals("请输入产品名称", toast());

        SpeciesFillOutActivity o = launch(SpeciesFillOutActivity.class);
        tap(o, R.id.btn_submit);
        assertEquals("请输入产品名称", toast());

        // This type has an empty breedType; the screen must refuse it, and the backend's
        // plotProduct POST refuses such a type as well.
        backend.insert("dictProductItem", "name", "野生菌", "breedType", "");
        SelectProductSpeciesActivity s = launch(SelectProductSpeciesActivity.class);
        type(s, R.id.et_input_search, "野生菌");
        tap(s, R.id.tv_search);
        clickRow(s.rvProduct, 0, 0);
        // The row is refused with a message, and the picker stays open instead of returning the
        // type.
        assertEquals("种养类型错误，请重新选择", toast());
        assertFalse(s.isFinishing());
    }

    @Test
    public void stepTwoChecks() {
        seed("13912010202", "1");
        AddSpeciesTwoActivity t = SpeciesTest.stepTwo("1", "水稻", "plant", "斤", "稻花香");
        tap(t, R.id.btn_complete);
        assertEquals("请选择种植标准", toast());
        tap(t, R.id.tv_plant_standard);
        pick();
        tap(t, R.id.btn_complete);
        assertEquals("请选择种植地块", toast());
        tap(t, R.id.tv_plant_plot);
        assertEquals("暂无地块,请新增地块！", toast());

        // The culture and livestock types lead to other layouts of step two, each with its own
        // first required field.
        t = SpeciesTest.stepTwo("5", "草鱼", "culture", "斤", "草鱼");
        tap(t, R.id.btn_complete);
        assertEquals("请选择种植方式", toast());
        t = SpeciesTest.stepTwo("7", "生猪", "livestock", "头", "生猪");
        tap(t, R.id.btn_complete);
        assertEquals("请选择养殖地块", toast());
        // None of the three attempts stored a variety on the backend.
        assertNull(row("plotProduct", "name", "稻花香"));
    }

    @Test
    public void endBreedChecks() {
        seed("13912010203", "2");
        Bundle b = new Bundle();
        b.putString("productId", "" + product.get("id"));
        b.putString("lotNum", "" + product.get("lotNum"));
        EndBreedActivity e = launch(EndBreedActivity.class, "mBundle", b);
        tap(e, R.id.tv_affirm);
        assertEquals("请选择地块", toast());
        assertNull(product.get("finishTime"));
    }

    @Test
    public void traceChecks() {
        seedTrace("13912010204");
        LookSourceActivity a = lookSource();
        tap(a, R.id.ll_service_tel);
        // The trace has no service number, and the backend falls back to the corp's number or an
        // empty one, so the screen has nothing to dial.
        assertEquals("暂无客服电话", toast());
        Bundle b = new Bundle();
        b.putString("sourceId", "" + trace.get("id"));
        FarmIntroActivity i = launch(FarmIntroActivity.class, "mBundle", b);
        tap(i, R.id.tv_save);
        assertEquals("请输入农场介绍", toast());
        // The empty profile was refused before any save, so the trace keeps the empty value it was
        // seeded with.
        assertEquals("", trace.get("farmProfile"));
    }
}
