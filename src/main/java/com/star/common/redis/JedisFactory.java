package com.star.common.redis;

import java.util.Properties;

import org.springframework.util.StringUtils;

import redis.clients.jedis.JedisSentinelPool;

/**
 * <p> JedisSentinelPool 工厂 </p>
 * 
 */
public final class JedisFactory {

    /**
     * sentinel master name.
     */
    private static final String SENTINEL_MASTER_NAME = "redis_sentinel_master_name";

    /**
     * sentinel 节点, host:port 以逗号分隔.
     */
    private static final String SENTINEL_NODES = "redis_sentinel_nodes";

    /**
     * private.
     */
    private JedisFactory() {
    }

    /**
     * 获取 jedis pool.
     * 
     * @param properties properties
     * @return JedisSentinelPool pool
     */
    public static JedisSentinelPool getJedisPool(Properties properties) {
        // Each call builds a new pool. Nodes are a comma-separated host:port list:
        // "h1:26379,h2:26379" gives a set of two entries, and duplicates collapse.
        return new JedisSentinelPool(properties.getProperty(SENTINEL_MASTER_NAME),
                StringUtils.commaDelimitedListToSet(properties.getProperty(SENTINEL_NODES)));
    }

}
