package app.base.dialog.wheel.mode;

/**
 * 时间选择器显示的滚轮：ALL为年月日时分，YEAR_MONTH_DAY只有年月日
 */
public enum TimeMode {
    ALL, YEAR_MONTH_DAY
}
