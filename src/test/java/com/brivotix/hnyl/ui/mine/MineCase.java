/*
 * Builds on the farm fixture to give the Mine-tab tests a signed-in user who owns exactly one farm
 * and, optionally, a corp. It also adds two helpers that drive or probe the app. me must run
 * first: it fills the shared user and farm maps, and corp reads the user's id and writes corpId
 * back into that same map. personCert walks the personal certification screen to submission and
 * returns the activity for assertions. status asks the server directly whether a token is still
 * accepted.
 */
package com.brivotix.hnyl.ui.mine;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.plot.FarmCase;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** A signed-in user with one farm (shell and Mine tab tests); phones 1398xxxxxxx belong to these tests. */
public abstract class MineCase extends FarmCase {

    /**
     * Signs in, then inserts a farm named after the phone's last four digits, so "13980030001"
     * gives "农场0001". The farm is recorded on the user map and in prefs so that screens launched
     * afterwards treat it as the current farm.
     */
    public Map<String, Object> me(String phone) {
        user = signIn(phone);
        farm = backend.insert("farm", "userId", user.get("id"), "name", "农场" + phone.substring(7));
        user.put("farmId", farm.get("id"));
        // commit rather than apply writes the prefs synchronously, so an activity launched right
        // after already reads farmId and farmName.
        prefs().edit().putString("farmId", "" + farm.get("id")).putString("farmName", "" + farm.get("name")).commit();
        return user;
    }

    /** Makes the user's corp, with the given review state ("2" certified). */
    public Map<String, Object> corp(String status) {
        // Needs me first, since user is read here; the corp is tied to the user through sysUserId
        // and starts with an empty serviceTel.
        Map<String, Object> c = backend.insert("corp", "sysUserId", user.get("id"), "name", "合作社", "serviceTel", "", "checkStatus", status);
        // corpId is put on the user map so tests that read user find the corp.
        user.put("corpId", c.get("id"));
        return c;
    }

    /** Files the personal certification through its screen, both ID sides picked. */
    public static RealNaturalPersonActivity personCert(String name) throws Exception {
        RealNaturalPersonActivity a = launch(RealNaturalPersonActivity.class);
        type(a, R.id.et_name, name);
        tap(a, R.id.img_card_front);
        // Each ID side is delivered as a picker result right after its image is tapped, under
        // request 901 as on the personal screen; the company screen's tests use 900 instead.
        a.onActivityResult(901, 1004, picked(a.getCacheDir(), "front.jpg"));
        tap(a, R.id.img_card_back);
        a.onActivityResult(901, 1004, picked(a.getCacheDir(), "back.jpg"));
        // Submission happens here; callers check the returned activity or the server rows for the
        // outcome.
        tap(a, R.id.rl_submit);
        return a;
    }

    /** The HTTP status the server gives a request made with this token. */
    public static int status(String token) throws Exception {
        // getResponseCode itself sends the request, so no explicit connect is needed; the logout
        // test expects 401 here once the session has ended.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/prod-api/mobile/userCenter/getUserInfo").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }
}
