/*
 * Host side of scanning: receives each decoded barcode and names the handler that decode results
 * go to.
 */
package app.scan;

import android.os.Handler;

import com.google.zxing.Result;

/**
 * The scanner host: receives each decoded result, and names the handler the decoder reports to.
 */
public interface ResultCallback {

    void onResult(Result result);

    Handler getHandler();
}
