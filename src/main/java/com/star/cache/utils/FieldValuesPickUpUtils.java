package com.star.cache.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * <p> 获取字段值帮助类 </p>
 * 
 */
public class FieldValuesPickUpUtils {
    /**
     * private.
     */
    private FieldValuesPickUpUtils() {
    }

    /**
     * 获取去重后的字段值
     * @param sourceDatas 数据来源数据列表中的对象类（可能是 Map 类，也可能是自定义的组合POJO）
     * @param source 数据来源处理接口，外部实现
     * @return List<T> 数据来源   
     */
    public static <F, T> List<T> getValues(List<F> sourceDatas, Source<F, T> source) {
        // Duplicates are removed through a set, so the order of the result is not the order of the
        // input.
        return new ArrayList<>(sourceDatas.stream().map(sourceData -> source.getValue(sourceData)).collect(Collectors.toSet()));
    }
}
