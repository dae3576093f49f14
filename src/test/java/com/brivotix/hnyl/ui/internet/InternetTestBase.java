/*
 * Sets up a shared fixture for the Internet-tab tests, plus helpers that drive views. farmer()
 * must run before device(), because it fills in phone, farm and plot. It writes a corp with status
 * "2", a farm and a plot with status "2" to the backend. It links them into the user map and
 * stores the farm in prefs for the screens to read. The static helpers find the loaded tab, turn a
 * row into the app's model, and press views by their text or inside the latest dialog.
 */
package com.brivotix.hnyl.ui.internet;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotix.hnyl.AppHarness;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.EquipmentInfo;

import java.util.Map;

/** A signed-in, certified farmer with a farm and one approved plot, for the Internet-tab screens. */
public abstract class InternetTestBase extends AppHarness {
    /**
     * These are null until farmer() runs. Each test reassigns them.
     */
    public Map<String, Object> user, farm, plot;
    public String phone;

    public void farmer() {
        phone = phone();
        user = signIn(phone);
        Map<String, Object> corp = backend.insert("corp", "name", "合作社" + phone, "checkStatus", "2", "userId", user.get("id"));
        user.put("corpId", corp.get("id"));
        farm = backend.insert("farm", "userId", user.get("id"), "name", "农场" + phone);
        user.put("farmId", farm.get("id"));
        plot = backend.insert("plot", "farmId", farm.get("id"), "name", "一号地", "checkStatus", "2");
        // commit() writes synchronously, so a screen launched next reads these values.
        prefs().edit().putString("farmId", "" + farm.get("id")).putString("farmName", "" + farm.get("name"))
                .putString("cropCheckStatus", "2").commit();
    }

    /** Main screen, Internet tab: the tab's fragment once it has loaded. */
    public static com.brivotix.hnyl.ui.fragment.InternetFragment openTab() {
        com.brivotix.hnyl.MainActivity main = launch(com.brivotix.hnyl.MainActivity.class);
        tap(main, R.id.rb_internet);
        pass(100);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.brivotix.hnyl.ui.fragment.InternetFragment) {
                return (com.brivotix.hnyl.ui.fragment.InternetFragment) f;
            }
        }
        throw new AssertionError("no Internet tab");
    }

    /** deviceType "1" camera, "2" recorder, "3" controller; the serial is also its device code. */
    public Map<String, Object> device(String type, String name, Object plotId) {
        // The serial joins "S", the phone and the name's hashCode. Two devices with the same name
        // in one test get the same serial. A negative hashCode adds a "-" to the serial.
        String serial = "S" + phone + name.hashCode();
        // A missing plot is stored as "", not null. The serial also serves as deviceCode.
        return backend.insert("device", "farmId", farm.get("id"), "deviceType", type, "deviceName", name, "deviceBrand", "1",
                "deviceSerial", serial, "deviceCode", serial, "validateCode", "ABC", "plotId", plotId == null ? "" : plotId);
    }

    public static EquipmentInfo info(Map<String, Object> row) {
        // Round-trips the row through JSON so that its keys map onto EquipmentInfo fields by name.
        // Keys with no matching field are dropped.
        return new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(row), EquipmentInfo.class);
    }

    /** Clicks the first view under root whose text is this. */
    public static boolean clickText(View root, String text) {
        // The search is depth-first, so the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // Climbs to the nearest clickable ancestor, because text inside a row is often not
            // clickable itself. If no ancestor is clickable, the top of the tree gets pressed.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            press(v);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Types into the latest dialog's field and clicks its button. */
    public static void dialog(int field, String text, int button) {
        Dialog d = dialog();
        // Field 0 means there is nothing to type. The button is pressed either way.
        if (field != 0) {
            ((TextView) d.findViewById(field)).setText(text);
        }
        press(d.findViewById(button));
    }
}
