/*
 * Downloads a contract PDF and shows every page as a picture in a vertical list. initView reads
 * the address. download then fetches the file on OkHttp's background thread into a single cache
 * file and hops to the main thread for showPages, which reads that same file. Network, HTTP status
 * and rendering failures all end in the same toast.
 */
package com.brivotix.hnyl.ui.city;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.http.HttpRequest;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 查看合同：downloads the report file named by the extra "pdfUrl" and shows its pages, drawn by
 * PdfRenderer, one ImageView each.
 */
public class CheckContractPDFActivity extends BaseActivity {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public LinearLayout llPages;

    public String pdfUrl;
    /**
     * Set in initView before download starts, and shared by the writer and by showPages. Each
     * opening of the screen overwrites the same cache file.
     */
    public File pdfFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_contract_pdf;
    }

    @Override
    public void initView() {
        baseBackImg = (ImageView) findViewById(R.id.base_back_img);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        llPages = (LinearLayout) findViewById(R.id.ll_pages);
        baseBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        baseTitleTv.setText("查看合同");

        pdfUrl = getIntent().getStringExtra("pdfUrl");
        // Without an address nothing is fetched, and the page list stays empty.
        if (StringUtils.isEmpty(pdfUrl)) {
            return;
        }
        pdfFile = new File(getCacheDir(), "contract.pdf");
        download();
    }

    public final void download() {
        Request request = new Request.Builder().url(HttpRequest.resolve(pdfUrl)).build();
        HttpRequest.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This callback runs off the main thread, which is why showFailure posts its toast
                // to the main thread.
                showFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException so it takes the same failure
                    // path below.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(pdfFile)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    // Views may only be touched on the main thread, and showPages starts only
                    // after the file is fully written and closed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPages();
                        }
                    });
                } catch (IOException e) {
                    showFailure();
                } finally {
                    // Closing the response in finally releases the connection on success and
                    // failure alike.
                    response.close();
                }
            }
        });
    }

    public final void showFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("合同文件加载失败");
            }
        });
    }

    /** Draws every page at the screen's width on white. */
    public final void showPages() {
        // The download can finish after the user has left, and rendering into a closing screen is
        // skipped.
        if (isFinishing()) {
            return;
        }
        // Clears old pages so a second call does not append duplicates.
        llPages.removeAllViews();
        int width = Math.max(1, getResources().getDisplayMetrics().widthPixels);
        // The renderer owns the descriptor and closes it with itself.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page is closed before the next is opened, because PdfRenderer allows only
                // one open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Keeps the page's aspect ratio at screen width. Example: a width of 1080 and
                    // a 595x842 page give 1080*842/595 = 1528 after integer division. The max(1,
                    // ...) guards stop a zero width or height.
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Rendering draws only the page content, so the bitmap is whitened first.
                    // Otherwise transparent areas would show whatever lies behind.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    llPages.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // LinkageError: no PDF engine on this system.
            ToastUtils.show("合同文件加载失败");
        }
    }
}
