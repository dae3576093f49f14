package app.core.lib.helper.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.solsarex.xtool.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * ImageCropper的中转页：打开系统相机或相册（设备，经Intent访问），把取回的图片按比例居中裁剪、
 * 缩到最大输出尺寸后存为本地JPEG，以结果码1004和"extra_result_items"返回给发起页。
 */
public class ImagePickActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_MULTI = "multi";
    public static final String EXTRA_LIMIT = "limit";
    public static final String EXTRA_ASPECT_X = "aspect_x";
    public static final String EXTRA_ASPECT_Y = "aspect_y";
    public static final String EXTRA_OUTPUT_X = "output_x";
    public static final String EXTRA_OUTPUT_Y = "output_y";
    public static final String EXTRA_QUALITY = "quality";
    private static final int REQUEST_SYSTEM = 1;

    /** 拍照时相机写入的文件 */
    public String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            File file = newImageFile();
            cameraPath = file.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI, false));
        }
        if (intent.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_SYSTEM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM || resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (cameraPath != null) {
            uris.add(Uri.fromFile(new File(cameraPath)));
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int limit = getIntent().getIntExtra(EXTRA_LIMIT, 9);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            if (limit > 0 && items.size() >= limit) {
                break;
            }
            try {
                ImageItem item = new ImageItem();
                item.path = process(uri);
                items.add(item);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(ImageCropper.EXTRA_RESULT_ITEMS, items);
            setResult(ImageCropper.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    /** 解码、按比例居中裁剪、缩到最大输出尺寸，写成新的JPEG文件并返回其路径 */
    private String process(Uri uri) throws IOException {
        int outX = getIntent().getIntExtra(EXTRA_OUTPUT_X, 0);
        int outY = getIntent().getIntExtra(EXTRA_OUTPUT_Y, 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (outX > 0 && outY > 0 && bounds.outWidth / (options.inSampleSize * 2) >= outX
                && bounds.outHeight / (options.inSampleSize * 2) >= outY) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        int aspectX = getIntent().getIntExtra(EXTRA_ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(EXTRA_ASPECT_Y, 0);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            int cropW = Math.min(w, h * aspectX / aspectY);
            int cropH = Math.min(h, w * aspectY / aspectX);
            bitmap = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            w = cropW;
            h = cropH;
        }
        if (outX > 0 && outY > 0 && (w > outX || h > outY)) {
            float scale = Math.min(outX / (float) w, outY / (float) h);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        File file = newImageFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra(EXTRA_QUALITY, 80), out);
        }
        return file.getAbsolutePath();
    }

    private File newImageFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }
}
