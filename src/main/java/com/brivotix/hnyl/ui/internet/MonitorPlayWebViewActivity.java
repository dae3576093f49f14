/*
 * Shows a device's live view in a WebView. initView reads an EquipmentInfo extra, puts its device
 * name in the title and, when the extra is present, asks the server for a live address.
 * loadLiveAddress sends a GET with request id 2 and this activity as listener. onResponse matches
 * that id, takes the string from ModelBaseStringData and passes it to loadWebPage. loadWebPage
 * configures the WebView, attaches a script bridge plus navigation, progress and download
 * handlers, then loads the URL. onDestroy clears cookies and cache and destroys the WebView.
 */
package com.brivotix.hnyl.ui.internet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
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
import com.brivotix.hnyl.model.ModelBaseStringData;
import com.brivotix.hnyl.model.internet.EquipmentInfo;

import app.utils.StringUtils;
import app.lunar.ActivityUtil;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public class MonitorPlayWebViewActivity extends BaseActivity implements ResponseListener {
    /**
     * These view fields are set by MonitorPlayWebViewActivity_ViewBinding and nulled by its
     * unbind.
     */
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public ImageView imgBaseRightAdd;
    public WebView webView;
    public ProgressBar progressBar_web;

    /**
     * Set in initView from the intent. loadLiveAddress dereferences it directly, so it must be
     * called only after a non-empty extra was found.
     */
    public EquipmentInfo equipmentInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_play_webview;
    }

    @Override
    public void initView() {
        ActivityUtil.setup(this);
        ActivityUtil.configure(this);
        // The key "equipmentInfo" must match the one the starting activity used. Without that
        // extra no request is sent and the page stays empty.
        equipmentInfo = (EquipmentInfo) getIntent().getSerializableExtra("equipmentInfo");
        if (!StringUtils.isEmpty(equipmentInfo)) {
            String deviceName = equipmentInfo.getDeviceName();
            if (!StringUtils.isEmpty(deviceName)) {
                baseTitleTv.setText(deviceName);
            }
            loadLiveAddress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cookies are cleared through CookieSyncManager, which is created here so its getInstance
        // call below has an instance, and then synced.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching both clients before destroy stops WebView callbacks from reaching this
        // activity during teardown.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.destroy();

    }

    public void onViewClicked(View view) {
        // Every click is dropped when isFastClick() returns false.
        if (!isFastClick()) {
            return;
        }
        // Only the back image is handled; other bound clicks, such as imgBaseRightAdd, match no
        // case and do nothing.
        switch (view.getId()) {
            case R.id.base_back_img: {
                finish();
            }
            break;
        }
    }


    /**
     * 直播地址 流程
     */
    public final void loadLiveAddress() {
        // devicePlatform carries the brand, linkType is fixed to h5, and deviceSerial carries the
        // serial. The "" + prefix turns a null value into the text "null" instead of leaving the
        // key out.
        Map<String, String> map = new HashMap<>();
        String deviceBrand = equipmentInfo.getDeviceBrand();
        String deviceName = equipmentInfo.getDeviceName();
        map.put("devicePlatform", "" + deviceBrand);
        map.put("linkType", "h5");
        map.put("deviceSerial", "" + equipmentInfo.getDeviceSerial());
        if (!StringUtils.isEmpty(deviceBrand)) {
            String channelNo = equipmentInfo.getChannelNo();
            // Only brands "1" and "2" get a channelNo. When the device has none, they fall back to
            // "1" and "0" respectively; for example, brand "2" with an empty channel sends
            // channelNo=0. Any other brand sends no channelNo.
            switch (deviceBrand) {
                case "1": {
                    if (!StringUtils.isEmpty(channelNo)) {
                        map.put("channelNo", channelNo);
                    } else {
                        map.put("channelNo", "1");
                    }
                }
                break;
                case "2": {
                    if (!StringUtils.isEmpty(channelNo)) {
                        map.put("channelNo", channelNo);
                    } else {
                        map.put("channelNo", "0");
                    }
                }
                break;
            }
        }
        // Request id 2 is the value onResponse switches on. The body is parsed as
        // ModelBaseStringData and delivered to this activity.
        HttpRequest.create(2, HttpMethod.Get, "https://agri-platform.example/prod-api/mobile/camera/liveAddress", ModelBaseStringData.class)
                .putParams(map)
                .execute(this);
    }


    @Override
    public void onResponse(ResponseResult data) {
        // hideLoading runs for every response, whether or not it succeeded.
        hideLoading();
        if (!data.success) {
            return;
        }
        // Only request id 2 is handled. Its data string is used as the page URL, and an empty
        // model or URL leaves the WebView untouched.
        switch ((int) data.requestId) {
            case 2: {
                ModelBaseStringData model = (ModelBaseStringData) data.data;
                if (!StringUtils.isEmpty(model)) {
                    String url = model.getData();
                    if (!StringUtils.isEmpty(url)) {
                        loadWebPage(webView, url);
                    }
                }
            }
            break;
        }
    }


    /**
     * web的百分百显示内容
     */
    public final void loadWebPage(WebView mWebView, String url) {

        // JavaScript, DOM storage and database support are turned on before loading. addJsBridge
        // runs before loadUrl, so the page sees the android object from its first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        mWebView.getSettings().setDomStorageEnabled(true);
        addJsBridge(mWebView);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setSupportZoom(true);//支持页面放大缩小
        // Scripts in file URLs may not read other file or web content, even though file access
        // itself is allowed above.
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The mixed-content setting only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setDownloadListener(new ExternalDownloadListener());
        mWebView.setWebViewClient(new WebViewClient() {
            //SSL证书判断
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any TLS certificate error cancels the load, so a page with an invalid
                // certificate shows nothing.
                handler.cancel();
            }

            //开始结束的加载数据监听
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with intent or youku are consumed: returning true stops the
                // WebView from loading them, and nothing else opens them. All other URLs get
                // default handling.
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        // progressBar_web becomes the bar that ProgressWebChromeClient shows and hides as the page
        // loads.
        ProgressWebChromeClient progressWebChromeClient = new ProgressWebChromeClient(activity, progressBar_web);
        mWebView.setWebChromeClient(progressWebChromeClient);
        mWebView.loadUrl(url);
    }

    public void addJsBridge(WebView webView) {//类对象映射到原生JS 作用域中
        // Exposes a new JsBridge to page scripts as window.android. Only its @JavascriptInterface
        // methods can be called from the page.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    /**
     * 用于提供JS操作原生Native等方法
     */
    public class JsBridge {

        @JavascriptInterface
        public void setWebTitle(final String title) {
            // Bridge calls arrive on a WebView background thread, so the title change is posted to
            // the UI thread.
            MonitorPlayWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    baseTitleTv.setText(title);
                }
            });
        }

        @JavascriptInterface
        public void closePageFmt() {
        }
    }

    /**
     * 文件选择
     */

    public ValueCallback<Uri[]> filePathCallback;

    public class ProgressWebChromeClient extends WebChromeClient {
        public ProgressBar progressBar;
        public Context context;
        public Bitmap defaultVideoPoster;

        public ProgressWebChromeClient(Context context, ProgressBar progressBar) {
            this.context = context;
            this.progressBar = progressBar;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            // Returning true marks every console message as handled, so none reach the default
            // console logging.
            return true;
        }

        public Bitmap getDefaultVideoPoster() {
            // The poster is decoded on first use and cached in defaultVideoPoster; later calls
            // return the same Bitmap.
            if (null == defaultVideoPoster) {
                defaultVideoPoster = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.eq_spbf_play);
            }
            return defaultVideoPoster;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // An alert becomes a short Toast. Confirming at once lets the page's script continue
            // without a dialog.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again and sets its level; for
            // example, 40 shows the bar at 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Stores the callback in the activity's filePathCallback field, then opens a chooser
            // for any openable file with request code 0. Returning true tells the WebView the app
            // now holds the callback.
            MonitorPlayWebViewActivity.this.filePathCallback = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), 0);
            return true;
        }
    }


    /**
     * Downloads are handed to another app via ACTION_VIEW; with no app able to open the URL,
     * the download is ignored.
     */
    public class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url,
                                    String userAgent,
                                    String contentDisposition,
                                    String mimetype,
                                    long contentLength) {
            // The user agent, disposition, MIME type and length are not used; only the URL is
            // passed on.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }


}
