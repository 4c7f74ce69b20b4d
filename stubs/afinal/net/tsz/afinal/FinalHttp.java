// Stand-in for afinal's net.tsz.afinal.FinalHttp (the library is served by no registry):
// form posts and file downloads through OkHttp 3; every callback runs on the Android main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FinalHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Posts the params as a UTF-8 form; onSuccess gets the body text. */
    public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        @SuppressWarnings("unchecked")
        final AjaxCallBack<Object> cb = (AjaxCallBack<Object>) callBack;
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.getParams().entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) { // malformed url
            start(cb);
            fail(cb, e, 0);
            return;
        }
        start(cb);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(cb, e, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(cb, new IOException("HTTP " + response.code()), response.code());
                        return;
                    }
                    final String body = response.body() == null ? "" : response.body().string();
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) cb.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    fail(cb, e, 0);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Streams the response body of url into the file target, reporting progress. */
    public void download(String url, final String target, final AjaxCallBack<File> callBack) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            start(callBack);
            fail(callBack, e, 0);
            return;
        }
        start(callBack);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final File file = new File(target);
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        fail(callBack, new IOException("HTTP " + response.code()), response.code());
                        return;
                    }
                    final long total = body.contentLength();
                    File parent = file.getParentFile();
                    if (parent != null && !parent.isDirectory()) {
                        parent.mkdirs();
                    }
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long current = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            current += n;
                            final long now = current;
                            // Progress is posted after every read of up to 8192 bytes. afinal
                            // calls onLoading only when the callback has turned it on with
                            // progress(true, rate), and then at most once per rate milliseconds,
                            // one second by default.
                            runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    if (callBack != null) callBack.onLoading(total, now);
                                }
                            });
                        }
                    } finally {
                        out.close();
                    }
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    file.delete();
                    fail(callBack, e, 0);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void start(final AjaxCallBack<?> cb) {
        if (cb == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onStart();
            }
        });
    }

    private void fail(final AjaxCallBack<?> cb, final Throwable t, final int errorNo) {
        if (cb == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onFailure(t, errorNo, String.valueOf(t.getMessage()));
            }
        });
    }

    private void runOnMain(Runnable r) {
        mainHandler.post(r);
    }
}
