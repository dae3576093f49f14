/*
 * Drives an aeration pump settings screen with three on/off flags mirrored onto switch buttons and
 * a list of start/end time rows shown through OxygenationTimeAdapter. initView syncs the switches,
 * creates timeAdapter and attaches the row listener, so it must run before any click handler
 * fires. Row taps go through initAdapterListener, which toggles a row, deletes it, or records
 * which row and which time field is being edited. showTimePickerDialog then writes the picked time
 * back into that row. Top-level clicks arrive in onViewClicked, which flips a flag together with
 * its button or appends a new row.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.internet.OxygenationAddTimeModel;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

import app.base.dialog.TimePickerDialog;
import app.utils.StringUtils;
import app.equipment.adapter.OxygenationTimeAdapter;

import java.util.ArrayList;
import java.util.List;

public class OxygenationSetActivity extends BaseActivity {

    public View statusBar;

    public ImageView baseBackImg;

    public TextView baseTitleTv;

    public ImageView imgBaseRightAdd;

    public View baseDivider;

    public LinearLayout baseViewBlack;

    public EditText tvSerialNumber;

    public TextView tvPlotName;

    public EaseSwitchButton switchBtn;

    public TextView tvAddTime;

    public LinearLayout llAddTime;

    public RecyclerView rvTimeList;

    public TextView tvRelevanceSensor;

    public EditText etWaterDown;

    public EditText etWaterUp;

    public EaseSwitchButton waterSwitchBtn;

    public EditText etOxygenDown;

    public EditText etOxygenUp;

    public EaseSwitchButton oxygenSwitchBtn;

    public TextView tvCancel;

    public TextView tvSave;

    public LinearLayout llBottom;

    /**
     * These three flags are the source of truth for the switches; the views are only synced from
     * them, so they start open and initView pushes that state onto the buttons.
     */
    public boolean switchOpen = true;
    public boolean waterSwitchOpen = true;
    public boolean oxygenSwitchOpen = true;

    //增氧时间列表
    public OxygenationTimeAdapter timeAdapter;
    /**
     * Rows added by ll_add_time go here; once passed to setNewInstance this is the list the
     * adapter holds, so removing from it changes what the adapter shows.
     */
    public List<OxygenationAddTimeModel> timeList = new ArrayList<>();

    //选中的position
    public int selectedPosition = -1;

    //选中的是否为结束时间
    private boolean selectingEndTime = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_oxygenation_set;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("增氧泵设置");
        baseViewBlack.setBackgroundColor(activity.getResources().getColor(R.color.white));

        if (switchOpen){
            switchBtn.openSwitch();
        }else {
            switchBtn.closeSwitch();
        }

        if (waterSwitchOpen){
            waterSwitchBtn.openSwitch();
        }else {
            waterSwitchBtn.closeSwitch();
        }

        if (oxygenSwitchOpen){
            oxygenSwitchBtn.openSwitch();
        }else {
            oxygenSwitchBtn.closeSwitch();
        }



        // The adapter is not given timeList here; rows reach it only when ll_add_time passes
        // timeList through setNewInstance.
        timeAdapter = new OxygenationTimeAdapter(activity, null);
        rvTimeList.setLayoutManager(new LinearLayoutManager(activity));
        rvTimeList.setAdapter(timeAdapter);
        // Must come after the adapter is created, because the listener is set on timeAdapter and
        // that field is null before the line above.
        initAdapterListener();

    }

    public final void initAdapterListener() {
        timeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OxygenationAddTimeModel model = timeAdapter.getData().get(position);
                if (!StringUtils.isEmpty(model)) {

                    // The swipe layout is looked up for every tap but used only by the delete
                    // case, to close the row's open menu.
                    EasySwipeMenuLayout layout = (EasySwipeMenuLayout) adapter.getViewByPosition(position, R.id.easy_swipe);
                    switch (view.getId()) {
                        case R.id.water_switch_btn:
                            // Flips the row model's own open flag; the screen-level
                            // waterSwitchOpen is not touched.
                            if (model.isOpen()) {
                                model.setOpen(false);
                            } else {
                                model.setOpen(true);
                            }
                            timeAdapter.notifyDataSetChanged();
                            break;

                        case R.id.tv_delete:
                            // Only a model held in timeList is deleted; resetStatus closes the
                            // swipe menu on that row view before the data changes.
                            if (timeList.contains(model)) {
                                selectedPosition = position;
                                layout.resetStatus();
                                timeList.remove(model);
                                timeAdapter.notifyDataSetChanged();
                            }
                            break;

                        // Both time fields record the row and open the same picker; the callback
                        // writes the field that was tapped.
                        case R.id.tv_start_time:
                            selectedPosition = position;
                            selectingEndTime = false;
                            showTimePickerDialog();
                            break;

                        case R.id.tv_end_time:
                            selectedPosition = position;
                            selectingEndTime = true;
                            showTimePickerDialog();
                            break;

                    }
                }
            }
        });
    }

    /**
     * Opens one time picker whose callback reads selectedPosition and selectingEndTime when it
     * fires, so both must already be set, as the tv_start_time and tv_end_time cases do before
     * calling here.
     */
    public final void showTimePickerDialog() {
        TimePickerDialog.TimePickerBuilder builder = new TimePickerDialog.TimePickerBuilder(activity);
        builder.setCallback(new TimePickerDialog.TimePickerCallback() {
            @Override
            public void onTimeSelected(int[] result) {

                // Hour and minute as the adapter writes them: {8, 30} stores "8:30".
                String startTime = result[0] + ":" + result[1];

                if (selectingEndTime) {
                    // For example, tapping the end time on row 2 sets selectedPosition to 2 and
                    // selectingEndTime to true, so only row 2's end time is replaced.
                    timeAdapter.getData().get(selectedPosition).setEndTime(startTime);
                } else {
                    timeAdapter.getData().get(selectedPosition).setStartTime(startTime);
                }

                timeAdapter.notifyDataSetChanged();


            }
            @Override
            public void onCancel() {

            }
        });
        builder.build().show();
    }

    public void onViewClicked(View view) {
        // A click is handled only when isFastClick returns true; otherwise it is dropped before
        // any flag or list changes.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.switch_btn:
                // Flag and button change together, so the state initView syncs from and what the
                // user sees stay equal; the water and oxygen cases follow the same pattern.
                if (switchOpen){
                    switchOpen = false;
                    switchBtn.closeSwitch();
                }else {
                    switchOpen = true;
                    switchBtn.openSwitch();
                }
                break;
            case R.id.water_switch_btn:
                if (waterSwitchOpen){
                    waterSwitchOpen = false;
                    waterSwitchBtn.closeSwitch();
                }else {
                    waterSwitchOpen = true;
                    waterSwitchBtn.openSwitch();
                }
                break;
            case R.id.oxygen_switch_btn:
                if (oxygenSwitchOpen){
                    oxygenSwitchOpen = false;
                    oxygenSwitchBtn.closeSwitch();
                }else {
                    oxygenSwitchOpen = true;
                    oxygenSwitchBtn.openSwitch();
                }
                break;
            case R.id.ll_add_time:
                // Each tap appends a new model at the end of timeList.
                OxygenationAddTimeModel model = new OxygenationAddTimeModel();
                timeList.add(model);
                timeAdapter.setNewInstance(timeList);
                // setNewInstance skips the refresh when handed the list it already holds.
                timeAdapter.notifyDataSetChanged();
                break;
        }
    }
}
