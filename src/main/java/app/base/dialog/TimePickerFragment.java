/*
 * DialogFragment that shows a wheel-based date and time picker described by a PickerConfig.
 * Builder fills the config, and build hands it to create, which attaches it to a new fragment.
 * When the dialog is created, buildView inflates the layout, applies the config's title, button
 * texts and toolbar background, and hands the view and config to a WheelController. The sure
 * button calls submit, which converts the wheel selections into a start and an end time in epoch
 * milliseconds, passes them to the config's listener if one is set, and dismisses.
 */
package app.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solsarex.xtool.R;

import app.base.dialog.wheel.WheelController;
import app.base.dialog.wheel.config.PickerConfig;
import app.base.dialog.wheel.listener.OnTimeSetListener;
import app.base.dialog.wheel.mode.TimeMode;
import app.base.dialog.wheel.mode.TimeValue;

import java.util.Calendar;

public class TimePickerFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    public PickerConfig config;
    public WheelController wheel;
    /**
     * Set by submit: the start is the chosen date and minute, and the end is midnight at the start
     * of the chosen end day.
     */
    public long startMillis;
    public long endMillis;

    public static TimePickerFragment newInstance(PickerConfig config) {
        return create(config);
    }

    public static TimePickerFragment create(PickerConfig config) {
        TimePickerFragment dialog = new TimePickerFragment();
        dialog.setConfig(config);
        return dialog;
    }


    public final void setConfig(PickerConfig config) {
        this.config = config;
    }

    public static class Builder {
        public PickerConfig config;

        public Builder() {
            config = new PickerConfig();
        }

        public Builder setMode(TimeMode mode) {
            config.mode = mode;
            return this;
        }

        public Builder setMinTime(long minTime) {
            // Each time bound is wrapped in a TimeValue built from epoch milliseconds.
            config.minTime = new TimeValue(minTime);
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setMaxTime(long maxTime) {
            config.maxTime = new TimeValue(maxTime);
            return this;
        }

        public Builder setTimeRange(long startTime, long endTime) {
            config.startTime = new TimeValue(startTime);
            config.endTime = new TimeValue(endTime);
            return this;
        }

        public Builder setListener(OnTimeSetListener listener) {
            config.listener = listener;
            return this;
        }


        public TimePickerFragment build() {
            return newInstance(config);
        }

    }


    /**
     * Needs config to be set; onCreateDialog calls it only when config is non-null.
     */
    public final View buildView() {
        //创建视图
        View view = LayoutInflater.from(getContext()).inflate(R.layout.timepicker_layout, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.toolbar).setBackgroundResource(config.toolbarBackground);

        tv_title.setText(config.title);
        tv_cancel.setText(config.cancelText);
        tv_sure.setText(config.sureText);
        // The controller created here is read later by submit, so submit depends on this view
        // having been built.
        wheel = new WheelController(view, config);
        return view;
    }

    public final void submit() {
        Calendar start = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds are 0 and the start lands
        // on a whole minute.
        start.clear();
        start.set(Calendar.YEAR, wheel.getYear());
        // Calendar.MONTH counts from 0, so one is taken off the wheel's month.
        start.set(Calendar.MONTH, wheel.getMonth() - 1);
        start.set(Calendar.DAY_OF_MONTH, wheel.getDay());
        start.set(Calendar.HOUR_OF_DAY, wheel.getHour());
        start.set(Calendar.MINUTE, wheel.getMinute());
        startMillis = start.getTimeInMillis();

        Calendar end = Calendar.getInstance();
        // No hour or minute is set for the end, so after clear() it falls at midnight at the start
        // of that day.
        end.clear();
        end.set(Calendar.YEAR, wheel.getEndYear());
        end.set(Calendar.MONTH, wheel.getEndMonth() - 1);
        end.set(Calendar.DAY_OF_MONTH, wheel.getEndDay());
        endMillis = end.getTimeInMillis();
        // The listener is optional; without one the picker only closes.
        if (null != config.listener)
            config.listener.onTimeSet(this, startMillis, endMillis);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                submit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // Keeps the soft keyboard hidden on the host activity's window while the picker is shown.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window win = getDialog().getWindow();
        if (win != null) {
            // Applied in onResume, after the dialog window exists, to make it full width and
            // pinned to the bottom.
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            win.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restored by the system after a recreation: config and its listener are not kept, so
        // the picker closes.
        if (config == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        // The title feature must be requested before setContentView, which is why this comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(buildView());
        return dialog;
    }


}
