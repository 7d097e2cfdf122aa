package com.mirero.jade.core.network;

import com.mirero.jade.core.manager.UrlManager;

/**
 * 服务URL类型枚举
 * 
 * 用于定义不同用途的服务接口基础URL，支持URL集中管理和维护。
 * 每个枚举值包含：
 * - 类型ID：用于服务识别
 * - 基础URL：服务的HTTP基础地址
 * - 描述：服务的中文描述信息
 * 
 * 使用方式：
 * <pre>{@code
 * // 通过类型获取
 * ServiceType type = ServiceType.fromType(0);
 * String url = type.getBaseUrl();
 * 
 * // 通过名称获取
 * ServiceType type = ServiceType.fromName("CUSTOMER");
 * String description = type.getDescription();
 * }</pre>
 * 
 * 新增服务时需要：
 * 1. 添加新的枚举值
 * 2. 配置基础URL常量
 * 3. 设置描述信息
 * 
 */
public enum ServiceType {
    /**
     * 测试服务
     * 用于本地开发和测试使用
     */
    CUSTOMER_TEST(-1, getCustomerUrlTest(), "本地会员分佣服务"),
    
    /**
     * 会员分佣服务
     */
    CUSTOMER(0, getDomainCustomer(), "会员分佣服务"),
    
    /**
     * 支付服务
     */
    TRADE(1, getDomainTrade(), "支付服务"),

    /**
     * 会员服务
     */
    MEMBER(2, getDomainMember(), "会员服务"),

    /**
     * 直播服务
     */
    LIVE(3, getDomainLive(), "直播服务"),

    /**
     * 商品服务
     */
    PRODUCT(4, getDomainProduct(), "商品服务");
    
    /**
     * 会员分佣服务生产环境地址
     */
    static final String CUSTOMER_URL = "https://customer.service.example";

    /**
     * 会员分佣服务开发测试环境地址
     */
    static final String CUSTOMER_URL_TEST = "http://192.168.1.17:8080";
    
    /**
     * 支付服务地址
     */
    static final String TRADE_URL = "https://trade.service.example";

    /**
     * 会员服务地址
     */
    static final String MEMBER_URL = "https://member.service.example";

    /**
     * 直播服务地址
     */
    static final String LIVE_URL = "https://live.service.example";

    /**
     * 商品服务地址
     */
    static final String PRODUCT_URL = "https://product.service.example";

    /**
     * 获取本地测试服务URL
     * 
     * 返回开发环境的服务地址，用于本地开发测试
     * 
     * @return 本地测试服务的基础URL
     */
    private static String getCustomerUrlTest() {
        return CUSTOMER_URL_TEST;
    }
    
    /**
     * 获取会员分佣服务URL
     * 
     * @return 会员分佣服务的基础URL
     */
    private static String getDomainCustomer() {
        return CUSTOMER_URL;
    }
    
    /**
     * 获取支付服务URL
     * 
     * @return 支付服务的基础URL
     */
    private static String getDomainTrade() {
        return TRADE_URL;
    }

    /**
     * 获取会员服务URL
     *
     * @return 会员服务的基础URL
     */
    private static String getDomainMember() {
        return MEMBER_URL;
    }

    /**
     * 获取直播服务URL
     *
     * @return 直播服务的基础URL
     */
    private static String getDomainLive() {
        return LIVE_URL;
    }

    /**
     * 获取商品服务URL
     *
     * @return 商品服务的基础URL
     */
    private static String getDomainProduct() {
        return PRODUCT_URL;
    }

    /** 服务类型标识符 */
    private final int type;
    
    /** 服务的基础URL */
    private final String baseUrl;
    
    /** 服务描述信息 */
    private final String description;

    /**
     * 枚举构造函数
     * 
     * @param type 服务类型标识符
     * @param baseUrl 服务基础URL
     * @param description 服务描述
     */
    ServiceType(int type, String baseUrl, String description) {
        this.type = type;
        this.baseUrl = baseUrl;
        this.description = description;
    }

    /**
     * 获取服务类型标识符
     * 
     * @return 服务类型ID
     */
    public int getType() {
        return type;
    }
    
    /**
     * 获取服务基础URL
     * 
     * @return 服务的基础URL字符串
     */
    public String getBaseUrl() {
        String server = UrlManager.localServer();
        return server != null ? server : baseUrl;
    }

    /**
     * 获取服务描述
     * 
     * @return 服务的中文描述
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * 根据类型ID获取服务类型
     * 
     * @param type 服务类型ID
     * @return 对应的ServiceType枚举值
     * @throws IllegalArgumentException 如果找不到对应的类型
     */
    public static ServiceType fromType(int type) {
        // Linear scan over all constants; ids must stay unique or the first declared match wins.
        for (ServiceType serviceType : values()) {
            if (serviceType.type == type) {
                return serviceType;
            }
        }
        // Unknown ids throw; use isValidType to check first.
        throw new IllegalArgumentException("不支持的URL类型: " + type);
    }
    
    /**
     * 根据名称获取服务类型
     * 
     * @param name 服务类型名称（枚举名）
     * @return 对应的ServiceType枚举值
     * @throws IllegalArgumentException 如果找不到对应的名称
     */
    public static ServiceType fromName(String name) {
        // Null, empty and blank names throw rather than returning a default.
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("服务名称不能为空");
        }
        try {
            // Matching ignores case, e.g. "trade" gives TRADE; untrimmed input like " trade" still
            // fails.
            return ServiceType.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("不支持的服务名称: " + name);
        }
    }
    
    /**
     * 根据描述获取服务类型
     * 
     * @param description 服务描述
     * @return 对应的ServiceType枚举值
     * @throws IllegalArgumentException 如果找不到对应的描述
     */
    public static ServiceType fromDescription(String description) {
        if (description == null || description.trim().isEmpty()) {
            throw new IllegalArgumentException("服务描述不能为空");
        }
        for (ServiceType serviceType : values()) {
            // Exact match only: no trimming or case folding, so " 支付服务" finds nothing.
            if (serviceType.description.equals(description)) {
                return serviceType;
            }
        }
        throw new IllegalArgumentException("不支持的服务描述: " + description);
    }
    
    /**
     * 根据类型ID获取基础URL
     * 
     * @param type 服务类型ID
     * @return 对应的基础URL
     * @throws IllegalArgumentException 如果找不到对应的类型
     */
    public static String getUrlByType(int type) {
        return fromType(type).getBaseUrl();
    }
    
    /**
     * 根据名称获取基础URL
     * 
     * @param name 服务类型名称
     * @return 对应的基础URL
     * @throws IllegalArgumentException 如果找不到对应的名称
     */
    public static String getUrlByName(String name) {
        return fromName(name).getBaseUrl();
    }
    
    /**
     * 检查类型ID是否有效
     * 
     * @param type 服务类型ID
     * @return 如果类型ID有效返回true，否则返回false
     */
    public static boolean isValidType(int type) {
        for (ServiceType serviceType : values()) {
            if (serviceType.type == type) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 检查名称是否有效
     * 
     * @param name 服务类型名称
     * @return 如果名称有效返回true，否则返回false
     */
    public static boolean isValidName(String name) {
        // Same rules as fromName, but reports false instead of throwing.
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        try {
            ServiceType.valueOf(name.toUpperCase());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
    
    /**
     * 获取服务标识
     * 
     * 从URL中提取服务标识，如：
     * https://customer.service.example → customer
     * https://stage-customer.service.example → stage-customer
     * 
     * @return 服务标识
     */
    public String getServiceKey() {
        String url = baseUrl;
        // 去除协议前缀
        if (url.startsWith("https://")) {
            url = url.substring(8);
        }
        
        // 提取域名部分
        if (url.contains(".")) {
            // Keeps the text before the first dot, e.g. "trade.service.example" gives "trade".
            return url.substring(0, url.indexOf("."));
        }
        
        return url;
    }
    
    /**
     * 获取API基础路径
     * 
     * 返回完整的API路径前缀
     * 
     * @return API基础路径
     */
    public String getApiBaseUrl() {
        // Appends "/api" directly; a baseUrl ending in "/" would yield a double slash.
        return baseUrl + "/api";
    }
    
    /**
     * 获取服务域名
     * 
     * 去掉完整URL中的https://前缀
     * 
     * @return 服务域名
     */
    public String getDomain() {
        String url = baseUrl;
        if (url.startsWith("https://")) {
            return url.substring(8);
        }
        return url;
    }
}
