package com.mirero.jade.im.bean;

/**
 * A customer-service entry of the message list. No list item of this kind is rendered yet, so it carries nothing.
 */
public class ServiceMsgBean {
}
