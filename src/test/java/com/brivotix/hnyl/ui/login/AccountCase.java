/*
 * Base for the login-package tests. smsCode taps the code button so that the backend issues a code
 * for this phone, then types back the code the backend last sent.
 */
package com.brivotix.hnyl.ui.login;

import android.app.Activity;

import com.brivotix.hnyl.AppHarness;
import com.brivotix.hnyl.R;

/** The account-screen tests. */
public abstract class AccountCase extends AppHarness {

    /** Asks the backend for an SMS code through the screen and types it. */
    public static void smsCode(Activity a, String phone, int codeField) {
        tap(a, R.id.tv_login_get_code);
        type(a, codeField, backend.lastSmsCode(phone));
    }
}
