/*
 * Static helpers that turn the current clock or an epoch-millisecond value into date strings,
 * split a year-month-day string back into numbers, and convert an hour:minute string into
 * milliseconds since midnight so times can be ordered.
 */
package app.base.dialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间工具类
 */
public class DateUtils {

    /**
     * 获取当前日期字符串，格式为年-月(两位)-日
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Only the month is padded: month 3 becomes "03" and 11 stays "11", while day 5 stays "5".
        return year + "-" + (month > 9 ? month : "0" + month) + "-" + day;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    /**
     * 解析日期字符串，拆分成年月日
     */
    public static List<Integer> parseDate(String dateStr) {
        // Expects at least three dash-separated numeric parts; fewer parts throw
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException. The list
        // holds year, month and day in that order.
        String[] array = dateStr.split("-");
        List<Integer> dateList = new ArrayList<>();
        dateList.add(Integer.parseInt(array[0]));
        dateList.add(Integer.parseInt(array[1]));
        dateList.add(Integer.parseInt(array[2]));
        return dateList;
    }

    /**
     * 今天，格式为yyyy-MM-dd（月、日均补零）
     */
    public static String getDate() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * 毫秒时间格式化为yyyy-MM-dd
     */
    public static String formatDate(long millis) {
        // Formats in the default time zone, so the same millis can give different dates under
        // different zone settings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * "时:分"（可不补零，如"9:5"）换算为当天零点起的毫秒数，用于比较先后
     */
    public static long toMillis(String time) {
        String[] array = time.split(":");
        // Example: "9:5" gives (9*60+5)*60*1000 = 32,700,000. Spaces around either part are
        // trimmed, and a third seconds part, if present, is ignored.
        return (Long.parseLong(array[0].trim()) * 60 + Long.parseLong(array[1].trim())) * 60 * 1000;
    }
}
