// Stand-in for PRDownloader (not served): downloads a URL into a file off the main thread and
// calls back on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final File file;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Nothing here pauses or cancels a download, so these listeners are kept for no call. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Unlike PRDownloader, which skips a listener that was not set, this stub calls the start and
     * progress listeners without a null check, so both must be set before start.
     */
    public int start(final OnDownloadListener listener) {
        mainHandler.post(() -> onStartOrResumeListener.onStartOrResume());
        new Thread(() -> {
            try {
                download();
                mainHandler.post(listener::onDownloadComplete);
            } catch (IOException e) {
                mainHandler.post(() -> listener.onError(new Error(e)));
            }
        }).start();
        return file.getAbsolutePath().hashCode();
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final Progress progress = new Progress(done, total > 0 ? total : done);
                    mainHandler.post(() -> onProgressListener.onProgress(progress));
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
