/*
 * Null and empty checks that treat strings, arrays and other objects differently, plus comma
 * joining and the external storage path.
 */
package app.utils;

import android.os.Environment;

import java.lang.reflect.Array;
import java.util.List;

/**
 * 空值判断与字符串拼接
 */
public class StringUtils {

    /**
     * null、长度为0的字符串、长度为0的数组为空；"null"、空白字符串、非null的空集合都不算空
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        // Reflection covers primitive arrays as well, such as an empty int[].
        if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        }
        return false;
    }

    public static boolean isEmptyString(String s) {
        return isEmpty(s);
    }

    /**
     * Only null counts here; "" is not null.
     */
    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNullOrEmpty(Object o) {
        return isEmpty(o);
    }

    /** 以逗号拼接 */
    public static String join(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            // Each element goes through StringBuilder.append, so null elements become "null":
            // ["a", null] gives "a,null".
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static String listToString(List<String> list) {
        return join(list);
    }

    /** 外部存储根目录 */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
