/*
 * Adds to FarmCase the data the trace screens read. seedTrace stores one harvest already marked
 * submitted (checkStatus 1), its trace with an empty farm profile, and two farm-work records on
 * the plot. lookSource opens the trace screen for that harvest. seedTrace must run first, since
 * lookSource reads the stored plot and harvest ids.
 */
package com.brivotix.hnyl.ui.species;

import android.os.Bundle;

import com.brivotix.hnyl.ui.plot.FarmCase;

import java.util.Map;

/** FarmCase plus a harvest with its trace and two farm-work records on the plot (trace screens). */
public abstract class TraceCase extends FarmCase {
    public Map<String, Object> harvest, trace;

    public void seedTrace(String phone) {
        seed(phone, "2");
        harvest = backend.insert("harvest", "plotId", plot.get("id"), "farmId", farm.get("id"), "productId", product.get("id"),
                "productName", "水稻", "harvestNum", "5", "unit", "斤", "harvestTime", "2024-06-01 08:00:00", "checkStatus", "1");
        trace = backend.insert("plotHarvestTrace", "harvestId", harvest.get("id"), "plotId", plot.get("id"), "farmId", farm.get("id"),
                "productName", "水稻", "dictProductItemName", "水稻", "harvestTime", "2024-06-01 08:00:00", "farmProfile", "");
        // The different operate times fix the order: the backend lists work newest first, so 除草
        // comes before 施肥 wherever all records are shown.
        for (String[] w : new String[][]{{"施肥", "2024-04-01 08:00:00"}, {"除草", "2024-05-01 08:00:00"}}) {
            backend.insert("work", "plotId", plot.get("id"), "farmId", farm.get("id"), "dictWorkName", w[0], "operateTime", w[1],
                    "operateBy", "张三", "display", true);
        }
    }

    /** The trace screen as the harvest row opens it (mBundle plotId, harvestId, checkStatus, checkStatusTrace). */
    public LookSourceActivity lookSource() {
        // These extras are the ones the trace screen expects from a harvest row; both statuses are
        // 1 to match the seeded harvest.
        Bundle b = new Bundle();
        b.putString("plotId", "" + plot.get("id"));
        b.putString("harvestId", "" + harvest.get("id"));
        b.putString("checkStatus", "1");
        b.putString("checkStatusTrace", "1");
        return launch(LookSourceActivity.class, "mBundle", b);
    }
}
