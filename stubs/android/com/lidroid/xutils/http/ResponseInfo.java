// Stand-in for xUtils 2's ResponseInfo: xUtils 2 is not served by any registry.
package com.lidroid.xutils.http;

/**
 * What a finished call hands to onSuccess; the app reads nothing from it (a download's file is the
 * target it asked for).
 */
public class ResponseInfo<T> {
}
