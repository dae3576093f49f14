package app.base.dialog.wheel.mode;

import java.util.Calendar;

/**
 * 一个时间点拆分出的年、月（1起）、日、时、分
 */
public class TimeValue {
    public final long millis;
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;

    public TimeValue(long millis) {
        this.millis = millis;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
    }
}
