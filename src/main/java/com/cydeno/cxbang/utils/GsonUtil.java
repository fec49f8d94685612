/*
 * Converts between JSON and objects through one shared Gson instance whose naming policy maps
 * camelCase fields to lower-case dashed keys, so customerId pairs with customer-id.
 */
package com.cydeno.cxbang.utils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson工具，字段命名与接口一致（user-name 对应 userName）
 */
public class GsonUtil {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
            .create();

    public static <T> T toDomain(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
