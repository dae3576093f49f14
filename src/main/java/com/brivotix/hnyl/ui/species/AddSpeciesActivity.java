/*
 * First step of adding a cultivated product. Picking the species label opens
 * SelectProductSpeciesActivity, whose result fills productItemId, breedType and breedUnit. Next
 * validates the chosen species and typed name, then passes them with the plot id and name from the
 * launching intent to AddSpeciesTwoActivity in a Bundle. onResponse handles a successful request 1
 * by showing a toast, posting a refresh event and finishing.
 */
package com.brivotix.hnyl.ui.species;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;

import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

/**
 * 添加种养品种
 */
public class AddSpeciesActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView tvProductSpecies;
    public EditText etProductName;
    public TextView btnNext;

    public RelativeLayout rlSubmit;

    /**
     * All null until set: plot fields come from the launching intent in initView, the rest from
     * the picker result.
     */
    public String productItemId, breedType, breedUnit, plotId, plotName;


    /**
     * Static reference to the latest shown instance, set in initView and never cleared here, so it
     * keeps that activity alive after it finishes.
     */
    public static AddSpeciesActivity instance = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_species;
    }

    @Override
    public void initView() {
        instance = this;
        baseTitleTv.setText("添加种养品种");
        PrefsUtils.getString3(activity, "farmId");
        // getStringExtra returns null when the extra is absent, and that null is forwarded
        // unchanged to the next screen.
        plotId = getIntent().getStringExtra("plotId");
        plotName = getIntent().getStringExtra("plotName");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of SelectProductSpeciesActivity, started with request code 1002
        if (requestCode == 1002 && data != null && resultCode == 1003) {
            // Reached only for result code 1003 with non-null data, so leaving the picker any
            // other way keeps the earlier selection.
            productItemId = data.getStringExtra("productItemId");
            breedType = data.getStringExtra("breedType");
            breedUnit = data.getStringExtra("breedUnit");
            String productName = data.getStringExtra("productName");
            // An empty productName leaves the label unchanged even though the three ids above were
            // already replaced.
            if (!StringUtils.isEmpty(productName)) {
                tvProductSpecies.setText(productName);
            }

        }
    }


    public void onViewClicked(View v) {
        if (!isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_product_species:
                // Request code 1002 must match the check in onActivityResult.
                ActivityLauncher.startActivityForResult(activity, SelectProductSpeciesActivity.class, 1002);
                break;
            case R.id.btn_next:
                // Only space characters are removed, e.g. " Red Apple " becomes "RedApple" and "
                // " becomes "", which fails the check below.
                String productName = etProductName.getText().toString().replace(" ", "");
                // The species is checked before the name, so with both missing only the species
                // prompt appears.
                if (StringUtils.isEmpty(productItemId)) {
                    ToastUtils.show("请选择产品种类");
                    return;
                }
                if (StringUtils.isEmpty(productName)) {
                    ToastUtils.show("请输入产品名称");
                    return;

                }

                // These keys must match what AddSpeciesTwoActivity reads from the bundle stored
                // under "mBundle".
                Bundle bundle = new Bundle();
                bundle.putString("plotId", plotId);
                bundle.putString("plotName", plotName);
                bundle.putString("productItemId", productItemId);
                bundle.putString("breedType", breedType);
                bundle.putString("breedUnit", breedUnit);
                bundle.putString("productName", productName);

                ActivityLauncher.startActivityWithBundle(activity, AddSpeciesTwoActivity.class, "mBundle", bundle);


                break;
        }
    }


    @Override
    public void onResponse(ResponseResult response) {
        // The loading indicator is hidden before the success check, so a failed response also
        // clears it.
        hideLoading();
        // The cast keeps only the int part of response.requestId, so request codes have to fit in an
        // int.
        int what = (int) response.requestId;
        if (!response.success) {
            return;
        }
        switch (what) {
            case 1:
                switch (what) {
                    case 1:
                        BaseDataModel baseJson = (BaseDataModel) response.data;
                        if (!StringUtils.isEmpty(baseJson)) {
                            ToastUtils.show("添加成功");
                            // Other screens listening on the default EventBus receive this
                            // CommonEvent and can refresh before this activity closes.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new CommonEvent("SourceFragment_refresh"));
                            finish();

                        }
                        break;

                }
                break;
            default:
                break;
        }
    }
}
