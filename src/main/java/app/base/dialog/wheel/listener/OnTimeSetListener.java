package app.base.dialog.wheel.listener;

import app.base.dialog.TimePickerFragment;

/**
 * 时间选择器点确定后回调所选的开始与结束时间（毫秒）
 */
public interface OnTimeSetListener {
    void onTimeSet(TimePickerFragment dialog, long start, long end);
}
