/*
 * Tests of cache helpers that collect ids from records, look up company names in the cache and
 * write those names back into maps and beans. The fixture stores three companies under module
 * helper_test, with an empty name for id 3. The tests cover how null ids, duplicate ids, unknown
 * ids and empty names are handled.
 */
package com.star.cache.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.star.boss.data.cache.CacheTestData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

/**
 * <p> 缓存帮助类测试: 取字段值, 查名称, 填充 map 和 bean </p>
 * 
 */
public class CacheHelperTest {

    private static final String MODULE = "helper_test";

    private static Jedis jedis;

    /**
     * The anonymous subclass points the helper at MODULE, so it reads the records the fixture
     * writes.
     */
    private final BasicCacheHelper helper = new BasicCacheHelper() {
        @Override
        protected String getModuleName() {
            return MODULE;
        }
    };

    /**
     * 订单.
     */
    public static class Order {
        /**
         * The fill reads and writes these values through the bean's getters and setters, by
         * property name.
         */
        private Long companyId;
        private String companyName;

        public Long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }

    @BeforeClass
    public static void fillCache() {
        jedis = CacheTestData.connect();
        CacheTestData.clear(jedis, MODULE);
        jedis.set(MODULE + ":company:data:1", "{\"id\":1,\"name\":\"Acme\"}");
        jedis.set(MODULE + ":company:data:2", "{\"id\":2,\"name\":\"Globex\"}");
        // An empty name lets the tests check the fallback used when a cached name is blank.
        jedis.set(MODULE + ":company:data:3", "{\"id\":3,\"name\":\"\"}");
    }

    @AfterClass
    public static void clearCache() {
        CacheTestData.clear(jedis, MODULE);
        jedis.close();
    }

    private static Map<String, Object> order(Long companyId) {
        Map<String, Object> order = new HashMap<>();
        // A null id leaves out the COMPANY_ID key entirely, rather than storing null.
        if (companyId != null) {
            order.put(CacheDataKeyNamesConstants.COMPANY_ID, companyId);
        }
        return order;
    }

    private static Order bean(Long companyId) {
        Order order = new Order();
        order.setCompanyId(companyId);
        return order;
    }

    private Map<Long, String> companyNames(Long... ids) {
        return helper.getFieldVaue(Arrays.asList(ids), "company", "name");
    }

    @Test
    public void getValuesPicksDistinctValues() {
        List<Map<String, Object>> orders = Arrays.asList(order(1L), order(2L), order(1L), order(null));
        List<Long> ids = FieldValuesPickUpUtils.getValues(orders, o -> (Long) o.get(CacheDataKeyNamesConstants.COMPANY_ID));
        // Four orders with ids 1, 2, 1 and null give three values: the duplicate 1 is dropped but
        // null is kept.
        assertEquals(3, ids.size());
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, null)), new HashSet<>(ids));
    }

    @Test
    public void getFieldVaueDropsNullAndDuplicateIds() {
        Map<Long, String> expected = new HashMap<>();
        expected.put(1L, "Acme");
        expected.put(2L, "Globex");
        // The ids 1, null, 1, 2, 99 yield only {1: Acme, 2: Globex}. Null and the repeated 1 are
        // dropped, and 99 has no record.
        assertEquals(expected, companyNames(1L, null, 1L, 2L, 99L));
    }

    @Test
    public void fillMapDataFieldFillsNamesOrFallsBackToTheId() {
        List<Map<String, Object>> orders = Arrays.asList(order(1L), order(3L), order(99L), order(null));
        Map<Long, String> names = companyNames(1L, 3L, 99L);
        DataSupplymentHelper.fillMapDataField(orders, CacheDataKeyNamesConstants.COMPANY_ID, CacheDataKeyNamesConstants.COMPANY_NAME, names);
        List<Object> filled = new ArrayList<>();
        orders.forEach(o -> filled.add(o.get(CacheDataKeyNamesConstants.COMPANY_NAME)));
        // Order 3, whose cached name is empty, and order 99, which has no record, both get their
        // id as a string. The order without an id gets nothing.
        assertEquals(Arrays.asList("Acme", "3", "99", null), filled);
        assertFalse(orders.get(3).containsKey(CacheDataKeyNamesConstants.COMPANY_NAME));

        Map<String, Object> single = order(1L);
        DataSupplymentHelper.fillMapDataField(single, CacheDataKeyNamesConstants.COMPANY_ID, CacheDataKeyNamesConstants.COMPANY_NAME, names);
        assertEquals("Acme", single.get(CacheDataKeyNamesConstants.COMPANY_NAME));
        Map<String, Object> missing = order(99L);
        DataSupplymentHelper.fillMapDataField(missing, CacheDataKeyNamesConstants.COMPANY_ID, CacheDataKeyNamesConstants.COMPANY_NAME, names);
        // The single-map form behaves differently from the list form: for an unknown id it puts
        // the name key with a null value instead of the id.
        assertTrue(missing.containsKey(CacheDataKeyNamesConstants.COMPANY_NAME));
        assertNull(missing.get(CacheDataKeyNamesConstants.COMPANY_NAME));
    }

    @Test
    public void fillBeanDataFieldSetsNamesThroughProperties() {
        Map<Long, String> names = companyNames(1L, 2L);
        List<Order> orders = Arrays.asList(bean(1L), bean(2L));
        DataSupplymentHelper.fillBeanDataField(orders, CacheDataKeyNamesConstants.COMPANY_ID, CacheDataKeyNamesConstants.COMPANY_NAME, names);
        assertEquals("Acme", orders.get(0).getCompanyName());
        assertEquals("Globex", orders.get(1).getCompanyName());

        Order single = bean(2L);
        DataSupplymentHelper.fillBeanDataField(single, CacheDataKeyNamesConstants.COMPANY_ID, CacheDataKeyNamesConstants.COMPANY_NAME, names);
        assertEquals("Globex", single.getCompanyName());
        Order unknown = bean(1L);
        // "unknownId" is not a property of Order. The call is expected to leave the name null
        // without throwing.
        DataSupplymentHelper.fillBeanDataField(unknown, "unknownId", CacheDataKeyNamesConstants.COMPANY_NAME, names);
        assertNull(unknown.getCompanyName());
    }

}
