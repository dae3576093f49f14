/*
 * This base class runs each test under Robolectric. One backend is started per sandbox. Before
 * every test, the global state that outlives a test is reset: the server property, the default
 * event bus and the reused toast. The helpers launch activities and then repeatedly run the main
 * looper and wait for OkHttp's dispatcher until both are quiet, so a test sees every reply and its
 * UI update. Taps are checked against what a user could actually press, and the double-tap guards
 * are reset. Further helpers read backend rows, dialogs, toasts and text.
 */
package com.brivotix.hnyl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.base.BaseActivity;
import com.solsarex.xtool.dialog.LoopView;
import com.solsarex.xtool.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.BaseFragment;
import app.http.HttpRequest;
import app.upgrade.ToastUtils;
import backend.Backend;

/** Runs the app's screens under Robolectric against the backend replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * Created when the class is initialised, so each sandbox's copy of this class starts its own
     * backend.
     */
    public static final Backend backend = Backend.start();

    /**
     * Each Robolectric sandbox has its own backend and the server setting is JVM-wide: point it at this one. Screens of
     * earlier tests stay subscribed to the default bus and the app's toast is reused: each test starts anew.
     */
    @Before
    public void isolate() throws Exception {
        // Set before every test, since an earlier test in another sandbox left the JVM-wide
        // property pointing at that sandbox's backend.
        System.setProperty(HttpRequest.SERVER_PROPERTY, backend.url());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static makes the next EventBus.getDefault() build a fresh bus with none of
        // the earlier screens subscribed.
        bus.set(null, null);
        ToastUtils.toast = null;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        // The preferences file these tests seed and read for the token, login type, phone and user
        // id.
        return app().getSharedPreferences("SOLSAREX", Context.MODE_PRIVATE);
    }

    /** Signs the phone in as the login screen leaves it: token, LOGIN_TYPE 1, phone and user id stored. */
    public static Map<String, Object> signIn(String phone) {
        // The backend issues the token. The user row is then looked up by the phone number that
        // was just signed in.
        String token = backend.signIn(phone);
        Map<String, Object> user = row("user", "phonenumber", phone);
        // commit writes synchronously, so the stored values are visible to the next request at
        // once.
        prefs().edit().putString("REQ_TOKEN", token).putInt("LOGIN_TYPE", 1).putString("PHONE_NUM", phone)
                .putString("USER_ID", String.valueOf(user.get("userId"))).commit();
        return user;
    }

    /** The first row of a backend table whose key holds the value, or null. */
    public static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> r : backend.table(table)) {
            // Both sides go through String.valueOf, so a Long id 5 matches an Integer 5 or "5". A
            // null value matches a row where the key is missing or null.
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    /** Starts the screen with these extras (key, value, ...). */
    public static <T extends Activity> T launch(Class<T> cls, Object... extras) {
        return launch(cls, with(cls, extras));
    }

    public static Intent with(Class<?> cls, Object... kv) {
        Intent i = new Intent(app(), cls);
        // The arguments are read in key/value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        for (int n = 0; n < kv.length; n += 2) {
            String k = (String) kv[n];
            Object v = kv[n + 1];
            if (v instanceof Integer) {
                i.putExtra(k, (Integer) v);
            } else if (v instanceof Bundle) {
                i.putExtra(k, (Bundle) v);
            } else if (v instanceof String) {
                i.putExtra(k, (String) v);
            } else {
                // Any value that is not an Integer, Bundle or String must be Serializable, or this
                // cast throws.
                i.putExtra(k, (Serializable) v);
            }
        }
        return i;
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. settle() then lets
        // the requests it fires on start finish and update the screen.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** Starts the activity the app last asked Android to start, as the system would; null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        // getNextStartedActivity removes the intent from the queue, so repeated calls walk through
        // the starts in order. started() only peeks at the queue.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        try {
            // The activity class comes from the intent's component name. A name that does not
            // resolve fails the test through AssertionError.
            Class<T> cls = (Class<T>) Class.forName(i.getComponent().getClassName());
            return launch(cls, i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until no request is pending and nothing is left to do now. */
    public static void settle() {
        // Both conditions are needed because replies finish on OkHttp threads and then post to the
        // main looper. The dispatcher can be empty while those posts are still waiting.
        waitFor(() -> HttpRequest.getClient().dispatcher().runningCallsCount() == 0
                && HttpRequest.getClient().dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    public static void waitFor(BooleanSupplier done) {
        // Polls for at most 10 seconds of wall-clock time, then fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each pass runs whatever is due on the paused main looper. The 10 ms sleep gives the
            // network threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** Lets the app's timers run for this long, then settles. */
    public static void pass(long millis) {
        // Advances the looper's clock, so posts delayed by up to millis run. Settling then covers
        // the requests those posts start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The class the app last asked to start (not started), or null. */
    public static String started() {
        Intent i = shadowOf((Application) app()).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * A tap as the user makes it, a while after the last: the screens' 1 s double-tap guards read the real clock. The
     * view must be shown, have a size and show something (a picture, a word or a background, in it or its children).
     */
    public static void press(View v) {
        // Starts by letting 100 ms of app time pass, so any pending delayed work runs before the
        // checks.
        pass(100);
        // The resource entry name when the view has an id, otherwise its toString; used only in
        // failure messages.
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        if (!v.isShown()) {
            fail(name + " is not shown");
        }
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            fail(name + " has no size");
        }
        if (!showsSomething(v)) {
            fail(name + " shows nothing");
        }
        Context c = v.getContext();
        // Views inflated with a themed context wrap the activity in ContextWrapper, so the chain
        // is unwrapped until an Activity or a plain Context is reached.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // Zeroing lastClickTime on the activity and every fragment makes the guard see a long gap
        // since the last tap. Only BaseActivity screens have the field, so other screens are
        // tapped without this reset.
        if (c instanceof BaseActivity) {
            ((BaseActivity) c).lastClickTime = 0;
            unguard(((BaseActivity) c).getSupportFragmentManager());
        }
        v.performClick();
        settle();
    }

    /** Whether the view shows a picture, a word, a background or its own drawing, in it or in its children. */
    private static boolean showsSomething(View v) {
        // A hidden or zero-sized view shows nothing, even if its children would.
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        // && binds tighter than ||, so each instanceof is paired with its own check. A TextView
        // counts when it has text or a hint.
        if (v.getBackground() != null || drawsItself(v)
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || v instanceof TextView && (((TextView) v).length() > 0 || !TextUtils.isEmpty(((TextView) v).getHint()))) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's own views that paint themselves (switches, wheels, charts); an image view shows its picture. */
    private static boolean drawsItself(View v) {
        // An image view counts only through its drawable, even if a subclass declares onDraw.
        if (v instanceof ImageView) {
            return false;
        }
        // The walk stops at the first class whose name starts with "android", which covers both
        // android and androidx classes. Only the app's own and third-party view classes that
        // declare onDraw count.
        for (Class<?> c = v.getClass(); !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("onDraw")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void unguard(FragmentManager m) {
        for (Fragment f : m.getFragments()) {
            if (f instanceof BaseFragment) {
                ((BaseFragment) f).lastClickTime = 0;
            }
            // Only fragments that are added have a host. Asking any other fragment for its child
            // manager would throw.
            if (f.isAdded()) {
                unguard(f.getChildFragmentManager());
            }
        }
    }

    /**
     * A missing id gives findViewById null, and press then fails with a NullPointerException.
     */
    public static void tap(View root, int id) {
        press(root.findViewById(id));
    }

    public static void tap(Activity a, int id) {
        press(a.findViewById(id));
    }

    public static void tap(Fragment f, int id) {
        press(f.getView().findViewById(id));
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Lays a list out and returns the row's view. */
    public static View row(RecyclerView rv, int position) {
        // measure(0, 0) is an unspecified spec. Laying the list out at 1080 by 5000 binds the rows
        // that fit, and a row outside that area has no view holder, which makes this line throw.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view of this id (0: the row itself) in the list's row at this position. */
    public static void clickRow(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        // Passing id 0 taps the whole row instead of a view inside it.
        press(id == 0 ? row : row.findViewById(id));
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void tapDialog(int id) {
        press(dialog().findViewById(id));
    }

    /** Turns the open wheel picker to these rows (none, one list, or hour and minute) and confirms. */
    public static void pick(int... rows) {
        Dialog d = dialog();
        // One row selects the single list wheel; two rows select hour then minute. With none, the
        // loop is skipped and only confirm is pressed; more than two run past the end of wheels.
        int[] wheels = rows.length == 1 ? new int[]{R.id.loop_data} : new int[]{R.id.loop_hour, R.id.loop_min};
        for (int n = 0; n < rows.length; n++) {
            ((LoopView) d.findViewById(wheels[n])).setCurrentItem(rows[n]);
        }
        press(d.findViewById(R.id.tx_finish));
    }

    /** What the image picker hands back (result 1004): one small picture per name. */
    public static Intent picked(File dir, String... names) throws Exception {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : names) {
            ImageItem item = new ImageItem();
            // Files.write returns the written path, which becomes the item's path. The file's
            // content is never inspected.
            item.path = Files.write(new File(dir, name).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}).toString();
            items.add(item);
        }
        // Only the intent data is built here. The caller delivers it with result 1004.
        return new Intent().putExtra("extra_result_items", items);
    }

    /** A phone number no earlier test has used. */
    public static String phone() {
        // Uses the same clock-based formula as HttpRequestTest.farmer: the last 8 digits of the
        // microsecond count after 139.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /**
     * Sets the text directly, with no key events, so only listeners watching text changes notice
     * it.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest toast's text; the app's own toasts carry it only in their view, unless reused with a new text. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // When Robolectric recorded no text but the toast has a view, the text is read from the
        // app's toast layout.
        if (ShadowToast.getTextOfLatestToast() == null && t != null && t.getView() != null) {
            return text(t.getView(), R.id.tv_toast_message);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
