/*
 * Drives the plot outline map by calling the activity's map and marker click handlers directly.
 * draw turns each longitude into a tap on a diagonal line, so the drawn outline matches the saved
 * one used for editing. The test checks that two vertices are refused whether the outline is open
 * or closed. It also checks that three vertices close on a click of the first marker into vertices
 * plus midpoints, and that an outline passed in for editing arrives already closed.
 */
package com.brivotix.hnyl.ui.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;
import com.brivotix.hnyl.R;

import org.junit.Test;

/**
 * J17: drawing a plot outline with map taps, closed on its first vertex; an open outline and a two-vertex one
 * are refused; a saved outline opened for editing. (The screenshot that goes back with the outline needs AMap's renderer, absent here.)
 */
public class AddFarmMapTest extends FarmCase {

    /**
     * Latitude rises with longitude from 28.10 at 112.90, so 112.95 taps 28.15 and 112.97 taps
     * 28.17, the same points as the edit JSON below; settle lets the handlers finish.
     */
    public static void draw(AddFarmMapActivity a, double... lng) {
        for (double x : lng) {
            a.onMapClick(new LatLng(28.10 + (x - 112.90), x));
        }
        settle();
    }

    @Test
    public void j17_drawOutline() {
        seed("13912007001", "2");
        AddFarmMapActivity a = launch(AddFarmMapActivity.class);
        tap(a, R.id.tv_start_drawing);
        // Without a renderer every point projects to the same screen spot: no tap counts as "near" another.
        a.touchThreshold = -1;
        draw(a, 112.90, 112.95);
        tap(a, R.id.tv_save);
        // With two open vertices, saving is refused as no map drawn.
        assertEquals("请绘制地图", toast());
        // Clicking the first marker closes the outline, but with only two vertices saving is still
        // refused as no outline.
        a.onMarkerClick(a.markers.get(0));
        tap(a, R.id.tv_save);
        assertEquals("请绘制地块轮廓", toast());

        // Starting again clears the earlier points and markers.
        tap(a, R.id.tv_anew_drawing);
        draw(a, 112.90, 112.95, 112.97);
        a.onMarkerClick(a.markers.get(0));
        assertTrue(a.polygonClosed);
        // Three closed vertices give six points, a vertex and a midpoint per side, with the third
        // vertex, a big circle, at index 4.
        assertEquals(6, a.points.size());
        assertTrue(a.points.get(4).isBigCircle() && a.points.get(4).getLatLng().longitude == 112.97);

        // Editing a saved outline loads each vertex once and closes it with a midpoint, as a drawn one.
        a = launch(AddFarmMapActivity.class, "isEdit", 1, "mapListData",
                "[{\"latitude\":28.1,\"longitude\":112.9},{\"latitude\":28.15,\"longitude\":112.95},{\"latitude\":28.17,\"longitude\":112.97}]");
        assertTrue(a.polygonClosed);
        // There is one marker per point, four in all.
        assertEquals(4, a.points.size());
        assertEquals(4, a.markers.size());
        assertTrue(a.points.get(2).isBigCircle() && !a.points.get(3).isBigCircle());
    }
}
