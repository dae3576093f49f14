/*
 * Wraps one private SharedPreferences file, opened by name on each call, with typed get and put
 * helpers; each put commits synchronously and returns whether the write succeeded. The numbered
 * getters do the lookups, and the unnumbered ones forward to them. resetPreferences wipes the file
 * but carries a few values across, then clears the session through SessionCleaner.
 */
package app.lunar;

import android.content.Context;
import android.content.SharedPreferences;

import app.http.base.SessionCleaner;

/* ================================================   偏好设置   ================================================ */

public class PrefsUtils {

    public static String getString3(Context context, String key) {
      // A missing key comes back as null.
      return  getString2(context,key,null);
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = edit2(context);
        editor.putString(key, value);
        // commit writes on the calling thread and returns false if the write failed, which apply
        // would not report.
        return editor.commit();
    }

    public static String getString2(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("SOLSAREX",
                Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("SOLSAREX",
                Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }

    public static SharedPreferences.Editor edit2(Context context) {
        SharedPreferences settings = context.getSharedPreferences("SOLSAREX",
                Context.MODE_PRIVATE);
        return settings.edit();
    }

    /**
     * Clears the whole "SOLSAREX" file but keeps the avatar, phone, client id and privacy flags,
     * which are read before the clear and written back after it.
     */
    public static void resetPreferences(Context context) {
        try {
            // These values are read before the clear because it erases them; if a flag was never
            // set, its default (true, true or false) is what gets restored.
            String user_avatar = PrefsUtils.getString3(context, "user_avatar");
            String phone = PrefsUtils.getString3(context, "PHONE_NUM");
            String gid = PrefsUtils.getString3(context, "gt_cid");
            boolean first = PrefsUtils.getBoolean2(context, "IS_FIRST_INSTALLATION", true);
            boolean s = PrefsUtils.getBoolean2(context, "IS_LOOK_PRIVACY", true);
            boolean t = PrefsUtils.getBoolean2(context, "lookPrivacyLogin", false);
            // The clear finishes through commit before the restoring puts start, and each of those
            // puts commits separately.
            context.getSharedPreferences("SOLSAREX",
                    Context.MODE_PRIVATE).edit().clear().commit();
            // 清空后重新初始化登录类型为0
            PrefsUtils.putInt(context, "LOGIN_TYPE", 0);
            // A null read above is stored here as null, which SharedPreferences treats as removing
            // the key, so absent values stay absent.
            PrefsUtils.putString(context, "user_avatar", user_avatar);
            PrefsUtils.putString(context, "PHONE_NUM", phone);
            PrefsUtils.putString(context, "gt_cid", gid);

            // Only a false flag is written back; if it was true or unset, the key stays absent and
            // later reads fall back to their default.
            if (!first)
                PrefsUtils.putBoolean(context, "IS_FIRST_INSTALLATION",
                        false);
            PrefsUtils.putBoolean(context, "IS_LOOK_PRIVACY", s);
            PrefsUtils.putBoolean(context, "lookPrivacyLogin", t);
            // Any exception in the block is caught and printed, so callers never see a failure
            // from this method.
            SessionCleaner.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = edit2(context);
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean removeKey(Context context, String key) {
        SharedPreferences.Editor editor = edit2(context);
        editor.remove(key);
        return editor.commit();
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = edit2(context);
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("SOLSAREX",
                Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    // The screens call the getters by these names.
    public static String getString(Context context, String key) {
        return getString3(context, key);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getString2(context, key, defaultValue);
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        return getString2(context, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean2(context, key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getInt2(context, key, defaultValue);
    }


}
