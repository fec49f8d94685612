/*
 * Converts between Android image forms. uri2File looks up a content Uri's file path in the
 * MediaStore DATA column. bitmap2IS compresses a Bitmap into an in-memory JPEG stream.
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class UploadUtil {
    private static final String TAG = "SDK_Sample.Util";

    /**
     * 把Uri转化为File
     */
    public static File uri2File(Uri uri, Context activity) {

        String[] proj = {MediaStore.Images.Media.DATA};

        Cursor actualimagecursor = activity.getContentResolver().query(uri,
                proj, null, null, null);
        try {
            int actual_image_column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            // Only the first row is read. The finally block closes the cursor on every exit,
            // exceptions included.
            actualimagecursor.moveToFirst();

            String img_path = actualimagecursor
                    .getString(actual_image_column_index);

            File file = null;
            try {
                // A null path makes the File constructor throw NullPointerException, which is
                // caught here so that null is returned.
                file = new File(img_path);
            } catch (Exception e) {
                return file;
            }
            return file;
        } finally {
            actualimagecursor.close();
        }
    }

    /**
     * 把Bitmap转化为InputStream
     */
    public static InputStream bitmap2IS(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality is 60 out of 100, and the whole JPEG is held in memory rather than written to a
        // file.
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        InputStream sbs = new ByteArrayInputStream(baos.toByteArray());
        return sbs;
    }




}
