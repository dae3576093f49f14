/*
 * Shows the signed-in user's profile page: the cached name, a masked phone number and an avatar
 * appear first, then server data arrives from a user-info request that also records the company id
 * and the verification status. Both network calls go through HttpRequest with this fragment as
 * listener, and onResponse tells them apart by request id. The status that response saves under
 * "cropCheckStatus" is read back on each click to gate the management screens, and corpId, set
 * only by the same response, is passed to them. Logout runs through a reused confirm dialog, then
 * a delete request, then a reset of stored preferences and a jump to the login screen.
 */
package com.brivotix.hnyl.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.ResultModle;
import com.brivotix.hnyl.model.UserInfoModel;
import com.brivotix.hnyl.ui.login.LoginActivity;
import com.brivotix.hnyl.ui.mine.CompanySetActivity;
import com.brivotix.hnyl.ui.mine.FarmManageActivity;
import com.brivotix.hnyl.ui.mine.MemberManageActivity;
import com.brivotix.hnyl.ui.mine.PersonalInfoActivity;
import com.brivotix.hnyl.ui.mine.RealNameSelectActivity;
import com.brivotix.hnyl.utils.views.RoundImageView;

import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.ImageLoader;
import app.lunar.NumberUtils;
import app.lunar.PrefsUtils;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.navigation.ActivityLauncher;
import app.base.BaseFragment;
import app.upgrade.dialog.ConfirmDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的页面
 * 
 */
public class MineFragment extends BaseFragment implements ResponseListener {
    /**
     * Bound by the view binding and set back to null when it unbinds, which is why onResponse
     * checks it before use.
     */
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public RoundImageView mImgHeaderPor;

    public TextView tvPhoneNum;

    public ImageView imgRealHint;

    public TextView tvName;

    public LinearLayout llMeInfo;
    public LinearLayout llName;

    public LinearLayout llRealName;

    public TextView tv_real_hint;
    public LinearLayout llFarmManage;
    public LinearLayout llMemberManage;

    public LinearLayout llCompanySet;

    public TextView tvLogOut;

    /**
     * Company id from the latest user-info response; it stays null until one arrives, and member
     * management opens only once it is non-empty.
     */
    public String corpId;

    /**
     * Created on the first logout click and reused afterwards; its title, button texts and
     * listeners are set again on every click.
     */
    public ConfirmDialog logoutDialog;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
    @Override
    public void initViews() {
        super.initViews();
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        // Cached values fill the header at once, and loadUserInfo below replaces them with server
        // data when its response arrives. Each field is set only when its cached value is
        // non-empty, so otherwise the layout's own text stays.
        String phoneNum = pageHelper.getString("PHONE_NUM", "");
        String userName = pageHelper.getString("user_name", "");
        String header_portrait = pageHelper.getString("user_icon", "");
        if (!StringUtils.isEmpty(userName)) {
            tvName.setText(userName+" ");
        }
        if (!StringUtils.isEmpty(phoneNum)) {
            tvPhoneNum.setText(""+ NumberUtils.maskPhoneNumber(phoneNum));
        }
        if (!StringUtils.isEmpty(header_portrait)) {
            // The cached icon value is a path appended to the API base address to form the image
            // address.
            ImageLoader.loadRoundedImage(activity, "https://api.agri.example/prod-api"+header_portrait,mImgHeaderPor);
        }

        // 加载用户信息
        loadUserInfo();

    }

    /**
     * Pull-to-refresh only reloads user info; the spinner is stopped in onResponse, not here.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          loadUserInfo();
        }
    };

    public void OnClick(View view) {
        // Drops the click when isNotRapidClick reports it came too soon after the last one.
        if (!isNotRapidClick()) {
            return;
        }
        // Verification status saved by the last user-info response; a missing key reads as "0".
        String status = PrefsUtils.getStringOrDefault(activity, "cropCheckStatus", "0");
        switch (view.getId()) {
            case R.id.ll_me_info://个人信息

                ActivityLauncher.startActivity(getContext(), PersonalInfoActivity.class);
                break;

            case R.id.ll_real_name://实名

                if (!StringUtils.isEmpty(status)) {
                    // Both "0" and "1" open the verification screen, and "1" also shows an
                    // in-review toast; "2" only says the user is verified, and any other value
                    // does nothing.
                    switch (status) {
                        case "0":
                            // 实名认证
                            ActivityLauncher.startActivity(getActivity(), RealNameSelectActivity.class);

                            break;
                        case "1":
                            // 实名认证
                            ActivityLauncher.startActivity(getActivity(), RealNameSelectActivity.class);

                            ToastUtils.show("认证审核中");
                            break;
                        case "2":

                            ToastUtils.show("您已认证");
                            break;
                    }
                }
                break;

            case R.id.ll_farm_manage://农田管理

                // Blocks unless the status is "2": with "0" or "1" the toast appears and OnClick
                // returns, while an empty stored status lets the click through.
                if (!StringUtils.isEmpty(status) && !"2".equals(status)) {
                    ToastUtils.show("请先进行认证");
                    return;
                }
                ActivityLauncher.startActivity(getActivity(), FarmManageActivity.class);
                break;
            case R.id.ll_member_manage://成员管理
                if (!StringUtils.isEmpty(status) && !"2".equals(status)) {
                    ToastUtils.show("请先进行认证");
                    return;
                }

                // Until a user-info response has supplied a company id, this click does nothing.
                if (!StringUtils.isEmpty(corpId)) {
                    Intent intent = new Intent();
                    intent.setClass(activity, MemberManageActivity.class);
                    intent.putExtra("corpId", corpId);
                    startActivity(intent);
                }
                break;


            case R.id.ll_company_set://公司设置

                if (!StringUtils.isEmpty(status) && !"2".equals(status)) {
                    ToastUtils.show("请先进行认证");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(activity, CompanySetActivity.class);
                // Here corpId is passed even when it is still null.
                intent.putExtra("corpId",corpId);
                startActivity(intent);

                break;

            case R.id.tv_log_out://退出登录

                if (logoutDialog == null) {
                    logoutDialog = new ConfirmDialog(getContext());
                }

                logoutDialog.setTitle("您确定要退出吗？");
                logoutDialog.setLeftText("取消");

                logoutDialog.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        logoutDialog.dismiss();
                    }
                });

                logoutDialog.setRightText("确定");

                logoutDialog.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button has its own rapid-click check before it sends the
                        // logout request.
                        if (!isNotRapidClick()) {
                            return;
                        }
                        startLogout();

                    }
                });
                logoutDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    public final void startLogout() {
        // Sends a DELETE carrying the stored token as access_token under request id 1; onResponse
        // hides this indicator and then calls onLogoutSuccess.
        showLoading("正在加载",tvName);
        HashMap map = new HashMap();
        String req_token = PrefsUtils.getString(getContext(),"REQ_TOKEN");
        map.put("access_token",req_token);
        HttpRequest.create(1, HttpMethod.Delete, "https://api.agri.example/prod-api/auth/logout", ResultModle.class)
                .putParams(map).execute(this);

    }

    /**
     * 退出登录成功
     */
    public final void onLogoutSuccess() {
        // Runs from onResponse for request id 1 and does not look at the response data.
        app.upgrade.ToastUtils.showToast(getContext(), "退出成功");
        // 取消网络请求
        HttpRequest.cancelAll();

        // 清除缓存
        String phoneNum = pageHelper.getString("PHONE_NUM", "");
        // The phone number is read before the reset and written back after it, so it is the one
        // value kept while the rest is cleared.
        PrefsUtils.resetPreferences(getContext());
        pageHelper.putString("PHONE_NUM",phoneNum+"");
        // Closes the hosting activity and then asks the application to finish its activities
        // before login is opened.
        activity.finish();

        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }

        ProjectApplication.getInstance().finishActivities();
        Intent intent = new Intent();
        intent.setClass(getContext(), LoginActivity.class);
        // Login starts with FLAG_ACTIVITY_NEW_TASK, through the context of an activity that has
        // already been told to finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**加载用户信息*/
    public final void loadUserInfo() {
        // Sends an empty GET under request id 2, and the result arrives in onResponse. It is
        // called at view setup, on pull-to-refresh and on the "MineFragment_refresh" event, so
        // each of these stores the status and company id again.
        showDefaultLoading();
        HashMap params = new HashMap<>();
        HttpRequest.create(Integer.valueOf(2), HttpMethod.Get, "https://api.agri.example/prod-api/mobile/userCenter/getUserInfo", UserInfoModel.class)
                .putParams(params).execute(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request or result codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        // Delivered because useEventBus returns true; only the message "MineFragment_refresh"
        // triggers a reload, and other events are ignored.
        if (event != null) {
            String message = event.getMsg();
            if ("MineFragment_refresh".equals(message)) {
                // 刷新数据
                loadUserInfo();
            }

        }
    }

    @Override
    public void onResponse(ResponseResult response) {

        // The spinner and the loading indicator are both cleared before dispatch, for either
        // request id.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        hideLoading();

        // The code is the request id passed to create: 1 for logout, 2 for user info.
        int code = (Integer) response.requestId;
        switch (code) {
            case 1:   //退出登录
                 onLogoutSuccess();
                break;

            case 2:   //用户信息
                UserInfoModel userInfo = (UserInfoModel) response.data;
                // Fields are read only when the model and its data block are non-empty; otherwise
                // the screen keeps what initViews showed.
                if (!StringUtils.isEmpty(userInfo)) {
                    UserInfoModel.DataBean data = userInfo.getData();
                    if (!StringUtils.isEmpty(data)) {

                        String cropCheckStatus = data.getCropCheckStatus();
                        String userId = data.getUserId();
                        corpId = data.getCorpId();//公司ID
                        // Concatenating with "" stores a null id as the text "null".
                        PrefsUtils.putString(activity, "USER_ID",userId+"");
                        PrefsUtils.putString(activity, "corpId",corpId+"");
                        if (!StringUtils.isEmpty(cropCheckStatus)) {
                            // Saved before the label switch, so OnClick sees the new status even
                            // for values other than "0", "1" or "2", which leave the label as it
                            // was.
                            PrefsUtils.putString(activity, "cropCheckStatus",cropCheckStatus);
                            // Each known status sets the label text and colour; the verified icon
                            // is shown only for "2".
                            switch (cropCheckStatus) {
                                case "0":
                                    tv_real_hint.setText("未认证");
                                    tv_real_hint.setTextColor(activity.getResources().getColor(R.color.color_ff0000));
                                    imgRealHint.setVisibility(View.GONE );
                                    break;
                                case "1":
                                    tv_real_hint.setText("审核中");
                                    tv_real_hint.setTextColor(activity.getResources().getColor(R.color.color_FFB100));
                                    imgRealHint.setVisibility(View.GONE );
                                    break;
                                case "2":
                                    tv_real_hint.setText("已认证");
                                    tv_real_hint.setTextColor(activity.getResources().getColor(R.color.color_54b723));
                                    imgRealHint.setVisibility(View.VISIBLE );
                                    break;
                            }
                        }

                        String avatar = data.getAvatar();
                        if (!StringUtils.isEmpty(avatar)) {
                            // The avatar is loaded as given, with the head image as placeholder.
                            ImageLoader.load(activity,avatar,mImgHeaderPor,R.mipmap.head);
                        }

                        String nickName = data.getNickName();
                        if (!StringUtils.isEmpty(nickName)) {
                            tvName.setText(nickName);
                        }
                        if (!StringUtils.isEmpty(nickName)) {
                            // Stored under the "user_name" key that initViews reads for the cached
                            // name.
                            PrefsUtils.putString(activity, "user_name",nickName);
                        }
                        String phonenumber = data.getPhonenumber();
                        if (!StringUtils.isEmpty(phonenumber)) {
                            // Masked the same way as the cached number in initViews.
                            tvPhoneNum.setText(""+ NumberUtils.maskPhoneNumber(phonenumber));
                        }
                    }
                }

                break;
            default:
                break;

        }
    }
}
