/*
 * Subclasses supply the module name; getTemplate then fetches the shared template for that module
 * and a cache key. getFieldVaue turns a list of ids into an id to field-value map through that
 * template.
 */
package com.star.cache.utils;

import com.star.boss.data.cache.JedisQueryTemplate;
import com.star.boss.data.cache.JedisQueryTemplateFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * 基本缓存帮助类
 * </p>
 * 
 */
public abstract class BasicCacheHelper {

    /**
     * 查询某些字段值.
     * 
     * @param ids ids
     * @param cacheKey cacheKey
     * @param targetFieldName targetFieldName
     * @return targetNames
     */
    protected Map<Long, String> getFieldVaue(List<Long> ids, String cacheKey, String targetFieldName) {
        Map<Long, String> targetNames = new HashMap<>();
        // The set removes duplicates and then the null id, e.g. [3, 3, null] becomes {3}. Without
        // this, a null would reach toString when keys are built.
        Set<Long> idSet = new HashSet<>(ids);
        idSet.remove(null);
        Map<Object, Map<String, Object>> fieldMap = getTemplate(cacheKey).findFieldsById(new ArrayList<>(idSet), "id", targetFieldName);
        // Map keys are the decoded "id" values, so they go through toString and Long.valueOf to
        // become Long. A record without the target field throws NullPointerException here.
        fieldMap.keySet().forEach((mapKey) -> targetNames.put(Long.valueOf(mapKey.toString()),
                fieldMap.get(mapKey).get(targetFieldName).toString()));
        return targetNames;
    }

    /**
     * 获取Template
     * 
     * @param cacheKey 缓存key
     * @return JedisQueryTemplate
     */
    protected JedisQueryTemplate getTemplate(String cacheKey) {
        return JedisQueryTemplateFactory.getInstance(getModuleName(), cacheKey);
    }

    /**
     * 获取模块名称.
     * 
     * @return String module name.
     */
    protected abstract String getModuleName();

}
