package com.mirero.jade.live.delegate;

/**
 * 模块间通信借口，事件传递实体类
 */
public class DelegateEvent {
}
