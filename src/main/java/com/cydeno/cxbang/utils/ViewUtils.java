/*
 * Small UI helpers: a process-wide click throttle, a TextWatcher that holds an EditText to an
 * amount below a limit with at most two decimals, and a dp-to-pixel conversion.
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ViewUtils {

    /**
     * 用于判断是否快速点击
     */
    private static long lastClickTime;

    /**
     * isFastClick:是否是快速点击
     *
     * @return boolean
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // A click within 500 ms of the last accepted one returns true without updating
        // lastClickTime, so the window counts from the last accepted click. For example, with a
        // click accepted at 1000, one at 1300 is rejected and one at 1600 is accepted. The static
        // field is shared by every caller.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 设置有10000的限定和2位小数点的金额输入
     *
     * @param editText
     */
    public static void setPricePoint(EditText editText) {
        setPricePoint(editText, 10000);
    }

    /**
     * 设置有limit的限定和2位小数点的金额输入
     *
     * @param editText
     * @param limit
     */
    public static void setPricePoint(final EditText editText, final int limit) {


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence ch, int start, int before,
                                      int count) {
                String c = ch.toString();
                if (!StringUtils.isEmpty(c)) {

                    // Only when the whole text is "." does it become "0.", with the cursor after
                    // the dot. Each setText in this method fires this watcher again on the new
                    // text before the rest of the current call continues.
                    if (c.trim().substring(0).equals(".")) {
                        c = "0" + c;
                        editText.setText(c);
                        editText.setSelection(2);
                    }

                    //限制最大输入值，超过时删除刚输入的字符
                    Double f = Double.valueOf(c);
                    // At or above the limit, the byte at start (where the new input begins) is
                    // removed. With limit 10000, typing 0 after "1000" gives "10000" with start 4,
                    // and the text reverts to "1000".
                    if (f >= limit) {
                        byte[] l = c.getBytes();
                        byte[] ll = new byte[l.length - 1];
                        /*
                         * 这部分代码是针对 0-9 键盘的，中文有待发现
                         */
                        int c_leng = 0;
                        for (int i = 0; i < l.length; i++) {
                            if (i != start) {
                                ll[c_leng] = l[i];
                                c_leng++;
                            }
                        }
                        c = new String(ll);
                        editText.setText(c);
                        editText.setSelection(c.length());
                    }
                    // 限制两位小数时
                    if (c.contains(".")) {
                        // This counts the digits after the dot and keeps two, so "3.456" becomes
                        // "3.45".
                        if (c.length() - 1 - c.indexOf(".") > 2) {

                            c = c.substring(0, c.indexOf(".") + 3);
                            editText.setText(c);
                            editText.setSelection(c.length());
                        }


                    }
                    // 首位是"."自动加零
                    if (c.trim().substring(0).equals(".")) {
                        c = "0" + c;
                        editText.setText(c);
                        editText.setSelection(2);
                    }

                    // 首位是"0"且后面不是"."时只保留"0"
                    if (c.startsWith("0") && c.trim().length() > 1) {
                        if (!c.substring(1, 2).equals(".")) {
                            editText.setText(c.substring(0, 1));
                            editText.setSelection(1);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /***
     * 功能: 将dip或者dp值转换为px值
     *
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
