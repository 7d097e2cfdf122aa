package com.mirero.jade.core.network;

/**
 * 空实体类，给Observer<> 提供泛型占位的entity
 */
public class EmptyEntity {

}
