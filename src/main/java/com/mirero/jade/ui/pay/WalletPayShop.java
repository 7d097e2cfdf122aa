/*
 * Decides whether a shop may use wallet payment from a shared static set of shop IDs, filled by
 * setApiShopIds from an API result or by loadFromMMKV from an MMKV cache under one-hour expiry,
 * with the enum constants as the last fallback. Callers are expected to call shouldLoad, then
 * markLoading before the API request, then setApiShopIds on success or markLoadFailed on failure.
 * The volatile loadingState and apiShopIds are static, so every caller sees the same set and
 * state.
 */
package com.mirero.jade.ui.pay;

import com.mirero.jade.service.mmkvutils.MVUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * 钱包支付店铺配置
 * 管理支持钱包支付的店铺ID，优先通过API获取，回退到本地配置
 */
public enum WalletPayShop {
    
    /**
     * These constants matter to isSupported only when neither memory nor a fresh MMKV cache holds
     * IDs; getByShopId, getAllShopIds and getAllShopNames read only these constants, never the API
     * set.
     */
    SHOP_1(855, "示例店铺一"),
    SHOP_2(848, "示例店铺二"),
    SHOP_3(852, "示例店铺三"),
    SHOP_4(135, "示例店铺四"),
    // 可以继续添加其他店铺ID...
    ;
    
    private final long shopId;
    private final String shopName;

    // MMKV存储的键名
    private static final String MMKV_KEY_SHOP_IDS = "wallet_pay_shop_ids";
    /**
     * Millisecond timestamp written by setApiShopIds; isCacheExpired reads 0 as never saved.
     */
    private static final String MMKV_KEY_CACHE_TIME = "wallet_pay_shop_cache_time";
    
    // 缓存有效期（1小时，单位：毫秒）
    private static final long CACHE_DURATION = 60 * 60 * 1000;
    
    // 静态变量存储从API获取的店铺配置
    private static Set<Long> apiShopIds = null;
    
    // 加载状态管理
    private static volatile int loadingState = 0; // 0:未开始, 1:加载中, 2:加载成功, 3:加载失败
    
    private static final String TAG = "WalletPayShop";
    
    WalletPayShop(long shopId, String shopName) {
        this.shopId = shopId;
        this.shopName = shopName;
    }
    
    public long getShopId() {
        return shopId;
    }
    
    public String getShopName() {
        return shopName;
    }
    
    /**
     * 设置通过API获取的店铺ID列表，并将数据保存到MMKV
     * 
     * @param shopInfos 从API获取的店铺信息列表
     */
    public static void setApiShopIds(List<CommissionShopInfo> shopInfos) {
        // Null or empty input changes nothing, so loadingState stays as it was (1 after
        // markLoading), and shouldLoad keeps returning false while it is 1.
        if (shopInfos != null && !shopInfos.isEmpty()) {
            // A new set replaces the old one, so IDs missing from this response stop being
            // supported.
            apiShopIds = new HashSet<>();
            for (CommissionShopInfo shop : shopInfos) {
                apiShopIds.add(shop.getShopId());
            }
            
            // 保存到MMKV
            try {
                // 转换为String集合存储到MMKV
                Set<String> shopIdStrings = apiShopIds.stream()
                    .map(String::valueOf)
                    .collect(java.util.stream.Collectors.toSet());
                
                // IDs are stored as strings; loadFromMMKV parses them back with Long.parseLong.
                MVUtils.putSet(MMKV_KEY_SHOP_IDS, shopIdStrings);
                // Written after the IDs, this timestamp starts the one-hour window that
                // isCacheExpired checks.
                MVUtils.put(MMKV_KEY_CACHE_TIME, System.currentTimeMillis());
                
                Timber.tag(TAG).d("店铺配置已保存到MMKV，共%d个店铺", apiShopIds.size());
            } catch (Exception e) {
                // A storage failure only logs: the in-memory set is already filled and the state
                // below still becomes 2.
                Timber.tag(TAG).e("保存店铺配置到MMKV失败: %s", e.getMessage());
            }
            
            loadingState = 2; // 标记加载成功
        }
    }
    
    /**
     * 从MMKV加载店铺配置
     * 
     * @return true表示加载成功，false表示加载失败或无缓存
     */
    public static boolean loadFromMMKV() {
        // Any exception, including a stored string that Long.parseLong rejects, lands in the catch
        // and returns false before apiShopIds is reassigned.
        try {
            // 检查缓存是否过期
            if (isCacheExpired()) {
                Timber.tag(TAG).d("缓存已过期");
                // Expiry is checked first, so stale IDs are never read into memory.
                return false;
            }
            
            // 从MMKV获取店铺ID列表
            Set<String> shopIdStrings = MVUtils.getStringSet(MMKV_KEY_SHOP_IDS);
            // An empty stored set counts the same as no cache.
            if (shopIdStrings == null || shopIdStrings.isEmpty()) {
                Timber.tag(TAG).d("MMKV中无缓存数据");
                return false;
            }
            
            // 转换为Long集合
            apiShopIds = shopIdStrings.stream()
                .map(Long::parseLong)
                .collect(java.util.stream.Collectors.toSet());
            
            Timber.tag(TAG).d("从MMKV加载店铺配置成功，共%d个店铺", apiShopIds.size());
            loadingState = 2;
            return true;
            
        } catch (Exception e) {
            Timber.tag(TAG).e("从MMKV加载店铺配置失败: %s", e.getMessage());
            return false;
        }
    }
    
    /**
     * 检查缓存是否过期
     */
    private static boolean isCacheExpired() {
        try {
            // 0L is passed as the default, and a read value of 0 is treated as never saved.
            Long cacheTime = MVUtils.getLong(MMKV_KEY_CACHE_TIME, 0L);
            
            if (cacheTime == 0L) {
                return true; // 从未保存过
            }
            
            long currentTime = System.currentTimeMillis();
            // Example: saved at 1,000,000 ms and read at 4,600,001 ms gives 3,600,001, above
            // 3,600,000, so expired; a difference of exactly 3,600,000 is still valid.
            boolean isExpired = (currentTime - cacheTime) > CACHE_DURATION;
            
            if (isExpired) {
                Timber.tag(TAG).d("缓存已过期，缓存时间: %d, 当前时间: %d", cacheTime, currentTime);
            }
            
            return isExpired;
        } catch (Exception e) {
            Timber.tag(TAG).e("检查缓存过期失败: %s", e.getMessage());
            // A read failure counts as expired, so callers fall through to an API load.
            return true;
        }
    }
    
    /**
     * 检查是否需要加载API配置
     * 
     * @return true表示需要从API加载，false表示跳过
     */
    public static boolean shouldLoad() {
        // 如果正在加载中，跳过
        if (loadingState == 1) {
            // Checks run in this order: loading state, memory, then MMKV, so no cache read happens
            // while a request is in flight.
            Timber.tag(TAG).d("正在加载中，跳过");
            return false;
        }
        
        // 如果内存中已有数据，直接使用
        if (apiShopIds != null && !apiShopIds.isEmpty()) {
            Timber.tag(TAG).d("内存缓存存在，跳过加载");
            // A non-empty memory set is trusted without an age check; expiry applies only when
            // reading from MMKV.
            return false;
        }
        
        // 尝试从MMKV加载
        if (loadFromMMKV()) {
            Timber.tag(TAG).d("从MMKV加载成功，跳过API请求");
            // loadFromMMKV has already filled apiShopIds, so this call also warms the memory set.
            return false;
        }
        
        Timber.tag(TAG).d("需要从API加载店铺配置");
        // State 3 is never tested here, so after markLoadFailed the next call can ask for the API
        // again.
        return true;
    }
    
    /**
     * 标记开始加载
     */
    public static void markLoading() {
        // Set before the request so that shouldLoad returns false to other callers until success
        // or failure is marked.
        loadingState = 1;
        Timber.tag(TAG).d("标记开始加载");
    }
    
    /**
     * 标记加载失败
     */
    public static void markLoadFailed() {
        loadingState = 3;
        Timber.tag(TAG).d("标记加载失败");
    }

    /**
     * 检查店铺是否支持钱包支付
     * 优先级：API配置 > MMKV缓存 > 本地配置
     */
    public static boolean isSupported(long shopId) {
        // 优先使用API数据（内存缓存）
        if (apiShopIds != null && !apiShopIds.isEmpty()) {
            // Once the API set is present the enum is ignored, so a shop listed only as a constant
            // returns false.
            return apiShopIds.contains(shopId);
        }
        
        // 尝试从MMKV加载
        if (loadFromMMKV()) {
            // 加载成功后再次检查
            if (apiShopIds != null) {
                return apiShopIds.contains(shopId);
            }
        }
        
        // 回退到本地静态数据
        for (WalletPayShop shop : values()) {
            // Fallback example: with no memory set and no valid cache, 855 returns true and 999
            // returns false.
            if (shop.shopId == shopId) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 根据店铺ID获取店铺信息
     */
    public static WalletPayShop getByShopId(long shopId) {
        // Returns null for any ID not among the constants, even one present in the API set.
        for (WalletPayShop shop : values()) {
            if (shop.shopId == shopId) {
                return shop;
            }
        }
        return null;
    }
    
    /**
     * 获取所有支持钱包支付的店铺ID
     */
    public static List<Long> getAllShopIds() {
        // Lists only the enum IDs, never the API or cached set.
        return Arrays.stream(values())
                .map(WalletPayShop::getShopId)
                .collect(Collectors.toList());
    }
    
    /**
     * 获取所有支持钱包支付的店铺名称
     */
    public static List<String> getAllShopNames() {
        return Arrays.stream(values())
                .map(WalletPayShop::getShopName)
                .collect(Collectors.toList());
    }
}
