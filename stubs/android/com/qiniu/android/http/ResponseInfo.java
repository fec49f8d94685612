// Stand-in for the Qiniu upload SDK (com.qiniu.android 7.x): its storage service can't be had here.
package com.qiniu.android.http;

/**
 * How an upload ended, as UpCompletionHandler names it: isOK() tells whether the file was stored
 * (a failed upload also gets a null response).
 */
public final class ResponseInfo {

    private final boolean ok;

    public ResponseInfo(boolean ok) {
        this.ok = ok;
    }

    public boolean isOK() {
        return ok;
    }
}
