/*
 * Storage paths computed once when the class loads; UPDATE_PATH nests under CAMERA_PATH.
 */
package com.cydeno.cxbang.common;

import com.cydeno.cxbang.utils.FileUtils;

public class FilePath {
	public static String CAMERA_PATH = FileUtils.getRootFilePath("cxbang");
	public static String UPDATE_PATH = CAMERA_PATH + "/update/";
}
