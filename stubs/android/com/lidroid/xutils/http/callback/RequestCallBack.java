// Stand-in for xUtils 2's RequestCallBack: xUtils 2 is not served by any registry.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Called on the main thread: progress while loading, then success or failure.
 */
public abstract class RequestCallBack<T> {

    /** total = -1 when the server does not say. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
