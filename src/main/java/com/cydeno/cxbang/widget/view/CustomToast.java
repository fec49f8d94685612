/*
 * Makes a standard Toast for the text, then replaces its view with a custom layout whose
 * android.R.id.message view gets the same text. The caller still has to call show().
 */
package com.cydeno.cxbang.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cydeno.cxbang.R;

/**
 * 统一样式的提示（深色圆角底、白字）
 */
public class CustomToast {

    public static Toast makeText(Context context, String text, int duration) {
        Context app = context.getApplicationContext();
        Toast toast = Toast.makeText(app, text, duration);
        View view = LayoutInflater.from(app).inflate(R.layout.view_custom_toast, null);
        ((TextView) view.findViewById(android.R.id.message)).setText(text);
        toast.setView(view);
        return toast;
    }
}
