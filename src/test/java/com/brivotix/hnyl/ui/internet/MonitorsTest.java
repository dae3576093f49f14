/*
 * Covers the monitor list and channel lists, live video, alarm snapshots, and a device's name,
 * capture time and location. Tests seed device, channel and capture-record rows. They reach
 * screens through the tab, or launch them with the extras that settings() builds. They then assert
 * on views and on the row maps the backend updates. For PoliceSetActivity, fragments index 0 is
 * the alarm records page and index 1 is the settings page.
 */
package com.brivotix.hnyl.ui.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.widget.ImageView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.ImageLookActivity;
import com.brivotix.hnyl.ui.fragment.InternetFragment;
import com.brivotix.hnyl.ui.fragment.internet.EqSmartPoliceFragment;
import com.brivotix.hnyl.ui.fragment.internet.EqSmartSetFragment;
import com.brivotix.hnyl.ui.fragment.internet.EquipmentListFragment;
import com.brivotix.hnyl.ui.plot.MapSearchActivity;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.junit.Test;

/** J43-J47: monitors and channels, live video, alarm snapshots, device settings and its map location. */
public class MonitorsTest extends InternetTestBase {
    /**
     * Each test sets this field, and no value carries between tests.
     */
    public Map<String, Object> camera;

    public PoliceSetActivity settings(Map<String, Object> d, int selectType) {
        // Every value is made a string with "" +. A missing field is therefore passed as the text
        // "null".
        return launch(PoliceSetActivity.class, "deviceId", "" + d.get("id"), "deviceSerial",
                "" + d.get("deviceSerial"), "deviceName", "" + d.get("deviceName"), "deviceType", "" + d.get("deviceType"),
                "selectType", selectType);
    }

    @Test
    public void j43_monitorsAndChannels() {
        farmer();
        camera = device("1", "摄像机", plot.get("id"));
        Map<String, Object> recorder = device("2", "录像机", null);
        backend.insert("channel", "deviceId", recorder.get("id"), "channelNo", "1", "channelName", "东门");
        backend.insert("channel", "deviceId", recorder.get("id"), "channelNo", "2", "channelName", "西门");
        InternetFragment tab = openTab();
        // One camera and one recorder with two channels make three monitors here.
        assertEquals("3", text(tab.getView(), R.id.tv_monitoring_num));
        tap(tab, R.id.ll_monitoring_num);
        MonitorListActivity all = next();
        assertEquals("全部监控", all.baseTitleTv.getText().toString());
        assertEquals("3", all.tvEqNum.getText().toString());
        // Takes child fragment 0 directly, relying on the page for all devices being added first.
        EquipmentListFragment page = (EquipmentListFragment) tab.getChildFragmentManager().getFragments().get(0);
        // Row 1 is the recorder. Tapping it opens the same list activity listing its channels,
        // titled with the device name.
        clickRow(page.mRecyclerView, 1, 0);
        MonitorListActivity channels = next();
        assertEquals("录像机", channels.baseTitleTv.getText().toString());
        assertEquals("录像机通道数", channels.tv_num_hint.getText().toString());
        assertEquals("2", channels.tvEqNum.getText().toString());
        assertEquals("东门", channels.adapter.getData().get(0).getDeviceName());
    }

    @Test
    public void j44_liveVideo() {
        farmer();
        camera = device("1", "摄像机", plot.get("id"));
        MonitorListActivity list = launch(MonitorListActivity.class);
        clickRow(list.mRecyclerView, 0, 0);
        MonitorPlayWebViewActivity play = next();
        assertEquals("摄像机", play.baseTitleTv.getText().toString());
        // The live URL is the backend URL, then the camera path, then the serial, and channel 1
        // for a plain camera.
        assertEquals(backend.url() + "/prod-api/mobile/camera/live/" + camera.get("deviceSerial") + "/1",
                shadowOf(play.webView).getLastLoadedUrl());
    }

    @Test
    public void j45_alarmSnapshots() {
        farmer();
        camera = device("1", "摄像机", plot.get("id"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8x8 PNG is stored so that the image loader has valid bytes to decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String img = "" + backend.store("snap.png", "image/png", png.toByteArray()).get("url");
        backend.insert("captureRecord", "deviceSerial", camera.get("deviceSerial"),
                "farmId", farm.get("id"), "img", img, "captureTime", "2024-05-01 08:00:00", "type", "抓拍");
        backend.insert("captureRecord", "deviceSerial", camera.get("deviceSerial"),
                "farmId", farm.get("id"), "img", img, "captureTime", "2024-05-02 09:30:00", "type", "入侵报警");
        InternetFragment tab = openTab();
        // The tab shows the record with the later captureTime, not the first one inserted.
        assertEquals("入侵报警", text(tab.getView(), R.id.tv_msg_status));
        assertEquals("摄像机 2024-05-02 09:30:00", text(tab.getView(), R.id.tv_msg_content));
        tap(tab, R.id.tv_msg_content);
        PoliceSetActivity alarms = next();
        // Opening from the message lands on page 0, the list of records.
        assertEquals(0, alarms.vpDetails.getCurrentItem());
        EqSmartPoliceFragment records = (EqSmartPoliceFragment) alarms.fragments.get(0);
        assertEquals(2, records.adapter.getData().size());
        // Records are listed newest first.
        assertEquals("2024-05-02 09:30:00", records.adapter.getData().get(0).getCaptureTime());
        // The snapshot shows once it has loaded.
        waitFor(() -> ((ImageView) row(records.mRecyclerView, 0).findViewById(R.id.img_police)).getDrawable() != null);
        clickRow(records.mRecyclerView, 0, R.id.img_police);
        Intent look = shadowOf(alarms).getNextStartedActivity();
        assertEquals(ImageLookActivity.class.getName(), look.getComponent().getClassName());
        // The viewer receives the stored URL as the first entry of its "urls" list.
        assertEquals(img, look.getStringArrayListExtra("urls").get(0));
    }

    @Test
    public void j46_deviceSettings() {
        farmer();
        camera = device("1", "摄像机", plot.get("id"));
        EqSmartSetFragment set = (EqSmartSetFragment) settings(camera, 1).fragments.get(1);
        assertEquals("一号地", set.tv_plot_name.getText().toString());
        press(set.tvEqName);
        dialog(R.id.et_input, "塘口摄像机", R.id.tv_confirm);
        assertEquals("塘口摄像机", camera.get("deviceName"));
        assertEquals("塘口摄像机", set.tvEqName.getText().toString());
        tap(set, R.id.ll_time_set);
        // pick(8, 5) is saved as "8:5", without zero padding, in both the row and the view.
        pick(8, 5);
        assertEquals("8:5", camera.get("captureTime"));
        assertEquals("8:5", set.tv_take_time.getText().toString());
    }

    @Test
    public void j47_mapLocation() {
        farmer();
        camera = device("1", "摄像机", plot.get("id"));
        PoliceSetActivity screen = settings(camera, 1);
        EqSmartSetFragment set = (EqSmartSetFragment) screen.fragments.get(1);
        // Location permission and an enabled GPS provider must be in place before pressing the
        // field starts the map picker.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        press(set.tv_log_lat);
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapSearchActivity.class.getName(), map.getComponent().getClassName());
        // The result carries latitude and longitude as strings. The screen saves them as lat and
        // lon, and shows longitude first.
        shadowOf(screen).receiveResult(map, MapSearchActivity.resultCode,
                new Intent().putExtra("latitude", "34.75").putExtra("longitude", "113.62"));
        // Lets the save complete before the row map is checked.
        settle();
        assertEquals("113.62", camera.get("lon"));
        assertEquals("34.75", camera.get("lat"));
        assertTrue(set.tv_log_lat.getText().toString().equals("113.62,34.75"));
    }
}
