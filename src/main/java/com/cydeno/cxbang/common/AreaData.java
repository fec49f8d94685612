/*
 * Reads the area.json asset described above and returns its text through FileService.
 */
package com.cydeno.cxbang.common;

import android.content.Context;

import com.cydeno.cxbang.manager.api.FileService;

/**
 * 省市县数据，来自assets中的area.json：扁平数组，每项为{areacode, arealev, parentid, areaname}，
 * 省的parentid为空，下级的parentid为上级的areacode
 */
public class AreaData {

	private static final String AREA_FILE = "area.json";

	public static String readFile(Context context) {
		// Returns the raw file text; turning it into objects is up to the caller.
		return FileService.readFile(context, AREA_FILE);
	}
}
