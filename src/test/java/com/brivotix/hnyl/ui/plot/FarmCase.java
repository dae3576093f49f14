package com.brivotix.hnyl.ui.plot;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.AppHarness;
import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.ui.fragment.SourceFragment;

import java.util.Map;

import app.base.BaseFragment;
import app.http.HttpRequest;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** A signed-in user with a farm, one plot and one product in breeding on it (Source tab tests). */
public abstract class FarmCase extends AppHarness {
    public static final String LNGLAT = "[{\"latitude\":28.1,\"longitude\":112.9},{\"latitude\":28.1,\"longitude\":112.91},"
            + "{\"latitude\":28.11,\"longitude\":112.91}]";
    public Map<String, Object> user, farm, plot, product;

    /** Each Robolectric sandbox has its own backend; the server property is JVM-wide, so it is set per test. */
    @Before
    public void pointAtBackend() {
        System.setProperty(HttpRequest.SERVER_PROPERTY, backend.url());
    }

    public void seed(String phone, String plotStatus) {
        user = signIn(phone);
        farm = backend.insert("farm", "userId", user.get("id"), "name", "农场" + phone.substring(7), "areaName", "长沙县");
        user.put("farmId", farm.get("id"));
        prefs().edit().putString("farmId", "" + farm.get("id")).putString("farmName", "" + farm.get("name")).commit();
        plot = backend.insert("plot", "farmId", farm.get("id"), "name", "一号地", "plotCode", "P" + phone, "area", "12",
                "checkStatus", plotStatus, "dictPlotId", "1", "dictPlotName", "耕地", "dictIndustryId", "1", "lnglat", LNGLAT,
                "plotImg", backend.url() + "/prod-api/resource/oss/file/p.png", "proveFileUrl", "[\"" + backend.url() + "/f.png\"]");
        product = backend.insert("plotProduct", "farmId", farm.get("id"), "plotId", plot.get("id"), "plotName", "一号地",
                "name", "水稻", "productItemId", "1", "breedType", "plant", "breedUnit", "斤", "harvestUnit", "斤",
                "breedTime", "2024-03-01", "plantState", "0", "lotNum", "L" + phone, "remaining", "100", "allRemaining", "100");
    }

    /** The farm home (Source tab, shown first) of a freshly started main screen. */
    public static SourceFragment home() {
        return launch(MainActivity.class).sourceFragment;
    }

    /** Taps a view and lets the app settle. */
    public static void tap(View root, int id) {
        press(root.findViewById(id));
    }

    /** The screens' 1 s double-tap guards read the real clock: they are reset before each tap. */
    public static void press(View v) {
        pass(100);
        Context c = v.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof BaseActivity) {
            ((BaseActivity) c).lastClickTime = 0;
            for (Fragment f : ((BaseActivity) c).getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseFragment) {
                    ((BaseFragment) f).lastClickTime = 0;
                }
            }
        }
        v.performClick();
        settle();
    }

    /** The text of the last toast; the app's toasts carry their text in a custom view. */
    public static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        TextView tv = ShadowToast.getLatestToast().getView() == null ? null
                : (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a child view of a list row, as a finger on the laid-out row would. */
    public static void clickRow(RecyclerView rv, int position, int childId) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        press(childId == 0 ? holder.itemView : holder.itemView.findViewById(childId));
    }
}
