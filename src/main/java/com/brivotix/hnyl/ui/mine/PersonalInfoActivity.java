/*
 * Shows and edits the signed-in user's profile: avatar, nickname and masked phone number, plus
 * links to change phone or password, to the two agreement pages, and to account cancellation.
 * initView fills the fields from cached values, then requestUserInfo refreshes them from the
 * server. Each network call is tagged with an id (1 user info, 2 file upload, 3 profile update, 4
 * logout), and onResponse dispatches on that id. Changing the avatar chains three of these calls:
 * upload (2), then profile update (3) with the returned URL, then user info (1) to redraw.
 * Confirmed cancellation runs logout (4), then exitToLogin.
 */
package com.brivotix.hnyl.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.UpFileModel;
import com.brivotix.hnyl.model.UserInfoModel;
import com.brivotix.hnyl.ui.CommonWebViewActivity;
import com.brivotix.hnyl.ui.login.LoginActivity;
import com.brivotix.hnyl.utils.views.RoundImageView;
import com.solsarex.xtool.imagepicker.bean.ImageItem;

import app.base.dialog.UploadPicDialog;
import app.lunar.ImageLoader;
import app.lunar.NumberUtils;
import app.lunar.PermissionHelper;
import app.lunar.PrefsUtils;
import app.core.lib.helper.picker.ImageCropper;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.navigation.ActivityLauncher;
import app.upgrade.dialog.ConfirmDialog;
import app.upgrade.dialog.InputDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements ResponseListener {
    /**
     * The view fields are assigned by PersonalInfoActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while the binding is live.
     */
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public RoundImageView imgHead;
    public TextView etName;
    public TextView etInputPhone;
    public TextView tvAmendPassword;
    /**
     * Holds the dialog currently on screen, so that a new showPhotoDialog call and the dialog's
     * own buttons can dismiss it.
     */
    public UploadPicDialog photoDialog;
    /**
     * Created in initView; the photo dialog's buttons use it, so a click before initView runs
     * would hit a null cropper.
     */
    public ImageCropper cropper;
    /**
     * Created on first use and then reused; its listeners are set again on each showNicknameDialog
     * call.
     */
    public InputDialog nameInputDialog;
    /**
     * Also created lazily; exitToLogin checks it for null because logout can only start from this
     * dialog, but the check keeps that independent.
     */
    public ConfirmDialog confirmDialog;

    //图片选择
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImageCropper.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == ImageCropper.REQUEST_ALBUM || requestCode == ImageCropper.REQUEST_CAMERA) {
                // The picker returns its selection as a serializable list under
                // "extra_result_items"; multi mode is off, so only the first item is read.
                ArrayList<ImageItem> pathList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // A null or empty list means nothing was picked, so no upload starts.
                if (StringUtils.isNull(pathList) || pathList.size() < 1)
                    return;
                String path = pathList.get(0).path.toString();
                if (!StringUtils.isEmpty(path)) {
                   uploadAvatar(path);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        // Cached values are shown first so the screen is filled before requestUserInfo answers.
        baseTitleTv.setText("个人信息");
        String phone = cacheHelper.getString("PHONE_NUM", "");
        String name = cacheHelper.getString("user_name", "");
        String iconUrl = cacheHelper.getString("user_icon", "");
        if (!StringUtils.isEmpty(name)) {
            etName.setText(name);
        }
        if (!StringUtils.isEmpty(phone)) {
            etInputPhone.setText(NumberUtils.maskPhoneNumber(phone));
        }
        if (!StringUtils.isEmpty(iconUrl)) {
            // The cached icon is a server-relative path, so the API base is prefixed; the avatar
            // from a user-info response is loaded as given.
            ImageLoader.loadRoundedImage(activity, "https://server.example/prod-api" + iconUrl, imgHead);
        }
        // Built here because showPhotoDialog's listeners depend on it.
        cropper = new ImageCropper(PersonalInfoActivity.this);
        //请求数据
        requestUserInfo();
    }

    /**
     * Single click handler for every bound view; the binding routes all clicks here and the switch
     * dispatches on the view id.
     */
    public void onViewClicked(View view) {
        //防止暴力点击操作
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_head:
                // With camera and storage permission already granted the picker dialog opens at
                // once; otherwise an explanation dialog comes first.
                if (PermissionHelper.getInstance(activity).checkPermissions(PermissionHelper.mediaPermissions)) {
                    //已有相机及读写权限
                    showPhotoDialog();

                } else {
                    //没有权限时先说明用途
                    showPermissionDialog("该功能会用到相机及读写权限，用于更改头像功能");
                }
                break;
            // The phone text and its surrounding row open the same screen.
            case R.id.et_input_phone:
            case R.id.ll_phone:
                ActivityLauncher.startActivity(activity, AmendPhoneNumActivity.class);
                break;
            case R.id.et_name:
                showNicknameDialog();
                break;
            case R.id.tv_amend_password:
                ActivityLauncher.startActivity(activity, AmendPasswordActivity.class);
                break;
            case R.id.tv_write_off:
                showConfirmDialog("注销提示", "注销后您的账号将无法使用");
                break;
            // Both agreement entries open CommonWebViewActivity and pass the page URL and the
            // title as extras.
            case R.id.tv_login_agreement: //xieyi
                Intent intent = new Intent();
                intent.setClass(activity, CommonWebViewActivity.class);
                intent.putExtra("webViewUrl", "https://server.example/h5/eastgoodshop.html");
                intent.putExtra("webTitle", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.tv_privacy_agreement:
                Intent intent1 = new Intent();
                intent1.setClass(activity, CommonWebViewActivity.class);
                intent1.putExtra("webViewUrl", "https://server.example/h5/agreement.html");
                intent1.putExtra("webTitle", "用户隐私协议");
                startActivity(intent1);
                break;
        }
    }

    /**
     * 退出登录
     */
    public final void exitToLogin() {
        //清空登录状态
        HttpRequest.clear();
        // Clears the HTTP state and the stored preferences before any screen closes, so the login
        // screen starts with no saved session.
        PrefsUtils.resetPreferences(activity);
        activity.finish();
        if (null != confirmDialog) {
            confirmDialog.dismiss();
        }
        // Finishes every activity the application tracks; the new-task flag then lets
        // LoginActivity start even though this activity has already called finish.
        ProjectApplication.getInstance().finishActivities();
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //请求退出登录
    public final void logout() {
        // Sends an empty DELETE as request 4; a successful reply in onResponse leads to
        // exitToLogin.
        showLoading();
        Map<String, String> params = new HashMap<>();
        RequestBuilder requestBuilder = HttpRequest.create(4, HttpMethod.Delete, "https://server.example/prod-api/mobile/userCenter/logout", BaseDataModel.class).putParams(params);
        requestBuilder.execute(this);
    }

    /**
     * Request 1; called from initView and again after each successful profile update, so the
     * screen always redraws from server data.
     */
    public final void requestUserInfo() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        RequestBuilder requestBuilder = HttpRequest.create(1, HttpMethod.Get, "https://server.example/prod-api/mobile/userCenter/getUserInfo", UserInfoModel.class).putParams(params);
        requestBuilder.execute(this);
    }

    /**
     * 弹出头像选择弹窗
     */
    public final void showPhotoDialog() {
        // Closing an open dialog first keeps repeated taps from stacking two pickers.
        if (null != photoDialog && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }

        photoDialog = new UploadPicDialog(this, "拍照", "从手机相册选择");
        photoDialog.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Album branch: closes the dialog, then opens the gallery in single-select mode with no
        // camera tile and cropping off.
        photoDialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != photoDialog && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // Unlike the camera branch, this one also resets the scale type to null before
                // opening the album.
                cropper.setScaleType(null);
                cropper.setMultiMode(false);
                cropper.setShowCamera(false);
                cropper.setCropSize(680, 420);
                cropper.setOutputSize(680, 420);
                cropper.setCrop(false);
                cropper.openAlbum();
            }
        });
        // Camera branch: the same single-image, no-crop setup, then the camera opens; the result
        // comes back through onActivityResult.
        photoDialog.setPhotographListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != photoDialog && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                cropper.setCrop(false);
                cropper.setMultiMode(false);
                cropper.setShowCamera(false);
                cropper.setCropSize(680, 420);
                cropper.setOutputSize(680, 420);
                cropper.takePhoto();
            }
        });
        photoDialog.show();
    }

    //昵称修改
    public final void showNicknameDialog() {
        // Reused across calls, so the title, hint and listeners are reset each time it is shown.
        if (nameInputDialog == null) {
            nameInputDialog = new InputDialog(activity);
        }
        nameInputDialog.setTitle("昵称修改");
        nameInputDialog.setHint("请输入昵称");
        //取消
        nameInputDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameInputDialog.dismiss();
            }
        });
        //确定
        nameInputDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = nameInputDialog.getInputText();
                // An empty nickname shows a toast and leaves the dialog open, so nothing is sent.
                if (StringUtils.isEmpty(nickname)) {
                    ToastUtils.show("请输入昵称");
                    return;
                }
                // The empty avatar argument makes updateProfile send only the nickname.
                updateProfile("", nickname);
                nameInputDialog.dismiss();
            }
        });
        nameInputDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameInputDialog.dismiss();
            }
        });
        nameInputDialog.show();
    }

    public final void showPermissionDialog(String tgs) {
        // Not cancelable, so one of the two buttons must be pressed; the positive one goes
        // straight to showPhotoDialog and no permission request is made here.
        new AlertDialog.Builder(activity)
                .setTitle("权限使用说明")
                .setMessage("" + tgs)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPhotoDialog();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false)
                .show();
    }

    public final void uploadAvatar(String path) {
        // Request 2 uploads the picked file under the form field "file"; onResponse then passes
        // the returned URL to updateProfile.
        File imgFile = new File(path);
        //上传图片
        RequestBuilder requestBuilder = HttpRequest.create(2, HttpMethod.Json, "https://server.example/prod-api/resource/oss/upload", UpFileModel.class)
                .putFilePatams("file", imgFile, false);
        requestBuilder.execute(this);
    }

    /**
     * 修改头像或昵称，为空的一项不提交
     */
    public final void updateProfile(String avatar, String nickName) {
        // Request 3; empty arguments are left out of the body, so one method serves both the
        // avatar path and the nickname path.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The user id comes from preferences that onResponse writes after request 1, so an update
        // made before that reply uses whatever value was stored earlier.
        params.put("userId", "" + PrefsUtils.getString(activity, "USER_ID"));
        // Example: updateProfile("", "abc") sends {userId, nickName:"abc"} only;
        // updateProfile(url, "") sends {userId, avatar:url} only.
        if (!StringUtils.isEmpty(avatar)) {
            params.put("avatar", "" + avatar);
        }
        if (!StringUtils.isEmpty(nickName)) {
            params.put("nickName", "" + nickName);
        }
        // The map is serialized with gson and sent as a JSON body in a PUT.
        RequestBuilder requestBuilder = HttpRequest.create(3, HttpMethod.Put, "https://server.example/prod-api/system/user/profile", BaseDataModel.class)
                .putJsonParams(gson.toJson(params));
        requestBuilder.execute(this);
    }

    //注销确认
    public final void showConfirmDialog(String title, String confirmContent) {
        // Created once and reused; exitToLogin dismisses the same instance.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(activity);
        }

        confirmDialog.setTitle("" + title);
        confirmDialog.setMessage("" + confirmContent);
        confirmDialog.setRightText("确定");
        confirmDialog.setLeftText("取消");
        confirmDialog.setLeftVisible(true);
        confirmDialog.setLeftTextColor(activity.getResources().getColor(R.color.color_1ECD99));
        confirmDialog.setRightTextColor(activity.getResources().getColor(R.color.color_c));
        //取消事件
        confirmDialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        //确定事件
        confirmDialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //防止暴力点击操作
                if (!isFastClick()) {
                    return;
                }
                // The confirm button is guarded by isFastClick as well, which keeps a double tap
                // from sending two logout requests.
                logout();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    //所有请求回调在此方法执行
    @Override
    public void onResponse(ResponseResult result) {
        // The loading indicator is hidden for every reply before any checks, including failed
        // ones.
        hideLoading();
        int requestCode = (int) result.requestId;
        // Failed requests are dropped here with no message, for all four ids.
        if (!result.success) {
            return;
        }
        switch (requestCode) {
            // User info: saves the id and review status to preferences, then redraws avatar,
            // nickname and masked phone from the response.
            case 1:
                UserInfoModel userInfoModel = (UserInfoModel) result.data;
                //成功响应
                if (StringUtils.isNull(userInfoModel)) {
                    return;
                }
                UserInfoModel.DataBean data = userInfoModel.getData();
                if (StringUtils.isNull(data)) {
                    return;
                }
                String cropCheckStatus = data.getCropCheckStatus();
                String userId = data.getUserId();
                // The id is stored before the status check, so updateProfile gets it even when the
                // status is empty.
                PrefsUtils.putString(activity, "USER_ID", "" + userId);
                // An empty status returns early, so avatar, nickname and phone are not redrawn in
                // that case.
                if (StringUtils.isEmpty(cropCheckStatus)) {
                    return;
                }
                PrefsUtils.putString(activity, "cropCheckStatus", cropCheckStatus);
                switch (cropCheckStatus) {
                    case "0":
                        break;

                    case "1":
                        break;

                    case "2":
                        break;
                }
                String avatar = data.getAvatar();
                if (!StringUtils.isEmpty(avatar)) {
                    // Loads the URL as returned, with R.mipmap.head as the fallback image.
                    ImageLoader.load(activity,avatar,imgHead,R.mipmap.head);
                }
                String nickName = data.getNickName();
                if (!StringUtils.isEmpty(nickName)) {
                    etName.setText(nickName);
                }
                String phonenumber = data.getPhonenumber();
                if (!StringUtils.isEmpty(phonenumber)) {
                    etInputPhone.setText("" + NumberUtils.maskPhoneNumber(phonenumber));
                }
                break;
            // Upload reply: a non-empty URL starts request 3 with only the avatar set.
            case 2:
                UpFileModel upLoadFilesModel = (UpFileModel) result.data;
                //成功响应
                if (StringUtils.isNull(upLoadFilesModel)) {
                    return;
                }
                UpFileModel.DataBean upData = upLoadFilesModel.getData();
                if (StringUtils.isNull(upData)) {
                    return;
                }
                String url = upData.getUrl();
                if (!StringUtils.isEmpty(url)) {
                    updateProfile(url, "");
                }
                break;
            // Profile update reply: shows the server message, tells MineFragment to refresh
            // through EventBus, and asks for user info again to redraw this screen.
            case 3:
                BaseDataModel baseDataModel = (BaseDataModel) result.data;
                //成功响应
                if (StringUtils.isNull(baseDataModel)) {
                    return;
                }
                ToastUtils.show("" + baseDataModel.getMsg());
                //刷新我的页面
                EventBus.getDefault().post(new CommonEvent("MineFragment_refresh"));
                requestUserInfo();
                break;
            // Logout reply: exitToLogin runs only when a response body is present.
            case 4:
                BaseDataModel baseDataModel1 = (BaseDataModel) result.data;
                //成功响应
                if (StringUtils.isNull(baseDataModel1)) {
                    return;
                }
                exitToLogin();

                break;
        }
    }
}
