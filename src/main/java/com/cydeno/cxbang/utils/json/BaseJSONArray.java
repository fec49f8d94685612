/*
 * Plain JSONArray subclass used for request bodies, adding no behavior.
 */
package com.cydeno.cxbang.utils.json;

import org.json.JSONArray;

/**
 * 请求体用的JSON数组，元素一般是BaseJSONObject（JSONArray.put(Object)不抛受检异常）
 */
public class BaseJSONArray extends JSONArray {

    public BaseJSONArray() {
        super();
    }
}
