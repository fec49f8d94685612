// Stand-in for the Qiniu upload SDK (com.qiniu.android 7.x): its storage service can't be had here.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Told on the main thread when an upload ends: response is the service's JSON reply ({"key": ..}),
 * null when the upload failed.
 */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
