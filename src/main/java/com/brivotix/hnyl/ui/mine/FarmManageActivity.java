/*
 * Shows the saved farm name under a fixed title and routes taps on the page to one of three
 * actions: closing the screen, opening the farm switcher, or opening farm setup.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.ui.login.FarmSetActivity;

import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;

/**
 * 农场管理: shows the current farm; ll_cut switches farm (FarmCutActivity), tv_farm_set adds a farm
 * (FarmSetActivity).
 */
public class FarmManageActivity extends BaseActivity {
    /**
     * These views are dereferenced without null checks in initView and onResume, so they must be
     * bound before either runs.
     */
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView baseRightBtn;
    public TextView tv_farm_name;
    public LinearLayout llCut;
    public TextView tvFarmSet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_manage;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("农场管理");
        // The shared title bar has no right-hand action on this screen.
        baseRightBtn.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every return, so a switch or a new farm shows at once.
        tv_farm_name.setText(PrefsUtils.getString(activity, "farmName", ""));
    }

    public void onViewClicked(View view) {
        // A tap goes ahead only when isFastClick returns true; otherwise it is dropped.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
            // The back arrow and btn_next both just close this screen.
            case R.id.btn_next:
                finish();
                break;
            // Any id not listed falls through and does nothing.
            case R.id.ll_cut:
                ActivityLauncher.startActivity(activity, FarmCutActivity.class);
                break;
            case R.id.tv_farm_set:
                ActivityLauncher.startActivity(activity, FarmSetActivity.class);
                break;
        }
    }
}
