/*
 * Seeds the Source-tab fixture straight into the backend: a signed-in user, a farm, one plot, and
 * one product in breeding on that plot. The farm is also written to prefs as the current farm.
 * seed fills the shared maps that tests read and assert on. Its plotStatus sets the plot's
 * checkStatus, letting each test choose an approved or a rejected plot. home launches the main
 * screen and returns its Source fragment.
 */
package com.brivotix.hnyl.ui.plot;

import com.brivotix.hnyl.AppHarness;
import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.ui.fragment.SourceFragment;

import java.util.Map;

/** A signed-in user with a farm, one plot and one product in breeding on it (Source tab tests). */
public abstract class FarmCase extends AppHarness {
    /**
     * Three points of an open outline, the first not repeated at the end; the plot form test looks
     * for its 112.91 longitude.
     */
    public static final String LNGLAT = "[{\"latitude\":28.1,\"longitude\":112.9},{\"latitude\":28.1,\"longitude\":112.91},"
            + "{\"latitude\":28.11,\"longitude\":112.91}]";
    /**
     * Set by seed, or user and farm by MineCase.me; plot and product are only set by seed.
     */
    public Map<String, Object> user, farm, plot, product;

    /**
     * plotCode and lotNum embed the whole phone, and the farm name its last four digits, so each
     * test's phone keeps its rows apart.
     */
    public void seed(String phone, String plotStatus) {
        user = signIn(phone);
        farm = backend.insert("farm", "userId", user.get("id"), "name", "农场" + phone.substring(7), "areaName", "长沙县");
        user.put("farmId", farm.get("id"));
        // Written with commit so that screens launched next read the current farm.
        prefs().edit().putString("farmId", "" + farm.get("id")).putString("farmName", "" + farm.get("name")).commit();
        // The plot's checkStatus is the plotStatus argument.
        plot = backend.insert("plot", "farmId", farm.get("id"), "name", "一号地", "plotCode", "P" + phone, "area", "12",
                "checkStatus", plotStatus, "dictPlotId", "1", "dictPlotName", "耕地", "dictIndustryId", "1", "lnglat", LNGLAT,
                "plotImg", backend.url() + "/prod-api/resource/oss/file/p.png", "proveFileUrl", "[\"" + backend.url() + "/f.png\"]");
        // The product is planted on this plot with 100 remaining.
        product = backend.insert("plotProduct", "farmId", farm.get("id"), "plotId", plot.get("id"), "plotName", "一号地",
                "name", "水稻", "productItemId", "1", "breedType", "plant", "breedUnit", "斤", "harvestUnit", "斤",
                "breedTime", "2024-03-01", "plantState", "0", "lotNum", "L" + phone, "remaining", "100", "allRemaining", "100");
    }

    /** The farm home (Source tab, shown first) of a freshly started main screen. */
    public static SourceFragment home() {
        // Each call launches a new main screen.
        return launch(MainActivity.class).sourceFragment;
    }
}
