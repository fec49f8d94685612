// Stand-in for xUtils 2's HttpException: xUtils 2 is not served by any registry.
package com.lidroid.xutils.exception;

/**
 * A failed HTTP call: what went wrong.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
