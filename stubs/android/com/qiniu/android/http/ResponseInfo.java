// Stand-in for the Qiniu upload SDK (com.qiniu.android 7.x): its storage service can't be had here.
package com.qiniu.android.http;

/**
 * How an upload ended, as UpCompletionHandler names it; the app reads nothing from it (a failed
 * upload is told by a null response).
 */
public final class ResponseInfo {
}
