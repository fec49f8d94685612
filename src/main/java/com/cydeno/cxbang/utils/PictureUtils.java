/*
 * Reads an image file at reduced resolution for display at about 480x800. A first bounds-only
 * decode gets the size, calculateInSampleSize picks a sampling factor, and a second decode returns
 * the smaller bitmap.
 */
package com.cydeno.cxbang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片压缩
 */
public class PictureUtils {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * 按约480x800采样读取图片，不是图片时返回null
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In this bounds-only pass decodeFile allocates no pixels and returns null, but it fills
        // outWidth and outHeight for the sample calculation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        // This must be reset before the second decode, or that decode would again return no
        // pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 使宽高都不小于目标尺寸的最大采样率
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Example: a 3000x4000 photo against 480x800 gives heightRatio 5 and widthRatio
            // round(6.25)=6, so 5 is used and the result is 600x800. For a 100x2000 image the
            // width ratio rounds to 0, and Math.max lifts it back to 1.
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.max(1, Math.min(heightRatio, widthRatio));
        }
        return inSampleSize;
    }
}
