/*
 * A lazily created singleton that holds the set of order IDs marked as in progress. Callers mark
 * an ID, check it while the order is handled, then clear it.
 */
package com.mirero.jade.ui.pay;

import java.util.HashSet;
import java.util.Set;

/**
 * 支付结果管理器
 * 管理支付处理状态
 */
public class PayResultManager {
    
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile PayResultManager instance;
    
    // 正在处理的订单ID集合
    private final Set<String> processingOrders = new HashSet<>();
    
    private PayResultManager() {}
    
    public static PayResultManager getInstance() {
        if (instance == null) {
            synchronized (PayResultManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                if (instance == null) {
                    instance = new PayResultManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 检查订单是否正在处理
     */
    public boolean isOrderProcessing(String orderId) {
        return processingOrders.contains(orderId);
    }
    
    /**
     * 标记订单为正在处理
     */
    public void markOrderProcessing(String orderId) {
        // Adding an ID that is already present leaves the set unchanged, so marking an ID twice
        // needs only one clear.
        processingOrders.add(orderId);
    }
    
    /**
     * 清除订单处理标记
     */
    public void clearProcessingOrder(String orderId) {
        processingOrders.remove(orderId);
    }
    
    /**
     * 获取正在处理的订单ID
     */
    public String getProcessingOrderId() {
        if (!processingOrders.isEmpty()) {
            // HashSet has no order, so when several IDs are marked, which one comes back is
            // unspecified. The method returns null when none are marked.
            return processingOrders.iterator().next();
        }
        return null;
    }
}
