package com.hx.lib_common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Any text that does not parse into the class is reported as MalformedJsonException.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws MalformedJsonException {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            throw new MalformedJsonException(e.getMessage());
        }
    }
}
