/*
 * Persists two publish-supply settings, a saved flag and a file URL path, through the shared
 * preferences singleton; the class holds no fields of its own, so every instance reads and writes
 * the same stored values.
 */
package com.cydeno.cxbang.activity.main.busines;

import com.cydeno.cxbang.utils.SharedPreferencesUtils;

public class PublishSupplyBusinessState {
    public static final String IS_SAVE_SUPPLY = "is_save_supply";
    public static final String FILE_URL = "file_url";

    public boolean isSaveSupply() {
        return SharedPreferencesUtils.getInstance().getBooleanValue(IS_SAVE_SUPPLY);
    }

    public void setIsSaveSupply(boolean b) {
        SharedPreferencesUtils.getInstance().putBooleanValue(IS_SAVE_SUPPLY, b);
    }

    public String getUrlPath() {
        return SharedPreferencesUtils.getInstance().getStringValue(FILE_URL);
    }

    public void setUrlPath(String path) {
        SharedPreferencesUtils.getInstance().putStringValue(FILE_URL,path);
    }
}
