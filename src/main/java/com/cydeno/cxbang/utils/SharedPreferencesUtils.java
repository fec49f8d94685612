/*
 * Wraps one app-wide SharedPreferences file, "cxb_shared", behind a lazily created singleton. init
 * must run once with a Context before any getter or put method, because sp stays null until then.
 * Each put method opens a fresh Editor from sp, writes one key, commits synchronously and
 * overwrites the shared editor field. Getters read straight from sp. A null or empty key is
 * skipped by the put methods and answered with a fixed value by the getters.
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    /**
     * 用于存储的SharedPreferences文件
     */
    private static final String SHARED_PATH = "cxb_shared";


    private  SharedPreferences sp;
    private  SharedPreferences.Editor editor;

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public void setEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public SharedPreferences getSp() {
        return sp;
    }

    public void setSp(SharedPreferences sp) {
        this.sp = sp;
    }

    private static SharedPreferencesUtils instance;

    /**
     * The unlocked null test avoids taking the class lock once the instance exists. The second
     * test inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static SharedPreferencesUtils getInstance(){
        if(instance == null){
            synchronized (SharedPreferencesUtils.class){

                if(instance == null){
                    instance = new SharedPreferencesUtils();
                }

            }
        }
        return  instance;
    }

    public void init(Context context){

         // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone.
         sp = context.getSharedPreferences(SHARED_PATH, 0);

        // This editor is only exposed through getEditor; the put methods do not reuse it and take
        // a new one each time.
        editor = sp.edit();
    }


    private SharedPreferencesUtils() {

    }



    /**
     * 获取Long类型的值
     *
     * @param key
     * @return
     */
    public  long getLongValue(String key) {
        if (key == null || key.equals("")) {
            return 0;
        }
        return sp.getLong(key, 0);
    }

    /**
     * 获取String类型的值
     *
     * @param key
     * @return
     */
    public  String getStringValue(String key) {
        if (key == null || key.equals("")) {
            return null;
        }

        // A key that was never stored returns null, the same as an empty key.
        return sp.getString(key, null);
    }

    /**
     * 获取Int类型的值
     *
     * @param key
     * @return
     */
    public  int getIntValue(String key) {
        if (key == null || key.equals("")) {
            return 0;
        }

        return  sp.getInt(key, 0);
    }

    /**
     * 获取int类型的值 默认为0
     *
     * @param key
     * @return
     */
    public  int getIntValueByDefault(String key) {
        if (key == null || key.equals("")) {
            return 0;
        }

        // Same lookup and same 0 default as getIntValue.
        return sp.getInt(key, 0);
    }

    /**
     * 获取Boolean值
     *
     * @param key
     * @return
     */
    public  boolean getBooleanValue(String key) {
        if (key == null || key.equals("")) {
            return true;
        }

        // A key that was never stored reads as false.
        return sp.getBoolean(key, false);
    }

    public float getFloatValue(String key) {
        if (key == null || key.equals("")) {
            return 0;
        }

        return sp.getFloat(key, 0);
    }

    /**
     * 存储String类型的值
     * @param key
     * @param value
     */
    public void putStringValue(String key, String value) {
        if (key == null || key.equals("")) {
            return;
        }

        editor = sp.edit();
        editor.putString(key, value);
        // commit writes to disk on the calling thread and blocks until the write is done; its
        // success flag is discarded.
        editor.commit();
    }

    /**
     * 存储Int类型的值
     * @param key
     * @param value
     */
    public  void  putIntValue(String key, int value) {
        if (key == null || key.equals("")) {
            return ;
        }

        editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 存储Boolean值
     * @param key
     * @param value
     */
    public void putBooleanValue(String key, boolean value) {
        if (key == null || key.equals("")) {
            return ;
        }

        editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putLongValue(String key, long value) {
        if (key == null || key.equals("")) {
            return ;
        }

        editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putFloatValue(String key, Float value) {
        if (key == null || key.equals("")) {
            return ;
        }

        editor = sp.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * 清空本地键值对（保留token）
     */
    public void clear(){

        editor = sp.edit();

        // The value under "sp_koken_key" is read before clearing so it can be restored;
        // editor.clear removes every key in the file, this one included.
        String app_key = getStringValue("sp_koken_key");


        editor.clear();

        editor.commit();

        // The value is written back only when StringUtils.isEmpty rejects it. So null, "" and the
        // literal text "null" are dropped along with everything else.
        if(!StringUtils.isEmpty(app_key))
        putStringValue("sp_koken_key", app_key);
    }

}
