package com.star.cache.utils;

import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * <p> 数据补充帮助. </p>
 * 
 */
public class DataSupplymentHelper {
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DataSupplymentHelper.class);

    /**
     * private.
     */
    private DataSupplymentHelper() {
    }

    /**
     * 填充map一个属性.
     * 
     * @param mapList mapList
     * @param idFieldName idFieldName
     * @param nameFieldName nameFieldName
     * @param sourceValues sourceValues
     */
    public static void fillMapDataField(List<Map<String, Object>> mapList, String idFieldName, String nameFieldName, Map sourceValues) {
        // Each map gets nameFieldName set; when no name is found, or the name is empty, the id's
        // text is used instead.
        for (Map map : mapList) {
            Object idValue = map.get(idFieldName);
            if (idValue != null) {
                // sourceValues must be keyed by Long, since the lookup uses Long.parseLong of the
                // id text; a non-numeric id throws NumberFormatException.
                String nameValue = StringUtils.isEmpty(sourceValues.get(Long.parseLong(idValue.toString()))) ? idValue.toString()
                        : sourceValues.get(Long.parseLong(idValue.toString())).toString();
                map.put(nameFieldName, nameValue);
            }
        }
    }

    /**
     * 填充map一个属性.
     * 
     * @param map map
     * @param idFieldName idFieldName
     * @param nameFieldName nameFieldName
     * @param sourceValues sourceValues
     */
    public static void fillMapDataField(Map map, String idFieldName, String nameFieldName, Map sourceValues) {
        Object idValue = map.get(idFieldName);
        if (idValue != null) {
            Long id = Long.parseLong(idValue.toString());
            // Unlike the list version, a missing name writes null here rather than falling back to
            // the id.
            map.put(nameFieldName, sourceValues.get(id));
        }
    }

    /**
     * 填充POJO一个属性.
     * 
     * @param objList objList
     * @param idFieldName idFieldName
     * @param nameFieldName nameFieldName
     * @param sourceValues sourceValues
     */
    public static void fillBeanDataField(List objList, String idFieldName, String nameFieldName, Map sourceValues) {
        objList.forEach((obj) -> fillBeanDataField(obj, idFieldName, nameFieldName, sourceValues));
    }

    /**
     * 填充POJO一个属性.
     * 
     * @param object object
     * @param idFieldName idFieldName
     * @param nameFieldName nameFieldName
     * @param sourceValues sourceValues
     */
    public static void fillBeanDataField(Object object, String idFieldName, String nameFieldName, Map sourceValues) {
        try {
            // BeanUtils reads the property as a String; with a Long-keyed map a non-numeric value
            // fails the parse.
            String idValue = BeanUtils.getProperty(object, idFieldName);
            if (idValue != null) {
                Object nameValue = sourceValues.get(Long.valueOf(idValue));
                BeanUtils.setProperty(object, nameFieldName, nameValue);
            }
        } catch (Exception e) {
            // Any failure, such as an unknown property or a bad number, is only logged and the
            // object is left unchanged.
            LOGGER.error("", e);
        }
    }

}
