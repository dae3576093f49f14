package com.brivotix.hnyl.ui.internet;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.AppHarness;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.EquipmentInfo;

import com.solsarex.xtool.dialog.LoopView;

import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

/** A signed-in, certified farmer with a farm and one approved plot, for the Internet-tab screens. */
public abstract class InternetTestBase extends AppHarness {
    public Map<String, Object> user, farm, plot;
    public String phone;

    /**
     * Screens of earlier tests stay subscribed to the default bus and their toast is reused, and a test class run in
     * another Robolectric sandbox points the app at its own backend: each test starts anew, on this sandbox's backend.
     */
    @org.junit.Before
    public void freshStatics() throws Exception {
        System.setProperty(app.http.HttpRequest.SERVER_PROPERTY, backend.url());
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        app.upgrade.ToastUtils.toast = null;
    }

    public void farmer() {
        phone = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        user = signIn(phone);
        Map<String, Object> corp = backend.insert("corp", "name", "合作社" + phone, "checkStatus", "2", "userId", user.get("id"));
        user.put("corpId", corp.get("id"));
        farm = backend.insert("farm", "userId", user.get("id"), "name", "农场" + phone);
        user.put("farmId", farm.get("id"));
        plot = backend.insert("plot", "farmId", farm.get("id"), "name", "一号地", "checkStatus", "2");
        prefs().edit().putString("farmId", "" + farm.get("id")).putString("farmName", "" + farm.get("name"))
                .putString("cropCheckStatus", "2").commit();
    }

    /** Main screen, Internet tab: the tab's fragment once it has loaded. */
    public static com.brivotix.hnyl.ui.fragment.InternetFragment openTab() {
        com.brivotix.hnyl.MainActivity main = launch(com.brivotix.hnyl.MainActivity.class);
        click(main, R.id.rb_internet);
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
        String serial = "S" + phone + name.hashCode();
        return backend.insert("device", "farmId", farm.get("id"), "deviceType", type, "deviceName", name, "deviceBrand", "1",
                "deviceSerial", serial, "deviceCode", serial, "validateCode", "ABC", "plotId", plotId == null ? "" : plotId);
    }

    public static EquipmentInfo info(Map<String, Object> row) {
        return new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(row), EquipmentInfo.class);
    }

    public static Intent with(Class<?> cls, Object... kv) {
        Intent i = new Intent(app(), cls);
        for (int n = 0; n < kv.length; n += 2) {
            if (kv[n + 1] instanceof Integer) {
                i.putExtra((String) kv[n], (Integer) kv[n + 1]);
            } else if (kv[n + 1] instanceof java.io.Serializable && !(kv[n + 1] instanceof String)) {
                i.putExtra((String) kv[n], (java.io.Serializable) kv[n + 1]);
            } else {
                i.putExtra((String) kv[n], (String) kv[n + 1]);
            }
        }
        return i;
    }

    /** Turns the open picker to these rows (one list, or hour and minute) and confirms. */
    public static void pick(int... rows) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (rows.length == 1) {
            ((LoopView) d.findViewById(R.id.loop_data)).setCurrentItem(rows[0]);
        } else {
            ((LoopView) d.findViewById(R.id.loop_hour)).setCurrentItem(rows[0]);
            ((LoopView) d.findViewById(R.id.loop_min)).setCurrentItem(rows[1]);
        }
        d.findViewById(R.id.tx_finish).performClick();
        settle();
    }

    /** The text of the latest toast, also of the app's own toast layout. */
    public static String toastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        TextView v = t == null || t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.tv_toast_message);
        return v != null ? v.getText().toString() : toast();
    }

    /** Clicks as a user would a second later: the screen's one-second double-tap guard is passed. */
    public static void tap(android.app.Activity a, int id) {
        ((com.brivotix.hnyl.base.BaseActivity) a).lastClickTime = 0;
        click(a, id);
    }

    public static void tap(app.base.BaseFragment f, int id) {
        f.lastClickTime = 0;
        f.getView().findViewById(id).performClick();
        settle();
    }

    /** Clicks the view of this id in the list's row at this position. */
    public static void clickRow(RecyclerView list, int position, int id) {
        pass(50);
        View row = list.getLayoutManager().findViewByPosition(position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        pass(50);
    }

    /** Clicks the first view under root whose text is this. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
            pass(50);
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
        Dialog d = ShadowDialog.getLatestDialog();
        if (field != 0) {
            ((TextView) d.findViewById(field)).setText(text);
        }
        d.findViewById(button).performClick();
        settle();
    }
}
