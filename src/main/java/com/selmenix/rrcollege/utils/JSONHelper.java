/*
 * Converts between objects and JSON through one shared Gson instance used by both methods.
 */
package com.selmenix.rrcollege.utils;

import com.google.gson.Gson;

/**
 * JSON与对象互转
 */
public class JSONHelper {

    public static Gson gson = new Gson();

    public static String toJSONString(Object object) {
        return gson.toJson(object);
    }

    /**
     * 空字符串返回null
     */
    public static <T> T fromJSONObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
