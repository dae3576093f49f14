/*
 * Robolectric round trips that send requests through HttpRequest and RequestBuilder to the harness
 * backend and check what listeners, toasts, prefs and the bound-call list end up with. Most tests
 * sign in a fresh farmer, then send() executes one request, waits in settle() and returns whatever
 * the listener received, so a null return means the listener was never called. The last test
 * points the server property at a socket that never answers, which keeps calls pending long enough
 * to inspect HttpRequest.BOUND_CALLS.
 */
package app.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivotix.hnyl.AppHarness;
import com.brivotix.hnyl.model.ModelBaseData;
import com.brivotix.hnyl.model.UpFileModel;
import com.brivotix.hnyl.model.UserInfoModel;
import com.brivotix.hnyl.model.farm.FarmInfoModel;
import com.brivotix.hnyl.model.home.HomeDataModel;
import com.brivotix.hnyl.ui.mine.AboutUsActivity;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.data.request.HttpMethod;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import okhttp3.Request;
import okhttp3.Response;

/** Round trips through the network layer against the backend replacement. */
public class HttpRequestTest extends AppHarness {
    /**
     * HttpRequest.resolve swaps this scheme and host for the configured server, so only the
     * /prod-api/... path reaches the backend.
     */
    static final String API = "https://api.example/prod-api";

    Map<String, Object> user;

    void farmer() {
        // E.g. nanoTime/1000 = 1234567890123 gives 67890123 after % 100000000, so the number is
        // "13967890123"; "%08d" pads short values, so 123 gives "00000123" and every number has 11
        // digits.
        user = signIn("139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L));
    }

    /** Sends the request and returns what its listener got (null if it was not called); checks it ran on the main thread. */
    static ResponseResult send(RequestBuilder request) {
        // A one-element array lets the anonymous listener hand its result out; it stays null if
        // the listener is never called.
        final ResponseResult[] got = new ResponseResult[1];
        request.execute(new ResponseListener() {
            @Override
            public void onResponse(ResponseResult result) {
                // Results are posted to the main looper in success and failure paths alike, so
                // this holds for every call.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                got[0] = result;
            }
        });
        // got[0] is read only after settling, since the result arrives by a post to the main
        // looper.
        settle();
        return got[0];
    }

    @Test
    public void queryParamsReachTheServer() {
        farmer();
        backend.insert("farm", "userId", user.get("id"), "name", "东坡");
        Map<String, Object> west = backend.insert("farm", "userId", user.get("id"), "name", "西坡");
        // Request id 7 must come back unchanged, and the second farm's name shows that farmId
        // arrived as a GET query parameter.
        ResponseResult r = send(HttpRequest.create(7, HttpMethod.Get, API + "/mobile/userCenter/getHomeData", HomeDataModel.class)
                .putParams(Collections.singletonMap("farmId", west.get("id"))));
        assertEquals(7, r.requestId);
        assertTrue(r.success);
        assertEquals("西坡", ((HomeDataModel) r.data).getData().getFarmName());
    }

    @Test
    public void jsonBodyIsParsedIntoTheModel() {
        farmer();
        // getCode() below succeeds because Gson maps the whole envelope, not only data, onto
        // FarmInfoModel.
        ResponseResult r = send(HttpRequest.create(1, HttpMethod.Post, API + "/mobile/farm", FarmInfoModel.class)
                .putJsonParams("{\"name\":\"南湖农场\",\"areaCode\":\"410100\",\"address\":\"湖边一号\"}"));
        assertTrue(r.success);
        FarmInfoModel m = (FarmInfoModel) r.data;
        assertEquals(200, m.getCode());
        assertEquals("南湖农场", m.getData().getName());
        // Reading the stored row checks that the JSON body itself reached the backend.
        assertEquals("湖边一号", row("farm", "id", m.getData().getId()).get("address"));
    }

    @Test
    public void multipartUploadStoresTheFile() throws Exception {
        farmer();
        File file = File.createTempFile("plot", ".png");
        // Bytes such as 0 and 0xff make the round trip byte-exact rather than text-based.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 0, (byte) 0xff};
        Files.write(file.toPath(), bytes);
        ResponseResult r = send(HttpRequest.create(3, HttpMethod.Post, API + "/resource/oss/upload", UpFileModel.class)
                .putFilePatams("file", file, false));
        assertTrue(r.success);
        String url = ((UpFileModel) r.data).getData().getUrl();
        // The returned URL is fetched with the shared client directly, not through RequestBuilder,
        // so it is used exactly as the server returned it.
        try (Response back = HttpRequest.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, back.body().bytes());
        }
    }

    /** Code 500 in the envelope: the listener gets the failure with the parsed model; the error handler shows the msg. */
    @Test
    public void businessFailureKeepsItsModel() {
        farmer();
        // An empty name makes the server answer code 500; handle() passes the parsed model with
        // success false and skips its own toast for 500, so the toast checked below comes from the
        // error handler.
        ResponseResult r = send(HttpRequest.create(4, HttpMethod.Post, API + "/mobile/farm", ModelBaseData.class)
                .putJsonParams("{\"name\":\"\"}"));
        assertFalse(r.success);
        assertEquals(500, ((ModelBaseData) r.data).getCode());
        assertEquals("请输入农场名称", ((ModelBaseData) r.data).getMsg());
        assertEquals("请输入农场名称", toast());
    }

    /** 401 for a signed-in user: HttpErrorHandler signs out and opens login, the listener hears nothing; again after re-init. */
    @Test
    public void unauthorizedGoesToTheErrorHandler() {
        for (int round = 0; round < 2; round++) {
            farmer();
            // The stored token goes out both as the bearer header and as the access_token cookie.
            prefs().edit().putString("REQ_TOKEN", "expired").commit();
            // Null means the listener never ran: the error handler returned false and consumed the
            // 401.
            assertNull(send(HttpRequest.create(2, HttpMethod.Get, API + "/mobile/userCenter/getUserInfo", UserInfoModel.class)));
            assertEquals("登录状态异常，请重新登录", toast());
            assertFalse(prefs().contains("REQ_TOKEN"));
            assertEquals(0, prefs().getInt("LOGIN_TYPE", -1));
            Intent login = shadowOf((android.app.Application) app()).getNextStartedActivity();
            assertEquals("com.brivotix.hnyl.ui.login.LoginActivity", login.getComponent().getClassName());
        }
        // not signed in (LOGIN_TYPE 0): the failure reaches the listener and nothing is opened
        ResponseResult r = send(HttpRequest.create(2, HttpMethod.Get, API + "/mobile/userCenter/getUserInfo", UserInfoModel.class));
        // With no one signed in, the same 401 reaches the listener as a plain failure.
        assertFalse(r.success);
        assertNull(shadowOf((android.app.Application) app()).getNextStartedActivity());
    }

    /** Closing one page cancels its own pending requests only; a page still open keeps its request. */
    @Test
    public void closingAPageCancelsOnlyItsOwnRequests() throws Exception {
        // Port 0 takes any free loopback port; the socket accepts connections into its backlog but
        // never answers, so both calls stay pending.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            ActivityController<AboutUsActivity> closing = Robolectric.buildActivity(AboutUsActivity.class).setup();
            AboutUsActivity open = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            System.setProperty(HttpRequest.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            // A null model class would keep the raw body, and passing the activity as listener
            // makes it the tag that cancel() matches.
            HttpRequest.create(1, HttpMethod.Get, API + "/slow", null).execute(open);
            HttpRequest.create(1, HttpMethod.Get, API + "/slow", null).execute(closing.get());
            closing.pause().stop().destroy();
            // Locks the same monitor RequestBuilder and HttpRequest use, so the check sees a
            // settled list.
            synchronized (HttpRequest.BOUND_CALLS) {
                assertEquals(1, HttpRequest.BOUND_CALLS.size());
                assertTrue(HttpRequest.BOUND_CALLS.get(0).request().tag() == open);
                assertFalse(HttpRequest.BOUND_CALLS.get(0).isCanceled());
            }
            // Releases the call still pending against the silent socket before it is closed.
            HttpRequest.cancelAll();
        }
    }
}
