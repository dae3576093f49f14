/*
 * Hides the soft keyboard when a page closes; release() holds nothing and so has nothing to free.
 */
package app.widget.base.upgrade;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 页面关闭时收起软键盘
 */
public class ScreenHelper {

    /** 不持有任何页面资源，无需释放 */
    public static void release() {
    }

    /** 收起挂在该窗口上的软键盘 */
    public static void restoreView(View decor) {
        InputMethodManager imm = (InputMethodManager) decor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor's window token, so it acts on whichever view in that window has the
            // keyboard.
            imm.hideSoftInputFromWindow(decor.getWindowToken(), 0);
        }
    }
}
