/*
 * A Toast centred on screen whose view holds an icon and a message. makeText inflates that view,
 * and setIcon and setText later look up their views inside it, so they work only on toasts built
 * by makeText or given the same layout.
 */
package com.cydeno.cxbang.widget.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydeno.cxbang.R;

/**
 * 屏幕中间带图标的提示，图标和文字可在显示后更换
 */
public class TipsToast extends Toast {

    public TipsToast(Context context) {
        super(context);
    }

    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        TipsToast result = new TipsToast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_tips_toast, null);
        ((TextView) view.findViewById(R.id.tips_msg)).setText(text);
        result.setView(view);
        // Zero offsets keep it exactly at the centre.
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(duration);
        return result;
    }

    public void setIcon(int iconResId) {
        ((ImageView) getView().findViewById(R.id.tips_icon)).setImageResource(iconResId);
    }

    @Override
    public void setText(CharSequence s) {
        ((TextView) getView().findViewById(R.id.tips_msg)).setText(s);
    }
}
