/*
 * Lets the user edit the farm profile text of one trace record and save it. initView reads the
 * record id and the current text from the "mBundle" extra and prefills the field. The save button
 * checks the trimmed text, then saveProfile sends it as a JSON PUT with request id 1. Only when
 * that answer succeeds does onResponse show a toast, post the refresh event and close the screen.
 */
package com.brivotix.hnyl.ui.farm;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;

import java.util.HashMap;

import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 农场介绍：编辑溯源里的农场介绍文字。mBundle {sourceId, farmProfile (may be null)} from
 * FirmPerfectActivity; saved with PUT plotHarvestTrace {id, farmProfile}, then the producer page reloads.
 */
public class FarmIntroActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public EditText etFarmProfile;
    public TextView tvSave;

    /**
     * Id of the trace record, sent as "id" in the PUT body. Because the body uses "" + sourceId, a
     * missing extra is sent as the text "null".
     */
    public String sourceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_intro;
    }

    @Override
    public void initView() {
        baseBackImg = (ImageView) findViewById(R.id.base_back_img);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        etFarmProfile = (EditText) findViewById(R.id.et_farm_profile);
        tvSave = (TextView) findViewById(R.id.tv_save);
        baseTitleTv.setText("农场介绍");

        // The bundle is used without a null check, so this screen requires the "mBundle" extra.
        Bundle bundle = getIntent().getBundleExtra("mBundle");
        sourceId = bundle.getString("sourceId");
        String farmProfile = bundle.getString("farmProfile");
        // A null or empty profile leaves the field blank, so the layout hint shows instead of the
        // text "null".
        if (!StringUtils.isEmptyString(farmProfile)) {
            etFarmProfile.setText(farmProfile);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        baseBackImg.setOnClickListener(listener);
        tvSave.setOnClickListener(listener);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_save:
                // Saving continues only when isFastClick() returns true; otherwise the tap does
                // nothing.
                if (!isFastClick()) {
                    return;
                }
                // The text is trimmed first, so input made only of spaces counts as empty and gets
                // the toast instead of being sent.
                String farmProfile = etFarmProfile.getText().toString().trim();
                if (StringUtils.isEmptyString(farmProfile)) {
                    ToastUtils.show("请输入农场介绍");
                    return;
                }
                saveProfile(farmProfile);
                break;
        }
    }

    /** 保存农场介绍 */
    public final void saveProfile(String farmProfile) {
        // The loading view is closed at the top of onResponse, which runs for failures as well as
        // successes.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + sourceId);
        map.put("farmProfile", farmProfile);
        HttpRequest.create(1, HttpMethod.Put, "https://api.example/prod-api/mobile/plotHarvestTrace", BaseDataModel.class)
                .putJsonParams(gson.toJson(map))
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        // On failure the screen stays open and the typed text is kept.
        if (!result.success) {
            return;
        }
        // saveProfile is the only sender and always uses id 1, so this branch handles every
        // successful answer.
        if ((Integer) result.requestId == 1) {
            ToastUtils.show("保存成功");
            EventBus.getDefault().post(new CommonEvent("FirmPerfectActivity_refresh"));
            finish();
        }
    }
}
