/*
 * downFile starts a new thread that makes one GET request, streams a 200 response into savePath
 * and reports through answer. answer turns its two numbers into exactly one callback: a negative
 * progress means failure, code 200 means complete, anything else is a progress step. With
 * onMainThread the callbacks are posted to the main looper, otherwise they run on the download
 * thread; setSavePath must be called before downFile.
 */
package com.sytaren.youmo.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a url to a file on a worker thread; answers on the main thread if asked. */
public class FileDownloader {
    /** Progress in percent, failure (the HTTP status or -1) and the saved file's path. */
    public interface DownloaderCallback {
        void downloading(int progess);

        void downloadFailed(int erroCode);

        void downloadComplete(String saveFilePath);
    }

    private final String url;
    private final DownloaderCallback callback;
    private final boolean onMainThread;
    private String savePath;

    public FileDownloader(String url, DownloaderCallback callback, boolean onMainThread) {
        this.url = url;
        this.callback = callback;
        this.onMainThread = onMainThread;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void downFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when the connection throws, so failures report either a non-200 status
                // or -1.
                int code = -1;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    code = conn.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        File file = new File(savePath);
                        file.getParentFile().mkdirs();
                        // getContentLength is -1 when the server gives no length, which the
                        // progress line below turns into 0.
                        long total = conn.getContentLength(), done = 0;
                        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; done += n) {
                                out.write(buf, 0, n);
                                // done is raised only after the loop body, so done + n counts this
                                // chunk; e.g. 8192 of 20000 bytes gives 40. Code 0 marks these
                                // calls as progress.
                                answer((int) (total > 0 ? (done + n) * 100 / total : 0), 0);
                            }
                        }
                        // Reached only after the streams close, so the file is complete when
                        // downloadComplete gets its path.
                        answer(100, HttpURLConnection.HTTP_OK);
                        return;
                    }
                } catch (Exception e) {
                    code = -1;
                }
                answer(-1, code);
            }
        }).start();
    }

    private void answer(final int progress, final int code) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (progress < 0) {
                    callback.downloadFailed(code);
                } else if (code == HttpURLConnection.HTTP_OK) {
                    callback.downloadComplete(savePath);
                } else {
                    callback.downloading(progress);
                }
            }
        };
        if (onMainThread) {
            new Handler(Looper.getMainLooper()).post(r);
        } else {
            r.run();
        }
    }
}
