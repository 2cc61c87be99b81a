/* Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry serves: requests go through OkHttp. */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;

/** One request, run on OkHttp's threads; its listeners are called on the main thread. */
public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final List<ANRequest> RUNNING = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Object tag;
    private final String dirPath;
    private final String fileName;
    private DownloadProgressListener progressListener;
    private volatile Call call;
    private volatile boolean cancelled;
    private volatile boolean running;

    ANRequest(String url, Object tag, String dirPath, String fileName) {
        this.url = url;
        this.tag = tag;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Helper of the stand-in for AndroidNetworking.cancel: cancels the running requests with this tag (null: all). */
    public static void cancelRequests(Object tag) {
        List<ANRequest> toCancel = new ArrayList<>();
        synchronized (RUNNING) {
            for (ANRequest r : RUNNING) {
                if (tag == null || tag.equals(r.tag)) {
                    toCancel.add(r);
                }
            }
        }
        for (ANRequest r : toCancel) {
            r.cancel();
        }
    }

    public void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    /** True from the start of a call until its answer (or failure) has been read. */
    public boolean isRunning() { return running; }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    private Call start() {
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        running = true;
        call = CLIENT.newCall(new Request.Builder().url(url).get().build());
        return call;
    }

    private void finish() {
        running = false;
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
    }

    private ANError error(IOException e) {
        return new ANError(cancelled ? ANError.REQUEST_CANCELLED_ERROR : ANError.CONNECTION_ERROR, e);
    }

    /** Writes the response body to dirPath/fileName (through a temporary file), reporting progress. */
    public void startDownload(DownloadListener listener) {
        Call c;
        try {
            c = start();
        } catch (IllegalArgumentException e) {
            finish();
            MAIN.post(() -> listener.onError(new ANError(ANError.CONNECTION_ERROR, e)));
            return;
        }
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
                ANError error = error(e);
                MAIN.post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        String text = body != null ? body.string() : null;
                        ANError error = new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, response.code(), text,
                                new IOException("HTTP " + response.code()));
                        MAIN.post(() -> listener.onError(error));
                        return;
                    }
                    File dir = new File(dirPath);
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Cannot make " + dirPath);
                    }
                    File target = new File(dir, fileName);
                    File part = new File(dir, fileName + ".part");
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            DownloadProgressListener p = progressListener;
                            if (p != null) {
                                long now = done;
                                MAIN.post(() -> p.onProgress(now, total));
                            }
                        }
                    }
                    if (target.exists() && !target.delete() || !part.renameTo(target)) {
                        throw new IOException("Cannot write " + target);
                    }
                    MAIN.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    ANError error = error(e);
                    MAIN.post(() -> listener.onError(error));
                } finally {
                    finish();
                }
            }
        });
    }

    /** Reads the response body as a JSON array. */
    public void getAsJSONArray(JSONArrayRequestListener listener) {
        Call c;
        try {
            c = start();
        } catch (IllegalArgumentException e) {
            finish();
            MAIN.post(() -> listener.onError(new ANError(ANError.CONNECTION_ERROR, e)));
            return;
        }
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
                ANError error = error(e);
                MAIN.post(() -> listener.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    if (!response.isSuccessful()) {
                        ANError error = new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, response.code(), text,
                                new IOException("HTTP " + response.code()));
                        MAIN.post(() -> listener.onError(error));
                        return;
                    }
                    try {
                        JSONArray array = new JSONArray(text);
                        MAIN.post(() -> listener.onResponse(array));
                    } catch (JSONException e) {
                        ANError error = new ANError(ANError.PARSE_ERROR, response.code(), text, e);
                        MAIN.post(() -> listener.onError(error));
                    }
                } catch (IOException e) {
                    ANError error = error(e);
                    MAIN.post(() -> listener.onError(error));
                } finally {
                    finish();
                }
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** OkHttp runs every request as it comes; the priority is not used. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag, null, null);
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** OkHttp runs every request as it comes; the priority is not used. */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag, dirPath, fileName);
        }
    }
}
