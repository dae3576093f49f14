/*
 * Checks that the farm home's map entry opens the map screen titled with the farm's name. The list
 * shows the seeded plot first. After the variety tab is tapped, the same list view shows the
 * seeded product.
 */
package com.brivotix.hnyl.ui.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.brivotix.hnyl.R;

import org.junit.Test;

/** J15: the farm map from the farm home lists the farm's plots, then its products. */
public class FarmMapTest extends FarmCase {

    @Test
    public void j15_farmMap() {
        seed("13912005001", "2");
        tap(home().rootView, R.id.ll_farm_map);
        FarmMapActivity a = next();
        assertEquals(farm.get("name"), a.baseTitleTv.getText().toString());
        assertSame(a.plotAdapter, a.rvPlotData.getAdapter());
        assertEquals("一号地", a.plotAdapter.getData().get(0).getName());
        tap(a, R.id.ll_variety);
        assertSame(a.varietyAdapter, a.rvPlotData.getAdapter());
        assertEquals("水稻", a.varietyAdapter.getData().get(0).getName());
    }
}
