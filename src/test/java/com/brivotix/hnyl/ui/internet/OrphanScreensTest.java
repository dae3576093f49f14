/*
 * Launches screens directly with hand-built extras and checks that they lay out and respond. Only
 * the monitorPlay test needs farmer(), for its device row. The others run bare, and the sense
 * fragments are hosted in a plain FragmentActivity.
 */
package com.brivotix.hnyl.ui.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.ui.SearchActivity;
import com.brivotix.hnyl.ui.fragment.internet.EqSenseFragment;
import com.brivotix.hnyl.ui.fragment.internet.EqSenseRegulatorFragment;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Screens nothing in the app opens: started directly, as Android could. */
public class OrphanScreensTest extends InternetTestBase {

    @Test
    public void monitorPlayShowsLiveVideoAndItsTabs() {
        farmer();
        Map<String, Object> camera = device("1", "摄像机", plot.get("id"));
        // The device reaches the screen as an EquipmentInfo built by info(). The screen loads the
        // same live URL as the web-view player.
        MonitorPlayActivity play = launch(MonitorPlayActivity.class, "equipmentInfo", info(camera));
        assertEquals(backend.url() + "/prod-api/mobile/camera/live/" + camera.get("deviceSerial") + "/1",
                shadowOf(play.webView).getLastLoadedUrl());
        // The grab tab shows the snapshot list and hides video settings. The set tab then shows
        // the settings block.
        tap(play, R.id.ll_grab_pat);
        assertEquals(View.VISIBLE, play.rvGrabPat.getVisibility());
        assertEquals(View.GONE, play.rlVideoSet.getVisibility());
        tap(play, R.id.ll_set);
        assertEquals(View.VISIBLE, play.llSetInfo.getVisibility());
        tap(play, R.id.report_switch_btn);
        // The report switch starts open, so one tap closes it.
        assertFalse(play.reportSwitchBtn.isSwitchOpen());
    }

    @Test
    public void regulatorSettingsOpenAndClose() {
        EqSmartRegulatorSetActivity set = launch(EqSmartRegulatorSetActivity.class,
                with(EqSmartRegulatorSetActivity.class, "equipmentId", "1"));
        tap(set, R.id.base_back_img);
        assertTrue(set.isFinishing());
    }

    @Test
    public void senseFragmentsShowTheirLists() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EqSenseFragment sense = new EqSenseFragment();
        EqSenseRegulatorFragment regulator = new EqSenseRegulatorFragment();
        // commitNow runs synchronously, so both fragments have their views bound before the
        // checks.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sense)
                .add(android.R.id.content, regulator).commitNow();
        assertNotNull(sense.rvSensePresent);
        assertNotNull(sense.rvSenseData);
        assertNotNull(regulator.mRecyclerView);
        assertNotNull(regulator.mSwipeRefreshLayout);
    }

    @Test
    public void searchAsksForText() {
        Bundle bundle = new Bundle();
        bundle.putInt("search_type", 0);
        // The three search settings travel in one bundle under "search_bun". The model class is
        // passed as a Serializable.
        bundle.putSerializable("search_class", BaseDataModel.class);
        bundle.putString("search_hint", "搜索设备");
        SearchActivity<?> search = launch(SearchActivity.class, "search_bun", bundle);
        assertEquals("搜索设备", search.mEtSearch.getHint().toString());
        // An empty search gives a toast. Typing shows the clear icon, and tapping it empties the
        // field.
        tap(search, R.id.tv_search);
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.et_team_search, "塘口");
        assertEquals(View.VISIBLE, search.img_delete.getVisibility());
        tap(search, R.id.img_delete);
        assertEquals("", search.mEtSearch.getText().toString());
    }
}
