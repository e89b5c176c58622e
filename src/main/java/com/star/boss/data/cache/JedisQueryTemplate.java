package com.star.boss.data.cache;

import com.star.boss.common.lang.util.JsonUtils;
import com.star.common.config.ConfigProperties;
import com.star.common.redis.JedisFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisSentinelPool;
import redis.clients.jedis.ScanParams;
import redis.clients.jedis.ScanResult;

/**
 * <p> 基于jedis cache的数据查询 </p>
 * 
 */
public class JedisQueryTemplate {
    /**
     * 分隔符
     */
    private static final String REDIS_KEY_HYPHEN = ":";
    /**
     * 主键.
     */
    private static final String PRIMARY_KEY = "id";

    /**
     * scan 游标
     */
    private static final String SCAN_CURSOR = "0";

    /**
     * datakey.
     */
    private static final String DATA_KEY = "data";

    /**
     * 外键.
     */
    private static final String FOREIGN_DATA_KEY = "relation";

    /**
     * cache key
     */
    private String sqlKey;

    /**
     * module name.
     */
    private String moduleName;

    /**
     * jedis
     */
    private JedisSentinelPool jedisSentinelPool;

    /**
     * private.
     */
    private JedisQueryTemplate() {
    }

    /**
     * module name cache key.
     * 
     * @param moduleName moduleName
     * @param sqlKey sqlKey
     */
    protected JedisQueryTemplate(String moduleName, String sqlKey) {
        this.moduleName = moduleName;
        this.sqlKey = sqlKey;
    }

    /**
     * 获取某些字段的值.
     * 
     * @param ids ids
     * @param fields fields
     * @return object list
     */
    public Map<Object, Map<String, Object>> findFieldsById(List ids, String... fields) {
        // Results are keyed by each record's "id" value as decoded from JSON, not by the requested
        // id, so the key type depends on the decoder (for example Integer or Long), and records
        // missing from the cache simply do not appear.
        Map<Object, Map<String, Object>> fieldMapResult = new HashMap<>();
        if (!CollectionUtils.isEmpty(ids)) {
            // Every element of ids is turned into a full key with toString(), so a null element
            // throws NullPointerException.
            List<Map<String, Object>> mapResults = getByIds(convertIds2Keys(ids));
            mapResults.forEach((mapResult) -> {
                Map<String, Object> fieldResult = new HashMap<>();
                for (String field : fields) {
                    fieldResult.put(field, mapResult.get(field));
                }
                // A record with no "id" field is stored under a null key; two such records
                // overwrite each other.
                fieldMapResult.put(mapResult.get(PRIMARY_KEY), fieldResult);
            });
        }
        return fieldMapResult;
    }

    /**
     * 根据id获取.
     * 
     * @param ids ids
     * @return List<Map<String, Object>> map result 列表
     */
    private List<Map<String, Object>> getByIds(String[] ids) {
        List<Map<String, Object>> mapResults = new ArrayList<>();
        // MGET returns one entry per key in request order, with null for a missing key; those
        // nulls and empty strings are dropped here, so the returned list can be shorter than ids
        // and positions no longer line up.
        if (hasElements(ids)) {
            List<String> results = mget(ids);
            if (!CollectionUtils.isEmpty(results)) {
                results.forEach((result) -> {
                    if (!StringUtils.isEmpty(result)) {
                        mapResults.add(JsonUtils.decode(result, Map.class));
                    }
                });
            }
        }
        return mapResults;
    }

    /**
     * 根据id获取.
     * 
     * @param ids ids
     * @return List<Map<String, Object>> map result 列表
     */
    public List<Map<String, Object>> getByIds(List ids) {
        return getByIds(convertIds2Keys(ids));
    }

    /**
     * 根据id获取.
     * 
     * @param id id.
     * @return Map<String, Object> map 结果
     */
    public Map<String, Object> findById(Object id) {
        Assert.notNull(id);
        // Key layout is moduleName:sqlKey:data:id, e.g. module "crm", sqlKey "company", id 7 gives
        // "crm:company:data:7"; it must match convertIds2Keys and assembleKeys.
        String key = new StringBuilder().append(moduleName).append(REDIS_KEY_HYPHEN).append(sqlKey)
                .append(REDIS_KEY_HYPHEN).append(DATA_KEY).append(REDIS_KEY_HYPHEN).append(id.toString()).toString();
        List<String> results = mget(new String[] { key });
        // Only a null entry is checked here, so an empty string is passed on to JsonUtils.decode,
        // unlike the list methods that skip it.
        if (!CollectionUtils.isEmpty(results) && null != results.get(0)) {
            return JsonUtils.decode(results.get(0), Map.class);
        }
        return null;
    }

    /**
     * 获取.
     * 
     * @param id id
     * @param clazz 类型
     * @return <D> D obj.
     */
    public <D> D findById(Object id, Class<D> clazz) {
        Assert.notNull(id);
        List ids = new ArrayList<>();
        ids.add(id);
        // Builds the same single key as findById(Object) but decodes straight into clazz; returns
        // null when the key is absent.
        List<D> result = convertRaw2Object(mget(convertIds2Keys(ids)), clazz);
        if (!CollectionUtils.isEmpty(result)) {
            return result.get(0);
        }
        return null;
    }

    /**
     * 获取.
     * 
     * @param ids ids
     * @param clazz 类型
     * @return <T> List<T> obj
     */
    public <T> List<T> findByIds(List<Long> ids, Class<T> clazz) {

        if (!CollectionUtils.isEmpty(ids)) {
            return convertRaw2Object(mget(convertIds2Keys(ids)), clazz);
        }
        return Collections.emptyList();
    }

    /**
     * 是否有元素
     * 
     * @param ids ids
     * @return boolean 值.
     */
    private boolean hasElements(Object[] ids) {
        return null != ids && ids.length > 0;
    }

    /**
     * 获取多个名称.
     * 
     * @param ids ids
     * @return Map<Long, String> result
     */
    public Map<Long, String> getNames(List ids) {
        Map<Long, String> result = new HashMap<>();
        if (!CollectionUtils.isEmpty(ids)) {
            List<Map<String, Object>> mapResults = getByIds(convertIds2Keys(ids));
            // Throws if a cached record lacks "id" or "name", or if "id" is not a decimal long.
            mapResults.forEach((mapResult) -> result.put(Long.parseLong(mapResult.get(PRIMARY_KEY).toString()),
                    mapResult.get("name").toString()));
        }
        return result;
    }

    /**
     * 获取所有名称.
     * 
     * @return Map<Long, String> result
     */
    public Map<Long, String> getNames() {
        Map<Long, String> result = new HashMap<>();
        // Reads the whole keyspace that matches this template, so its cost grows with the number
        // of cached records.
        getAllDatas(getAllkeys()).forEach(str -> {
            // result is never null here; only empty or missing payloads are skipped.
            if (result != null && !StringUtils.isEmpty(str)) {
                Map<String, Object> mapResult = JsonUtils.decode(str, Map.class);
                result.put(Long.parseLong(mapResult.get(PRIMARY_KEY).toString()), mapResult.get("name").toString());
            }
        });
        return result;
    }

    private List<String> getAllkeys() {
        // 获取查询key
        ScanParams scanParams = new ScanParams();
        // The pattern moduleName:sqlKey:data:* matches the keys built by convertIds2Keys.
        scanParams.match(new StringBuilder().append(moduleName).append(REDIS_KEY_HYPHEN).append(sqlKey)
                .append(REDIS_KEY_HYPHEN).append(DATA_KEY).append(REDIS_KEY_HYPHEN).append("*").toString());
        // SCAN is issued only once from cursor "0" and the returned cursor is ignored; the large
        // COUNT asks the server to cover as much of the keyspace as it can in that one call.
        scanParams.count(Integer.MAX_VALUE);
        // 查询
        ScanResult<String> scanResult = scan(scanParams);
        return scanResult.getResult();
    }

    private List<String> getAllDatas(List<String> keys) {
        List<String> results = new ArrayList<>();
        if (!CollectionUtils.isEmpty(keys)) {
            results = mget(keys.toArray(new String[0]));
        }
        return results;

    }

    /**
     * 获取所有对象.
     * 
     * @param clazz 类型
     * @return <T> List<T>实体列表
     */
    public <T> List<T> getAll(Class<T> clazz) {
        Long start = System.currentTimeMillis();
        List<String> allkeys = getAllkeys();
        // Logs the elapsed milliseconds of each phase to standard out, not through a logger.
        System.out.println("get all ids " + (System.currentTimeMillis() - start));

        Long start2 = System.currentTimeMillis();
        List<String> results = getAllDatas(allkeys);
        System.out.println("get all raw result " + (System.currentTimeMillis() - start2));

        Long start3 = System.currentTimeMillis();
        List<T> result = convertRaw2Object(results, clazz);
        System.out.println("convert Object " + (System.currentTimeMillis() - start3));

        return result;
    }

    /**
     * 获取所有对象.
     * 
     * @return List<Map<String, Object>> 实体列表
     */
    public List<Map<String, Object>> getAll() {
        List<Map<String, Object>> mapResult = new ArrayList<>();
        List<String> allkeys = getAllkeys();
        List<String> results = getAllDatas(allkeys);
        if (!CollectionUtils.isEmpty(results)) {
            results.forEach((result) -> {
                if (!StringUtils.isEmpty(result)) {
                    mapResult.add(JsonUtils.decode(result, Map.class));
                }
            });
        }
        return mapResult;
    }

    /**
     * 根据外键获取.
     * 
     * @param foreignKey foreignKey
     * @param foreignKeyValue foreignKeyValue
     * @param clazz clazz
     * @return <T> List<T>
     */
    public <T> List<T> findByForeignKey(String foreignKey, Object foreignKeyValue, Class<T> clazz) {
        // foreignKeyValue must not be null. The set holds bare ids, and assembleKeys turns them
        // into data keys for this template.
        Set<String> ids = smembers(getForeignCacheKey(foreignKey, foreignKeyValue.toString()));
        if (!CollectionUtils.isEmpty(ids)) {
            return convertRaw2Object(mget(assembleKeys(ids)), clazz);
        }
        return new ArrayList<>();
    }

    /**
     * get foreignCacheKey.
     * 
     * @param foreignKey foreignKey
     * @param foreignKeyValue foreignKeyValue
     * @return String cachekey
     */
    private String getForeignCacheKey(String foreignKey, String foreignKeyValue) {
        // Layout is moduleName:foreignKey:relation:value:sqlKey, which places the foreign key name
        // where data keys hold sqlKey.
        return new StringBuilder().append(moduleName).append(REDIS_KEY_HYPHEN).append(foreignKey)
                .append(REDIS_KEY_HYPHEN).append(FOREIGN_DATA_KEY).append(REDIS_KEY_HYPHEN).append(foreignKeyValue)
                .append(REDIS_KEY_HYPHEN).append(sqlKey).toString();
    }

    /**
     * 根据外键获取.
     * 
     * @param foreignKey foreignKey
     * @param foreignKeyValue foreignKeyValue
     * @return List<Long> ids 列表
     */
    public List<Long> findIdsByForeignKey(String foreignKey, Object foreignKeyValue) {
        Set<String> ids = smembers(getForeignCacheKey(foreignKey, foreignKeyValue.toString()));
        // Every member must parse as a long; an absent set gives an empty list.
        return ids.stream().map((id) -> Long.parseLong(id)).collect(Collectors.toList());
    }

    /**
     * 获取jedis
     * 
     * @return Jedis jedis
     */
    public Jedis getJedis() {
        // The pool is created lazily on first use and kept for later calls; the check and the
        // assignment are synchronized, so one pool is made per template.
        Properties properties = ConfigProperties.getProperties();
        synchronized (this) {
            if (jedisSentinelPool == null) {
                jedisSentinelPool = JedisFactory.getJedisPool(properties);
            }
        }
        Jedis jedis = jedisSentinelPool.getResource();
        // Each borrowed connection switches to the database named by redis_cache_dbindex, because
        // pooled connections may have been left on another database; a missing property throws
        // NullPointerException, and a failed select returns the connection to the pool.
        try {
            jedis.select(Integer.parseInt(properties.get("redis_cache_dbindex").toString()));
        } catch (RuntimeException e) {
            jedis.close();
            throw e;
        }
        return jedis;
    }

    private List<String> mget(String[] ids) {
        // try-with-resources closes the Jedis, which returns it to the pool even when the command
        // throws.
        try (Jedis jedis = getJedis()) {
            return jedis.mget(ids);
        }
    }

    private Set<String> smembers(String key) {
        try (Jedis jedis = getJedis()) {
            return jedis.smembers(key);
        }
    }

    private ScanResult<String> scan(ScanParams scanParams) {
        try (Jedis jedis = getJedis()) {
            return jedis.scan(SCAN_CURSOR, scanParams);
        }
    }

    /**
     * Turns each id into its data key; this accepts any element type and uses toString(), and the
     * list itself must not be null.
     */
    private String[] convertIds2Keys(List ids) {
        List<String> result = new ArrayList<>();
        for (Object id : ids) {
            result.add(new StringBuilder().append(moduleName).append(REDIS_KEY_HYPHEN).append(sqlKey).append(REDIS_KEY_HYPHEN)
                    .append(DATA_KEY).append(REDIS_KEY_HYPHEN).append(id.toString()).toString());
        }
        return result.toArray(new String[0]);
    }

    private String[] assembleKeys(Collection<String> ids) {
        List<String> result = ids.stream().map((id) -> new StringBuilder().append(moduleName).append(REDIS_KEY_HYPHEN)
                .append(sqlKey).append(REDIS_KEY_HYPHEN).append(DATA_KEY).append(REDIS_KEY_HYPHEN).append(id).toString())
                .collect(Collectors.toList());
        return result.toArray(new String[0]);
    }

    private <T> List<T> convertRaw2Object(List<String> rawResults, Class<T> clazz) {
        List<T> objectResults = new ArrayList<>();
        if (!CollectionUtils.isEmpty(rawResults)) {
            rawResults.forEach((result) -> {
                // Null and empty payloads are skipped, so the output can be shorter than the
                // input.
                if (!StringUtils.isEmpty(result)) {
                    objectResults.add(JsonUtils.decode(result, clazz));
                }
            });
        }
        return objectResults;
    }

}
