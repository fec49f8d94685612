/*
 * Writes verbose, info and error logs under one fixed tag; String.valueOf turns a null message
 * into the text null.
 */
package com.cydeno.cxbang.utils;

import android.util.Log;

/**
 * 日志工具，统一TAG
 */
public class LogTools {

    private static final String TAG = "cxbang";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
