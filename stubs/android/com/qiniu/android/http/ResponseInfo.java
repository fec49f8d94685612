// Stand-in for the Qiniu upload SDK (com.qiniu.android 7.x): its storage service can't be had here.
package com.qiniu.android.http;

/**
 * How an upload ended: the HTTP status (negative = not sent) and the error text, null on success.
 */
public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }
}
