/*
 * Reads the installed app's version name and compares dotted version strings numerically, one
 * segment at a time.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本名读取与比较
 */
public class VersionUtils {

    /** 当前应用的versionName，读取失败时为空字符串 */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按点分段逐段比较数字版本号，缺少的段按0计：a大于b返回1，相等返回0，小于返回-1
     */
    public static int compareVersions(String a, String b) {
        // Splits on a literal dot; a and b must be non-null.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            // Missing segments count as 0 and segments compare as numbers: "1.2" equals "1.2.0",
            // and "1.10" beats "1.9" since 10 > 9.
            long va = i < pa.length ? parsePart(pa[i]) : 0;
            long vb = i < pb.length ? parsePart(pb[i]) : 0;
            if (va != vb) {
                return va > vb ? 1 : -1;
            }
        }
        return 0;
    }

    public static int compare(String a, String b) {
        return compareVersions(a, b);
    }

    /** 取一段开头的数字部分，如"2-beta"为2，无数字为0 */
    private static long parsePart(String part) {
        int end = 0;
        String s = part.trim();
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        // Only the leading digits are read after trimming, so "3rc1" gives 3 and "rc" gives 0.
        return end == 0 ? 0 : Long.parseLong(s.substring(0, end));
    }
}
