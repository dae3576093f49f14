/*
 * Shows a device as two tabs, alarm/capture and settings, each backed by a fragment that receives
 * the device id, serial and type from this activity's intent. initView reads the extras, sets the
 * title from deviceName when one is present, and then calls setupTabs. setupTabs builds the tabs
 * and fragments in matching order and connects them to the ViewPager. Activity results are
 * forwarded to every fragment so each can handle its own requests.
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
import com.brivotix.hnyl.ui.fragment.internet.EqSmartPoliceFragment;
import com.brivotix.hnyl.ui.fragment.internet.EqSmartSetFragment;

import app.utils.StringUtils;
import app.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PoliceSetActivity extends BaseActivity {
    public View statusBar;

    public ImageView baseBackImg;

    public TextView baseTitleTv;

    public ImageView img_base_right_search;

    public ImageView imgBaseRightAdd;

    public XTabLayout mXLayout;

    public ViewPager vpDetails;

    /**
     * Kept in the same order as mTabTitles; TabPagerAdapter receives both lists, so index i in
     * each describes the same page.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public List<String> mTabTitles = new ArrayList<>();

    public LinearLayout base_view_black;

    public String deviceId;

    public String deviceSerial;

    public String deviceName;

    public String deviceType;

    /**
     * 把哪一个tab置为初始
     */
    public int selectType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wit_console;
    }

    @Override
    public void initView() {

        base_view_black.setBackgroundColor(activity.getResources().getColor(R.color.white));

        img_base_right_search.setVisibility(View.GONE);
        img_base_right_search.setImageResource(R.mipmap.search_black);

        deviceId = getIntent().getStringExtra("deviceId");
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        deviceName = getIntent().getStringExtra("deviceName");
        deviceType = getIntent().getStringExtra("deviceType");
        // selectType picks the page shown first, 0 for alarm/capture and 1 for settings, with 0
        // when the extra is absent.
        selectType = getIntent().getIntExtra("selectType",0);
        // With no deviceName the title keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(deviceName)){
            baseTitleTv.setText(deviceName+"");
        }

        setupTabs();
    }

    public void onViewClicked(View view) {
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
        }
    }

    /**
     * Appends to mTabTitles and fragments, so it expects both lists empty and a single call; a
     * second call would double every tab.
     */
    public void setupTabs() {
        mTabTitles.add("报警/抓拍");
        mTabTitles.add("设置");
        mXLayout.setxTabDisplayNum(mTabTitles.size());

        for (int i = 0; i < mTabTitles.size(); i++) {
            final String title = mTabTitles.get(i);
            XTabLayout.Tab tabAt = mXLayout.newTab();
            tabAt.setText(title + "");
            mXLayout.addTab(tabAt);

            Fragment fragment;
            Bundle bundle = null;
            // The case labels must match the titles added above exactly; a title with no case
            // would add a tab with no fragment and put the two lists out of step.
            switch (title) {
                case "报警/抓拍":
                    fragment = new EqSmartPoliceFragment();
                    fragments.add(fragment);
                    bundle = new Bundle();
                    // Both fragments receive the device id under the key equipmentId, not
                    // deviceId.
                    bundle.putString("equipmentId", deviceId);
                    bundle.putString("deviceSerial", deviceSerial);
                    bundle.putString("deviceType", deviceType);
                    fragment.setArguments(bundle);
                    break;
                case "设置":
                    fragment = new EqSmartSetFragment();
                    fragments.add(fragment);
                    bundle = new Bundle();
                    bundle.putString("equipmentId", deviceId);
                    bundle.putString("deviceSerial", deviceSerial);
                    bundle.putString("deviceType", deviceType);
                    fragment.setArguments(bundle);
                    break;
            }

        }
        vpDetails.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, mTabTitles));
        mXLayout.setupWithViewPager(vpDetails);
        vpDetails.setCurrentItem(selectType,true );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to both fragments, so each fragment also sees request codes issued by
        // the other.
        if (fragments != null) {
            for (Fragment fragment : this.fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
    }
}
