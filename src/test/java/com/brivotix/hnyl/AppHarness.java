package com.brivotix.hnyl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.http.HttpRequest;
import backend.Backend;

/** Runs the app's screens under Robolectric against the backend replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    public static final Backend backend = Backend.start();

    /** Each Robolectric sandbox has its own backend, and the setting is JVM-wide: point it at this one. */
    @Before
    public void pointAtBackend() {
        System.setProperty(HttpRequest.SERVER_PROPERTY, backend.url());
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("SOLSAREX", Context.MODE_PRIVATE);
    }

    /** Signs the phone in as the login screen leaves it: token, LOGIN_TYPE 1, phone and user id stored. */
    public static Map<String, Object> signIn(String phone) {
        String token = backend.signIn(phone);
        Map<String, Object> user = row("user", "phonenumber", phone);
        prefs().edit().putString("REQ_TOKEN", token).putInt("LOGIN_TYPE", 1).putString("PHONE_NUM", phone)
                .putString("USER_ID", String.valueOf(user.get("userId"))).commit();
        return user;
    }

    /** The first row of a backend table whose key holds the value, or null. */
    public static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> r : backend.table(table)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** Starts the activity the app last asked Android to start, as the system would; null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(i.getComponent().getClassName());
            return launch(cls, i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until no request is pending and nothing is left to do now. */
    public static void settle() {
        waitFor(() -> HttpRequest.getClient().dispatcher().runningCallsCount() == 0
                && HttpRequest.getClient().dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** Lets the app's timers run for this long, then settles. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, also for the app's toasts that carry their own view. */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() != null) {
            TextView v = t.getView() instanceof TextView ? (TextView) t.getView() : firstText(t.getView());
            return v == null ? null : v.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
