/*
 * Converts dp to whole pixels using the display density.
 */
package app.utils;

import android.content.Context;

/**
 * dp与px换算
 */
public class DensityUtils {

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
