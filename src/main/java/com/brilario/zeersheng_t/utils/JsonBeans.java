/*
 * Static Gson helpers that parse a JSON string into an object, a typed list, a string list or a
 * list of maps. A new Gson instance is created for each call.
 */
package com.brilario.zeersheng_t.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonBeans {
    public static <T> T getJson(String jsonStr, Class<T> clazz) {
        return new Gson().fromJson(jsonStr, clazz);
    }


    public static <T, K> List<T> getJsonList(String jsonStr, TypeToken<K> typeToken) {
        List<T> ts = new ArrayList<>();
        // Copies the parsed list into a new ArrayList. Gson returns null for empty input, which
        // makes addAll throw NullPointerException.
        ts.addAll(new Gson().<List<T>>fromJson(jsonStr, typeToken.getType()));
        return ts;
    }
    public static List<String> getList(String jsonStr) {
        // Can return null for empty input.
        return new Gson().fromJson(jsonStr, new TypeToken<List<String>>() {}.getType());
    }
    public static List<Map<String, Object>> getJsonMap(String jsonStr) {
        // Numbers inside the maps come back as Double, because that is how Gson maps untyped JSON
        // numbers.
        return new Gson().fromJson(jsonStr, new TypeToken<List<Map<String, Object>>>() {}.getType());
    }

}
