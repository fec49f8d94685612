/*
 * Starts activities from any Context and adds the new-task flag when the context is not an
 * Activity.
 */
package com.cydeno.cxbang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 启动Activity的工具
 */
public class IntentTool {

    public static void startActivity(Context context, Intent intent) {
        // 非Activity的context需要新任务栈
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from a non-Activity context without this flag;
            // the flag is added to the caller's own Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, new Intent(context, clazz));
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
