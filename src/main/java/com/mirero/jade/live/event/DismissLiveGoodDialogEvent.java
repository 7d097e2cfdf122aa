package com.mirero.jade.live.event;

/**
 * 关闭或退出页面，消失开团页面
 */
public class DismissLiveGoodDialogEvent {
}
