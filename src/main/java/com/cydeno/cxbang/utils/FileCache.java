/*
 * Picks a cache root once, at construction, then hands out subdirectory paths under it and creates
 * them on demand.
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.os.Environment;

import com.cydeno.cxbang.constant.Constants;

import java.io.File;

/**
 * 图片等临时文件的缓存目录：有外部存储时用Constants.PATH_CACHE，否则用应用的缓存目录
 */
public class FileCache {

    private File cacheDir;

    public FileCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = new File(Constants.PATH_CACHE);
        } else {
            cacheDir = context.getCacheDir();
        }
    }

    /**
     * 缓存目录下名为name的子目录（不存在则创建），以分隔符结尾，调用方在后面接文件名
     */
    public String getFileName(String name) {
        File dir = new File(cacheDir, name);
        FileTool.mkdirFile(dir.getPath());
        // The trailing separator lets callers append a file name directly: getFileName("img") +
        // "a.jpg" gives <cache>/img/a.jpg.
        return dir.getAbsolutePath() + File.separator;
    }
}
