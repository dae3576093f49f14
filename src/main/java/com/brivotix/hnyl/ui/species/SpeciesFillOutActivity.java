/*
 * Collects a product name, strips its spaces and posts it as a JSON body with request id 1.
 * onViewClicked validates the input and calls submitProduct, which shows the loading indicator.
 * onResponse hides it and closes the screen once a successful reply carries data. Clicks are
 * handled only when isFastClick() returns true.
 */
package com.brivotix.hnyl.ui.species;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;

import app.data.request.HttpMethod;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;

import java.util.HashMap;
import java.util.Map;

public class SpeciesFillOutActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;

    public EditText etProductName;
    public TextView btnSubmit;
    public RelativeLayout rlSubmit;

    @Override
    public void initView() {

        baseTitleTv.setText("添加产品类型");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_species_fill_out;
    }

    public void onViewClicked(View view) {
        if (!isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_submit:
                // Only the space character is removed before the empty check, so a name of only
                // spaces is rejected with a toast and nothing is sent.
                if (StringUtils.isEmpty(etProductName.getText().toString().replace(" ", ""))){
                     ToastUtils.show("请输入产品名称");
                    return;
                }
               submitProduct();
                break;
        }
    }

    public final void submitProduct() {
        showLoading();
        // The same stripping as in the check is applied, so "red bean" is sent as "redbean".
        String s = etProductName.getText().toString().replace(" ", "");
        Map<String, Object> editMap = new HashMap<>();
        editMap.put("name", "" + s);
        // Request id 1 is the value onResponse's switch matches to pick the success handling.
        HttpRequest.create(1, HttpMethod.Json, "https://api.farm.example/prod-api/mobile/dictProductItem", BaseDataModel.class)
                .putJsonParams(gson.toJson(editMap))
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult responseResult) {
        // Loading is hidden before the success check, so it is dismissed on failed replies too.
        hideLoading();
        int what = (int) responseResult.requestId;
        if (!responseResult.success) return;
        switch (what) {
            case 1:
                // The screen closes only when the call succeeded and the returned model passes
                // StringUtils.isEmpty as non-empty; otherwise it stays open with no message.
                if (!StringUtils.isEmpty((BaseDataModel) responseResult.data)){
                    ToastUtils.show("添加成功");
                    finish();
                }
                break;
        }
    }
}
