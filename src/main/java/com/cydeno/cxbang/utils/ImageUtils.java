/*
 * Crops, loads and re-encodes images. beginCrop starts a square crop into a new cache file, and
 * getPickPhotoPath resolves the result Uri through FileUtils. getBigSizeImangeByFilepaht decodes a
 * file within a size bound and can pass it once through JPEG. The caller owns any bitmap returned
 * and frees it with recycleBmp.
 */
package com.cydeno.cxbang.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 图片裁剪、读取与压缩
 */
public class ImageUtils {

    /**
     * 上传图片的边长
     */
    private static final int CROP_SIZE = 600;

    /**
     * 打开裁剪页（正方形），结果以UCrop.REQUEST_CROP回到activity
     */
    public static void beginCrop(Activity activity, Uri source) {
        // A timestamped name gives each crop its own file in the cache directory, so an earlier
        // result is not overwritten.
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        UCrop.of(source, destination)
                .withAspectRatio(1, 1)
                .withMaxResultSize(CROP_SIZE, CROP_SIZE)
                .start(activity);
    }

    /**
     * 裁剪结果Uri对应的文件路径
     */
    public static String getPickPhotoPath(Activity activity, Uri uri) {
        return FileUtils.getRealFilePath(activity, uri);
    }

    /**
     * 读取图片并缩到width x height以内（保持比例），再按quality压成JPEG
     *
     * @throws IOException 文件不是可读的图片
     */
    public static Bitmap getBigSizeImangeByFilepaht(String filePath, int width, int height, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the dimensions without allocating pixels; a file that is not
        // an image leaves them non-positive and is rejected below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("无法读取图片：" + filePath);
        }
        // 先按2的幂采样，再精确缩放
        int sample = 1;
        // Doubles the sample only while the halved image still covers both targets: a 4000x3000
        // image with a 600x600 bound goes 1, 2, 4 and stops, because 4000/8 is 500, so it decodes
        // at about 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        if (bmp == null) {
            throw new IOException("无法读取图片：" + filePath);
        }
        // Taking the smaller ratio fits both sides and keeps the aspect ratio: 600/1000 and
        // 600/750 give 0.6, so 1000x750 becomes 600x450. A scale of 1 or more leaves the bitmap as
        // it is, never enlarged.
        float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * scale)),
                    Math.max(1, Math.round(bmp.getHeight() * scale)), true);
            // createScaledBitmap can return the same object, which must not be recycled.
            if (scaled != bmp) {
                bmp.recycle();
            }
            bmp = scaled;
        }
        // Makes a round trip through JPEG at the given quality; if the bytes fail to decode, the
        // uncompressed bitmap is kept.
        if (quality < 100) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            byte[] data = out.toByteArray();
            Bitmap compressed = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (compressed != null) {
                bmp.recycle();
                bmp = compressed;
            }
        }
        return bmp;
    }

    /**
     * 图片转JPEG字节
     */
    public static byte[] bitMap2Byts(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("没有图片");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return out.toByteArray();
    }

    /**
     * 回收图片内存
     */
    public static void recycleBmp(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
