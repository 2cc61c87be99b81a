/* Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry serves: downloads go through OkHttp. */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** One download, run on OkHttp's threads into dirPath/fileName; listeners are called on the main thread. */
public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> RUNNING = new HashMap<>();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId = NEXT_ID.getAndIncrement();
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile Call call;
    private volatile boolean cancelled;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** A download here is never paused, so the listener is not called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Helper of the stand-in for PRDownloader.cancelAll. */
    public static void cancelAll() {
        List<DownloadRequest> all;
        synchronized (RUNNING) {
            all = new ArrayList<>(RUNNING.values());
        }
        for (DownloadRequest r : all) {
            r.cancel();
        }
    }

    private void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        finish();
        OnCancelListener l = onCancelListener;
        if (l != null) {
            MAIN.post(l::onCancel);
        }
    }

    private void finish() {
        synchronized (RUNNING) {
            RUNNING.remove(downloadId);
        }
    }

    private void fail(Error error, OnDownloadListener listener) {
        finish();
        if (!cancelled) {
            MAIN.post(() -> listener.onError(error));
        }
    }

    private static Error connectionError(Throwable e) {
        android.util.Log.w("PRDownloader", "download failed", e);
        return new Error(false, true);
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        synchronized (RUNNING) {
            RUNNING.put(downloadId, this);
        }
        try {
            call = CLIENT.newCall(new Request.Builder().url(url).get().build());
        } catch (IllegalArgumentException e) {
            fail(connectionError(e), listener);
            return downloadId;
        }
        OnStartOrResumeListener startListener = onStartOrResumeListener;
        if (startListener != null) {
            MAIN.post(startListener::onStartOrResume);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(connectionError(e), listener);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(new Error(true, false), listener);
                        return;
                    }
                    File dir = new File(dirPath);
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Cannot make " + dirPath);
                    }
                    File target = new File(dir, fileName);
                    File part = new File(dir, fileName + ".temp");
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            OnProgressListener p = onProgressListener;
                            if (p != null) {
                                Progress progress = new Progress(done, total);
                                MAIN.post(() -> p.onProgress(progress));
                            }
                        }
                    }
                    if (target.exists() && !target.delete() || !part.renameTo(target)) {
                        throw new IOException("Cannot write " + target);
                    }
                    finish();
                    MAIN.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    fail(connectionError(e), listener);
                }
            }
        });
        return downloadId;
    }
}
