/*
 * Returns today's date in the default time zone as [year, month, day], with Calendar's zero-based
 * month shifted to 1–12.
 */
package app.upgrade;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarUtils {

    public static List<Integer> getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        List<Integer> list = new ArrayList<>();
        list.add(calendar.get(Calendar.YEAR));
        list.add(calendar.get(Calendar.MONTH) + 1);
        list.add(calendar.get(Calendar.DATE));
        return list;
    }

}
