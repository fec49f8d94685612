/*
 * JSONObject subclass whose put methods never throw checked exceptions and always return this, so
 * a request body can be built in one chained expression.
 */
package com.cydeno.cxbang.utils.json;

import com.cydeno.cxbang.utils.LogTools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求体用的JSON对象：put不抛受检异常，值为null时不写这个键，toString为紧凑JSON
 */
public class BaseJSONObject extends JSONObject {

    public BaseJSONObject() {
        super();
    }

    @Override
    public BaseJSONObject put(String name, Object value) {
        try {
            // A failed put is logged and skipped, so the caller still gets this back and the chain
            // continues.
            super.put(name, value);
        } catch (JSONException e) {
            // 只有键为null或数值为NaN/无穷时才会到这里，这个键不写入
            LogTools.e("BaseJSONObject " + name + ": " + e.getMessage());
        }
        return this;
    }

    @Override
    public BaseJSONObject put(String name, boolean value) {
        // Each primitive overload boxes its value and goes through put(Object), so a NaN or
        // infinite double is logged instead of thrown.
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, double value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, long value) {
        return put(name, (Object) value);
    }
}
