/*
 * Walks the app from the splash screen the way a device would, then reports what is left on
 * screen. run() launches the splash, gives each screen 2.5 s of clock, and follows each activity
 * start that next() hands back until none is left. It then prints every visible text, including
 * any dialog on top, and saves a PNG of whichever window is frontmost.
 */
package com.brivotix.hnyl;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotix.hnyl.ui.login.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches SplashActivity under Robolectric against the backend replacement,
 * lets its timer run, starts each activity the app asks for as Android would, and prints the screen showing.
 * Not a test: run it by name with -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppHarness {
    @Test
    public void run() throws Exception {
        System.out.println("backend replacement at " + backend.url());
        Activity screen = launch(SplashActivity.class);
        // 2500 ms covers the splash timer before its next activity is asked for.
        pass(2500);
        for (Activity a = next(); a != null; a = next()) {
            screen = a;
            pass(2500);
        }
        StringBuilder out = new StringBuilder("\nscreen showing: " + screen.getClass().getName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog over it:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out);
        // The picture is taken of the dialog when one is showing, since it covers the screen.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from throwing on a view that was never laid out and
        // so has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("picture: target/start-screen.png");
    }

    /**
     * Depth-first walk that appends non-empty TextView texts in view order, indented by two
     * spaces.
     */
    private static void texts(View v, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden children
        // are never printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
