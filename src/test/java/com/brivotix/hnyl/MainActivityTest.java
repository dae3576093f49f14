/*
 * Drives the main shell end to end against the backend replacement: tab gating by certification
 * status, the update popup with its download and install hand-off, and the double-back exit. Each
 * test signs in its own phone number through me(), so server rows stay apart between tests. j10
 * changes the server's version and puts it back before it returns.
 */
package com.brivotix.hnyl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.brivotix.hnyl.model.UpFileModel;
import com.brivotix.hnyl.ui.mine.MineCase;

import java.io.File;
import java.nio.file.Files;

import app.base.dialog.LoadingDialog;
import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.upgrade.ApkUpdater;

import org.junit.Test;

/** J09-J11: the main shell. */
public class MainActivityTest extends MineCase {

    /** J09: Source first; the gated tabs need certification, Mine does not. */
    @Test
    public void j09_tabs() {
        // A user with no certified corp: the stored status read at launch is "0", so the gated
        // tabs must refuse.
        me("13980010001");
        MainActivity main = launch(MainActivity.class);
        assertTrue(main.sourceFragment.isVisible());
        assertFalse(LoadingDialog.instance != null && LoadingDialog.instance.isShowing());
        assertEquals("0", prefs().getString("cropCheckStatus", null));
        // Each refused tab shows the toast and leaves both currentTab and the checked radio button
        // on the production tab, index 1.
        for (int id : new int[]{R.id.rb_internet, R.id.rb_city, R.id.rb_store}) {
            press(main.findViewById(id));
            assertEquals("请先进行认证", toast());
            assertEquals(1, main.currentTab);
            assertEquals(R.id.rb_production, main.radioGroup.getCheckedRadioButtonId());
        }
        press(main.findViewById(R.id.rb_myself));
        assertTrue(main.mineFragment.isVisible());

        // After the corp reaches status "2", the shell has to be launched again, because it reads
        // the status while starting.
        corp("2");
        main = launch(MainActivity.class);
        assertEquals("2", prefs().getString("cropCheckStatus", null));
        press(main.findViewById(R.id.rb_store));
        assertEquals(3, main.currentTab);
        assertTrue(main.storeFragment.isVisible());
    }

    /** J10: a newer build on the server pops the update; its button downloads the file and hands it to the installer. */
    @Test
    public void j10_update() throws Exception {
        me("13980010002");
        byte[] apk = "PK-apk-bytes".getBytes();
        File f = Files.write(new File(app().getCacheDir(), "new.apk").toPath(), apk).toFile();
        // A one-slot array, so the anonymous listener can hand back the upload result; settle()
        // runs the request, so the slot is filled before it is read.
        UpFileModel[] up = new UpFileModel[1];
        // Sends the APK bytes through the app's own HTTP client to the upload endpoint, so the
        // server has a URL it can serve for the download.
        HttpRequest.create(1, HttpMethod.Json, "https://api.example/prod-api/resource/oss/upload", UpFileModel.class)
                .putFilePatams("file", f, false).execute(new ResponseListener() {
                    @Override
                    public void onResponse(ResponseResult r) {
                        up[0] = (UpFileModel) r.data;
                    }
                });
        settle();
        // Version 99.0 is above the build under test, so the popup must show at launch; with the
        // last flag false, the close button stays visible.
        backend.setVersion("99.0", "999", up[0].getData().getUrl(), "修复问题", false);

        MainActivity main = launch(MainActivity.class);
        assertTrue(main.updatePopup.isShowing());
        View pop = main.updatePopup.getContentView();
        assertEquals("修复问题", text(pop, R.id.update_txt));
        assertEquals(View.VISIBLE, pop.findViewById(R.id.img_upgrade_close).getVisibility());
        // Robolectric gives each test its own external storage, the updater fixed its path in the first one.
        ApkUpdater.apkPath = new File(Environment.getExternalStorageDirectory(), "hnyl.apk").getPath();
        press(pop.findViewById(R.id.btn_update));
        // The download runs in the background; the test waits until an activity start is queued
        // before taking it.
        waitFor(() -> shadowOf((Application) app()).peekNextStartedActivity() != null);
        Intent install = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.brivotix.hnyl.fileprovider", install.getData().getAuthority());
        // The downloaded file must match the uploaded bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(ApkUpdater.apkPath).toPath()));
        // Puts the server version back, so a later launch sees no newer build.
        backend.setVersion("1.0", "1", "", "", false);
    }

    /** J11: back once warns, back again within 2 s closes the app. */
    @Test
    public void j11_doubleBack() {
        me("13980010003");
        MainActivity main = launch(MainActivity.class);
        // The first back press only warns; only a second press within the window finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次返回键退出", toast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
