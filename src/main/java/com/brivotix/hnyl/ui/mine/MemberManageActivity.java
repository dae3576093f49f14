/*
 * Adds a user to the corporation named by the corpId intent extra. On confirm, onViewClicked
 * normalizes the name and phone and checks them. addMember then shows the loader and posts both
 * values as JSON with request id 1. onResponse hides the loader and, on success, toasts the server
 * message and closes the screen.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;

import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

import java.util.HashMap;

/**
 *@desc 成员管理
 */
public class MemberManageActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public EditText etName;
    public EditText etInputPhone;
    public TextView btnConfirm;
    public RelativeLayout rlSubmit;
    public View statusBar;

    /**
     * Read in initView from the intent; getStringExtra gives null when the caller leaves out
     * corpId, and that value is sent as it is.
     */
    public String corpId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_manage;
    }


    @Override
    public void onResponse(ResponseResult result) {
        // Hidden before the success check, so a failed request also clears the loader that
        // addMember showed.
        hideLoading();
        int requestId = (Integer) result.requestId;
        if (!result.success)
            return;
        if (requestId == 1) {
            BaseDataModel baseDataModel = (BaseDataModel) result.data;
            // Only a successful id-1 reply with a non-empty model shows its message and finishes;
            // a failure leaves the form open without a message.
            if (!StringUtils.isEmpty(baseDataModel)) {
                ToastUtils.show("" + baseDataModel.getMsg());
                finish();
            }
        }

    }

    @Override
    public void initView() {
        baseTitleTv.setText("成员管理");
        corpId = getIntent().getStringExtra("corpId");
    }

    public void onViewClicked(View view) {
        if (!isFastClick()) return;

        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_confirm:
                // Trimming and then removing every space turns " Li Ming " into "LiMing", and a
                // name of only spaces becomes empty and is rejected below.
                String name = etName.getText().toString().trim();
                name = name.replace(" ", "");
                String phone = etInputPhone.getText().toString().trim();
                phone = phone.replace(" ", "");

                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                // The phone is checked only for emptiness, not for length or digits.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }


                addMember();
                break;
        }
    }

    /**
     * Reads the fields itself with the same trim and space removal as onViewClicked, so the values
     * sent match the ones just checked.
     */
    public final void addMember() {
        showLoading();
        String name = etName.getText().toString().trim();
        name = name.replace(" ", "");
        String phone = etInputPhone.getText().toString().trim();
        phone = phone.replace(" ", "");

        HashMap params = new HashMap();
        params.put("corpId", corpId);

        params.put("nickName", name);
        params.put("phone", phone);

        String url = "https://api.agri-platform.example/prod-api/mobile/corp/addCorpUser";
        HttpRequest.create(1, HttpMethod.Json, url, BaseDataModel.class).isBindToLifecycle(false).putJsonParams(gson.toJson(params)).execute(this);
    }
}
