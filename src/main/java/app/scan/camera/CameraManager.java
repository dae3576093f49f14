// Plain stand-in for the camera device: no hardware is opened; preview frames come in through onPreviewFrame.
package app.scan.camera;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Process-wide singleton: init creates it once from the application context, and get() returns
 * null until then. A stored holder means the driver is open; setTorch and requestPreviewFrame do
 * nothing while it is closed.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private SurfaceHolder holder;
    private boolean torchOn;
    private Handler previewHandler;
    private int previewMessage;

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Later calls, even with another context, keep the first instance.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (holder == null) {
            throw new IOException("no preview surface");
        }
        this.holder = holder;
    }

    /**
     * Also drops any pending frame request, so a frame that arrives after closing reaches no one.
     */
    public synchronized void closeDriver() {
        holder = null;
        torchOn = false;
        previewHandler = null;
    }

    /** The torch can be switched only while the driver is open. */
    public synchronized boolean setTorch(boolean on) {
        if (holder == null) {
            return false;
        }
        torchOn = on;
        return true;
    }

    public synchronized boolean isTorchOn() {
        return torchOn;
    }

    /** Asks for one preview frame, sent to handler as message (arg1 width, arg2 height, obj data). */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // Only one request is pending at a time; a new request replaces the previous handler and
        // message.
        if (holder != null) {
            previewHandler = handler;
            previewMessage = message;
        }
    }

    /** One preview frame (YUV, luminance plane first) from the device, handed to the last requester. */
    public synchronized void onPreviewFrame(byte[] data, int width, int height) {
        if (previewHandler != null) {
            previewHandler.obtainMessage(previewMessage, width, height, data).sendToTarget();
            // Cleared after sending, so each request gets exactly one frame, and frames that
            // arrive with no pending request are dropped.
            previewHandler = null;
        }
    }
}
