/*
 * Checks two widgets on real screens: the history line chart that SensorHistoryActivity builds
 * from readings, and the tab strip that drives PoliceSetActivity's pager. The chart test sums
 * readings by day on the server's data, then lays the chart out and draws it with native graphics.
 * It checks both the stored values and the pixel colour at the middle point of each line.
 */
package com.brivotix.hnyl.ui.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivotix.hnyl.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The chart and tab replacements on their screens: SensorHistoryActivity's chart, PoliceSetActivity's tabs. */
public class ChartAndTabsTest extends InternetTestBase {

    /** Daily averages and counts of the readings become two lines: held as entries, drawn at their places in their colours. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartHoldsAndDrawsTheReadings() {
        farmer();
        Map<String, Object> meter = device("2", "水质仪", plot.get("id"));
        Object code = meter.get("deviceCode");
        backend.insert("sensor", "deviceCode", code, "sensorName", "溶解氧", "sensorFlag", "oxygen", "sensorUnit", "mg/L", "sort", "1");
        // By day: 05-01 has 7 and 9 (average 8, count 2), 05-02 has 6 (average 6, count 1), and
        // 05-03 has 3 and 5 (average 4, count 2), so each line has three points.
        String[][] readings = {{"2024-05-01", "7"}, {"2024-05-01", "9"}, {"2024-05-02", "6"}, {"2024-05-03", "3"}, {"2024-05-03", "5"}};
        for (String[] r : readings) {
            backend.insert("sensorData", "deviceCode", code, "flag", "oxygen", "value", r[1], "createTime", r[0] + " 08:00:00");
        }
        SensorHistoryActivity a = launch(SensorHistoryActivity.class, "equipmentId", "" + meter.get("id"));
        LineChart chart = a.lineChart;
        // Row 0 holds the daily averages and row 1 the daily counts, in the order of the colours
        // below.
        float[][] want = {{8, 6, 4}, {2, 1, 2}};
        int[] colors = {a.getResources().getColor(R.color.color_ff9000), a.getResources().getColor(R.color.color_588BF3)};
        assertEquals(2, chart.getLineData().getDataSets().size());
        // The x labels are the dates, so index 1 is the second day.
        assertEquals("2024-05-02", chart.getXAxis().getFormattedLabel(1));

        // The chart is not attached to a window, so it is measured and laid out by hand at
        // 600x400; otherwise it would draw at zero size.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        Bitmap bmp = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bmp));
        for (int s = 0; s < 2; s++) {
            LineDataSet set = (LineDataSet) chart.getLineData().getDataSets().get(s);
            assertEquals(3, set.getEntryCount());
            for (int i = 0; i < 3; i++) {
                Entry e = set.getValues().get(i);
                assertEquals(want[s][i], e.getY(), 0.001);
                if (i == 1) { // the middle point lies inside the plot area
                    // px and py map a data value to the pixel where it is drawn; the pixel there
                    // must carry the line's colour exactly.
                    int x = (int) chart.px(e.getX()), y = (int) chart.py(e.getY(), chart.leftRange);
                    assertEquals("line " + s, colors[s], bmp.getPixel(x, y));
                }
            }
        }
    }

    /** Tapping a tab moves the pager to its page; paging moves the tab selection. */
    @Test
    public void tabSwitchChangesThePage() {
        farmer();
        Map<String, Object> cam = device("1", "塘口摄像头", plot.get("id"));
        PoliceSetActivity a = launch(PoliceSetActivity.class, "deviceId", "" + cam.get("id"),
                "deviceSerial", "" + cam.get("deviceSerial"), "deviceName", "塘口摄像头", "deviceType", "1", "selectType", 0);
        assertEquals(2, a.mXLayout.getTabCount());
        assertEquals(0, a.vpDetails.getCurrentItem());
        // clickText returns false when no tab has the text, so the assert also checks that the tab
        // exists.
        assertTrue(clickText(a.mXLayout, "设置"));
        assertEquals(1, a.vpDetails.getCurrentItem());
        assertEquals(1, a.mXLayout.getSelectedTabPosition());
        // Only the page on screen reports itself visible to the user.
        assertTrue(a.fragments.get(1).getUserVisibleHint());
        assertFalse(a.fragments.get(0).getUserVisibleHint());
        // Paging in code must move the tab selection back; settle() lets the pager's listener run
        // first.
        a.vpDetails.setCurrentItem(0);
        settle();
        assertEquals(0, a.mXLayout.getSelectedTabPosition());
    }
}
