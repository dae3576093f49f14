/*
 * Drives the main screen after the FarmCase seeding with a fresh phone. Switching tabs swaps which
 * fragment is shown and hidden. The plot list binds a row per backend plot, showing or hiding
 * actions by status, and each click starts the expected screen with the plot id. An icon file is
 * uploaded through HttpRequest and its URL stored on the product, then loaded into the breeding
 * row and checked by pixel colour.
 */
package com.brivotix.hnyl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.model.UpFileModel;
import com.brivotix.hnyl.ui.fragment.SourceFragment;
import com.brivotix.hnyl.ui.plot.FarmCase;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;

/** The mended library calls at work on the main screen: androidx fragments, BRVAH rows and clicks, Glide. */
public class LibraryCallsTest extends FarmCase {

    @Test
    public void tabsSwitchFragments() {
        seed(phone(), "2");
        MainActivity main = launch(MainActivity.class);
        // The source fragment is what sits in the content container right after launch.
        assertSame(main.sourceFragment, main.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_content));
        // Checking the radio button fires the group's listener as a tap would. settle() lets the
        // fragment transaction run.
        main.radioGroup.check(R.id.rb_myself);
        settle();
        assertTrue(main.mineFragment.isAdded() && !main.mineFragment.isHidden());
        assertSame(main.fragmentContainer, main.mineFragment.getView().getParent());
        assertTrue(main.sourceFragment.isHidden());
        // A hidden fragment keeps its view but sets it to GONE.
        assertEquals(View.GONE, main.sourceFragment.getView().getVisibility());
        main.radioGroup.check(R.id.rb_production);
        settle();
        assertFalse(main.sourceFragment.isHidden());
        assertEquals(View.VISIBLE, main.sourceFragment.getView().getVisibility());
        assertTrue(main.mineFragment.isHidden());
    }

    @Test
    public void adapterRowsAndClicks() {
        seed(phone(), "2");
        // A second plot is inserted straight into the backend with checkStatus 3, next to the
        // seeded first plot.
        Object refusedId = backend.insert("plot", "farmId", farm.get("id"), "name", "二号地", "area", "3", "checkStatus", "3").get("id");
        SourceFragment f = home();
        RecyclerView rv = f.rvPlotList;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row order is not fixed, so the approved row's index is found by name. For example, if
        // row 0 is 二号地, then ok = 1 and the other row is 0.
        int ok = "一号地".equals(f.plotAdapter.getData().get(0).getName()) ? 0 : 1;
        View approved = rv.findViewHolderForAdapterPosition(ok).itemView, refused = rv.findViewHolderForAdapterPosition(1 - ok).itemView;
        assertEquals("一号地", text(approved, R.id.tv_plot_name));
        assertEquals("二号地", text(refused, R.id.tv_plot_name));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.tv_farming_operate).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.tv_farming_operate).getVisibility());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_edit_plot).getVisibility());

        Application app = (Application) app();
        // Clears intents queued during launch, so the next read sees only the one this click
        // starts.
        shadowOf(app).clearNextStartedActivities();
        clickRow(rv, ok, R.id.tv_farming_operate);
        Intent child = shadowOf(app).getNextStartedActivity();
        assertEquals("com.brivotix.hnyl.ui.farm.FarmTypeActivity", child.getComponent().getClassName());
        // The plot id travels as a String inside the mBundle extra, hence the "" + id conversion.
        assertEquals("" + plot.get("id"), child.getBundleExtra("mBundle").getString("plotId"));
        // Passing id 0 clicks the whole row, which opens the details of the other plot.
        clickRow(rv, 1 - ok, 0);
        Intent item = shadowOf(app).getNextStartedActivity();
        assertEquals("com.brivotix.hnyl.ui.plot.PlotDetailsActivity", item.getComponent().getClassName());
        assertEquals("" + refusedId, item.getBundleExtra("mBundle").getString("plotId"));
    }

    /** The breeding row's icon: uploaded to the backend, named by a code host, loaded by Glide through app.image.ImageLoader. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageLoadsFromTheBackend() throws Exception {
        seed(phone(), "2");
        int green = 0xFF2E7D32;
        Bitmap png = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        png.eraseColor(green);
        File file = new File(app().getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final String[] url = new String[1];
        // Uploaded through the same request path the app uses, so the backend stores the file and
        // returns its URL.
        HttpRequest.create(1, HttpMethod.Post, "https://api.example/prod-api/resource/oss/upload", UpFileModel.class)
                .putFilePatams("file", file, false).execute(new ResponseListener() {
                    @Override
                    public void onResponse(ResponseResult r) {
                        url[0] = ((UpFileModel) r.data).getData().getUrl();
                    }
                });
        // Without settling, url[0] would still be null on the next line.
        settle();
        // The icon URL is stored with the backend's local base replaced by the public prefix. The
        // load below succeeds only if the app still reaches the backend under that name.
        product.put("dictProductItemIcon", url[0].replace(backend.url(), "https://api.example"));

        SourceFragment f = home();
        // Switches the list to breeding mode, whose first row shows the product icon.
        tap(f.rootView, R.id.rl_current_breeding);
        RecyclerView rv = f.rvPlotList;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        ImageView icon = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_plot);
        // The image is decoded off the main thread. Each poll advances 20 ms of looper time so the
        // finished result gets posted, within waitFor's 10-second limit.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return icon.getDrawable() instanceof BitmapDrawable;
        });
        // Pixel (0, 0) matching the colour written into the file proves the uploaded picture was
        // decoded, not a placeholder.
        assertEquals(green, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
