/*
 * Shows one bank product's details. initView reads "bankId" from the intent, configures the
 * WebView, and loadBankDetails requests the product with a GET under request id 1. onResponse
 * stores the returned BankDataInfo, sets the title and cover image, and loads the product's HTML
 * content into the WebView. The submit click passes that stored bankDataInfo on to
 * BankApplyActivity. The inner classes hook into the WebView: a chrome client drives the progress
 * bar, turns alerts into toasts and opens a file picker whose callback waits in filePathCallbacks
 * for onActivityResult, and a bridge exposed as "android" lets page script close the screen or set
 * the title.
 */
package com.brivotix.hnyl.ui.city;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.city.BankDataInfo;
import com.brivotix.hnyl.model.city.FinanceBankDetailsModel;

import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.ActivityUtil;
import app.lunar.ImageLoader;
import app.utils.StringUtils;

import java.util.HashMap;

public class BankDetailsWebViewActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;

    public ProgressBar progressBar_web;

    public WebView webView;
    public ImageView img_productHeadPic;

    public TextView tvSubmit;

    public ValueCallback<Uri> filePathCallback;// android调用图库 5.0版本以下使用
    public ValueCallback<Uri[]> filePathCallbacks;// android调用图库 5.0版本以上使用

    /**
     * Kept as a field so the object registered with the WebView stays referenced by the activity.
     */
    public JsBridge jsBridge;
    /**
     * Taken from the intent and appended as the last path segment of the details request.
     */
    public String bankId;

    /**
     * Null until the details response arrives. If submit is tapped before then, BankApplyActivity
     * receives no product and will not send a report.
     */
    public BankDataInfo bankDataInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_details_webview;
    }

    @Override
    public void initView() {
        ActivityUtil.initWindow(this);
        ActivityUtil.initStatusBar(this);

        bankId = getIntent().getStringExtra("bankId");

        progressBar_web = (ProgressBar) findViewById(R.id.progressBar_web);
        webView = (WebView) findViewById(R.id.webView);
        // JavaScript must be on for both the page's own scripts and the "android" bridge added
        // below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);// h5的localstorage
        addJsBridge();

        // LOAD_NO_CACHE makes every load ignore cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The setLoadWithOverviewMode(true) call further down runs later and replaces the false
        // set here.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, so older devices keep the default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setDownloadListener(new FileDownloadListener());

        // Any SSL certificate error cancels the load. The other overrides keep the default
        // navigation, which loads links inside this WebView, and leave the page start and finish
        // events empty.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        webView.setWebChromeClient(new ProgressChromeClient(activity, progressBar_web));

        // 获取银行产品详情
        loadBankDetails();
    }

    /**
     * base_back_img closes with the slide-out animation. ll_submit opens the application screen
     * with whatever bankDataInfo is currently stored, which may still be null.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                closePage();
                break;
            case R.id.ll_submit:
                Intent intent = new Intent();
                intent.setClass(activity, BankApplyActivity.class);
                intent.putExtra("bankDataInfo", bankDataInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Page script reaches the bridge as window.android, for example
     * window.android.setWebTitle("...").
     */
    public void addJsBridge() {
        this.jsBridge = new JsBridge();
        this.webView.addJavascriptInterface(this.jsBridge, "android");
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The exit animation is applied right after finish so the screen slides out to the right, with
     * no enter animation for the screen underneath.
     */
    public final void closePage() {
        this.finish();
        this.overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    public final void loadBankDetails() {
        HashMap<String, Object> params = new HashMap<>();
        // The product id is appended to the path, and request id 1 is the value onResponse
        // switches on.
        String api_url = "https://api.farmfinance.example/prod-api/mobile/apply-second/productInfo/" + bankId;
        HttpRequest.create(1, HttpMethod.Get, api_url, FinanceBankDetailsModel.class)
                .execute(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any non-OK result, such as a cancelled picker, answers both pending callbacks with null
        // and clears them. This tells the WebView that no file was chosen.
        if (resultCode != RESULT_OK) {
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }

            return;
        }

        // Request code 0 matches the startActivityForResult call in onShowFileChooser. The single
        // picked URI is wrapped in a one-element array for the newer callback.
        if (requestCode == 0) {// 选择文件回调
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] results = new Uri[]{intent.getData()};
                filePathCallbacks.onReceiveValue(results);
            } else {
                Uri results = intent.getData();
                filePathCallback.onReceiveValue(results);
            }
        }
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Hidden before the success check, so the indicator also goes away on a failed request.
        hideLoading();
        int what = (Integer) result.requestId;
        if (!result.success) {
            return;
        }
        switch (what) {
            case 1:
                FinanceBankDetailsModel financeBankDetailsModel = (FinanceBankDetailsModel) result.data;
                if (StringUtils.isEmpty(financeBankDetailsModel)) {
                    return;
                } else {
                    // The field is overwritten with the server's copy, and this is the object the
                    // submit button later passes on.
                    bankDataInfo = financeBankDetailsModel.getData();
                    if (!StringUtils.isEmpty(bankDataInfo)) {
                        String bankFullName = bankDataInfo.getBankFullName();// 银行全称
                        if (!StringUtils.isEmpty(bankFullName)) {
                            baseTitleTv.setText("" + bankFullName);
                        }

                        String productHeadPic = bankDataInfo.getProductHeadPic();// 产品封面
                        if (!StringUtils.isEmpty(productHeadPic)) {
                            ImageLoader.loadImagePlain(activity, productHeadPic, img_productHeadPic);
                        }

                        String content = bankDataInfo.getContent();// 产品介绍，富文本
                        if (!StringUtils.isEmpty(content)) {
                            String mine = "text/html";
                            String encoding = "UTF-8";

                            // With a null base URL the HTML is loaded against about:blank, and ""
                            // is used as its history URL.
                            webView.loadDataWithBaseURL(null, content, mine, encoding, "");
                        }

                    }

                }
                break;
        }
    }

    /**
     * Downloads are handed to any app that can view the URL instead of being saved by the WebView;
     * with no such app the download is ignored.
     */
    public class FileDownloadListener implements DownloadListener {
        // 文件下载监听
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public void closePageFmt() {
            // Ends the screen directly, without the slide animation that closePage adds.
            finish();
        }

        @JavascriptInterface
        public void setWebTitle(String title) {
            // Bridge calls arrive off the UI thread, so the title update is posted to it with
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    baseTitleTv.setText(title);
                }
            });
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        public Context context;
        public ProgressBar progressBar;

        public ProgressChromeClient(Context context, ProgressBar progressBar) {
            this.context = context;
            this.progressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any other value, for example 40, shows the bar with its
            // progress set to 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Shows the alert text as a short toast instead of a dialog. confirm() releases the
            // waiting page script, and returning true tells the WebView the alert has been
            // handled.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }

        /**
         * 拦截javascript控制台输出
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return true;
        }

        // js上传文件
        // 5.0以上开启的图库操作
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is stored before the picker opens, so onActivityResult can answer it
            // with the chosen URI or with null.
            setFileChooserCallback(BankDetailsWebViewActivity.this, filePathCallback);

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), 0);
            return true;
        }
    }

    /**
     * Stores the callback on the given activity and returns the same object; the call in
     * onShowFileChooser ignores the return value.
     */
    public static ValueCallback<Uri[]> setFileChooserCallback(BankDetailsWebViewActivity activity, ValueCallback<Uri[]> filePathCallback) {
        activity.filePathCallbacks = filePathCallback;
        return filePathCallback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches both clients and turns JavaScript off so the WebView makes no more calls into
        // this activity. clearCache(true) also removes the cached files on disk.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }
}
