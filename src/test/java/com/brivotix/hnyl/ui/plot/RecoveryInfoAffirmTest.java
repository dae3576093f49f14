/*
 * Follows the breeding row's 去采收 button to the harvest confirmation screen. Three bad quantities
 * must each stop with a message and store nothing. Then a harvest of 30 is confirmed, and the test
 * checks the stored harvest, the product's remaining count and the refreshed home list.
 */
package com.brivotix.hnyl.ui.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.farm.RecoveryInfoAffirmActivity;
import com.brivotix.hnyl.ui.fragment.SourceFragment;

import java.util.Map;

import org.junit.Test;

/** J35: 去采收 on the farm home's breeding row, the quantity checks, and the harvest saved. */
public class RecoveryInfoAffirmTest extends FarmCase {

    @Test
    public void j35_confirmHarvest() {
        seed("13912004001", "2");
        SourceFragment f = home();
        tap(f.rootView, R.id.rl_current_breeding);
        clickRow(f.rvPlotList, 0, R.id.tv_go_fishing);
        RecoveryInfoAffirmActivity r = next();
        assertEquals("采收信息确认", r.baseTitleTv.getText().toString());

        // The backend words its own checks with 收获, so these 采收 messages come from the screen
        // itself; 100.5 exceeds the seeded 100 remaining.
        String[][] checks = {{"", "请输入采收数量"}, {"0", "请输入正确的采收数量"}, {"100.5", "采收数量不能大于剩余数量"}};
        for (String[] c : checks) {
            type(r, R.id.et_harvest_num, c[0]);
            tap(r, R.id.tv_confirm);
            assertEquals(c[1], toast());
        }
        assertNull(row("harvest", "productId", product.get("id")));

        type(r, R.id.et_harvest_num, "30");
        tap(r, R.id.tv_confirm);
        Map<String, Object> h = row("harvest", "productId", product.get("id"));
        assertEquals("30", h.get("harvestNum"));
        assertEquals("斤", h.get("unit"));
        // The backend stores 100 − 30 through fmt, which strips trailing zeros, as 70 on the same
        // product row the test holds.
        assertEquals("70", product.get("remaining"));
        assertTrue(r.isFinishing());
        assertEquals("70", f.breedingAdapter.getData().get(0).getRemaining());
    }
}
