package com.cydeno.cxbang.utils;

import android.content.Context;

/**
 * 同common.AreaData
 */
public class AreaData {

    public static String readFile(Context context) {
        return com.cydeno.cxbang.common.AreaData.readFile(context);
    }
}
