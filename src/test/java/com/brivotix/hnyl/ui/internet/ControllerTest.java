/*
 * Seeds one controller with two sensors and three oxygen readings over two days, then drives the
 * console screens built on it. The screens are the pump sensor list, a sensor's readings, the
 * aerator time windows, the history chart, the alarm switches and the settings tab. console()
 * opens the console straight from the device info, while j48 reaches it through the equipment list
 * instead.
 */
package com.brivotix.hnyl.ui.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.OxygenationAddTimeModel;
import com.brivotix.hnyl.ui.fragment.internet.EqPumpFragment;
import com.brivotix.hnyl.ui.fragment.internet.EqSmartSetFragment;
import com.brivotix.hnyl.ui.fragment.internet.EquipmentListFragment;

import java.util.Map;

import org.junit.Test;

/** J48-J52: the controller's sensors, their readings and history, the aerator schedule and the alarm switches. */
public class ControllerTest extends InternetTestBase {
    /**
     * Set by seed(); it holds the device row that the console and history screens are opened with.
     */
    public Map<String, Object> controller;

    /** A controller with two sensors; oxygen readings on two days. */
    public void seed() {
        farmer();
        // Device type "3" with no plot.
        controller = device("3", "智控仪", null);
        Object code = controller.get("deviceCode");
        backend.insert("sensor", "deviceCode", code, "sensorName", "溶解氧", "sensorFlag", "do", "sensorUnit", "mg/L", "sort", "1");
        backend.insert("sensor", "deviceCode", code, "sensorName", "水温", "sensorFlag", "temp", "sensorUnit", "℃", "sort", "2");
        // 05-01 has 6.0 and 8.0, and 05-02 has 7.5, so the latest reading is 7.5 and 05-01
        // averages 7 over 2 readings.
        backend.insert("sensorData", "deviceCode", code, "flag", "do", "value", "6.0", "createTime", "2024-05-01 08:00:00");
        backend.insert("sensorData", "deviceCode", code, "flag", "do", "value", "8.0", "createTime", "2024-05-01 20:00:00");
        backend.insert("sensorData", "deviceCode", code, "flag", "do", "value", "7.5", "createTime", "2024-05-02 08:00:00");
    }

    /**
     * Page 0 of the console is the pump fragment.
     */
    public EqPumpFragment console() {
        WitConsoleActivity console = launch(WitConsoleActivity.class, "equipmentInfo", info(controller));
        return (EqPumpFragment) console.fragments.get(0);
    }

    @Test
    public void j48_controllerSensors() {
        seed();
        EquipmentListFragment page = (EquipmentListFragment) openTab().getChildFragmentManager().getFragments().get(0);
        clickRow(page.mRecyclerView, 0, 0);
        WitConsoleActivity console = next();
        assertEquals("智控仪", console.baseTitleTv.getText().toString());
        EqPumpFragment pump = (EqPumpFragment) console.fragments.get(0);
        // The count shown is the number of sensors, here 2.
        assertEquals("2", pump.tvPumpNum.getText().toString());
        assertEquals("溶解氧", pump.adapter.getData().get(0).getSensorName());
    }

    @Test
    public void j49_sensorData() {
        seed();
        EqPumpFragment pump = console();
        clickRow(pump.mRecyclerView, 0, 0);
        EqSenseDataActivity data = next();
        assertEquals("传感器数据", data.baseTitleTv.getText().toString());
        // All three readings of the tapped sensor are listed, newest first.
        assertEquals(3, data.adapter.getData().size());
        assertEquals("7.5", data.adapter.getData().get(0).getValue());
        // A short pass of clock lets the present-value list lay out its row before it is read.
        pass(50);
        // Value and unit are joined, followed by a trailing space.
        assertEquals("7.5mg/L ", text(data.rvSensePresent.getChildAt(0), R.id.tv_sense_data));
    }

    @Test
    public void j50_aeratorSchedule() {
        seed();
        // The first commit hides the row's 设置 (PumpSensorAdapter): tapped past it.
        row(console().mRecyclerView, 0).findViewById(R.id.tv_set).performClick();
        OxygenationSetActivity set = next();
        assertEquals("增氧泵设置", set.baseTitleTv.getText().toString());
        tap(set, R.id.ll_add_time);
        tap(set, R.id.ll_add_time);
        assertEquals(2, set.timeAdapter.getData().size());
        clickRow(set.rvTimeList, 0, R.id.tv_start_time);
        // Minutes are not zero-padded, so 6:00 is shown as "6:0".
        pick(6, 0);
        clickRow(set.rvTimeList, 0, R.id.tv_end_time);
        pick(7, 30);
        OxygenationAddTimeModel window = set.timeAdapter.getData().get(0);
        assertEquals("6:0", window.getStartTime());
        assertEquals("7:30", window.getEndTime());
        // The switch starts open, so one tap closes it.
        tap(set, R.id.switch_btn);
        assertFalse(set.switchBtn.isSwitchOpen());
    }

    @Test
    public void j51_sensorHistory() {
        seed();
        // The first commit hides the row's 历史数据 (PumpSensorAdapter): tapped past it.
        row(console().mRecyclerView, 0).findViewById(R.id.tv_history_data).performClick();
        SensorHistoryActivity history = next();
        assertEquals("" + controller.get("id"), history.getIntent().getStringExtra("equipmentId"));
        assertEquals(2, history.lineChart.data.getDataSets().size());
        // One bar item for each day: the 05-01 average is (6.0 + 8.0) / 2 = 7, over 2 readings.
        assertEquals(2, history.realPayItems.size());
        assertEquals("7", history.realPayItems.get(0).getY_num());
        assertEquals("2", history.payNumItems.get(0).getY_num());
    }

    @Test
    public void j52_alarmToggles() {
        // Needs no seed: the screen opens without a device.
        EqPoliceSmartSetActivity alarms = launch(EqPoliceSmartSetActivity.class);
        assertEquals("报警设置", alarms.baseTitleTv.getText().toString());
        tap(alarms, R.id.voice_switch);
        assertFalse(alarms.voiceEnabled);
        assertFalse(alarms.voiceSwitch.isSwitchOpen());
        // Only the tapped switch changes; the offline alarm stays on.
        assertTrue(alarms.offLineSwitch.isSwitchOpen());
        tap(alarms, R.id.tv_cancel);
        assertTrue(alarms.isFinishing());
    }

    /** The console's settings tab knows the device is a controller and edits it as one. */
    @Test
    public void consoleSettingsEditTheController() {
        seed();
        WitConsoleActivity console = launch(WitConsoleActivity.class, "equipmentInfo", info(controller));
        // Page 1 of the console is the settings fragment; its labels and the edit title use the
        // controller's type name.
        EqSmartSetFragment settings = (EqSmartSetFragment) console.fragments.get(1);
        assertEquals("智控仪名称", settings.tv_name_hint.getText().toString());
        press(settings.tvCode);
        AddEquipmentActivity edit = next();
        assertEquals("编辑智控仪", text(root(edit), R.id.base_title_tv));
    }
}
