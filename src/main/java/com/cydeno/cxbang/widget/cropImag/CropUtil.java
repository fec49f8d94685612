/*
 * Reads a photo's EXIF rotation and rotates bitmaps by a given angle; getBitmapDegree's result
 * fits rotateBitmapByDegree's degree argument.
 */
package com.cydeno.cxbang.widget.cropImag;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 按照片的 EXIF 方向把图片转正
 */
public class CropUtil {

    /**
     * 照片记录的旋转角度（0、90、180、270），读不到时为 0
     */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations, and a missing tag, all give 0.
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 旋转 degree 度后的新图，0 度时原样返回
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        // Null input, or any multiple of 360 such as 0 or -360, returns the same bitmap untouched.
        if (bm == null || degree % 360 == 0) {
            return bm;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        // When a new bitmap is created, the input is recycled, so afterwards callers must use only
        // the returned bitmap.
        if (rotated != bm) {
            bm.recycle();
        }
        return rotated;
    }
}
