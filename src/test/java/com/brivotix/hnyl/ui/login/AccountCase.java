package com.brivotix.hnyl.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivotix.hnyl.AppHarness;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the account-screen tests: fresh phones, taps past the 1 s click guard, toasts, dialogs. */
public abstract class AccountCase extends AppHarness {

    public static String phone() {
        return "1396" + String.format("%07d", (System.nanoTime() / 1000) % 10000000L);
    }

    /** A tap as the user makes it, more than a second after the last one. */
    public static void tap(Activity a, int id) {
        ((BaseActivity) a).lastClickTime = 0;
        click(a, id);
    }

    /** The text of the last toast, also of the app's custom-view toasts (their text is only in the view). */
    public static String shown() {
        Toast t = ShadowToast.getLatestToast();
        if (ShadowToast.getTextOfLatestToast() == null && t != null && t.getView() != null) {
            return ((TextView) t.getView().findViewById(R.id.tv_toast_message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void tapDialog(int id) {
        View v = dialog().findViewById(id);
        v.performClick();
        settle();
    }

    /** The class the app last asked to start, without starting it; null if none. */
    public static String started() {
        Intent i = shadowOf((android.app.Application) app()).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Asks the backend for an SMS code through the screen and types it. */
    public static void smsCode(Activity a, String phone, int codeField) {
        tap(a, R.id.tv_login_get_code);
        type(a, codeField, backend.lastSmsCode(phone));
    }
}
