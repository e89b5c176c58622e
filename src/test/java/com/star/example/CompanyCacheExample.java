/*
 * Runnable demo against a live Redis. It writes three companies and a groupId-9 relation set
 * through a template connection. It then prints one company by id, all names and the companies of
 * group 9. Finally it builds three orders and fills in their company names from one getNames call.
 */
package com.star.example;

import com.star.boss.data.cache.JedisQueryTemplate;
import com.star.boss.data.cache.JedisQueryTemplateFactory;
import com.star.cache.utils.CacheDataKeyNamesConstants;
import com.star.cache.utils.DataSupplymentHelper;
import com.star.cache.utils.FieldValuesPickUpUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import redis.clients.jedis.Jedis;

/**
 * <p> 示例: 从缓存读取公司, 并给订单填充公司名称. 需要 Redis 与 Sentinel 已启动 </p>
 * 
 */
public class CompanyCacheExample {

    public static void main(String[] args) {
        JedisQueryTemplate template = JedisQueryTemplateFactory.getInstance("example", "company");
        // 代替填充缓存的系统写入公司与外键
        try (Jedis jedis = template.getJedis()) {
            jedis.set("example:company:data:1", "{\"id\":1,\"name\":\"Acme\",\"groupId\":9}");
            jedis.set("example:company:data:2", "{\"id\":2,\"name\":\"Globex\",\"groupId\":9}");
            jedis.set("example:company:data:3", "{\"id\":3,\"name\":\"Initech\",\"groupId\":8}");
            // The relation set holds the ids as strings. Group 8 gets no set, so only companies 1
            // and 2 are found for group 9.
            jedis.sadd("example:groupId:relation:9:company", "1", "2");
        }
        System.out.println("findById(1): " + template.findById(1));
        System.out.println("getNames(): " + template.getNames());
        System.out.println("findByForeignKey(groupId, 9): " + template.findByForeignKey("groupId", 9, Map.class));

        List<Map<String, Object>> orders = new ArrayList<>();
        // Company 3 appears twice, so getValues below yields the two distinct ids 3 and 1 for a
        // single name look-up.
        for (long companyId : new long[] { 3, 1, 3 }) {
            Map<String, Object> order = new LinkedHashMap<>();
            // Each orderId comes from the list size before the add, so the orders get 100, 101 and
            // 102.
            order.put("orderId", 100 + orders.size());
            order.put(CacheDataKeyNamesConstants.COMPANY_ID, companyId);
            orders.add(order);
        }
        List<Long> companyIds = FieldValuesPickUpUtils.getValues(orders, order -> (Long) order.get(CacheDataKeyNamesConstants.COMPANY_ID));
        DataSupplymentHelper.fillMapDataField(orders, CacheDataKeyNamesConstants.COMPANY_ID, CacheDataKeyNamesConstants.COMPANY_NAME,
                template.getNames(companyIds));
        System.out.println("orders: " + orders);
    }

}
