/*
 * Delivers a photo path to a Handler as a message, recovering the path from a result Intent when
 * none was passed in.
 */
package com.cydeno.cxbang.utils;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

/**
 * 拍照/裁剪后的图片交给页面处理
 */
public class FileHelper {

    /**
     * 图片已就绪的消息
     */
    private static final int MSG_PHOTO = 13;

    /**
     * 把图片路径以MSG_PHOTO发给handler，obj为路径；path为空时取data中的file Uri，都没有时obj为null
     */
    public static void doPhoto(String path, int requestCode, Intent data, Handler handler) {
        if (StringUtils.isEmpty(path) && data != null) {
            Uri uri = data.getData();
            if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                path = uri.getPath();
            }
        }
        Message msg = handler.obtainMessage(MSG_PHOTO);
        msg.arg1 = requestCode;
        msg.obj = StringUtils.isEmpty(path) ? null : path;
        handler.sendMessage(msg);
    }
}
