/*
 * Shows the producer details of one harvest's trace record and links to the farm intro and farm
 * environment screens. initView reads plotId, harvestId and sourceId from the "mBundle" extra and
 * calls loadTrace. The reply fills in the name, qualification, phone, intro status and environment
 * image count, and keeps farmProfile for the intro screen. A CommonEvent with the message
 * "FirmPerfectActivity_refresh" triggers the same reload, and leaving through the back image posts
 * "LookSourceActivity_refresh".
 */
package com.brivotix.hnyl.ui.source;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.species.LookSourceModel;
import com.brivotix.hnyl.ui.farm.FarmEnvironmentActivity;
import com.brivotix.hnyl.ui.farm.FarmIntroActivity;

import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.ActivityUtil;
import app.utils.StringUtils;
import app.navigation.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

/**
 * 生产企业
 */
public class FirmPerfectActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView baseRightBtn;
    public View baseDivider;
    public View statusBar;

    public TextView tvFirmName;
    public LinearLayout llFirmName;
    public TextView tvFarmIntro;
    public LinearLayout llFarmIntro;
    public TextView tvEnvironment;
    public LinearLayout llEnvironment;
    public TextView tvCertification;
    public LinearLayout llCertification;
    public TextView tvServiceTel;
    public LinearLayout llServiceTel;

    /*数据 */
    public String plotId;
    public String harvestId;
    public String sourceId;
    /**
     * Taken from the most recent trace reply and passed to the intro screen; it is null until that
     * reply arrives.
     */
    public String farmProfile;


    @Override
    public int getLayoutId() {
        return R.layout.activity_firm_perfect;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView() {
        ActivityUtil.setTranslucentStatusBar(this);
        ActivityUtil.setLightStatusBar(this);
        baseTitleTv.setText("生产企业");
        Bundle bundle = getIntent().getBundleExtra("mBundle");
        // Throws a NullPointerException if the launching Intent has no "mBundle" extra.
        plotId = bundle.getString("plotId");
        harvestId = bundle.getString("harvestId");
        sourceId = bundle.getString("sourceId");


        loadTrace();
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread, whatever the method name
     * suggests; only an exact message match triggers a reload.
     */
    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event != null && "FirmPerfectActivity_refresh".equals(event.getMsg())) {
            loadTrace();
        }
    }

    public void onViewClicked(View view) {
        // Clicks are ignored whenever isFastClick() returns false.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img: {
                EventBus.getDefault().post(new CommonEvent("LookSourceActivity_refresh"));//更新
                finish();
                break;
            }
            case R.id.ll_farm_intro: { // 农场介绍
                // The intro screen receives the profile text from the most recent reply; tapping
                // before that reply arrives sends null.
                Bundle bundle = new Bundle();
                bundle.putString("sourceId", sourceId);
                bundle.putString("farmProfile", farmProfile);
                ActivityLauncher.startActivityWithBundle(activity, FarmIntroActivity.class, "mBundle", bundle);
                break;
            }
            case R.id.ll_environment: { // 农场环境
                // The environment screen receives the same three ids this screen was opened with.
                Bundle bundle = new Bundle();
                bundle.putString("plotId", plotId);
                bundle.putString("harvestId", harvestId);
                bundle.putString("sourceId", sourceId);
                ActivityLauncher.startActivityWithBundle(activity, FarmEnvironmentActivity.class, "mBundle", bundle);
                break;
            }
        }
    }


    /**
     * 获取溯源数据
     */
    public final void loadTrace() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("plotId", "" + plotId);
        map.put("harvestId", "" + harvestId);
        // Request id 1 is the only id that onResponse handles in this class.
        HttpRequest.create(1, HttpMethod.Get, "https://api.example/prod-api/mobile/plotHarvestTrace/getTraceByHarvest", LookSourceModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // hideLoading runs before the success check, so a failed reply also clears the indicator.
        hideLoading();
        int dataType = (int) result.requestId;
        if (!result.success)
            return;
        switch (dataType) {
            case 1: {
                LookSourceModel model = (LookSourceModel) result.data;
                if (StringUtils.isEmpty(model)) {
                    break;
                }
                LookSourceModel.DataBean data = model.getData();
                if (StringUtils.isEmpty(data)) {
                    break;
                }
                // Company name, qualification and phone are shown in their rows.
                tvFirmName.setText(data.getProductionCorpName());
                farmProfile = data.getFarmProfile();
                List environmentImage = data.getEnvironmentImage();
                tvCertification.setText(data.getCorpQualification());
                tvServiceTel.setText(data.getServiceTel());

                // The row shows only a marker, not the intro text: a non-empty profile shows the
                // fixed "set" label, and otherwise the text is cleared.
                if (!StringUtils.isEmptyString(farmProfile)) {
                    tvFarmIntro.setText("已设置");
                } else {
                    tvFarmIntro.setText("");
                }


                // Shows the image count, so a list of 4 gives "已上传4张"; otherwise the text is
                // cleared.
                if (!StringUtils.isEmpty(environmentImage)) {
                    tvEnvironment.setText("已上传" + environmentImage.size() + "张");
                } else {
                    tvEnvironment.setText("");
                }


                break;
            }
        }
    }
}
