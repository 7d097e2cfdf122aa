/*
 * Wraps a value of any type; data stays null until setData is called.
 */
package com.mirero.jade.h5.bean;

/**
 * One value the page keeps in its localStorage, serialised as {"data": value}.
 */
public class StorageBean {

    private Object data;

    public void setData(Object data) {
        this.data = data;
    }
}
