/*
 * Builds and shows a one-off alert dialog with a title, a message and a horizontal row of buttons.
 * The cancel button, if given, is added first, followed by one button per extra label; each is
 * added through addButton, which puts a thin divider before every button except the first. Every
 * button dismisses the dialog before calling the listener, which may be null. The window is sized
 * to 85% of the screen width.
 */
package com.cydeno.cxbang.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.utils.StringUtils;

/**
 * 提示对话框：标题、内容，一个取消按钮和若干其他按钮
 */
public class CustomDialog {

    /**
     * Receives the button the user pressed; both callbacks run after the dialog has already been
     * dismissed.
     */
    public interface OnAlertViewClickListener {
        /**
         * @param result 点击的按钮文字
         */
        void confirm(String result);

        void cancel();
    }

    /**
     * @param iconResId  标题左侧图标，0为不显示
     * @param cancel     取消按钮文字，为空时不显示
     * @param others     其他按钮文字，点击时以文字回调confirm
     * @param cancelable 返回键和点击外部能否关闭
     */
    public static void showAlertView(Context context, int iconResId, String title, String msg, String cancel,
                                     String[] others, final OnAlertViewClickListener listener, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_dialog, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        LinearLayout llButtons = (LinearLayout) view.findViewById(R.id.ll_dialog_buttons);

        final Dialog dialog = new Dialog(context, R.style.BaseDialogStyle);
        // An empty title hides the whole title line, so the icon only appears next to a title; an
        // icon id of 0 draws no icon.
        if (StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
        tvMsg.setText(msg);

        if (!StringUtils.isEmpty(cancel)) {
            addButton(context, llButtons, cancel, R.color.base_text_gray, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
            });
        }
        if (others != null) {
            // Each click callback captures its own label, so confirm reports the exact text of the
            // button pressed. A null others adds no buttons, and a null listener just closes the
            // dialog.
            for (final String other : others) {
                addButton(context, llButtons, other, R.color.base_sheet_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.confirm(other);
                        }
                    }
                });
            }
        }

        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Example: a 1080-pixel-wide screen gives a 918-pixel dialog, and its height follows the
        // content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static void addButton(Context context, LinearLayout parent, String text, int colorRes,
                                  View.OnClickListener listener) {
        // A divider goes before every button but the first, giving for example cancel, line, A,
        // line, B. Its width is the density in pixels, about one dp, and never below one pixel.
        if (parent.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundResource(R.color.base_line);
            parent.addView(line, new LinearLayout.LayoutParams(
                    Math.max(1, (int) context.getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(context.getResources().getColor(colorRes));
        button.setBackgroundResource(R.drawable.base_sheet_item_bg);
        button.setOnClickListener(listener);
        // Zero width with weight 1 shares the row equally among all buttons.
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
}
