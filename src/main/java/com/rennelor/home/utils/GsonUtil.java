/*
 * Builds one shared Gson in the static initializer, set to write null fields and complex map keys;
 * getInstance returns that same instance to every caller.
 */
package com.rennelor.home.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    private static Gson gson = null;
    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // 实体类null字段也转化为json
        gsonBuilder.serializeNulls();
        // 支持map的key为复杂对象的形式
        gsonBuilder.enableComplexMapKeySerialization();
        gson = gsonBuilder.create();
    }
    public static Gson getInstance(){
        return gson;
    }
}
