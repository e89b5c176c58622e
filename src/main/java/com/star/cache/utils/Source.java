package com.star.cache.utils;

/**
 * <p> 数据来源处理接口 </p>
 * 
 */
@FunctionalInterface
public interface Source<F, T> {

    /**
     * 对源数据列表中的对象类（可能是 Map 类，也可能是自定义的组合POJO）进行处理，获取公用字段的值
     * @param source 数据来源数据列表中的对象类
     * @return T 数据来源   
     */
    T getValue(F source);

}
