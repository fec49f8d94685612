/*
 * Resolves image file paths and writes bitmaps to disk. getRootFilePath anchors a relative path
 * under external storage. getRealFilePath turns a file or content Uri into a filesystem path
 * through the MediaStore DATA column. saveBitmapToFile creates the parent folder and writes a
 * JPEG.
 */
package com.cydeno.cxbang.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件路径与保存
 */
public class FileUtils {

    /**
     * 存储根目录（外部存储）下的路径；已经在根目录下的路径原样返回
     */
    public static String getRootFilePath(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (path.startsWith(root)) {
            return path;
        }
        // Adds a separator only when the path lacks one: with root /sdcard, "img/a.jpg" and
        // "/img/a.jpg" both become /sdcard/img/a.jpg.
        return root + (path.startsWith(File.separator) ? "" : File.separator) + path;
    }

    /**
     * 把file://或content://的Uri转成文件路径，找不到时返回null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Schemes other than content fall through, so path stays null.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no DATA column, and path
                    // then stays null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 把图片以JPEG保存到path（覆盖原文件）
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) {
            throw new IOException("没有可保存的图片：" + path);
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !FileTool.mkdirFile(dir.getPath())) {
            throw new IOException("无法创建目录：" + dir);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // compress signals failure by returning false, which is turned into an IOException;
            // the JPEG quality is fixed at 90.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("图片保存失败：" + path);
            }
            out.flush();
        } finally {
            out.close();
        }
    }
}
