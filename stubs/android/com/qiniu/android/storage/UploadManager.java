// Stand-in for the Qiniu upload SDK (com.qiniu.android 7.x): the served SDK can't be used here (its storage service can't be had, and it resolves hosts through public DNS and fixed IPs).
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.cydeno.cxbang.utils.SharedPreferencesUtils;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uploads bytes to the upload address that the setting {@link #UPLOAD_PATH_KEY} (SharedPreferences
 * "cxb_shared") gives, in the service's "put" form: the bytes as the body, the upload token in
 * "Authorization: UpToken ..", the key (if any) as a query parameter. The service answers
 * {"hash": .., "key": ..}; the handler gets that reply on the main thread.
 */
public final class UploadManager {

    public static final String UPLOAD_PATH_KEY = "sp_qiniu_upload_path";

    public void put(final byte[] data, final String key, final String token, final UpCompletionHandler complete,
                    UploadOptions options) {
        final String address = SharedPreferencesUtils.getInstance().getStringValue(UPLOAD_PATH_KEY);
        if (data == null || data.length == 0 || address == null || address.isEmpty()) {
            done(complete, key, null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection c = null;
                try {
                    String url = key == null ? address : address + "?key=" + URLEncoder.encode(key, "UTF-8");
                    c = (HttpURLConnection) new URL(url).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(30000);
                    c.setRequestProperty("Content-Type", "application/octet-stream");
                    c.setRequestProperty("Authorization", "UpToken " + token);
                    c.setFixedLengthStreamingMode(data.length);
                    OutputStream out = c.getOutputStream();
                    out.write(data);
                    out.close();
                    if (c.getResponseCode() == 200) {
                        JSONObject reply = new JSONObject(read(c.getInputStream()));
                        done(complete, reply.optString("key", key), reply);
                    } else {
                        done(complete, key, null);
                    }
                } catch (Exception e) {
                    done(complete, key, null);
                } finally {
                    if (c != null) {
                        c.disconnect();
                    }
                }
            }
        }, "qiniu-upload").start();
    }

    /** Tells complete on the main thread; response null = the upload failed. */
    private static void done(final UpCompletionHandler complete, final String key, final JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                complete.complete(key, new ResponseInfo(response != null), response);
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        in.close();
        return b.toString("UTF-8");
    }
}
