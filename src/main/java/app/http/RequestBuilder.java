/*
 * Builds one OkHttp request from the collected parameters, sends it asynchronously and hands a
 * ResponseResult to the listener on the main thread. execute() builds the request through
 * buildRequest(), tags it with the listener, registers a bound call in HttpRequest.BOUND_CALLS and
 * enqueues it; both OkHttp callbacks unbind the call and route the outcome to the listener.
 * handle() reads the envelope, decides success and, on failure, lets the error handler shared
 * through HttpRequest act before the listener hears anything. Every result reaches the listener
 * through call(), which drops it when a bound listener's Activity or Fragment is gone.
 */
package app.http;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import app.data.request.HttpMethod;
import app.http.base.ErrorCallback;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request: built fluently, sent with execute(listener). The body {code, msg, data} is parsed
 * into the model class; success is HTTP 2xx with code 200 (or no code).
 */
public class RequestBuilder {

    /**
     * Used both for a raw jsonParams body and for the body the Json method makes from params.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Gson GSON = new Gson();

    private final Object requestId;
    private final HttpMethod method;
    private final String url;
    private final Class<?> modelClass;
    /**
     * Insertion order is kept, so query parameters, form fields and multipart parts go out in the
     * order they were put; a repeated key keeps its first position but takes the later value.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    /**
     * When set, this wins over params as the body of POST-like verbs and is the only body a DELETE
     * can carry; a multipart request ignores it.
     */
    private String jsonParams;
    private String fileKey;
    /**
     * A non-null file makes buildRequest send multipart whatever the method: PUT stays PUT, every
     * other verb becomes POST.
     */
    private File file;
    private boolean bindToLifecycle = true;
    private boolean autoToastInfo = true;

    /**
     * Package-private: instances come from HttpRequest.create.
     */
    RequestBuilder(Object requestId, HttpMethod method, String url, Class<?> modelClass) {
        this.requestId = requestId;
        this.method = method;
        this.url = url;
        this.modelClass = modelClass;
    }

    public RequestBuilder putParams(Map<String, ?> map) {
        if (map != null) {
            // Values are kept as objects and turned into strings only when buildRequest runs.
            params.putAll(map);
        }
        return this;
    }

    public RequestBuilder putJsonParams(String json) {
        this.jsonParams = json;
        return this;
    }

    /** Multipart upload of file under key; the flag is accepted as the callers pass it. */
    public RequestBuilder putFilePatams(String key, File file, boolean replace) {
        this.fileKey = key;
        this.file = file;
        return this;
    }

    /** Bound (the default): the answer is dropped once the listener's page is gone; cancel(listener) and cancelAll() cancel it. */
    public RequestBuilder isBindToLifecycle(boolean bind) {
        this.bindToLifecycle = bind;
        return this;
    }

    /** No common parameters are defined for this app; the callers' flag changes nothing. */
    public RequestBuilder isUseCommonParams(boolean use) {
        return this;
    }

    /** On (the default): the server's msg is shown as a toast on a business failure. */
    public RequestBuilder isAutoToastInfo(boolean toast) {
        this.autoToastInfo = toast;
        return this;
    }

    public RequestBuilder execute(final ResponseListener listener) {
        Request request;
        try {
            // The listener becomes the request tag, and HttpRequest.cancel(owner) matches tags
            // with ==, so a page must pass itself as listener for its calls to be cancelled.
            request = buildRequest().newBuilder().tag(listener).build();
        } catch (RuntimeException e) {
            // Reached when buildRequest throws, e.g. when HttpUrl.get cannot parse the resolved
            // URL; nothing is enqueued or bound, but the listener still gets a failure on the main
            // thread.
            Log.e("HttpRequest", "bad request " + url, e);
            deliver(listener, new ResponseResult(requestId, false, null));
            return this;
        }
        final Call call = HttpRequest.getClient().newCall(request);
        // The call is registered before enqueue so cancel() and cancelAll() can reach it while it
        // still waits in the dispatcher.
        if (bindToLifecycle) {
            synchronized (HttpRequest.BOUND_CALLS) {
                HttpRequest.BOUND_CALLS.add(call);
            }
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Unbinding comes first so the list holds only pending calls, including a
                // cancelled call that returns just below.
                unbind(call);
                // A call cancelled by cancel(), cancelAll() or HttpRequest.clear() ends here with
                // no toast and no listener call.
                if (c.isCanceled()) {
                    return;
                }
                Log.w("HttpRequest", "request failed " + c.request().url(), e);
                HttpRequest.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (autoToastInfo) {
                            toast("网络连接失败，请稍后再试");
                        }
                        // Network failures carry success false and null data, and call() still
                        // skips a page that is gone.
                        call(listener, new ResponseResult(requestId, false, null));
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                unbind(call);
                // Stays null when there is no body or reading it fails; handle() then treats the
                // answer as a failure.
                String body = null;
                try {
                    if (response.body() != null) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    Log.w("HttpRequest", "reading body failed", e);
                } finally {
                    // Closing in finally releases the connection even when reading the body
                    // throws.
                    response.close();
                }
                // Runs on OkHttp's callback thread; handle() posts to the main thread before
                // touching the UI or the listener.
                handle(listener, response.code(), body);
            }
        });
        return this;
    }

    private void unbind(Call call) {
        synchronized (HttpRequest.BOUND_CALLS) {
            HttpRequest.BOUND_CALLS.remove(call);
        }
    }

    private void handle(ResponseListener listener, int status, String body) {
        Object model = null;
        Integer code = null;
        String msg = null;
        // A null or empty body leaves model null, which makes the result a failure even on HTTP
        // 2xx.
        if (body != null && !body.isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    if (object.has("code") && object.get("code").isJsonPrimitive()) {
                        // getAsInt on a non-numeric primitive throws; the catch below then leaves
                        // model null and the answer fails.
                        code = object.get("code").getAsInt();
                    }
                    if (object.has("msg") && object.get("msg").isJsonPrimitive()) {
                        msg = object.get("msg").getAsString();
                    }
                }
                // With no model class the raw body string is the model; otherwise Gson maps the
                // whole envelope, code and msg included, onto modelClass.
                model = modelClass == null ? body : GSON.fromJson(element, modelClass);
            } catch (RuntimeException e) {
                Log.w("HttpRequest", "unreadable body from " + url, e);
            }
        }
        boolean httpOk = status >= 200 && status < 300;
        // Example: HTTP 200 with {"code":500,"msg":"x"} gives httpOk true but code 500, so a
        // failure; HTTP 200 with a parsed body and no code field is a success.
        boolean success = httpOk && model != null && (code == null || code == 200);
        if (!success) {
            // HTTP 404 reports 404; HTTP 200 with code 500 reports 500; HTTP 200 with an
            // unparsable body has no code and reports 200.
            int error = !httpOk ? status : (code != null ? code : status);
            ErrorCallback handler = HttpRequest.errorHandler;
            final String message = msg;
            final int errorCode = error;
            final Object parsed = model;
            // With neither a handler nor toasts, the failure falls through to the plain delivery
            // at the end.
            if (handler != null || autoToastInfo) {
                HttpRequest.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A handler that returns false consumes the error: no toast and no
                        // listener call.
                        if (handler != null && !handler.handleError(errorCode, message)) {
                            return;
                        }
                        // 401 and 500 are shown by the error handler itself.
                        if (autoToastInfo && errorCode != 401 && errorCode != 500 && !TextUtils.isEmpty(message)) {
                            toast(message);
                        }
                        // The parsed model goes along so the listener can still read the
                        // envelope's code and msg.
                        call(listener, new ResponseResult(requestId, false, parsed));
                    }
                });
                return;
            }
        }
        // Reached on success, and on failure when there is no handler and toasts are off; success
        // is then false.
        deliver(listener, new ResponseResult(requestId, success, model));
    }

    private Request buildRequest() {
        String target = HttpRequest.resolve(url);
        // A null method is sent as Post.
        HttpMethod verb = method == null ? HttpMethod.Post : method;
        Request.Builder builder = new Request.Builder();
        // The token travels twice: as this bearer header and as the access_token cookie added by
        // the client's cookie jar.
        String token = HttpRequest.getToken();
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        RequestBody body = null;
        String name;
        if (file != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf writes a null value as the text "null" here, whereas the form
                // body below skips null values.
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            // The type comes from the file name, e.g. "plot.png" gives image/png; a name it cannot
            // place falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multipart.addFormDataPart(fileKey, file.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            body = multipart.build();
            name = verb == HttpMethod.Put ? "PUT" : "POST";
        } else {
            switch (verb) {
                case Get:
                case Head:
                case Delete:
                case Option:
                case Trace:
                    // Params are appended as query parameters to the resolved URL; a null value
                    // adds the bare name with no "=".
                    HttpUrl.Builder query = HttpUrl.get(target).newBuilder();
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        query.addQueryParameter(entry.getKey(),
                                entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                    }
                    target = query.build().toString();
                    if (verb == HttpMethod.Delete && jsonParams != null) {
                        body = RequestBody.create(JSON, jsonParams);
                    }
                    // The enum constant Option becomes "OPTIONS"; the rest are upper-cased names,
                    // e.g. Head becomes "HEAD".
                    name = verb == HttpMethod.Option ? "OPTIONS" : verb.name().toUpperCase();
                    break;
                default:
                    // Body order: jsonParams first, then params as a JSON object for the Json
                    // verb, else a form body.
                    if (jsonParams != null) {
                        body = RequestBody.create(JSON, jsonParams);
                    } else if (verb == HttpMethod.Json) {
                        body = RequestBody.create(JSON, GSON.toJson(params));
                    } else {
                        FormBody.Builder form = new FormBody.Builder();
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            if (entry.getValue() != null) {
                                form.add(entry.getKey(), String.valueOf(entry.getValue()));
                            }
                        }
                        body = form.build();
                    }
                    // The Json verb is sent as POST; e.g. Put becomes "PUT".
                    name = verb == HttpMethod.Json ? "POST" : verb.name().toUpperCase();
                    break;
            }
        }
        // OkHttp's method() throws IllegalArgumentException for a body on GET or HEAD, or none on
        // POST, PUT or PATCH; execute catches it.
        return builder.url(target).method(name, body).build();
    }

    private void deliver(final ResponseListener listener, final ResponseResult result) {
        // The post happens even from the main thread, so a listener never runs inside execute()
        // itself.
        HttpRequest.MAIN.post(new Runnable() {
            @Override
            public void run() {
                call(listener, result);
            }
        });
    }

    private void call(ResponseListener listener, ResponseResult result) {
        // An unbound request reaches its listener whatever state the page is in.
        if (listener == null || (bindToLifecycle && isGone(listener))) {
            return;
        }
        try {
            listener.onResponse(result);
        } catch (Exception e) {
            // onResponse may declare checked exceptions; a failing screen is not silenced.
            throw new RuntimeException("listener failed for request " + requestId, e);
        }
    }

    private static boolean isGone(Object owner) {
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            return activity.isFinishing() || activity.isDestroyed();
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            return fragment.getActivity() == null || fragment.isRemoving() || fragment.isDetached();
        }
        // Any listener that is neither an Activity nor a Fragment counts as still present.
        return false;
    }

    private static void toast(String message) {
        // Without an application context the toast is skipped.
        if (HttpRequest.getContext() != null) {
            Toast.makeText(HttpRequest.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
