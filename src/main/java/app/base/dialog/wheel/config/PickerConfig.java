package app.base.dialog.wheel.config;

import com.solsarex.xtool.R;

import app.base.dialog.wheel.listener.OnTimeSetListener;
import app.base.dialog.wheel.mode.TimeMode;
import app.base.dialog.wheel.mode.TimeValue;

/**
 * TimePickerFragment的全部选项，由TimePickerFragment.Builder填写
 */
public class PickerConfig {
    public TimeMode mode = TimeMode.ALL;
    public TimeValue minTime;
    public TimeValue maxTime;
    public TimeValue startTime;
    public TimeValue endTime;
    public String title = "";
    public String cancelText = "取消";
    public String sureText = "确定";
    public int toolbarBackground = R.color.color_d;
    public OnTimeSetListener listener;
}
