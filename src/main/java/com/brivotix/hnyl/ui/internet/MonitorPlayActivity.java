/*
 * Plays a device's live stream in a WebView and offers two popup dialogs, one for binding a device
 * and one for its longitude and latitude, beside three tabs for video, captures and settings.
 * initView reads the EquipmentInfo passed in the intent, sets both switches from their boolean
 * fields, prepares the capture list and calls loadLiveAddress. That GET request comes back through
 * onResponse under request id 2, and a non-empty address string goes to loadWebPage, which
 * configures the WebView and loads it. Both dialogs store their window in the one popupWindow
 * field, and view clicks go through onViewClicked.
 */
package com.brivotix.hnyl.ui.internet;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.ModelBaseStringData;
import com.brivotix.hnyl.model.internet.EquipmentInfo;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.utils.StringUtils;
import app.equipment.adapter.PoliceSensorAdapter;

import java.util.HashMap;
import java.util.Map;

public class MonitorPlayActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public ImageView imgBaseRightAdd;
    public RelativeLayout rlVideoSet;
    public WebView webView;
    public ImageView imgPlayBg;
    public ImageView imgPlay;
    public ImageView imgS;
    public ImageView imgVoice;
    public ImageView imgFd;
    public RecyclerView rvGrabPat;
    public LinearLayout llVideo;
    public TextView tvVideo;
    public View lineVideo;
    public LinearLayout llGrabPat;
    public TextView tvGrabPat;
    public View lineGrabPat;
    public LinearLayout llSet;
    public TextView tvSet;
    public View lineSet;
    public LinearLayout llSetInfo;
    public ImageView imgBrand;
    public TextView tvName;
    public TextView tvSerialNumber;
    public TextView tvLogLat;
    public EaseSwitchButton reportSwitchBtn;
    /**
     * Source of truth for the report switch: the widget is set from this flag in initView and
     * onViewClicked, and the widget's own state is never read back.
     */
    public boolean reportSwitchOn = true;
    public TextView tvPlotName;
    /**
     * Shared by both dialogs; opening either one replaces this reference, and the dismiss
     * listeners read whichever window was stored last.
     */
    public PopupWindow popupWindow;
    public ImageView imgLeft;
    public ImageView imgRight;
    public ImageView imgX;
    public ImageView imgCamera;
    public ImageView imgPlaySet;
    /**
     * Set in initView from the intent extra; it must be non-null before loadLiveAddress runs,
     * since that method calls its getters without a check.
     */
    public EquipmentInfo equipmentInfo;//设备信息
    public PoliceSensorAdapter adapter;
    public EaseSwitchButton liveSwitchBtn;
    /**
     * Same pattern as reportSwitchOn; starts true, so initView opens the live switch.
     */
    public boolean liveSwitchOn = true;

    public View statusBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_play;
    }

    /**
     * Click handler for the activity's views, selected by view id.
     */
    public void onViewClicked(View v) {
        // Handling continues only when the inherited isFastClick check returns true; otherwise the
        // click is dropped.
        if (!isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_base_right_add://添加设备
                showBindingDialog();
                break;
            case R.id.report_switch_btn://上报开关
                // The flag is flipped first and the widget follows it, so a tap on an open switch
                // sets false and calls closeSwitch, keeping the two in step.
                if (reportSwitchOn) {
                    reportSwitchOn = false;
                    reportSwitchBtn.closeSwitch();
                } else {
                    reportSwitchOn = true;
                    reportSwitchBtn.openSwitch();
                }
                break;
            case R.id.tv_log_lat://设置经纬度
                showLogLagDialog();
                break;
            case R.id.live_switch_btn:
                if (liveSwitchOn) {
                    liveSwitchOn = false;
                    liveSwitchBtn.closeSwitch();
                } else {
                    liveSwitchOn = true;
                    liveSwitchBtn.openSwitch();
                }
                break;
            // Each tab case gives its own label color_2 and the other two labels color_9. The
            // underlines of unselected tabs use INVISIBLE rather than GONE so the tab row keeps
            // its height. The content panels use GONE, so only the selected panel takes up space.
            case R.id.ll_video:
                tvVideo.setTextColor(activity.getResources().getColor(R.color.color_2));
                lineVideo.setVisibility(View.VISIBLE);
                tvGrabPat.setTextColor(activity.getResources().getColor(R.color.color_9));
                lineGrabPat.setVisibility(View.INVISIBLE);
                tvSet.setTextColor(activity.getResources().getColor(R.color.color_9));
                lineSet.setVisibility(View.INVISIBLE);
                rlVideoSet.setVisibility(View.VISIBLE);
                rvGrabPat.setVisibility(View.GONE);
                llSetInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_grab_pat:
                tvVideo.setTextColor(activity.getResources().getColor(R.color.color_9));
                lineVideo.setVisibility(View.INVISIBLE);
                tvGrabPat.setTextColor(activity.getResources().getColor(R.color.color_2));
                lineGrabPat.setVisibility(View.VISIBLE);
                tvSet.setTextColor(activity.getResources().getColor(R.color.color_9));
                lineSet.setVisibility(View.INVISIBLE);
                rlVideoSet.setVisibility(View.GONE);
                rvGrabPat.setVisibility(View.VISIBLE);
                llSetInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_set:
                tvVideo.setTextColor(activity.getResources().getColor(R.color.color_9));
                lineVideo.setVisibility(View.INVISIBLE);
                tvGrabPat.setTextColor(activity.getResources().getColor(R.color.color_9));
                lineGrabPat.setVisibility(View.INVISIBLE);
                tvSet.setTextColor(activity.getResources().getColor(R.color.color_2));
                lineSet.setVisibility(View.VISIBLE);
                rlVideoSet.setVisibility(View.GONE);
                rvGrabPat.setVisibility(View.GONE);
                llSetInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 加载直播地址
     */
    public final void loadLiveAddress() {
        // Request parameters; the reply is read in onResponse.
        Map<String, String> params = new HashMap<>();
        String deviceBrand = equipmentInfo.getDeviceBrand();
        equipmentInfo.getDeviceName();
        // Appending "" turns the value into a String, so a null brand is sent as the text null.
        params.put("devicePlatform", deviceBrand + "");
        params.put("linkType", "h5");
        params.put("deviceSerial", equipmentInfo.getDeviceSerial() + "");
        String channelNo = equipmentInfo.getChannelNo();
        // Falls back to channel "1" when StringUtils reports the channel empty; for example null
        // gives "1", and "3" is sent as "3".
        if (!StringUtils.isEmpty(channelNo)) {
            params.put("channelNo", channelNo);
        } else {
            params.put("channelNo", "1");
        }
        // Request id 2 is the value onResponse switches on; the reply is parsed as
        // ModelBaseStringData and delivered to this activity as the ResponseListener.
        HttpRequest.create(2, HttpMethod.Get, "https://api.example/prod-api/mobile/camera/liveAddress", ModelBaseStringData.class)
                .putParams(params)
                .execute(this);
    }

    /**
     * 添加关联的设备
     */
    public final void showBindingDialog() {
        // Inflated with no parent because the view becomes the PopupWindow's content, not part of
        // the activity layout.
        View pview = LayoutInflater.from(activity).inflate(R.layout.dialog_binding_equipment, null);
        ImageView imgClose = (ImageView) pview.findViewById(R.id.img_close);
        TextView tvTitle = (TextView) pview.findViewById(R.id.tv_title);
        TextView tvBindingType = (TextView) pview.findViewById(R.id.tv_binding_type);
        EditText etSerialNumber = (EditText) pview.findViewById(R.id.et_serial_number);
        EditText etCode = (EditText) pview.findViewById(R.id.et_code);
        TextView tvCancel = (TextView) pview.findViewById(R.id.tv_cancel);
        TextView tvSave = (TextView) pview.findViewById(R.id.tv_save);
        // Full-screen window. The overrides dim the activity to 0.3 alpha before showing and
        // restore 1.0 after any dismiss, so each close button, or the window closing by itself,
        // brings the brightness back.
        popupWindow = new PopupWindow(pview, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                super.dismiss();
                loadingDialog.setWindowAlpha(activity, 1.0f);
            }

            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                loadingDialog.setWindowAlpha(activity, 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }
        };
        popupWindow.setTouchable(true);
        // Being touchable and focusable, the window takes key focus, so the EditText fields inside
        // it can receive input.
        popupWindow.setFocusable(true);

        // The window was just constructed, so this call displays it centered, using the title view
        // only to find the activity's window.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(baseTitleTv, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.dismiss();
        }
        tvBindingType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Save only dismisses; the serial number and code fields are not read.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置设备经纬度
     */
    public final void showLogLagDialog() {
        // Same window pattern as showBindingDialog, with a layout that holds location and
        // coordinate text views.
        View pview = LayoutInflater.from(activity).inflate(R.layout.dialog_equipment_log_lag, null);
        ImageView imgClose = (ImageView) pview.findViewById(R.id.img_close);
        TextView tv_title = (TextView) pview.findViewById(R.id.tv_title);
        LinearLayout llLocation = (LinearLayout) pview.findViewById(R.id.ll_location);
        TextView tvSite = (TextView) pview.findViewById(R.id.tv_site);
        TextView tvLongitude = (TextView) pview.findViewById(R.id.tv_longitude);
        TextView tvLatitude = (TextView) pview.findViewById(R.id.tv_latitude);
        TextView tvCancel = (TextView) pview.findViewById(R.id.tv_cancel);
        TextView tvSave = (TextView) pview.findViewById(R.id.tv_save);
        popupWindow = new PopupWindow(pview, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                super.dismiss();
                loadingDialog.setWindowAlpha(activity, 1.0f);
            }

            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                loadingDialog.setWindowAlpha(activity, 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }
        };
        popupWindow.setTouchable(true);
        // This replaces the focusable true passed to the constructor, so this dialog does not take
        // key focus; it holds text views, not edit fields.
        popupWindow.setFocusable(false);
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(baseTitleTv, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.dismiss();
        }

        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Callback for every request started with this activity as listener; the requestId is the id
     * given to HttpRequest.create.
     */
    @Override
    public void onResponse(ResponseResult responseData) {
        // Hidden before the success check so a failed request does not leave the loading indicator
        // up.
        hideLoading();
        if (!responseData.success) {
            return;
        }
        // The cast expects the id to be an Integer, which holds for the literal 2 passed in
        // loadLiveAddress.
        int requestCode = (Integer) responseData.requestId;
        switch (requestCode) {
            case 2://直播地址
                ModelBaseStringData modelBaseStringData = (ModelBaseStringData) responseData.data;
                // Both the wrapper and its data string are checked, so a reply without an address
                // leaves the WebView untouched.
                if (!StringUtils.isEmpty(modelBaseStringData)) {
                    String data = modelBaseStringData.getData();
                    if(!StringUtils.isEmpty(data)){
                        loadWebPage(webView,data);
                    }
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Must come first: loadLiveAddress, called at the end, reads this object.
        equipmentInfo = (EquipmentInfo) getIntent().getSerializableExtra("equipmentInfo");//获取页面数据
        //默认开启上报
        if (reportSwitchOn) {
            reportSwitchBtn.openSwitch();
        } else {
            reportSwitchBtn.closeSwitch();
        }
        if (liveSwitchOn) {
            liveSwitchBtn.openSwitch();
        } else {
            liveSwitchBtn.closeSwitch();
        }
        rvGrabPat.setLayoutManager(new LinearLayoutManager(activity));
        // Created with a null list, so the capture tab starts with no rows.
        adapter = new PoliceSensorAdapter(activity, null);
        rvGrabPat.setAdapter(adapter);

        // Called last so the views, including webView, are set up before the request can return.
        loadLiveAddress();
    }

    /**
     * 加载数据
     * @param webView
     * @param url
     */
    public final void loadWebPage(WebView webView, String url) {
        //获取WebSettings
        WebSettings webSettings = webView.getSettings();
        // The returned address is loaded as a page, so JavaScript, window opening and DOM and
        // database storage are turned on for its scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // Registered before loadUrl because objects added with addJavascriptInterface only show up
        // in the page loaded after the call.
        addJsInterface(webView);
        // With no cache, each call loads the stream page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容
        webSettings.setUseWideViewPort(true);//加载网页任意大小
        // File access is turned off in three places: the file scheme and scripts loaded from file
        // URLs.
        webView.getSettings().setAllowFileAccess(false);
        webSettings.setSupportZoom(true);//允许缩放
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, so the call is guarded by the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置规范显示:webView适应手机的屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);
        // A new client is set on each call, replacing any earlier one on the same WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error is treated alike; the error object is not inspected.
                handler.cancel(); //证书无效时停止加载
            }

            //开始加载网页
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            //重写此方法性页面在当前WebView跳转新的页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The base WebViewClient returns false, so links open inside this WebView and not
                // in an outside browser.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.loadUrl(url);
    }

    public void addJsInterface(WebView webview) {
        // Page scripts reach the bridge as a global named android, for example
        // android.setWebTitle("x").
        webview.addJavascriptInterface(new WebAppInterface(), "android");
    }

    public class WebAppInterface {
        @JavascriptInterface
        public void closePageFmt() {
        }

        @JavascriptInterface
        public void setWebTitle(String string) {

        }
    }
}
