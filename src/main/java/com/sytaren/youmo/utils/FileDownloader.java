package com.sytaren.youmo.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url to a file on a worker thread and reports progress and the end on the main
 * thread (or on the worker thread when the callback is not asked to run on the main one).
 */
public class FileDownloader {
    /**
     * Progress in percent, failure (the HTTP status or -1) and the saved file's path.
     */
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
                download();
            }
        }).start();
    }

    private void download() {
        File file = new File(savePath);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            int code = conn.getResponseCode();
            if (code != 200) {
                answer(-1, code, null);
                return;
            }
            long total = conn.getContentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        answer((int) (done * 100 / total), 0, null);
                    }
                }
            }
            answer(100, 0, file.getPath());
        } catch (Exception e) {
            answer(-1, -1, null);
        }
    }

    /** progress -1 = failed with code; a path = complete; else downloading. */
    private void answer(final int progress, final int code, final String path) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (path != null) {
                    callback.downloadComplete(path);
                } else if (progress < 0) {
                    callback.downloadFailed(code);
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
