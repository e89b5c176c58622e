package com.star.cache.utils;

/**
 * <p> 数据目标处理 </p>
 * 
 */
@FunctionalInterface
public interface Target<F, T> {

    /**
     * 对读取出来的字段值对源数据列表中的对象类（可能是 MAP 类，也可能是自定义组合的POJO）进行处理，写入到数据
     *  
     * @param target 数据目标数据列表中的对象类.
     * @param source 数据来源  .
     */
    void setValue(F target, T source);

}
