package app.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;

public class MapScreenshot {
    /**
     * 合成截屏图片，最终返回拼接的bitmap
     * @param bitmap 地图截屏图片
     * @param mapViewGroup 根视图组
     * @param mapView 地图视图
     * @param views 其他控件
     * @return 合成后的图片
     */
    public static Bitmap composeScreenshot(Bitmap bitmap, ViewGroup mapViewGroup, MapView mapView, View... views) {
        // 最终显示的截屏图片
        Bitmap finalBitmap = Bitmap.createBitmap(mapViewGroup.getWidth(),
                mapViewGroup.getHeight(), Bitmap.Config.ARGB_8888);
        // 背景
        Canvas canvas = new Canvas(finalBitmap);

        // 画上 地图
        canvas.drawBitmap(bitmap, mapView.getLeft(),
                mapView.getTop(), null);

        // 画上其它View
        for (View view : views) {
            // The drawing cache is enabled and never disabled, so it stays allocated after this
            // call.
            view.setDrawingCacheEnabled(true);
            canvas.drawBitmap(view.getDrawingCache(), view.getLeft(),
                    view.getTop(), null);
        }

        return finalBitmap;
    }
}
