/*
 * Builds a fluent dialog with a title, a message and two buttons. builder() inflates the layout,
 * hides every part and creates the Dialog; each setter then reveals just the part it fills, so
 * only what the caller sets is shown. builder() must run before any setter or show(), since they
 * all use the views and the Dialog it creates.
 */
package com.cydeno.cxbang.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.utils.StringUtils;

/**
 * 标题、内容加左右两个按钮的对话框，用法：new AlertDialog(ct).builder().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show()；点击任一按钮后对话框关闭
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnNeg;
    private Button btnPos;
    private View imgLine;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnNeg = (Button) view.findViewById(R.id.btn_neg);
        btnPos = (Button) view.findViewById(R.id.btn_pos);
        imgLine = view.findViewById(R.id.img_line);
        // Every part starts hidden, so a dialog with, say, only a message and one button shows
        // nothing else.
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        imgLine.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.BaseDialogStyle);
        dialog.setContentView(view);
        // 宽度为屏幕的85%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * 标题为空时不显示
     */
    public AlertDialog setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public AlertDialog setMsg(String msg) {
        // Unlike setTitle, an empty message still makes the message view visible.
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        // With false, the back key and taps outside no longer close the dialog, so only the
        // buttons do.
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    /**
     * Calling this again for the same button replaces its text and its click handler.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // The dialog closes before the caller's listener runs; with a null listener the button
        // only closes it.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // 两个按钮都显示时中间加分隔线
        imgLine.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call to builder() makes a new Dialog, so show() displays the one from the latest
     * builder() call.
     */
    public void show() {
        dialog.show();
    }
}
