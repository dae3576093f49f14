/*
 * Shows one piece of equipment's control screen as two swipeable tabs, one for driving the device
 * and one for its settings. initView takes the EquipmentInfo passed in the intent and calls
 * initTabs only when it is present. initTabs builds one tab and one fragment per title, gives each
 * fragment the equipment id plus either the device serial (as deviceCode) or the device type, then
 * binds the fragments to the ViewPager and links the tab strip to it. The fragments list is shared
 * with onActivityResult, which forwards each result to every page.
 */
package com.brivotix.hnyl.ui.internet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.internet.EquipmentInfo;
import com.brivotix.hnyl.ui.fragment.internet.EqPumpFragment;
import com.brivotix.hnyl.ui.fragment.internet.EqSmartSetFragment;

import app.adapter.TabPagerAdapter;
import app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *智控仪
 */

public class WitConsoleActivity extends BaseActivity {
    public LinearLayout base_view_black;
    public View statusBar;
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public ImageView img_base_right_search;
    public ImageView imgBaseRightAdd;


    public XTabLayout mXLayout;
    public ViewPager vpDetails;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    public EquipmentInfo equipmentInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wit_console;
    }

    @Override
    public void initView() {
        base_view_black.setBackgroundColor(activity.getResources().getColor(R.color.white));
        baseTitleTv.setText("智控仪");
        // The search icon is hidden, so the image set next only shows if something later makes the
        // icon visible.
        img_base_right_search.setVisibility(View.GONE);
        img_base_right_search.setImageResource(R.mipmap.search_black);
        equipmentInfo = (EquipmentInfo) getIntent().getSerializableExtra("equipmentInfo");
        // Without equipment info, no tabs or pages are built.
        if (!StringUtils.isEmpty(equipmentInfo)) {
            initTabs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every page receives every result whatever its request code, so each page must ignore
        // codes it did not issue itself.
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment == null) continue;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onViewClicked(View view) {
        if (!isFastClick()) {
            return;
        }
        // The search icon is also routed here, but no case matches its id, so its clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
        }
    }

    public void initTabs() {

        tabTitles.add("控制设备");
        tabTitles.add("设置");
        // Tells the tab strip how many tabs to show at once, which is 2 here.
        mXLayout.setxTabDisplayNum(tabTitles.size());
        for (int i = 0; i < tabTitles.size(); i++) {
            String titleStr = tabTitles.get(i);
            final XTabLayout.Tab tab = mXLayout.newTab();
            tab.setText("" + titleStr);
            mXLayout.addTab(tab);
            Bundle params = new Bundle();
            String equipmentId = equipmentInfo.getId();
            String deviceCode = equipmentInfo.getDeviceSerial();
            Fragment fragment = null;
            // Keys on the exact title strings added above, so every title must have a case here;
            // otherwise fragment stays null when setArguments runs.
            switch (titleStr) {
                case "控制设备":
                    fragment = new EqPumpFragment();
                    // Fragments are added in title order, so position i in fragments lines up with
                    // tabTitles i, which is how the adapter pairs them.
                    fragments.add(fragment);
                    params.putString("deviceCode", deviceCode);
                    params.putString("equipmentId", equipmentId);
                    break;
                case "设置":
                    fragment = new EqSmartSetFragment();
                    fragments.add(fragment);
                    params.putString("equipmentId", equipmentId);
                    params.putString("deviceType", equipmentInfo.getDeviceType());
                    break;
            }
            fragment.setArguments(params);
        }

        vpDetails.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        mXLayout.setupWithViewPager(vpDetails);
        //默认显示第一页
        vpDetails.setCurrentItem(0, true);
    }

}
