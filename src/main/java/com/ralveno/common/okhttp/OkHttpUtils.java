/*
 * Wraps one lazily created OkHttpClient and builds GET or form-POST requests from a URL and
 * ordered string parameters. RequestBuilder collects method, URL and parameters, and build() turns
 * them into a Request held by a RequestCall. That call either runs synchronously, returning a
 * Response the caller must close, or streams a download on an OkHttp worker thread. In the
 * download path each FileCallBack hook goes through runOnMain to the main thread, and each outcome
 * ends with onAfter.
 */
package com.ralveno.common.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.ralveno.common.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared OkHttpClient, with builders for plain GET and form POST requests:
 * OkHttpUtils.get()/post().url(..).addParams(..).build().execute() runs on the calling thread;
 * execute(FileCallBack) downloads in the background and reports on the main thread.
 */
public class OkHttpUtils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object, never
     * a half-constructed one.
     */
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        mOkHttpClient = client;
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                // Second check inside the lock: two threads that both passed the outer check still
                // create only one client.
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public static class RequestBuilder {
        private final boolean post;
        private String url;
        /**
         * LinkedHashMap keeps insertion order for the query string or form body; adding a key
         * twice keeps its first position but the last value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * A form field for POST, a query parameter for GET.
         */
        public RequestBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder();
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // A null value is sent as an empty field, e.g. addParams("q", null) posts q=.
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                builder.url(url).post(form.build());
            } else {
                // HttpUrl.get throws IllegalArgumentException on a malformed URL, so GET needs a
                // full http or https URL; parameters are appended after any already present.
                HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    httpUrl.addQueryParameter(entry.getKey(), entry.getValue());
                }
                builder.url(httpUrl.build()).get();
            }
            return new RequestCall(builder.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public Response execute() throws IOException {
            // Blocks the calling thread, so it must not run on the main thread; any HTTP status
            // returns normally, only I/O failures throw.
            return getInstance().getOkHttpClient().newCall(request).execute();
        }

        public void execute(final FileCallBack callback) {
            final OkHttpUtils utils = getInstance();
            // Every download reports id 0 to its callback.
            final int id = 0;
            // onBefore comes before the request is queued: inline when called from the main
            // thread, otherwise posted.
            utils.runOnMain(() -> callback.onBefore(request, id));
            utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    utils.runOnMain(() -> {
                        callback.onError(call, e, id);
                        callback.onAfter(id);
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A non-2xx status becomes an IOException so it takes the same onError
                        // path as a failed save, e.g. a 404 reports "request failed, response's
                        // code is : 404".
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is : " + response.code());
                        }
                        // The body is read here on the worker thread; only progress and the final
                        // result move to the main thread.
                        final File file = callback.saveFile(response, id, utils.mDelivery);
                        utils.runOnMain(() -> {
                            callback.onResponse(file, id);
                            callback.onAfter(id);
                        });
                    } catch (Exception e) {
                        utils.runOnMain(() -> {
                            callback.onError(call, e, id);
                            callback.onAfter(id);
                        });
                    } finally {
                        // Releases the connection whether the save succeeded, failed or the status
                        // was rejected.
                        response.close();
                    }
                }
            });
        }
    }

    /**
     * Inline on the main looper, otherwise queued on mDelivery, where posted callbacks run in
     * posting order.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mDelivery.post(runnable);
        }
    }
}
