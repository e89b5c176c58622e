/*
 * Test helper that opens a plain Jedis connection to the current Redis master and wipes a module's
 * keys. It asks the first configured Sentinel for the master address and then selects the cache
 * database named by redis_cache_dbindex.
 */
package com.star.boss.data.cache;

import com.star.common.config.ConfigProperties;

import java.util.List;
import java.util.Properties;
import java.util.Set;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;

/**
 * <p> 测试数据: 像填充缓存的系统一样, 直接写入 redis_cache_dbindex 指定的库 </p>
 * 
 */
public final class CacheTestData {

    /**
     * private.
     */
    private CacheTestData() {
    }

    /**
     * 连接 Sentinel 给出的 master, 并选择缓存库.
     * 
     * @return Jedis jedis
     */
    public static Jedis connect() {
        Properties properties = ConfigProperties.getProperties();
        // Only the first entry of the comma list is used. For "h1:26379,h2:26379",
        // HostAndPort.from parses "h1:26379" into host h1 and port 26379.
        HostAndPort sentinel = HostAndPort.from(properties.getProperty("redis_sentinel_nodes").split(",")[0]);
        List<String> master;
        try (Jedis jedis = new Jedis(sentinel.getHost(), sentinel.getPort())) {
            // The reply is [host, port] as strings. The try block closes the Sentinel connection
            // once the address is known.
            master = jedis.sentinelGetMasterAddrByName(properties.getProperty("redis_sentinel_master_name"));
        }
        // The caller owns this connection and must close it.
        Jedis jedis = new Jedis(master.get(0), Integer.parseInt(master.get(1)));
        jedis.select(Integer.parseInt(properties.getProperty("redis_cache_dbindex")));
        return jedis;
    }

    /**
     * 删除模块的所有key.
     * 
     * @param jedis jedis
     * @param moduleName moduleName
     */
    public static void clear(Jedis jedis, String moduleName) {
        // KEYS matches the whole selected database, so the pattern "jqt_test:*" catches every
        // record and relation key of that module.
        Set<String> keys = jedis.keys(moduleName + ":*");
        // The guard skips a DEL call with no arguments when the module has no keys.
        if (!keys.isEmpty()) {
            jedis.del(keys.toArray(new String[0]));
        }
    }

}
