package app.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨号：打开系统拨号盘并填入号码（不需要CALL_PHONE权限）
 */
public class PhoneUtils {

    public static void call(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
