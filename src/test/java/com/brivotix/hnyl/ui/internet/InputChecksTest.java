/*
 * Checks that the add form, the rename dialog and the aerator time list refuse bad input with a
 * toast and leave data unchanged. The add test fixes one field per tap. The order of the asserted
 * messages is therefore the order in which the screen must check its fields.
 */
package com.brivotix.hnyl.ui.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.fragment.internet.EqSmartSetFragment;

import java.util.Map;

import org.junit.Test;

/** The checks the Internet-tab screens make on input, and the server's refusal of a taken serial. */
public class InputChecksTest extends InternetTestBase {

    @Test
    public void addDeviceChecksEachField() {
        farmer();
        AddEquipmentActivity add = launch(AddEquipmentActivity.class, "equipmentType", "1");
        // The brand is checked first. While it is empty, no other field's message appears.
        tap(add, R.id.tv_save);
        assertEquals("请选择绑定方式/品牌", toast());
        tap(add, R.id.tv_brand_name);
        pick(2);
        tap(add, R.id.tv_save);
        assertEquals("请输入序列号", toast());
        // A serial made of a single space gets the same message as an empty one.
        type(add, R.id.tv_serial_number, " ");
        tap(add, R.id.tv_save);
        assertEquals("请输入序列号", toast());
        type(add, R.id.tv_serial_number, "C" + phone);
        tap(add, R.id.tv_save);
        assertEquals("请输入验证码", toast());
        type(add, R.id.et_code, "ABC");
        tap(add, R.id.tv_save);
        assertEquals("请输入安装点名称", toast());
        type(add, R.id.tv_install_name, "塘口");
        tap(add, R.id.tv_save);
        // The plot is the last check, and this form never picks one. The null row confirms that
        // nothing was saved.
        assertEquals("请选择地块", toast());
        assertNull(row("device", "deviceSerial", "C" + phone));
    }

    @Test
    public void takenSerialIsRefused() {
        farmer();
        Map<String, Object> taken = device("3", "智控仪", null);
        // The serial belongs to an existing type "3" device. The refusal comes back from the
        // backend, not from the form's own checks.
        AddEquipmentActivity add = launch(AddEquipmentActivity.class, "equipmentType", "0");
        tap(add, R.id.tv_brand_name);
        pick(0);
        type(add, R.id.tv_serial_number, "" + taken.get("deviceSerial"));
        type(add, R.id.et_code, "ABC");
        type(add, R.id.tv_install_name, "二号智控仪");
        tap(add, R.id.tv_save);
        assertEquals("该设备已被添加", toast());
        // After the refusal the screen stays open, and exactly one row still holds that serial.
        assertFalse(add.isFinishing());
        assertEquals(1, backend.table("device").stream().filter(d -> taken.get("deviceSerial").equals(d.get("deviceSerial"))).count());
    }

    @Test
    public void emptyDeviceNameIsRefused() {
        farmer();
        Map<String, Object> d = device("3", "智控仪", null);
        EqSmartSetFragment set = (EqSmartSetFragment) launch(PoliceSetActivity.class, "deviceId",
                "" + d.get("id"), "deviceType", "3", "selectType", 1).fragments.get(1);
        press(set.tvEqName);
        // An empty name gives a toast and leaves the row's old name in place.
        dialog(R.id.et_input, "", R.id.tv_confirm);
        assertEquals("请输入设备名称", toast());
        assertEquals("智控仪", d.get("deviceName"));
    }

    @Test
    public void aeratorWindowMustEndAfterItStarts() {
        // Runs without farmer(), because this screen needs no fixture.
        OxygenationSetActivity set = launch(OxygenationSetActivity.class);
        tap(set, R.id.ll_add_time);
        clickRow(set.rvTimeList, 0, R.id.tv_start_time);
        // An end of 8:00 after a start of 9:00 is rejected, and the end is reset to "". Later, an
        // end of 10:00 is accepted and a start of 11:00 is rejected, resetting the start. Each
        // side is therefore checked against the other, whichever one is set last.
        pick(9, 0);
        clickRow(set.rvTimeList, 0, R.id.tv_end_time);
        pick(8, 0);
        assertEquals("结束时间应该大于开始时间", toast());
        assertEquals("", set.timeAdapter.getData().get(0).getEndTime());
        clickRow(set.rvTimeList, 0, R.id.tv_end_time);
        pick(10, 0);
        clickRow(set.rvTimeList, 0, R.id.tv_start_time);
        pick(11, 0);
        assertEquals("开始时间不能大于结束时间", toast());
        assertEquals("", set.timeAdapter.getData().get(0).getStartTime());
    }
}
