/*
 * Stores the photo flow's capture path and commit flag in shared preferences under fixed keys, not
 * in the object's fields. Every instance therefore reads and writes the same values, and they
 * outlive the activity that created them.
 */
package com.cydeno.cxbang.activity.main.busines;

import com.cydeno.cxbang.utils.SharedPreferencesUtils;

/**
 * 供应商机，拍照的状态
 */
public class SupplyBusinessDetailState {

    public static final String SUPPLY_DETAIL_FILE_URL = "supply_detail_file_url";
    public static final String IS_SAVE_SUPPLY = "is_save_supply";
    public static final String SUPPLY_IS_COMMIT = "SupplyisCommit";

    private String urlPath;
    private boolean isCommit = false;

    public  String getUrlPath(){
        return SharedPreferencesUtils.getInstance().getStringValue(SUPPLY_DETAIL_FILE_URL);
    }
    public  void  setUrlPath( String urlPath){
        SharedPreferencesUtils.getInstance().putStringValue(SUPPLY_DETAIL_FILE_URL, urlPath);
    }

    public boolean isCommit(){
         // Returns the flag most recently stored by any instance, whichever flow wrote it.
         return SharedPreferencesUtils.getInstance().getBooleanValue(SUPPLY_IS_COMMIT);
    }
    public void setIsCommit(boolean isCommit) {
        SharedPreferencesUtils.getInstance().putBooleanValue(SUPPLY_IS_COMMIT, isCommit);
    }

}
