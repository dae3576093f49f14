/*
 * Screen that shows four alarm settings as on/off switches, each kept in step with a matching
 * boolean flag. initView sets the title and puts each switch in the state of its flag.
 * onViewClicked is reached through the binding's click listeners. For a switch it flips that flag
 * and the switch together; for the back or cancel button it closes the screen. All four flags
 * start true on every new instance.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

/**
 * @function: 报警设置
 */

public class EqPoliceSmartSetActivity extends BaseActivity {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public EaseSwitchButton noticeBoardSwitch;
    public TextView tvResidueDegree;
    public TextView tvRechargeBuy;
    public EaseSwitchButton voiceSwitch;
    public EaseSwitchButton offLineSwitch;
    public EaseSwitchButton electricitySwitch;
    public TextView tvCancel;
    public TextView tvSave;
    public LinearLayout llBottom;
    /**
     * Each flag mirrors the state its switch shows; code that changes one must change the other,
     * as onViewClicked does.
     */
    public boolean noticeBoardEnabled = true;
    public boolean voiceEnabled = true;
    public boolean offLineEnabled = true;
    public boolean electricityEnabled = true;

    @Override public int getLayoutId() {
        return R.layout.activity_police_smart_set;
    }

    @Override public void initView() {
        baseTitleTv.setText("报警设置");
        // With the default flags, all four switches are opened here.
        if (noticeBoardEnabled) noticeBoardSwitch.openSwitch();
        else noticeBoardSwitch.closeSwitch();
        if (voiceEnabled) voiceSwitch.openSwitch();
        else voiceSwitch.closeSwitch();
        if (offLineEnabled) offLineSwitch.openSwitch();
        else offLineSwitch.closeSwitch();
        if (electricityEnabled) electricitySwitch.openSwitch();
        else electricitySwitch.closeSwitch();
    }

    public void onViewClicked(View view) {
        // A click is dropped when isFastClick() returns false; this is on top of the debouncing
        // done by the binding's listeners.
        if (!isFastClick()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            // Toggle example: noticeBoardEnabled is true, a tap sets it to false and runs
            // closeSwitch; a second tap sets it back to true and opens the switch. The three cases
            // below follow the same pattern for their own flag and switch.
            case R.id.notice_board_switch:
                if (noticeBoardEnabled) {
                    noticeBoardEnabled = false;
                    noticeBoardSwitch.closeSwitch();
                } else {
                    noticeBoardEnabled = true;
                    noticeBoardSwitch.openSwitch();
                }
                break;
            case R.id.voice_switch:
                if (voiceEnabled) {
                    voiceEnabled = false;
                    voiceSwitch.closeSwitch();
                } else {
                    voiceEnabled = true;
                    voiceSwitch.openSwitch();
                }
                break;
            case R.id.off_line_switch:
                if (offLineEnabled) {
                    offLineEnabled = false;
                    offLineSwitch.closeSwitch();
                } else {
                    offLineEnabled = true;
                    offLineSwitch.openSwitch();
                }
                break;
            case R.id.electricity_switch:
                if (electricityEnabled) {
                    electricityEnabled = false;
                    electricitySwitch.closeSwitch();
                } else {
                    electricityEnabled = true;
                    electricitySwitch.openSwitch();
                }
                break;
            // Any id without a case here leaves the switch with no effect.
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

}
