/*
 * Edits a list of aeration time ranges (OxygenationAddTimeModel), one row each, labelled by
 * position. Tapping the start or end text goes through pickTimeAt to showTimePicker, whose dialog
 * callback writes the chosen time to the item at that position, checks it against the other end of
 * the range, and calls notifyDataSetChanged to rebind. The switch flips isOpen on the item
 * directly. All state lives in the adapter's data list, which the static getters return, and the
 * delete view reaches the host through the child-click listener.
 */
package app.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.OxygenationAddTimeModel;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

import app.base.dialog.TimePickerDialog;
import app.base.dialog.DateUtils;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import java.util.List;

public class OxygenationTimeAdapter extends BaseQuickAdapter<OxygenationAddTimeModel, BaseViewHolder> {

    public Context context;
    public OxygenationTimeAdapter(Context context, List<OxygenationAddTimeModel> list) {
        super(R.layout.item_eq_oxygen_add_time, list);
        // Of these ids only tv_delete keeps child-click delivery to the host; convert gives the
        // start, end and switch views their own click listeners, which replace the adapter's one
        // since a view holds a single listener.
        addChildClickViewIds(R.id.tv_start_time, R.id.tv_end_time, R.id.water_switch_btn, R.id.tv_delete);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, OxygenationAddTimeModel item) {
        // Captured once per bind and used by all three listeners as the index into the data list;
        // each notifyDataSetChanged rebinds every row, so the captured value is refreshed after an
        // edit.
        final int position = helper.getLayoutPosition();
        TextView tvTimeHint = helper.getView(R.id.tv_time_hint);
        TextView tvStart = helper.getView(R.id.tv_start_time);
        TextView tvEnd = helper.getView(R.id.tv_end_time);
        EaseSwitchButton switchBtn = helper.getView(R.id.water_switch_btn);
        LinearLayout llRight = helper.getView(R.id.ll_right);

        // The label is 1-based: the row at position 0 shows "时间1", position 2 shows "时间3".
        tvTimeHint.setText("时间" + (position+1));

        String start = item.getStartTime();
        if (!StringUtils.isEmpty(start)) {
            tvStart.setText(start);
        } else {
            tvStart.setText("");
        }
        String end = item.getEndTime();
        if (!StringUtils.isEmpty(end)) {
            tvEnd.setText(end);
        } else {
            tvEnd.setText("");
        }
        boolean selected = item.isOpen();
        // Sets the switch's drawn state from isOpen on every bind, so a recycled row never keeps
        // another item's switch state.
        if (selected) {
            switchBtn.openSwitch();
        } else {
            switchBtn.closeSwitch();
        }
        // Replaces any child-click handling for the switch registered in the constructor, since a view holds
        // one click listener; the toggle is done here instead.
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three getters return the same data list, so this simply flips isOpen on the
                // item at position and rebinds.
                if (((OxygenationAddTimeModel) getSwitchItems(OxygenationTimeAdapter.this).get(position)).isOpen()) {
                    ((OxygenationAddTimeModel) getOffItems(OxygenationTimeAdapter.this).get(position)).setOpen(false);
                } else {
                    ((OxygenationAddTimeModel) getOnItems(OxygenationTimeAdapter.this).get(position)).setOpen(true);
                }
                // A full rebind redraws the switch from the updated isOpen value.
                notifyDataSetChanged();
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stype 0 selects the start time and 1 the end time in showTimePicker's switch.
                pickTimeAt(OxygenationTimeAdapter.this, position, 0);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickTimeAt(OxygenationTimeAdapter.this, position, 1);
            }
        });
    }

    /**
     * Gives static helpers and anonymous classes access to the data list (getData()) of the base
     * adapter.
     */
    public static List getSwitchItems(OxygenationTimeAdapter adapter) {
        return adapter.getData();
    }

    public static List getOffItems(OxygenationTimeAdapter adapter) {
        return adapter.getData();
    }

    public static List getOnItems(OxygenationTimeAdapter adapter) {
        return adapter.getData();
    }

    public static List getTimeItems(OxygenationTimeAdapter adapter) {
        return adapter.getData();
    }

    //选取时间
    public static void pickTimeAt(OxygenationTimeAdapter adapter, int index, int stype) {
        // Static entry point for the anonymous listeners; it only forwards to the instance method.
        adapter.showTimePicker(index, stype);
    }

    /**
     * The dialog returns its result later through the callback, so position and stype are captured
     * as final values and the item is looked up again at selection time.
     */
    public final void showTimePicker(final int position, final int stype) {
        TimePickerDialog.TimePickerBuilder builder = new TimePickerDialog.TimePickerBuilder(context);
        builder.setCallback(new TimePickerDialog.TimePickerCallback() {
            @Override
            public void onTimeSelected(int[] timeValues) {
                // Values {8, 5} give "8:5" with no zero padding; this same text is both stored on
                // the item and passed to DateUtils.toMillis for the range check.
                String selectTime = timeValues[0] + ":" + timeValues[1];
                OxygenationAddTimeModel item = (OxygenationAddTimeModel) getTimeItems(OxygenationTimeAdapter.this).get(position);
                String startTime = item.getStartTime();
                String endTime = item.getEndTime();
                switch (stype) {
                    case 0://开始
                        if (StringUtils.isEmpty(startTime)) {
                            item.setStartTime(selectTime);
                        }
                        if (!StringUtils.isEmpty(endTime)) {
                            long mselectTime = DateUtils.toMillis(selectTime);
                            long mEndTime = DateUtils.toMillis(endTime);
                            // Only a strictly later start is rejected, so equal start and end are
                            // accepted; on rejection the start is cleared to "" instead of keeping
                            // its earlier value.
                            if (mselectTime > mEndTime) {
                                ToastUtils.showToast("开始时间不能大于结束时间");
                                item.setStartTime("");
                            } else {
                                item.setStartTime(selectTime);
                            }
                        } else {
                            item.setStartTime(selectTime);
                        }
                        break;
                    case 1://结束时间
                        if (StringUtils.isEmpty(endTime)) {
                            item.setEndTime(selectTime);
                        }
                        if (!StringUtils.isEmpty(startTime)) {
                            long mStartTime = DateUtils.toMillis(startTime);
                            long mselectTime = DateUtils.toMillis(selectTime);
                            // Mirrors the start check: only a strictly earlier end is rejected,
                            // and the end is then cleared to "".
                            if (mselectTime < mStartTime) {
                                ToastUtils.showToast("结束时间应该大于开始时间");
                                item.setEndTime("");
                            } else {
                                item.setEndTime(selectTime);
                            }
                        } else {
                            item.setEndTime(selectTime);
                        }
                        break;
                }
                // Rebinds so the row shows the new or cleared time text.
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
        // onCancel is empty, so dismissing the picker leaves the item as it was.
        builder.build().show();
    }


}
