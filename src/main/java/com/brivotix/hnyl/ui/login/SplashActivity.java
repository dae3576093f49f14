/*
 * Shows the launch screen, asks the server for a start-page image, and then sends the user to the
 * login, farm-setup or main screen. On a first run, or after the privacy terms were refused, it
 * builds six permission descriptions and shows them in a privacy dialog before any navigation.
 * Otherwise, and after the user agrees, navigation runs 2000 ms later. The pending task handle is
 * shared by the scheduler, the task itself and onDestroy, so a countdown still running is
 * cancelled when the activity is destroyed. Replies reach onResponse and are split by request id,
 * and id 2 switches between the downloaded image and the default layout.
 */
package com.brivotix.hnyl.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.JurisdictionModel;
import com.brivotix.hnyl.model.ModelStringData;
import com.brivotix.hnyl.model.UserInfoModel;

import app.image.ImageLoader;
import app.lunar.ActivityUtil;
import app.lunar.DelayedTask;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.upgrade.dialog.PrivacyDialog;

import app.utils.StringUtils;
import app.http.Account;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明 :启动页
 */
public class SplashActivity extends BaseActivity implements ResponseListener {

    /**
     * Both views are bound by SplashActivity_ViewBinding. After a successful start-page reply
     * exactly one of them is visible.
     */
    public ImageView imgSplash;
    public RelativeLayout rlPrimary;

    public PrivacyDialog privacyDialog;//隐私对话框
    /**
     * Filled by buildPermissionList and handed to the privacy dialog, so it must be built before
     * showPrivacyDialog runs.
     */
    public List<JurisdictionModel> jurisdictionList = new ArrayList<>();//存储用户权限数据列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Non-null only while a navigation is pending. The task sets it back to null before
     * navigating, so onDestroy does not cancel a task that has already run.
     */
    public DelayedTask.Canceller delayedTask;

    public final void startDelayedNavigation() {
        // The task runs navigateNext once, 2000 ms after scheduling.
        delayedTask = DelayedTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayedTask = null;
                navigateNext();
            }
        }, 2000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No task exists while the privacy dialog is still open or after navigation has run.
        if (delayedTask != null) {
            delayedTask.cancel();
        }
    }

    /**
     * The route depends on the stored LOGIN_TYPE. With 1, an isNewUser flag of true goes to
     * FarmSetActivity and false goes to MainActivity. Any other value, including the default 0,
     * goes to LoginActivity. Every branch calls finish, so the splash screen does not stay in the
     * back stack.
     */
    public final void navigateNext() {
        PrefsUtils.getBoolean(activity, "IS_FIRST_INSTALLATION", true);
        PrefsUtils.getString(activity, "PHONE_NUM");
        PrefsUtils.getString(activity, "REQ_TOKEN");
        int loginType = PrefsUtils.getInt(activity, "LOGIN_TYPE", 0);
        // 是否为新用户
        boolean isNewUser = PrefsUtils.getBoolean(activity, "isNewUser", false);
        if (loginType == 1) {
            // 初始化网络请求
            HttpRequest.init(getApplication(), new Account[0]);
            if (isNewUser) {
                ActivityLauncher.startActivity(activity, FarmSetActivity.class);
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void initView() {
        ActivityUtil.registerActivity(this);
        ActivityUtil.setFullScreen(this);
        // 判断是否需要弹出隐私协议框
        boolean isLookPrivacy = PrefsUtils.getBoolean(activity, "IS_LOOK_PRIVACY", false);
        //请求网络图片
        requestStartPage();
        // The start-page request is sent before this branch, so the image can load while the
        // dialog is open or the countdown runs. The flag defaults to false, so a fresh install
        // always sees the dialog.
        if (!isLookPrivacy) {
            //获取权限列表
            buildPermissionList();
            showPrivacyDialog();
        } else {
            startDelayedNavigation();
        }
    }

    @Override
    public void onResponse(ResponseResult responseResult) {
        // A failed reply changes neither view.
        if (!responseResult.success) {
            return;
        }

        //根据请求id区分
        int requestId = (int) responseResult.requestId;
        // Id 2 matches the request built in requestStartPage. Id 1 only finishes the activity.
        switch (requestId) {
            case 1:
                UserInfoModel userInfoModel = (UserInfoModel) responseResult.data;
                finish();
                break;
            case 2://广告页
                ModelStringData modelStringData = (ModelStringData) responseResult.data;
                // A missing model or empty data keeps the default layout and hides the image. A
                // non-empty string is loaded into imgSplash as the image source.
                if (!StringUtils.isEmpty(modelStringData)) {
                    String data = modelStringData.getData();
                    if (!StringUtils.isEmpty(data)) {
                        rlPrimary.setVisibility(View.GONE);
                        imgSplash.setVisibility(View.VISIBLE);
                        ImageLoader.load(activity, data, imgSplash);
                    } else {
                        rlPrimary.setVisibility(View.VISIBLE);
                        imgSplash.setVisibility(View.GONE);
                    }
                } else {
                    rlPrimary.setVisibility(View.VISIBLE);
                    imgSplash.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求后台开始页image图片
     */
    public final void requestStartPage() {
        // The reply carries request id 2, so it is handled in the case 2 branch of onResponse.
        HashMap params = new HashMap();
        params.put("configKey", "sys.android.startPageImage");
        ((RequestBuilder) HttpRequest.create(2, HttpMethod.Get,
                "https://service.example/prod-api/mobile/userCenter/getStartPage", ModelStringData.class).putParams(params))
                .execute(this);
    }

    /**
     * 创建权限说明列表内容
     */
    public final void buildPermissionList() {
        JurisdictionModel cameraModel = new JurisdictionModel();
        cameraModel.setName("摄像头（相机）权限");
        cameraModel.setDescribe("用于您进行拍照，扫码，拍摄头像");
        JurisdictionModel photoModel = new JurisdictionModel();
        photoModel.setName("相册权限");
        photoModel.setDescribe("用于您进行农场拍照上传图片，上传头像");
        JurisdictionModel informModel = new JurisdictionModel();
        informModel.setName("通知");
        informModel.setDescribe("用于您及时推送审核、告警、公告等消息相关的重要提醒");
        JurisdictionModel storageModel = new JurisdictionModel();
        storageModel.setName("读取/写入存储设备权限");
        storageModel.setDescribe("用于您进行保存农场图片，软件更新等");
        JurisdictionModel locationModel = new JurisdictionModel();
        locationModel.setName("位置");
        locationModel.setDescribe("用于农场创建、农场地图绘制，农场设备安装位置设置");
        JurisdictionModel startModel = new JurisdictionModel();
        startModel.setName("自启动");
        startModel.setDescribe("用于消息通知，及时推送农业告警、公告等相关重要提醒");

        // The list is cleared before the entries are added, so repeated calls leave exactly six
        // entries, in the order they are added.
        jurisdictionList.clear();
        jurisdictionList.add(cameraModel);
        jurisdictionList.add(photoModel);
        jurisdictionList.add(informModel);
        jurisdictionList.add(storageModel);
        jurisdictionList.add(locationModel);
        jurisdictionList.add(startModel);
    }

    /**
     * 初始化隐私授权协议弹框初始化
     */
    public final void showPrivacyDialog() {
        // The dialog is created once and reused. Its title, texts, list and listeners are set
        // again on every call.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(activity);
        }
        privacyDialog.setTitle("隐私协议");
        privacyDialog.setJurisdictions(jurisdictionList);
        privacyDialog.setCancelText("拒绝");
        privacyDialog.setConfirmText("同意");
        privacyDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing stores false, so the dialog appears again on the next launch. Pending
                // requests are then cleared and the app exits.
                PrefsUtils.putBoolean(activity, "IS_LOOK_PRIVACY", false);
                HttpRequest.clear();
                activity.finish();
                ProjectApplication.getInstance().exitApp();

            }
        });

        privacyDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing stores true, so later launches skip the dialog and go straight to the
                // 2000 ms countdown started here.
                PrefsUtils.putBoolean(activity, "IS_LOOK_PRIVACY", true);// 同意返回true
                startDelayedNavigation();
                privacyDialog.dismiss();
                ProjectApplication.getInstance().updatePrivacy(true);

            }
        });
        privacyDialog.show();
    }
}
