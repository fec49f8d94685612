// Stand-in for the Qiniu upload SDK (com.qiniu.android 7.x): its storage service can't be had here.
package com.qiniu.android.storage;

/**
 * Extra upload parameters; the app passes none.
 */
public final class UploadOptions {
}
