// Stand-in for xUtils 2's HttpException: xUtils 2 is not served by any registry.
package com.lidroid.xutils.exception;

/**
 * A failed HTTP call: the status code (0 when the call did not get that far) and what went wrong.
 */
public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
