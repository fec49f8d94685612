package com.cydeno.cxbang.utils;

/**
 * Activity/Fragment多媒体请求处理常用返回码
 */
public class ResultsCode {
    /**
     * 相机
     */
    public static final int CAMERA_CODE = 100;
    /**
     * 相册
     */
    public static final int PHOTO_CODE = 200;

}
