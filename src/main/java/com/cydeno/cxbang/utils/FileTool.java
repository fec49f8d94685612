/*
 * Ensures a directory exists and creates any missing parents; a regular file already at that path
 * makes both checks fail, so it returns false.
 */
package com.cydeno.cxbang.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileTool {

    /**
     * 创建目录（含上级目录），已存在时什么也不做
     *
     * @return 目录是否存在
     */
    public static boolean mkdirFile(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
