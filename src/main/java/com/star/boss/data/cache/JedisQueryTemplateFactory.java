/*
 * Keeps one JedisQueryTemplate per module name and cache key pair in a static map, and creates it
 * on the first request. Every later caller asking for the same pair gets that same instance, so
 * its lazily created connection pool is shared.
 */
package com.star.boss.data.cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> JedisQueryTemplate 实例工厂 </p>
 * 
 */
public class JedisQueryTemplateFactory {

    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(JedisQueryTemplateFactory.class);

    /**
     * 锁
     */
    private static final Lock LOCK = new ReentrantLock();

    /**
     * cache
     */
    private static final ConcurrentHashMap<String, JedisQueryTemplate> INSTANCE_CACHE = new ConcurrentHashMap<>();

    /**
     * private.
     */
    private JedisQueryTemplateFactory() {

    }

    /**
     * 获取实例.
     * 
     * @param moduleName moduleName
     * @param cacheKey cacheKey.
     * @return JedisQueryTemplate jedisqueryTemplate.
     */
    public static JedisQueryTemplate getInstance(String moduleName, String cacheKey) {
        try {
            // The map key joins both parts with a colon, e.g. module "crm" and cacheKey "company"
            // give "crm:company".
            String key = moduleName + ":" + cacheKey;
            LOCK.lock();
            // The lookup and the creation both run while LOCK is held, so two threads asking for a
            // new pair at once still build only one template.
            if (INSTANCE_CACHE.get(key) != null) {
                return INSTANCE_CACHE.get(key);
            }
            LOGGER.info("Create The JedisQueryTemplate instance.");
            JedisQueryTemplate jedisQueryTemplate = new JedisQueryTemplate(moduleName, cacheKey);
            INSTANCE_CACHE.putIfAbsent(key, jedisQueryTemplate);
            return jedisQueryTemplate;
        } finally {
            LOCK.unlock();
        }
    }

}
