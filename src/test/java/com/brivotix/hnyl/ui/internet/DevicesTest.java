/*
 * Drives the Internet tab's device pages. Each test runs farmer() first, seeds device rows in the
 * backend, and then acts through real views, either on the tab or on a settings screen it
 * launches. It then checks both the row maps and what the screen shows. page finds the child page
 * for a tab index by its "plotId" argument, and menu builds on page to open a row's popup on the
 * first page.
 */
package com.brivotix.hnyl.ui.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.fragment.InternetFragment;
import com.brivotix.hnyl.ui.fragment.internet.EqSmartSetFragment;
import com.brivotix.hnyl.ui.fragment.internet.EquipmentListFragment;

import java.util.Map;

import org.junit.Test;

/** J38-J42: the Internet tab's device pages, rename, delete, add and edit. */
public class DevicesTest extends InternetTestBase {

    /**
     * Selects the tab, calls pass(100), and then scans the tab's child fragments. Index 0 is
     * matched by plotId "-1", the page listing all devices. Any other index is matched by the id
     * of the fixture plot, so this only ever finds the page of the single plot that farmer()
     * creates. It throws AssertionError when no page matches.
     */
    public EquipmentListFragment page(InternetFragment tab, int index) {
        tab.mXLayout.getTabAt(index).select();
        pass(100);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // This assumes every EquipmentListFragment has arguments. A page added without
            // arguments would throw a NullPointerException here.
            if (f instanceof EquipmentListFragment && f.getArguments().getString("plotId").equals(index == 0 ? "-1" : "" + plot.get("id"))) {
                return (EquipmentListFragment) f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void j38_devicesPerPlot() {
        farmer();
        device("1", "塘口摄像机", plot.get("id"));
        device("3", "智控仪", null);
        InternetFragment tab = openTab();
        // The count is "1" although two devices exist, so the type "3" controller is not counted
        // as a monitor.
        assertEquals("1", text(tab.getView(), R.id.tv_monitoring_num));
        // There are two tabs: the page for all devices plus one page for the fixture's one plot.
        assertEquals(2, tab.mXLayout.getTabCount());
        // The first page lists both devices, including the controller, whose plotId is empty. The
        // plot page lists only the camera bound to that plot.
        assertEquals(2, page(tab, 0).deviceAdapter.getData().size());
        EquipmentListFragment plotPage = page(tab, 1);
        assertEquals(1, plotPage.deviceAdapter.getData().size());
        assertEquals("塘口摄像机", plotPage.deviceAdapter.getData().get(0).getDeviceName());
    }

    /** Opens the device's menu on the "全部" page and picks an entry. */
    public EquipmentListFragment menu(InternetFragment tab, String entry) {
        // Only row 0 is used, so each calling test seeds exactly one device.
        EquipmentListFragment page = page(tab, 0);
        clickRow(page.mRecyclerView, 0, R.id.ll_eq_set);
        // Fails if no view in the popup carries this entry's text.
        assertTrue(clickText(page.screenPopup.getContentView(), entry));
        return page;
    }

    @Test
    public void j39_renameDevice() {
        farmer();
        Map<String, Object> d = device("3", "智控仪", null);
        menu(openTab(), "重命名");
        dialog(R.id.et_input, "一号智控仪", R.id.tv_confirm);
        // The assertion relies on d, the map returned by insert, reflecting the backend's update.
        assertEquals("一号智控仪", d.get("deviceName"));
        assertEquals("修改成功", toast());
    }

    @Test
    public void j40_deleteDevice() {
        farmer();
        Map<String, Object> d = device("1", "摄像机", plot.get("id"));
        InternetFragment tab = openTab();
        EquipmentListFragment page = menu(tab, "删除");
        // Field 0 skips typing, so this confirmation dialog only has its right button pressed.
        dialog(0, null, R.id.dialog_right);
        assertNull(row("device", "id", d.get("id")));
        assertEquals("删除成功", toast());
        // The open page's adapter is empty after the delete, and the tab's count drops to "0",
        // without the tab being reopened.
        assertEquals(0, page.deviceAdapter.getData().size());
        assertEquals("0", text(tab.getView(), R.id.tv_monitoring_num));
    }

    @Test
    public void j41_addCamera() {
        farmer();
        InternetFragment tab = openTab();
        tap(tab, R.id.img_add);
        // Option 1 of the type chooser leads to the camera form, as the title check shows.
        pick(1);
        AddEquipmentActivity add = next();
        assertEquals("新增摄像机", text(root(add), R.id.base_title_tv));
        tap(add, R.id.tv_brand_name);
        // Brand option 0 is saved as deviceBrand "1". Plot option 0 is the fixture's only plot.
        pick(0);
        tap(add, R.id.tv_select_plot);
        pick(0);
        // Embedding the per-test phone keeps this serial, and the lookup below, apart from other
        // tests' rows.
        type(add, R.id.tv_serial_number, "CAM" + phone);
        type(add, R.id.et_code, "ABCDEF");
        type(add, R.id.tv_install_name, "塘口");
        tap(add, R.id.tv_save);
        Map<String, Object> d = row("device", "deviceSerial", "CAM" + phone);
        assertEquals("1", d.get("deviceType"));
        assertEquals("1", d.get("deviceBrand"));
        assertEquals("" + plot.get("id"), d.get("plotId"));
        assertTrue(add.isFinishing());
        assertEquals("1", text(tab.getView(), R.id.tv_monitoring_num));
    }

    @Test
    public void j42_editBinding() {
        farmer();
        Map<String, Object> d = device("1", "摄像机", plot.get("id"));
        // The first device's serial and name are passed as extras, and fragments index 1 is the
        // settings page.
        PoliceSetActivity set = launch(PoliceSetActivity.class, "deviceId", "" + d.get("id"),
                "deviceSerial", "" + d.get("deviceSerial"), "deviceName", "摄像机", "deviceType", "1", "selectType", 1);
        EqSmartSetFragment settings = (EqSmartSetFragment) set.fragments.get(1);
        assertEquals("" + d.get("deviceSerial"), settings.tvCode.getText().toString());
        // Pressing the serial opens the edit form prefilled with this device, including its plot
        // name.
        press(settings.tvCode);
        AddEquipmentActivity edit = next();
        assertEquals("编辑摄像机", text(root(edit), R.id.base_title_tv));
        assertEquals("一号地", text(root(edit), R.id.tv_select_plot));
        type(edit, R.id.tv_serial_number, "NEW" + phone);
        tap(edit, R.id.tv_save);
        assertEquals("NEW" + phone, d.get("deviceSerial"));
        assertEquals("" + plot.get("id"), d.get("plotId"));
        // The settings fragment still on screen shows the new serial, so the edit result flows
        // back to it.
        assertEquals("NEW" + phone, settings.tvCode.getText().toString());
    }
}
