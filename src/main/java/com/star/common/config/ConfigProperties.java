/*
 * Loads config.properties from the classpath once, when the class is first initialized, and hands
 * the same Properties object to every caller. Callers share one mutable instance, so a setProperty
 * by one caller is seen by all later readers.
 */
package com.star.common.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * <p> 配置属性, 从classpath中的 config.properties 加载一次 </p>
 * 
 */
public final class ConfigProperties {

    /**
     * 配置文件.
     */
    private static final String CONFIG_FILE = "config.properties";

    /**
     * 配置.
     */
    private static final Properties PROPERTIES = load();

    /**
     * private.
     */
    private ConfigProperties() {
    }

    /**
     * 获取配置.
     * 
     * @return Properties properties
     */
    public static Properties getProperties() {
        // Returns the shared instance itself, so JedisQueryTemplateTest can change
        // redis_cache_dbindex here and later restore it.
        return PROPERTIES;
    }

    private static Properties load() {
        Properties properties = new Properties();
        // A failure here happens during static initialization, so it surfaces as
        // ExceptionInInitializerError and the class cannot be used afterwards.
        try (InputStream in = ConfigProperties.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Can not load " + CONFIG_FILE, e);
        }
        return properties;
    }

}
