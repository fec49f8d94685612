// Stand-in for xUtils 2's ResponseInfo: xUtils 2 is not served by any registry.
package com.lidroid.xutils.http;

/**
 * What a finished call gives: its HTTP status and its result (for a download, the file).
 */
public class ResponseInfo<T> {

    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
