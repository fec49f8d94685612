/*
 * Shows a two-button confirmation dialog built on the project's AlertDialog widget.
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.view.View;

import com.cydeno.cxbang.widget.view.AlertDialog;

/**
 * 常用对话框
 */
public class DialogHelper {

    /**
     * 确认对话框：取消只关闭，确定时回调okListener
     *
     * @param title 为null时不显示标题
     */
    public static void promptDialog(Context context, String title, String msg, View.OnClickListener okListener) {
        // The dialog is built and shown in one chain and not returned, so the caller cannot
        // dismiss or change it later.
        new AlertDialog(context).builder()
                .setTitle(title)
                .setMsg(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", okListener)
                .show();
    }
}
