/*
 * Writes a bitmap to a file as JPEG and reports the path, or null on failure.
 */
package app.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图保存
 */
public class ImageUtils {

    /**
     * 以JPEG保存到path（自动创建上级目录），成功返回path，失败返回null
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100; FileOutputStream overwrites any file already at path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // The same string that was passed in comes back, not a resolved absolute path.
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
