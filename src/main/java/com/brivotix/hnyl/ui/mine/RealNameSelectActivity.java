/*
 * Lets the user pick a verification type from a server-supplied list, or from two fixed entries,
 * and opens either the company or the natural-person verification screen. initView creates an
 * empty adapter, attaches it to the list and sends two GET requests: request id 2 for the type
 * list and id 1 for user info. Both results return through onResponse, which dispatches on that
 * id. The user-info result stores cropCheckStatus in preferences. Each entry point reads that
 * stored value and shows a toast instead of navigating when it equals "2". onNewIntent requests
 * user info again so the stored status is refreshed.
 */
package com.brivotix.hnyl.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.UserInfoModel;
import com.brivotix.hnyl.model.mine.DictCorpListModel;

import app.data.request.HttpMethod;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.ui.adapter.misc.CorpSelectAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;

import java.util.HashMap;
import java.util.List;

/**
 * 实名选择页面
 * 用于选择企业认证或个人认证
 */
public class RealNameSelectActivity extends BaseActivity implements ResponseListener {

    // 视图绑定
    public TextView baseTitleTv;          // 页面标题
    /**
     * These view fields are filled by RealNameSelectActivity_ViewBinding and are null again after
     * its unbind.
     */
    public ImageView baseBackImg;         // 返回按钮
    public RecyclerView rv_real_name;     // 认证类型列表
    public LinearLayout llCompany;        // 企业认证入口
    public LinearLayout llPerson;         // 个人认证入口

    /**
     * Created in initView. setItemClickListener and onResponse both dereference it, so they rely
     * on initView having run first.
     */
    public CorpSelectAdapter adapter; // 认证类型适配器

    /**
     * 处理页面重新显示时的刷新
     *
     * @param intent 新的Intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes the stored cropCheckStatus whenever the activity receives a new intent, so the
        // "already verified" checks use current data.
        requestUserInfo();
    }

    /**
     * 页面初始化
     */
    @Override
    public void initView() {
        // 设置页面标题
        baseTitleTv.setText("企业认证");

        // 初始化列表适配器
        adapter = new CorpSelectAdapter(activity, null);
        // The adapter starts with no data. Rows appear only once the type-list response is passed
        // to setNewInstance.
        rv_real_name.setLayoutManager(new LinearLayoutManager(activity));
        rv_real_name.setAdapter(adapter);

        // 请求数据
        requestDictCorpList();
        // Both requests are sent without waiting, and their responses may arrive in either order
        // because onResponse tells them apart by request id.
        requestUserInfo();

        // 设置点击事件监听
        setItemClickListener();
    }

    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_select;
    }

    /**
     * 点击事件处理
     */
    public void onViewClicked(View view) {
        // 防止快速点击
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_company:
                // 企业认证入口
                String cropCheckStatus = PrefsUtils.getString2(activity, "cropCheckStatus", "0");
                if (!StringUtils.isEmpty(cropCheckStatus) && "2".equals(cropCheckStatus)) {
                    ToastUtils.showToast("您已认证");
                    return;
                }

                // Only one of the two entry layouts is marked selected, so the visual state
                // follows the last entry tapped.
                llCompany.setSelected(true);
                llPerson.setSelected(false);
                ActivityLauncher.startActivity(activity, RealCompanyActivity.class);
                break;
            case R.id.ll_person:
                // 个人认证入口
                String cropCheckStatus2 = PrefsUtils.getString2(activity, "cropCheckStatus", "0");
                if (!StringUtils.isEmpty(cropCheckStatus2) && "2".equals(cropCheckStatus2)) {
                    ToastUtils.showToast("您已认证");
                    return;
                }

                llCompany.setSelected(false);
                llPerson.setSelected(true);
                ActivityLauncher.startActivity(activity, RealNaturalPersonActivity.class);
                break;
        }
    }

    /**
     * 请求企业类型列表
     */
    public final void requestDictCorpList() {
        // The request id 2 passed to create is what sends this response to case 2 in onResponse.
        // The parameter map is empty.
        String url = "https://service.example/prod-api/mobile/dictCorp/listAll";
        // showLoading is matched by the hideLoading at the start of onResponse, which runs for
        // both successful and failed results.
        showLoading();
        HashMap map = new HashMap<>();
        HttpRequest.create(2, HttpMethod.Get, url, DictCorpListModel.class).putParams(map).execute(this);
    }

    /**
     * 请求用户信息
     */
    public final void requestUserInfo() {
        String url = "https://service.example/prod-api/mobile/userCenter/getUserInfo";
        showLoading();
        HashMap map = new HashMap<>();
        // Request id 1 routes this response to the user-info branch, which updates the stored
        // cropCheckStatus.
        HttpRequest.create(1, HttpMethod.Get, url, UserInfoModel.class).putParams(map).execute(this);
    }

    /**
     * 设置认证类型项点击事件
     */
    public final void setItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the outer adapter's current data list, which is whatever the
                // last type-list response installed.
                DictCorpListModel.DataBean dataBean = (DictCorpListModel.DataBean) RealNameSelectActivity.this.adapter.getData().get(position);
                if (!StringUtils.isEmpty(dataBean)) {
                    String cropCheckStatus = PrefsUtils.getString2(activity, "cropCheckStatus", "0");
                    if (!StringUtils.isEmpty(cropCheckStatus) && "2".equals(cropCheckStatus)) {
                        ToastUtils.showToast("您已认证");
                        return;
                    }

                    // The verified check above runs first, so a verified user never reaches
                    // selection or navigation.
                    String id = dataBean.getId();
                    String type = dataBean.getType();
                    String isLicense = dataBean.getIsLicense();
                    // String concatenation turns a null id into the text "null" rather than
                    // throwing. The same applies to type below.
                    RealNameSelectActivity.this.adapter.setSelectedId(id + "");

                    Intent intent = new Intent();
                    intent.putExtra("realType", type + "");
                    if (!StringUtils.isEmpty(isLicense)) {
                        // isLicense "0" opens the natural-person screen and "1" opens the company
                        // screen. Any other value opens nothing, yet the row has already been
                        // marked selected.
                        switch (isLicense) {
                            case "0": // 个人认证
                                intent.setClass(activity, RealNaturalPersonActivity.class);
                                startActivity(intent);
                                break;
                            case "1": // 企业认证
                                intent.setClass(activity, RealCompanyActivity.class);
                                startActivity(intent);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 处理网络请求响应
     */
    @Override
    public void onResponse(ResponseResult result) {
        // Loading is hidden before the success check, so a failed request also clears the
        // indicator.
        hideLoading();
        // requestId carries the number given to HttpRequest.create, here 1 or 2.
        int code = (int) result.requestId;
        // Failed responses are dropped with no message, so the list or stored status simply stays
        // as it was.
        if (!result.success) {
            return;
        }
        switch (code) {
            case 1: // 用户信息请求成功
                UserInfoModel userInfoModel = (UserInfoModel) result.data;
                if (!StringUtils.isEmpty(userInfoModel)) {
                    UserInfoModel.DataBean dataBean = userInfoModel.getData();
                    if (!StringUtils.isEmpty(dataBean)) {
                        String cropCheckStatus = dataBean.getCropCheckStatus();
                        if (!StringUtils.isEmpty(cropCheckStatus)) {
                            // 保存认证状态
                            PrefsUtils.putString(activity, "cropCheckStatus", cropCheckStatus);
                            switch (cropCheckStatus) {
                                case "0":
                                    // 不做操作
                                    break;
                                case "1":
                                    // 不做操作
                                    break;
                                case "2": // 认证通过
                                    // 不做操作
                                    break;
                            }
                        }
                    }
                }
                break;
            case 2: // 认证类型列表请求成功
                // The old rows are cleared before the new data is examined, so a response with no
                // list leaves the list empty instead of showing stale types.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                DictCorpListModel dictCorpListModel = (DictCorpListModel) result.data;
                if (!StringUtils.isEmpty(dictCorpListModel)) {
                    List<DictCorpListModel.DataBean> list = dictCorpListModel.getData();
                    if (!StringUtils.isEmpty(list)) {
                        // setNewInstance makes the received list the adapter's data, so
                        // getData().get(position) in the click listener indexes this list.
                        adapter.setNewInstance(list);
                    }
                }
                break;
        }
    }
}
