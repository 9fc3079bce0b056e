package com.galbetor.anquanmanager.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fluent request builder over okhttp3: get/post a URL, add parameters, then send them in the query
 * string (buildParm), as a form body (build) or as a JSON body (buildByJson). The call runs off the
 * main thread; the callback's start, then success(body) or error(message), then end run on the main thread.
 */
public class OkHttp {
    /**
     * One client is shared by every request so connections and threads are pooled. Connecting may
     * take at most 15 s and each read at most 30 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Every result is posted through this main-looper handler, so callbacks may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final boolean post;
    /**
     * A LinkedHashMap keeps parameters in the order they were added, so query and form fields go
     * out in that order. A repeated key replaces the earlier value in its original position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private String authorization;

    protected OkHttp(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public static OkHttp get(String url) {
        return new OkHttp(url, false);
    }

    public static OkHttp post(String url) {
        return new OkHttp(url, true);
    }

    public OkHttp add(Map<String, ?> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    /** Parameters whose values may be lists or objects, sent as JSON by buildByJson. */
    public OkHttp add1(Map<String, ?> map) {
        return add(map);
    }

    /** Sent as the Authorization header when it is set. */
    public OkHttp add(String authorization) {
        this.authorization = authorization;
        return this;
    }

    /** Parameters in the query string. */
    public <T> void buildParm(HttpCallBack<T> callBack) {
        // okhttp requires a body for a post, so a post gets an empty body with no media type. A
        // get passes null, and newRequest then builds a GET.
        send(newRequest(withQuery(), post ? RequestBody.create(null, new byte[0]) : null), callBack);
    }

    /** Parameters as a form body for a post, in the query string for a get. */
    public <T> void build(HttpCallBack<T> callBack) {
        if (!post) {
            buildParm(callBack);
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // String.valueOf turns a null value into the text "null" here, while withQuery sends
            // "" for it.
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        send(newRequest(HttpUrl.parse(url), form.build()), callBack);
    }

    /** Parameters as one JSON object in the body. */
    public <T> void buildByJson(HttpCallBack<T> callBack) {
        // Gson serializes the whole map, so nested lists and maps become JSON arrays and objects.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        send(newRequest(HttpUrl.parse(url), body), callBack);
    }

    private HttpUrl withQuery() {
        HttpUrl base = HttpUrl.parse(url);
        if (base == null) {
            return null;
        }
        HttpUrl.Builder builder = base.newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        return builder.build();
    }

    private Request newRequest(HttpUrl httpUrl, RequestBody body) {
        if (httpUrl == null) {
            // An unparsable URL gives null instead of an exception, and send reports it through
            // error.
            return null;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        if (authorization != null && authorization.length() > 0) {
            builder.header("Authorization", authorization);
        }
        return body == null ? builder.get().build() : builder.post(body).build();
    }

    @SuppressWarnings("unchecked")
    private <T> void send(Request request, final HttpCallBack<T> callBack) {
        // start runs on the caller's thread, before any result is posted.
        callBack.start();
        if (request == null) {
            finish(callBack, false, "请求地址不正确: " + url);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callBack, false, "网络连接失败，请检查网络设置");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can only be read this
                // once.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    finish(callBack, true, body);
                } else {
                    // A failed status with an empty body reports its code, e.g. "请求失败(500)".
                    finish(callBack, false, body.length() > 0 ? body : "请求失败(" + response.code() + ")");
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void finish(final HttpCallBack<T> callBack, final boolean ok, final String text) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    // This cast is unchecked and the value is always the body String. Any T other
                    // than String fails with ClassCastException where the callback uses the value.
                    callBack.success((T) text);
                } else {
                    callBack.error(text);
                }
                // end follows success or error exactly once per request.
                callBack.end();
            }
        });
    }
}
