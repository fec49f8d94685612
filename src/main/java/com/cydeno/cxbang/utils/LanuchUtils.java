/*
 * Navigates between screens. The three short toAct overloads fill in a null bundle or a -1 request
 * code and delegate to the five-argument form, which starts the activity and can finish the
 * current one. toFmt swaps a fragment into a container.
 */
package com.cydeno.cxbang.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 页面跳转工具
 */
public class LanuchUtils {

    /**
     * 跳转Activity
     *
     * @param isFinish 跳转后是否关闭当前页面
     */
    public static void toAct(Activity act, Class<?> clazz, boolean isFinish) {
        toAct(act, clazz, null, -1, isFinish);
    }

    /**
     * 带请求码跳转，结果回到act的onActivityResult
     */
    public static void toAct(Activity act, Class<?> clazz, int requestCode, boolean isFinish) {
        toAct(act, clazz, null, requestCode, isFinish);
    }

    /**
     * 带参数跳转
     */
    public static void toAct(Activity act, Class<?> clazz, Bundle bundle, boolean isFinish) {
        toAct(act, clazz, bundle, -1, isFinish);
    }

    /**
     * 带参数和请求码跳转，requestCode小于0时不等待结果
     */
    public static void toAct(Activity act, Class<?> clazz, Bundle bundle, int requestCode, boolean isFinish) {
        Intent intent = new Intent(act, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // 0 is a valid request code and starts for a result; only negative values start without
        // waiting.
        if (requestCode >= 0) {
            act.startActivityForResult(intent, requestCode);
        } else {
            act.startActivity(intent);
        }
        // finish runs after the start call, so the new screen has already been requested when this
        // one closes.
        if (isFinish) {
            act.finish();
        }
    }

    /**
     * 用fragment替换容器containerId中的内容
     *
     * @param args 传给fragment的参数，可为null
     */
    public static void toFmt(FragmentManager fm, Fragment fragment, int containerId, String tag, Bundle args) {
        if (args != null) {
            fragment.setArguments(args);
        }
        // commit schedules the replace rather than running it at once, and it throws if called
        // after the activity has saved its state.
        fm.beginTransaction().replace(containerId, fragment, tag).commit();
    }
}
