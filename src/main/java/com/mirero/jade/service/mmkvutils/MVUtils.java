/*
 * A thin static wrapper over MMKV.defaultMMKV(). Every call fetches the default instance again, so
 * this class keeps no state, and MMKV must be initialised before any method here runs. Writes go
 * through put overloads chosen by the value's static type. Each key should be read with the getter
 * of the same kind it was written with.
 */
package com.mirero.jade.service.mmkvutils;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * Static access to the default MMKV store, one typed put per value kind and typed reads with defaults.
 */
public class MVUtils {

    private MVUtils() {
    }

    private static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public static void put(String key, String value) {
        kv().encode(key, value);
    }

    public static void put(String key, int value) {
        kv().encode(key, value);
    }

    public static void put(String key, long value) {
        kv().encode(key, value);
    }

    public static void put(String key, boolean value) {
        kv().encode(key, value);
    }

    public static void putSet(String key, Set<String> value) {
        kv().encode(key, value);
    }

    /**
     * A missing key reads as an empty string here rather than null.
     */
    public static String getString(String key) {
        return kv().decodeString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return kv().decodeString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return kv().decodeInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return kv().decodeLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    /**
     * Unlike the other getters this one takes no default, so a missing key can come back null.
     */
    public static Set<String> getStringSet(String key) {
        return kv().decodeStringSet(key);
    }

    public static void removeKey(String key) {
        kv().removeValueForKey(key);
    }

    /**
     * Empties the entire default store, not only the keys this class has written.
     */
    public static void clearAll() {
        kv().clearAll();
    }
}
