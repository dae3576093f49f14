/*
 * Builds Glide bitmap transformations by type; only rounded corners is produced here, and every
 * other type yields null. RoundedCorners draws the source through a clamped shader into a pooled
 * bitmap of the same size. Its equals, hashCode and disk-cache key all depend on radius and
 * margin, so Glide caches each setting separately.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 按类型创建图片变换
 */
public class Transforms {

    public enum Type {
        TransCircle, TransRoundedCorners
    }

    /** 圆角作用的角 */
    public enum CornerType {
        ALL
    }

    /**
     * TransRoundedCorners的args为{圆角半径px, 外边距px, CornerType}；其它类型（TransCircle由调用方自行处理）返回null
     */
    public static Transformation create(Type type, Object[] args) {
        if (type == Type.TransRoundedCorners) {
            // Missing args default to 0, so create(TransRoundedCorners, null) gives square corners
            // and no margin.
            int radius = args != null && args.length > 0 ? (Integer) args[0] : 0;
            int margin = args != null && args.length > 1 ? (Integer) args[1] : 0;
            return new RoundedCorners(radius, margin);
        }
        return null;
    }

    /** 四角圆角 */
    public static class RoundedCorners extends Transformation {
        private final int radius;
        private final int margin;

        public RoundedCorners(int radius, int margin) {
            this.radius = radius;
            this.margin = margin;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            // The result has the source's width and height, whatever outWidth and outHeight are.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            // Marked as having alpha so the area outside the rounded rectangle stays transparent.
            result.setHasAlpha(true);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The shader maps each source pixel to its own position, so margin trims the edges
            // rather than shrinking the image: a 100x100 source with margin 10 shows only its
            // 10..90 region, with corners rounded by radius.
            canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("app.image.transform.RoundedCorners" + radius + "_" + margin).getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof RoundedCorners && ((RoundedCorners) o).radius == radius && ((RoundedCorners) o).margin == margin;
        }

        @Override
        public int hashCode() {
            return ("app.image.transform.RoundedCorners" + radius + "_" + margin).hashCode();
        }
    }
}
