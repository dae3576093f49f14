package com.brivotix.hnyl.ui.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.farm.FarmTypeActivity;
import com.brivotix.hnyl.ui.farm.RecoveryInfoAffirmActivity;
import com.brivotix.hnyl.ui.fragment.SourceFragment;
import com.brivotix.hnyl.ui.fragment.plot.FarmRecordFragment;
import com.brivotix.hnyl.ui.fragment.plot.HarvestRecordFragment;
import com.brivotix.hnyl.ui.fragment.plot.VarietyListFragment;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Plot details from the farm home's plot card, and its three tabs. */
public class PlotDetailsTest extends FarmCase {

    public PlotDetailsActivity open(String phone) {
        seed(phone, "2");
        SourceFragment f = home();
        clickRow(f.rvPlotList, 0, 0);
        return next();
    }

    /** J19: the card opens the plot's details. */
    @Test
    public void j19_plotDetails() {
        PlotDetailsActivity a = open("13912003001");
        assertEquals("一号地", a.tvPlotName.getText().toString());
        assertEquals("12", a.tvFloorArea.getText().toString());
        assertEquals("1", a.tvKindNum.getText().toString());
    }

    /** J20: the plot's products; 去采收 opens the harvest confirmation with the product's fields. */
    @Test
    public void j20_varietyToHarvest() {
        VarietyListFragment v = (VarietyListFragment) open("13912003002").fragments.get(0);
        assertEquals("水稻", v.adapter.getData().get(0).getName());
        clickRow(v.mRecyclerView, 0, R.id.tv_go_recovery);
        RecoveryInfoAffirmActivity r = next();
        assertEquals(product.get("id"), r.productId);
        assertEquals("剩余数量：100斤", r.tvRemaining.getText().toString());
    }

    /** J21: 农事记录 > add: a work type is required; the saved record is on the server and in the list. */
    @Test
    public void j21_addFarmWork() {
        FarmRecordFragment fr = (FarmRecordFragment) open("13912003003").fragments.get(1);
        tap(fr.rootView, R.id.tv_dragging);
        FarmTypeActivity t = next();
        tap(t, R.id.tv_confirm);
        assertEquals("请选择农事类型", toast());
        clickRow(t.rvWorkType, 1, 0);
        type(t, R.id.et_remark, "复合肥");
        tap(t, R.id.tv_confirm);
        Map<String, Object> work = row("work", "remark", "复合肥");
        assertEquals("施肥", work.get("dictWorkName"));
        assertEquals(plot.get("id"), work.get("plotId"));
        assertTrue(t.isFinishing());
        assertEquals("施肥", fr.adapter.getData().get(0).getDictWorkName());
    }

    public HarvestRecordFragment harvests(String phone) {
        PlotDetailsActivity a = open(phone);
        for (String day : new String[]{LocalDate.now().toString(), "2023-05-01"}) {
            backend.insert("harvest", "plotId", plot.get("id"), "farmId", farm.get("id"), "productId", product.get("id"),
                    "productName", "水稻", "harvestNum", "5", "unit", "斤", "harvestTime", day + " 08:00:00", "checkStatus", "0");
        }
        a.vpDetails.setCurrentItem(2);
        settle();
        return (HarvestRecordFragment) a.fragments.get(2);
    }

    /** J22: harvest records, then filtered to the picked date range (today). */
    @Test
    public void j22_harvestDateFilter() {
        HarvestRecordFragment h = harvests("13912003004");
        assertEquals(2, h.adapter.getData().size());
        tap(h.rootView, R.id.ll_select_time);
        DialogFragment d = (DialogFragment) h.getFragmentManager().findFragmentByTag("选择时间");
        press(d.getDialog().findViewById(R.id.tv_sure));
        assertEquals(1, h.adapter.getData().size());
        assertEquals(LocalDate.now() + "-" + LocalDate.now(), h.tv_select_time.getText().toString());
        // turned while the picker shows: the restored picker has lost its listener and closes
        tap(h.rootView, R.id.ll_select_time);
        h.getActivity().recreate();
        settle();
        List<Activity> open = ProjectApplication.activities;
        PlotDetailsActivity turned = (PlotDetailsActivity) open.get(open.size() - 1);
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("选择时间"));
    }

    /** J23: 生成溯源 on a new harvest creates its trace and marks the harvest submitted. */
    @Test
    public void j23_generateTrace() {
        HarvestRecordFragment h = harvests("13912003005");
        String id = h.adapter.getData().get(0).getId();
        clickRow(h.mRecyclerView, 0, R.id.tv_look_source);
        assertEquals("成功", toast());
        assertEquals("1", row("harvest", "id", id).get("checkStatus"));
        assertEquals(plot.get("id"), row("plotHarvestTrace", "harvestId", id).get("plotId"));
    }
}
