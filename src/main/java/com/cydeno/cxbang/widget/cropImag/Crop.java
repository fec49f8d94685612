/*
 * Reads the cropped image Uri and the error from the result Intent of a crop screen.
 */
package com.cydeno.cxbang.widget.cropImag;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 裁剪页的返回结果（android-crop 约定：请求码 6709，出错结果码 404）：
 * 裁剪后的图片在 MediaStore.EXTRA_OUTPUT，错误在 "error"
 */
public class Crop {

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        // Casts whatever Serializable is stored under "error"; if there is none, the result is
        // null.
        return (Throwable) result.getSerializableExtra("error");
    }
}
