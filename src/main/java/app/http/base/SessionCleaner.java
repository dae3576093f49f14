/*
 * Keeps server-set cookies in memory per host so that later requests send them back, until clear()
 * drops the whole session. OkHttp calls saveFromResponse after each response and loadForRequest
 * before each request. Both of them, like clear(), lock the same static map.
 */
package app.http.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The client's session: the cookies the server set, kept in memory per host. clear() drops them so
 * the next request goes out without the previous session (the login token in the prefs stays).
 */
public class SessionCleaner implements CookieJar {

    /**
     * Static, so every instance shares one session; the map is keyed by host name only.
     */
    private static final Map<String, List<Cookie>> STORE = new HashMap<>();

    public static void clear() {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (STORE) {
            List<Cookie> list = STORE.get(url.host());
            if (list == null) {
                list = new ArrayList<>();
                STORE.put(url.host(), list);
            }
            // A cookie replaces any stored cookie of the same name, and one that has already
            // expired is removed but not added, which is how a server deletes a cookie.
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = list.iterator();
                while (it.hasNext()) {
                    if (it.next().name().equals(cookie.name())) {
                        it.remove();
                    }
                }
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    list.add(cookie);
                }
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        synchronized (STORE) {
            List<Cookie> list = STORE.get(url.host());
            if (list != null) {
                for (Cookie cookie : list) {
                    // Expired cookies are skipped here but stay stored until the same name is set
                    // again or clear() runs; matches() checks the URL's domain, path and secure
                    // rules.
                    if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
        }
        return result;
    }
}
