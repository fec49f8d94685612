// Stand-in for xUtils 2's HttpUtils (download only): xUtils 2 is not served by any registry.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * download: an HTTP GET of url saved to the file target on a worker thread; the callback runs on
 * the main thread.
 */
public class HttpUtils {

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing, so a download can't be cancelled, unlike xUtils 2, whose download returns a
     * cancellable HttpHandler.
     */
    public void download(final String url, final String target, final RequestCallBack<File> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    int status = c.getResponseCode();
                    // Any status other than 200 fails here, unlike xUtils 2, which accepts any
                    // status below 300.
                    if (status != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + status + " " + c.getResponseMessage());
                    }
                    long total = c.getContentLength();
                    File file = new File(target);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    loading(callback, total, 0);
                    long current = 0;
                    InputStream in = c.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            current += n;
                            loading(callback, total, current);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Carries no result, unlike xUtils 2, where responseInfo.result is the
                    // downloaded File.
                    final ResponseInfo<File> info = new ResponseInfo<File>();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(info);
                        }
                    });
                } catch (final IOException e) {
                    final HttpException error = new HttpException(String.valueOf(e.getMessage()));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(error, error.getMessage());
                        }
                    });
                }
            }
        }, "HttpUtils.download").start();
    }

    /** Progress, first at 0 when the transfer starts, then after each block read. */
    private void loading(final RequestCallBack<File> callback, final long total, final long current) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoading(total, current, false);
            }
        });
    }
}
