package com.star.boss.common.lang.util;

import java.io.IOException;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * <p> json 工具类 </p>
 * 
 */
public final class JsonUtils {

    /**
     * mapper. 缓存记录含有整行的字段，类型中没有的字段跳过.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * private.
     */
    private JsonUtils() {
    }

    /**
     * 解析json.
     * 
     * @param json json
     * @param clazz 类型
     * @return <T> T obj
     */
    public static <T> T decode(String json, Class<T> clazz) {
        try {
            // MAPPER ignores unknown properties, so the target type may declare only some of the
            // fields stored in the JSON.
            return MAPPER.readValue(json, clazz);
        } catch (IOException e) {
            // Malformed JSON or a type mismatch surfaces as an unchecked IllegalArgumentException
            // carrying the target type.
            throw new IllegalArgumentException("Can not decode json to " + clazz.getName(), e);
        }
    }

}
