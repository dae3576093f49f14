/*
 * Screen whose layout holds code and name inputs, a plot picker and an image picker. onViewClicked
 * closes the screen for the back image and ignores every other id. onResponse handles request id 1
 * by casting its data to EqSmartPoliceModel.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.internet.EqSmartPoliceModel;

import app.utils.StringUtils;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;

/**
 * @function: 智能调节器
 */

public class EqSmartRegulatorSetActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public EditText etEqCode;
    public EditText etEqName;
    public LinearLayout llSelectPlot;
    public ImageView imgIcon;
    public LinearLayout llSelectImg;

    @Override public int getLayoutId() {
        return R.layout.activity_eq_smart_regulator_set;
    }

    @Override public void initView() {
        String equipmentId = getIntent().getStringExtra("equipmentId");
    }

    public void onViewClicked(View view) {
        // When isFastClick() returns false the click is ignored.
        if (!isFastClick()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
        }
    }

    @Override
    public void onResponse(ResponseResult result) {
        // The loading indicator is hidden before the success check, so it clears on failure as
        // well.
        hideLoading();
        if (!result.success) return;
        switch ((int) result.requestId) {
            case 1:
                EqSmartPoliceModel model = (EqSmartPoliceModel) result.data;
                StringUtils.isEmpty(model);
                break;
        }
    }
}
