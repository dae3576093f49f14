/*
 * Shows one web page inside the app under a back arrow and a title bar. initView reads the two
 * extras and decides once whether the given title or the page's own title is shown. It then
 * enables JavaScript and DOM storage and loads the address. The hardware back key walks the page
 * history before leaving, and onDestroy detaches both clients and destroys the WebView.
 */
package com.brivotix.hnyl.ui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;

import app.http.HttpRequest;
import app.lunar.ActivityUtil;
import app.utils.StringUtils;

/**
 * 类说明：通用网页页面（协议、隐私、横幅链接、直播地址）。Extras: "webViewUrl" the page, "webTitle" the
 * title; an empty title or the text "null" (ActivityLauncher.openWebView sends null + "") shows the
 * page's own title instead.
 */
public class CommonWebViewActivity extends BaseActivity {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public WebView webView;

    public String webViewUrl;
    public String webTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void initView() {
        ActivityUtil.initWindow(this);
        ActivityUtil.initStatusBar(this);
        baseBackImg = (ImageView) findViewById(R.id.base_back_img);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        webView = (WebView) findViewById(R.id.webView);
        baseBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webViewUrl = getIntent().getStringExtra("webViewUrl");
        webTitle = getIntent().getStringExtra("webTitle");
        // hasTitle is final so the chrome client below can read it, and it is decided only once,
        // so a given title is never replaced. Example: webTitle "null" gives false, so the page's
        // title shows.
        final boolean hasTitle = !StringUtils.isEmpty(webTitle) && !"null".equals(webTitle);
        if (hasTitle) {
            baseTitleTv.setText(webTitle);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together these honour the page's viewport tag and zoom out so the content fits the
        // screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links stay inside this screen instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title arrives with each loaded page. An empty one is skipped, so the bar keeps
                // its previous text.
                if (!hasTitle && !StringUtils.isEmpty(title)) {
                    baseTitleTv.setText(title);
                }
            }
        });
        // With no address nothing loads, and the screen stays blank under its title bar.
        if (!StringUtils.isEmpty(webViewUrl)) {
            // Pages come from the configured server, like every request of the app.
            String url = webViewUrl.startsWith("http") ? HttpRequest.resolve(webViewUrl) : webViewUrl;
            webView.loadUrl(url);
        }
    }

    /**
     * Back goes through the page history first, then closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The clients are removed before destroy so that no further callback reaches this finished
        // activity.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }
}
