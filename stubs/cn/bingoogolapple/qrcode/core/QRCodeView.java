// Replacement for BGAQRCode's QRCodeView (not on Maven Central): camera scanner stand-in; album pictures are decoded with zxing core.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the camera, flag and decoding calls of the library's scanner view, but only picture files
 * are ever decoded, through zxing's MultiFormatReader; no preview is shown and no camera frames
 * are read, so onScanQRCodeSuccess only follows decodeQRCode.
 */
public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        /** result is null when nothing could be decoded. */
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    public Delegate delegate;
    public Camera camera;
    public boolean spotting;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the back camera; a device without one reports the open error. */
    public void startCamera() {
        // The camera is opened but never given a preview surface or started, unlike the library,
        // which shows a live preview here.
        if (camera != null) return;
        try {
            camera = Camera.open();
            if (camera == null) throw new RuntimeException("no camera");
        } catch (Exception e) {
            camera = null;
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Only the spotting flag is set; the library starts decoding preview frames at this point.
     */
    public void startSpot() {
        startCamera();
        spotting = camera != null;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void setFlashMode(String mode) {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(mode);
            camera.setParameters(p);
        } catch (RuntimeException ignored) {
            // camera without a flash
        }
    }

    /** Decodes the picture file off the main thread and hands the text to the delegate. */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = decode(picturePath);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) delegate.onScanQRCodeSuccess(result);
                    }
                });
            }
        }).start();
    }

    public static String decode(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
