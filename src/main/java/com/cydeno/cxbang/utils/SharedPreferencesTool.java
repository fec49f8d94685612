/*
 * Stores string values in a private preferences file kept apart from the login data. Each of the
 * three static calls fetches the same file by name.
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 页面自用的小数据（如搜索历史），存在单独的文件里，清空时不会影响cxb_shared中的token和用户
 */
public class SharedPreferencesTool {

    private static final String SHARED_PATH = "cxb_tool_shared";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static void setEditor(Context context, String key, String value) {
        // commit writes synchronously, and its success result is ignored.
        getSp(context).edit().putString(key, value).commit();
    }

    public static String getSharedPreferences(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void clearEditor(Context context) {
        // Removes every key in this file only.
        getSp(context).edit().clear().commit();
    }
}
