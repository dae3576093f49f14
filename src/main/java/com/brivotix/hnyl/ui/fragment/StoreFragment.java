/*
 * Shows a store web page in a WebView inside a fragment. initViews reads the saved city code,
 * configures the WebView and attaches the JavaScript bridge and the download, chrome and view
 * clients, then calls loadToken. loadToken asks the server for a page URL, and onResponse loads
 * that URL into the WebView. Link clicks pass through handleUrl, which decides whether the WebView
 * or another app opens them. A file request from the page stores its callback in
 * filePathCallbacks, and onActivityResult later answers it with request code 0.
 */
package com.brivotix.hnyl.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseFragment;
import app.data.request.HttpMethod;
import app.lunar.PrefsUtils;

import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.ModelBaseStringData;

import app.util.LogUtil;
import app.utils.StringUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class StoreFragment extends BaseFragment implements ResponseListener {
    public View statusBar;
    public TextView baseLeftTv;
    public TextView baseTitleTv;
    public RelativeLayout rl1;
    public LinearLayout baseTitleBar;
    public ProgressBar progressBarWeb;
    public WebView webView;
    public ValueCallback<Uri[]> filePathCallbacks;
    public ValueCallback<Uri> filePathCallback;
    public JsBridge jsBridge;
    public String cityCode, dataUrl;

    @Override
    public void initViews() {
        super.initViews();

        PrefsUtils.getString3(activity, "PHONE_NUM");
        // cityCode is read before loadToken runs, because it becomes the areaCode parameter of the
        // token request.
        cityCode = PrefsUtils.getString3(activity, "city_code");
        PrefsUtils.getString3(activity, "city_name");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDatabaseEnabled(true);//打开webkit数据库功能，默认关闭
        webView.getSettings().setDomStorageEnabled(true);
        // The bridge is registered before any page loads, so the first page's scripts can already
        // reach interface1.
        initJsBridge();
        // LOAD_NO_CACHE makes every load fetch from the network instead of reusing cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setDownloadListener(new DownloadHandler());//下载监听
        webView.setWebChromeClient(new ProgressChromeClient(activity, progressBarWeb));
        webView.setWebViewClient(new BrowserViewClient());

        // This runs last, after all clients are attached, so the page URL from the response is
        // loaded with the full configuration in place.
        loadToken();
    }

    public void initJsBridge() {
        jsBridge = new JsBridge();
        webView.addJavascriptInterface(jsBridge, "interface1");//向js中注册接口
    }

    /**
     * Stores the chooser callback on the given fragment and returns it, so the chrome client can
     * hand off the callback the WebView gave it.
     */
    public static ValueCallback setUploadCallback(StoreFragment fragment, ValueCallback cb) {
        return fragment.filePathCallbacks = cb;
    }

    public final void loadToken() {
        Map<String, Object> param = new HashMap<>();
        param.put("areaCode", cityCode);

        // Request id 1 is the value onResponse checks to recognise this reply as the token result.
        HttpRequest.create(1, HttpMethod.Get,
                "https://store.example/prod-api/mobile/userCenter/customer/getToken", ModelBaseStringData.class)
                .putParams(param)
                .execute(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user cancelled, every pending callback receives null, so the page's file request
        // ends with no selection.
        if (resultCode != Activity.RESULT_OK) {
            if (null != filePathCallbacks) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
            if (null != filePathCallback) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            return;
        }
        // Request code 0 matches the code used in onShowFileChooser, so only results from that
        // chooser reach the page.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] uriList = new Uri[]{data.getData()};
                filePathCallbacks.onReceiveValue(uriList);
            } else {
                Uri uri = data.getData();
                filePathCallback.onReceiveValue(uri);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    public class DownloadHandler implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String s1, String contentDisposition, String s3, long l) {
            // Downloads are not saved by the app. The URL goes to any app that handles
            // ACTION_VIEW, and if none exists the exception is ignored and nothing happens.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }

        }
    }

    public class BrowserViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.log("Finished--" + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            LogUtil.log("Started--" + url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of any page that has a certificate error.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.log("Loading--" + url);
            // Returning true keeps the WebView from loading the URL itself. False lets the WebView
            // continue, as handleUrl returns for ordinary web links.
            return delegateUrl(StoreFragment.this, url);
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        public ProgressBar progressBar;

        public ProgressChromeClient(Context context, ProgressBar progressBar) {
            this.progressBar = progressBar;

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it and sets its level, so a reload
            // that starts at 10 makes the bar visible again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webViews, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            setUploadCallback(StoreFragment.this, filePathCallback);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), 0);
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true marks console messages as handled.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert is confirmed at once without showing a dialog, so page scripts waiting on
            // alert() carry on.
            result.confirm();
            return true;
        }


    }

    public static boolean delegateUrl(StoreFragment fragment, String data) {
        return fragment.handleUrl(data);
    }

    @Override
    public void onResponse(ResponseResult data) {
        hideLoading();

        // requestId is cast to Integer, so every request must be created with an integer id, as
        // loadToken does.
        int transId = (Integer) data.requestId;
        if (!data.success) {
            return;
        }
        if (transId == 1) {
            ModelBaseStringData model = (ModelBaseStringData) data.data;
            if (!StringUtils.isEmpty(model)) {
                dataUrl = model.getData();
                if (!StringUtils.isEmpty(dataUrl)) {
                    webView.loadUrl(dataUrl);
                }
            }
        }
    }

    public final boolean handleUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        // 解析scheme://
        try {
            // Android 手机端支持js调用intent协议以支持快捷启动App
            if (url.startsWith("intent://")) {
                try {
                    // Clearing the component and selector and adding BROWSABLE means the intent
                    // resolves only by its action and data, not to a specific class named in the
                    // URL.
                    Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    // setSelector exists only from API 15, so the check guards the call.
                    if (Build.VERSION.SDK_INT >= 15) {
                        intent.setSelector(null);
                    }
                    // Without a matching activity nothing starts, but the method still returns
                    // true, so the WebView does not try to load the intent URL itself.
                    if (ProjectApplication.getInstance().getPackageManager()
                            .queryIntentActivities(intent, 0).size() > 0) {
                        startActivity(intent);
                    }
                    return true;
                } catch (URISyntaxException e) {
                    // If parsing fails, the URL continues to the scheme check below. Since it does
                    // not start with a web prefix, it is then tried as a plain ACTION_VIEW intent.
                    e.printStackTrace();
                }
            }
            // 仅支持http:// 和https:// 以及ftp协议
            if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                try {
                    Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intents.addCategory(Intent.CATEGORY_BROWSABLE);
                    intents.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intents);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure to start the external app shows this toast, and the method still
                    // returns true.
                    Toast.makeText(activity, "您所打开的第三方App未安装！", Toast.LENGTH_SHORT)
                            .show();
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The page calls these methods through the name interface1. They run on a thread WebView uses
     * for the bridge, not the main thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void closePageFmt() {
        }

        @JavascriptInterface
        public void testFunction2(String msg) {
            LogUtil.log("---" + msg);
            // The message from the page is used directly as the URI to open in another app.
            // Nothing catches the exception if no app can handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        @JavascriptInterface
        public void setWebTitle(String title) {
        }
    }
}
