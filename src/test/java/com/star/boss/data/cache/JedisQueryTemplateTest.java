/*
 * Integration tests of JedisQueryTemplate against a live Redis found through Sentinel. Before any
 * test runs, the fixture writes JSON records under "{module}:{key}:data:{id}". It also writes
 * records for a second key and a second module, plus a relation set
 * "{module}:groupId:relation:9:company". Each test reads these back through template methods and
 * checks contents, order and filtering. After all tests both modules' keys are deleted and the
 * shared connection is closed.
 */
package com.star.boss.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.star.common.config.ConfigProperties;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

/**
 * <p> JedisQueryTemplate 测试, 经 Sentinel 读真实的 Redis </p>
 * 
 */
public class JedisQueryTemplateTest {

    private static final String MODULE = "jqt_test";

    private static final String OTHER_MODULE = "jqt_other";

    /**
     * The same string is stored and later compared byte for byte with a raw GET in
     * getJedisIsOnTheCacheDatabase.
     */
    private static final String ACME = "{\"id\":1,\"name\":\"Acme\",\"city\":\"Shanghai\",\"groupId\":9}";

    private static Jedis jedis;

    /**
     * JUnit creates a new test instance per test, but the factory is expected to return one shared
     * template, as the first test checks.
     */
    private final JedisQueryTemplate template = JedisQueryTemplateFactory.getInstance(MODULE, "company");

    /**
     * 公司, 只声明缓存记录的部分字段.
     */
    public static class Company {
        /**
         * The stored JSON also has city and groupId, so these typed reads pass only if fields the
         * class lacks are ignored.
         */
        public Long id;
        public String name;
    }

    @BeforeClass
    public static void fillCache() {
        jedis = CacheTestData.connect();
        // Clearing first removes leftovers from an aborted run, which would otherwise change
        // counts such as the exactly three names getAll expects.
        clear();
        jedis.set(MODULE + ":company:data:1", ACME);
        jedis.set(MODULE + ":company:data:2", "{\"id\":2,\"name\":\"Globex\",\"city\":\"Beijing\",\"groupId\":9}");
        jedis.set(MODULE + ":company:data:3", "{\"id\":3,\"name\":\"Initech\",\"city\":\"Beijing\",\"groupId\":8}");
        // an empty payload is skipped by the list look-ups
        jedis.set(MODULE + ":company:data:4", "");
        // A record under another key of the same module must not show up in the company template's
        // results.
        jedis.set(MODULE + ":employee:data:1", "{\"id\":1,\"name\":\"Bob\"}");
        // A company record in another module with id 5 must not show up in getAll.
        jedis.set(OTHER_MODULE + ":company:data:5", "{\"id\":5,\"name\":\"Other\"}");
        // Only group 9 has a relation set. Initech's JSON says groupId 8, yet the group-8 look-ups
        // are expected to be empty, so they read the set and not the record fields.
        jedis.sadd(MODULE + ":groupId:relation:9:company", "1", "2");
    }

    @AfterClass
    public static void clearCache() {
        clear();
        jedis.close();
    }

    private static void clear() {
        CacheTestData.clear(jedis, MODULE);
        CacheTestData.clear(jedis, OTHER_MODULE);
    }

    private static List<String> names(List<Company> companies) {
        return companies.stream().map(company -> company.name).collect(Collectors.toList());
    }

    @Test
    public void getInstanceKeepsOneTemplatePerModuleAndKey() {
        assertSame(template, JedisQueryTemplateFactory.getInstance(MODULE, "company"));
        assertNotSame(template, JedisQueryTemplateFactory.getInstance(MODULE, "employee"));
    }

    @Test
    public void findByIdReadsOneRecord() {
        assertEquals("Acme", template.findById(1).get("name"));
        assertEquals("Globex", template.findById(2, Company.class).name);
        assertNull(template.findById(99));
        assertNull(template.findById(99, Company.class));
        assertThrows(IllegalArgumentException.class, () -> template.findById(null));
    }

    @Test
    public void getByIdsAndFindByIdsSkipMissingIds() {
        // The input order 3, 99, 1 gives Initech then Acme: order is kept and the missing id 99 is
        // dropped.
        List<Map<String, Object>> maps = template.getByIds(Arrays.asList(3, 99, 1));
        assertEquals(Arrays.asList("Initech", "Acme"), maps.stream().map(map -> map.get("name")).collect(Collectors.toList()));
        assertEquals(Arrays.asList("Acme", "Initech"), names(template.findByIds(Arrays.asList(1L, 99L, 3L), Company.class)));
    }

    @Test
    public void findFieldsByIdKeepsOnlyTheFieldsAsked() {
        // Long ids are passed, but the result is read back with the Integer keys 1 and 2.
        Map<Object, Map<String, Object>> fields = template.findFieldsById(Arrays.asList(1L, 2L, 99L), "name");
        assertEquals(2, fields.size());
        assertEquals(Collections.singletonMap("name", "Acme"), fields.get(1));
        assertEquals(Collections.singletonMap("name", "Globex"), fields.get(2));
    }

    @Test
    public void getNamesMapsIdsToNames() {
        Map<Long, String> expected = new HashMap<>();
        expected.put(1L, "Acme");
        expected.put(2L, "Globex");
        assertEquals(expected, template.getNames(Arrays.asList(1L, 2L)));
        expected.put(3L, "Initech");
        // With no arguments, every company with a name is returned, including Initech.
        assertEquals(expected, template.getNames());
    }

    @Test
    public void getAllReadsEveryRecordOfTheTemplateOnly() {
        Set<Object> names = template.getAll().stream().map(map -> map.get("name")).collect(Collectors.toSet());
        assertEquals(new HashSet<>(Arrays.asList("Acme", "Globex", "Initech")), names);
        assertEquals(names, new HashSet<>(names(template.getAll(Company.class))));
    }

    @Test
    public void findByForeignKeyReadsTheRelatedRecords() {
        assertEquals(new HashSet<>(Arrays.asList("Acme", "Globex")), new HashSet<>(names(template.findByForeignKey("groupId", 9, Company.class))));
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), new HashSet<>(template.findIdsByForeignKey("groupId", 9)));
        assertTrue(template.findByForeignKey("groupId", 8, Company.class).isEmpty());
        assertTrue(template.findIdsByForeignKey("groupId", 8).isEmpty());
    }

    /**
     * The timeout turns a hang into a failure: if failed selects kept their connections, later
     * getJedis calls could block on an exhausted pool.
     */
    @Test(timeout = 10000)
    public void getJedisIsOnTheCacheDatabase() {
        String dbindex = ConfigProperties.getProperties().getProperty("redis_cache_dbindex");
        try (Jedis cache = template.getJedis()) {
            // getDB reports the index chosen by the last select, so this proves the template
            // selected the configured database.
            assertEquals(Integer.parseInt(dbindex), cache.getDB());
            assertEquals(ACME, cache.get(MODULE + ":company:data:1"));
        }
        // a failed select gives the connection back, so the pool is not used up
        JedisQueryTemplate employee = JedisQueryTemplateFactory.getInstance(MODULE, "employee");
        // "one" makes Integer.parseInt throw, which also shows getJedis reads the index from the
        // shared Properties on each call.
        ConfigProperties.getProperties().setProperty("redis_cache_dbindex", "one");
        try {
            for (int i = 0; i < 10; i++) {
                assertThrows(NumberFormatException.class, employee::getJedis);
            }
        } finally {
            // The shared Properties live for the whole JVM, so the real index must come back even
            // if an assertion fails.
            ConfigProperties.getProperties().setProperty("redis_cache_dbindex", dbindex);
        }
        // After ten failed attempts a connection is still available and on the right database.
        assertEquals("Bob", employee.findById(1).get("name"));
    }

}
