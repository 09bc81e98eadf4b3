// Stand-in for OkServer (com.lzy.okserver): downloads one URL on okhttp's worker threads into
// getExternalFilesDir(DIRECTORY_DOWNLOADS), file named after the URL's last path segment.
package com.lzy.okserver.download;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadTask {
    public final Progress progress = new Progress();
    private final GetRequest<File> request;
    private DownloadListener listener;

    /**
     * The tag is dropped here; OkServer keeps it as progress.tag.
     */
    public DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
    }

    /**
     * Ignores extra1; OkServer stores it in progress.extra1.
     */
    public DownloadTask extra1(Serializable extra1) {
        return this;
    }

    /** Tasks are kept in memory only; nothing is written to a database. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        // Keeps one listener, replacing any earlier one; OkServer keeps several, keyed by their
        // tag.
        this.listener = listener;
        return this;
    }

    /**
     * Restarts from zero with a new call every time; OkServer resumes a partly downloaded file and
     * ignores start while the task is waiting or running.
     */
    public void start() {
        File dir = OkGo.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        progress.folder = dir.getAbsolutePath();
        progress.currentSize = 0;
        progress.fraction = 0;
        report(0, null);
        OkGo.getInstance().getOkHttpClient().newCall(request.buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(2, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    List<String> segments = response.request().url().pathSegments();
                    String name = segments.get(segments.size() - 1);
                    File file = new File(progress.folder, name.isEmpty() ? "download" : name);
                    progress.totalSize = response.body().contentLength();
                    file.getParentFile().mkdirs();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int lastPercent = 0;
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            progress.currentSize += n;
                            if (progress.totalSize > 0) {
                                progress.fraction = (float) progress.currentSize / progress.totalSize;
                                int percent = (int) (progress.fraction * 100);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    report(1, null);
                                }
                            }
                        }
                    } finally {
                        out.close();
                    }
                    progress.totalSize = progress.currentSize;
                    progress.fraction = 1;
                    report(1, null);
                    report(3, file);
                } catch (IOException e) {
                    // Leaves progress.status and progress.exception unset, which OkServer fills on
                    // error.
                    report(2, null);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** 0 start, 1 progress, 2 error, 3 finish; posted to the main thread. */
    private void report(final int what, final File file) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (what == 0) listener.onStart(progress);
                else if (what == 1) listener.onProgress(progress);
                else if (what == 2) listener.onError(progress);
                else listener.onFinish(file, progress);
            }
        });
    }
}
