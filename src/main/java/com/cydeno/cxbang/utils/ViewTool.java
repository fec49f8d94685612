/*
 * Hides the soft keyboard for the window that the given view belongs to.
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 控件工具
 */
public class ViewTool {

    /**
     * 收起view所在窗口的软键盘
     */
    public static void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Guards against a missing system service; the flag 0 asks for no special hide behavior.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
