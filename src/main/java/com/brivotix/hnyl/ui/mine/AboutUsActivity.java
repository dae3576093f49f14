/*
 * Shows an about screen with the app version, two agreement links that open CommonWebViewActivity,
 * and an update check. A click on the upgrade row calls checkVersion, which sends request id 1;
 * onResponse passes the returned DataBean to checkNewVersion, which compares it with the installed
 * package and either toasts that the app is current or calls showUpdateDialog. The dialog is a
 * full-screen PopupWindow kept in updatePopup that dims the window while shown and hands the
 * download URL to an ApkUpdater kept in downloader. onDestroy dismisses the popup if it is still
 * open.
 */
package com.brivotix.hnyl.ui.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.UpdateModel;
import com.brivotix.hnyl.ui.CommonWebViewActivity;

import app.BaseApplication;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.upgrade.ApkUpdater;
import app.upgrade.StatusView;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.util.VersionUtils;

import java.util.HashMap;
import java.util.Map;

public class AboutUsActivity extends BaseActivity implements ResponseListener {


    public TextView tvPraise;
    public TextView tvAgreement;
    public TextView tvVersions;
    public TextView titlebarTv;

    public PopupWindow updatePopup;
    public ApkUpdater downloader;

    /**
     * Both dimmer accessors return the same loadingDialog; the popup's show and dismiss overrides
     * use it to set and restore the window alpha.
     */
    public static StatusView getBackgroundDimmerForShow(AboutUsActivity target) {
        return target.loadingDialog;
    }

    public static StatusView getBackgroundDimmerForDismiss(AboutUsActivity target) {
        return target.loadingDialog;
    }

    /**
     * These static accessors read the field when they are called, so click listeners created in
     * showUpdateDialog see the downloader and popup assigned by the latest call.
     */
    public static ApkUpdater getDownloader(AboutUsActivity target) {
        return target.downloader;
    }
    public static PopupWindow getUpdatePopup(AboutUsActivity target) {
        return target.updatePopup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        // The version label gets a V prefix, so an app version of 1.2.3 displays as V1.2.3.
        titlebarTv.setText("关于我们");
        String appVersion = VersionUtils.getAppVersion(activity);
        String s = "V"+appVersion;
        tvVersions.setText(s);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup window from outliving the activity, and the dismiss
        // override also resets the window alpha to 1.
        if(updatePopup !=null&& updatePopup.isShowing()){
            updatePopup.dismiss();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_upgrade:
                // Each guarded branch drops the click when isFastClick returns false, before any
                // request or intent is made.
                if (!isFastClick()) {
                    return;
                }
               checkVersion();
                break;
            case R.id.tv_privacy_agreement:
                if (!isFastClick()) {
                    return;
                }
                Intent intent2= new Intent();
                intent2.setClass(activity, CommonWebViewActivity.class);
                // The page to open is chosen only by the webViewUrl and webTitle extras.
                intent2.putExtra("webViewUrl", "https://portal.example/prod-api/app_theme/static/serviceContract.html");
                intent2.putExtra("webTitle", "用户隐私协议");
                startActivity(intent2);
                break;
            case R.id.tv_agreement:
                if (!isFastClick()) {
                    return;
                }
                Intent intent= new Intent();
                intent.setClass(BaseApplication.getAppContext(), CommonWebViewActivity.class);
                intent.putExtra("webViewUrl", "https://portal.example/prod-api/app_theme/static/serviceAgreement.html");
                intent.putExtra("webTitle", "用户服务协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a GET with the app name from resources and appType ANDROID, with lifecycle binding and
     * common params turned on. Request id 1 is the value that onResponse matches.
     */
    public final void checkVersion(){
        Map<String, Object> params = new HashMap<>();
        params.put("appName", activity.getResources().getString(R.string.app_name));
        params.put("appType", "ANDROID");
        RequestBuilder builder = HttpRequest.create(1, HttpMethod.Get, "https://portal.example/prod-api/mobile/userCenter/checkVersion", UpdateModel.class)
                .putParams(params)
                .isBindToLifecycle(true)
                .isUseCommonParams(true);
        builder.execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) throws PackageManager.NameNotFoundException {
        // Failed responses are dropped with no message, and only id 1 is handled, so an empty
        // model or an empty data bean also ends the check silently.
        int requestId = (Integer) result.requestId;
        if (!result.success) {
            return;
        }
        if(requestId == 1){
            UpdateModel updateModel = (UpdateModel) result.data;
            if(!StringUtils.isEmpty(updateModel)){
                UpdateModel.DataBean data = updateModel.getData();
                if(!StringUtils.isEmpty(data)){
                    checkNewVersion(data);
                }
            }
        }

    }

    /**
     * Builds a new popup from update_check on every call. The -1 width and height are
     * MATCH_PARENT, so it covers the screen, and the final true makes it focusable.
     */
    public final void showUpdateDialog(UpdateModel.DataBean data) {
        View view = LayoutInflater.from(this).inflate(R.layout.update_check, null);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_upgrade_close);
        TextView updateTxt = (TextView) view.findViewById(R.id.update_txt);
        Button update = (Button) view.findViewById(R.id.btn_update);
        updatePopup = new PopupWindow(view, -1, -1, true) {
            @Override
            public void dismiss() {
                super.dismiss();
                getBackgroundDimmerForDismiss(AboutUsActivity.this).setWindowAlpha(AboutUsActivity.this, 1f);
            }

            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                // Alpha drops to 0.3 before the popup appears, and dismiss restores 1, so every
                // path that closes the popup, onDestroy included, undims the window.
                getBackgroundDimmerForShow(AboutUsActivity.this).setWindowAlpha(AboutUsActivity.this, 0.3f);
                super.showAtLocation(parent, gravity, x, y);

            }
        };
        updatePopup.setTouchable(true);
        if (!StringUtils.isEmpty(data)) {
            updateTxt.setText(data.getDescription() + "");
            // A forced update hides the close icon, so the update button is the way out of the
            // dialog, and it passes true to ApkUpdater.show.
            boolean forceUpdate = data.isIsForce();
            if (!forceUpdate) {
                imgClose.setVisibility(View.VISIBLE);
                updatePopup.setFocusable(true);
            } else {
                imgClose.setVisibility(View.GONE);
                updatePopup.setFocusable(true);
            }
            // The downloader is created when the dialog is built, not when the button is pressed,
            // and it replaces any earlier instance.
            downloader = new ApkUpdater(this,data.getUrl());
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (!forceUpdate) {
                        getDownloader(AboutUsActivity.this).show(AboutUsActivity.this,false);
                    } else {
                        getDownloader(AboutUsActivity.this).show(AboutUsActivity.this,true);
                    }
                    getUpdatePopup(AboutUsActivity.this).dismiss();
                }
            });
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    getUpdatePopup(AboutUsActivity.this).dismiss();
                    if (forceUpdate) {
                        finish();
                    }

                }
            });
            // updatePopup was just created above, so isShowing is false and the popup is shown
            // centred, using titlebarTv's window.
            if (!updatePopup.isShowing()) {
                updatePopup.showAtLocation(titlebarTv, Gravity.CENTER, 0, 0);
            } else {
                updatePopup.dismiss();
            }
        }
    }

    /**
     * Reads the installed versionCode and versionName, then acts only when the server marks the
     * release deployed and sends a non-empty version name. A NameNotFoundException from
     * getPackageInfo propagates out through onResponse.
     */
    public final void checkNewVersion(UpdateModel.DataBean data) throws PackageManager.NameNotFoundException {
        PackageManager manager = getPackageManager();
        PackageInfo info = manager.getPackageInfo("com.brivotix.hnyl", 0);
        int oldversionCode = info.versionCode;
        String oldversionName = info.versionName;
        boolean isDeploy = data.isIsDeploy();
        if (isDeploy) {
            String newversionName = data.getVersion();
            String newversionCode = data.getBuild();
            if (!StringUtils.isEmpty(newversionName)){
                // 服务端版本不低于当前版本且构建号更大时才提示更新
                int value = VersionUtils.compareVersions(newversionName, oldversionName);
                // A compareVersions result of 1 or 0 leads on to the build check; any other value
                // reports the app as current.
                if (value == 1 || value ==0) {
                    if (!StringUtils.isEmpty(newversionCode)) {
                        // The build string is parsed as a long. With installed versionCode 12,
                        // build 13 shows the dialog and build 12 shows the latest-version toast.
                        // An empty build shows nothing, and a non-numeric build makes Long.valueOf
                        // throw NumberFormatException.
                        if (oldversionCode < Long.valueOf(newversionCode)) {
                            showUpdateDialog(data);
                        } else {
                            ToastUtils.show("已是最新版");
                        }
                    }
                }else{
                    ToastUtils.show("已是最新版");
                }
            }

        }
    }

}
