package com.brivotix.hnyl.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brivotix.hnyl.ui.plot.FarmCase;
import com.solsarex.xtool.imagepicker.bean.ImageItem;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

/** A signed-in user with one farm (shell and Mine tab tests); phones 1398xxxxxxx belong to these tests. */
public abstract class MineCase extends FarmCase {

    public Map<String, Object> me(String phone) {
        user = signIn(phone);
        farm = backend.insert("farm", "userId", user.get("id"), "name", "农场" + phone.substring(7));
        user.put("farmId", farm.get("id"));
        prefs().edit().putString("farmId", "" + farm.get("id")).putString("farmName", "" + farm.get("name")).commit();
        return user;
    }

    /** Makes the user's corp, with the given review state ("2" certified). */
    public Map<String, Object> corp(String status) {
        Map<String, Object> c = backend.insert("corp", "sysUserId", user.get("id"), "name", "合作社", "serviceTel", "", "checkStatus", status);
        user.put("corpId", c.get("id"));
        return c;
    }

    /** The class the app last asked to start (not started), or null. */
    public static String started() {
        Intent i = shadowOf((Application) app()).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void tapDialog(int id) {
        press(dialog().findViewById(id));
    }

    /** What the picker hands back (result 1004): one small picture. */
    public static Intent picked(File dir, String name) throws Exception {
        ImageItem item = new ImageItem();
        item.path = Files.write(new File(dir, name).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}).toString();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return new Intent().putExtra("extra_result_items", items);
    }

    /** The HTTP status the server gives a request made with this token. */
    public static int status(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/prod-api/mobile/userCenter/getUserInfo").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }

    public static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }
}
