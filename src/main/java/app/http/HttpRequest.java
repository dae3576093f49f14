package app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.BaseApplication;
import app.data.request.HttpMethod;
import app.http.base.ErrorCallback;
import app.http.base.SessionCleaner;
import app.lunar.PrefsUtils;
import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Entry point of the network layer: one OkHttp client, the error handler handed in by the
 * application, and the factory of requests. Every URL written in the code is sent to the server
 * set by the system property "hnyl.server" (default http://127.0.0.1:8080), its path kept.
 */
public class HttpRequest {

    public static final String SERVER_PROPERTY = "hnyl.server";

    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static Context appContext;

    static ErrorCallback errorHandler;

    /** Calls of requests bound to a lifecycle; cancelAll() cancels them. */
    static final List<Call> BOUND_CALLS = new ArrayList<>();

    private static OkHttpClient client;

    public static void init(Account account) {
        init(null, account);
    }

    /**
     * Later calls with no account (or no handler) keep the error handler set before.
     */
    public static void init(Context app, Account... accounts) {
        if (app != null) {
            appContext = app.getApplicationContext();
        }
        if (accounts != null) {
            for (Account account : accounts) {
                if (account != null && account.errorHandler != null) {
                    errorHandler = account.errorHandler;
                }
            }
        }
        getClient();
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .cookieJar(new SessionCleaner() {
                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = super.loadForRequest(url);
                            String token = getToken();
                            if (token != null) {
                                cookies.add(new Cookie.Builder().name("access_token").value(token)
                                        .hostOnlyDomain(url.host()).build());
                            }
                            return cookies;
                        }
                    })
                    .build();
        }
        return client;
    }

    public static RequestBuilder create(Object requestId, HttpMethod method, String url, Class<?> modelClass) {
        return new RequestBuilder(requestId, method, url, modelClass);
    }

    /** Cancels the pending requests bound to a lifecycle whose listener is this page. */
    public static void cancel(Object owner) {
        synchronized (BOUND_CALLS) {
            for (Iterator<Call> it = BOUND_CALLS.iterator(); it.hasNext(); ) {
                Call call = it.next();
                if (call.request().tag() == owner) {
                    call.cancel();
                    it.remove();
                }
            }
        }
    }

    /** Cancels every pending request bound to a lifecycle, whichever page started it. */
    public static void cancelAll() {
        synchronized (BOUND_CALLS) {
            for (Call call : BOUND_CALLS) {
                call.cancel();
            }
            BOUND_CALLS.clear();
        }
    }

    /** Drops the session: every pending request is cancelled and the session cookies cleared. */
    public static void clear() {
        getClient().dispatcher().cancelAll();
        synchronized (BOUND_CALLS) {
            BOUND_CALLS.clear();
        }
        SessionCleaner.clear();
    }

    /**
     * The configured server in place of scheme, host and port of url; path and query kept. A
     * relative url is appended to the server.
     */
    public static String resolve(String url) {
        if (url == null) {
            return null;
        }
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String path;
        int scheme = url.indexOf("://");
        if (scheme >= 0) {
            int slash = url.indexOf('/', scheme + 3);
            int query = url.indexOf('?', scheme + 3);
            int start = slash < 0 ? query : (query < 0 ? slash : Math.min(slash, query));
            path = start < 0 ? "" : url.substring(start);
        } else {
            path = url;
        }
        if (!path.isEmpty() && !path.startsWith("/")) {
            path = "/" + path;
        }
        return server + path;
    }

    /** The login token, read from the prefs on every request. */
    static String getToken() {
        Context context = appContext != null ? appContext : BaseApplication.getAppContext();
        if (context == null) {
            return null;
        }
        return PrefsUtils.getString3(context, "REQ_TOKEN");
    }

    static Context getContext() {
        return appContext != null ? appContext : BaseApplication.getAppContext();
    }
}
