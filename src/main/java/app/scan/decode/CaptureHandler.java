/*
 * Drives a decode loop for barcode scanning: a preview frame goes to a background thread, and
 * ZXing tries to read it there. A failure asks the camera for the next frame, while a success is
 * handed to the callback on the main thread. CameraManager must be initialized with its driver
 * open before construction, and quit() ends the loop.
 */
package app.scan.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import app.scan.ResultCallback;
import app.scan.camera.CameraManager;

/**
 * Runs on the main thread: asks the camera for frames, has a decode thread read them with ZXing,
 * and hands each result to the callback.
 */
public final class CaptureHandler extends Handler {

    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;

    private final ResultCallback callback;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureHandler(ResultCallback callback) {
        // Bound to the main looper, so handleMessage and onResult run there whichever thread
        // constructs this.
        super(Looper.getMainLooper());
        this.callback = callback;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            // Used only on the decode thread, so it needs no locking.
            private final MultiFormatReader reader = new MultiFormatReader();

            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }

            private void decode(byte[] data, int width, int height) {
                Result result = null;
                try {
                    // Reads the whole frame as luminance, with no crop and no mirroring; the
                    // leading width*height bytes form the grey image.
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException | IllegalArgumentException ignored) {
                    // not readable in this frame
                } finally {
                    // Reset every time so state from one frame never carries into the next.
                    reader.reset();
                }
                // Results go to the callback's handler when it returns one; only this handler
                // requests the next frame after DECODE_FAILED.
                Handler target = CaptureHandler.this.callback.getHandler();
                if (target == null) {
                    target = CaptureHandler.this;
                }
                if (result != null) {
                    target.obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
                } else {
                    target.obtainMessage(DECODE_FAILED).sendToTarget();
                }
            }
        };
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            // One result per camera session, as in ZXing's capture handler.
            callback.onResult((Result) message.obj);
        } else if (message.what == DECODE_FAILED) {
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quit() {
        // Cleared first so messages already queued on the main thread are ignored; quitting the
        // thread discards decodes still pending.
        running = false;
        decodeThread.quit();
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
