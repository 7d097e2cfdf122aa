/*
 * Wraps one H5UserInfoBean under a data field, which becomes a "data" key in JSON.
 */
package com.mirero.jade.h5.bean;

public class H5UserInfoWrapBean {

    private H5UserInfoBean data;

    public H5UserInfoBean getData() {
        return data;
    }

    public void setData(H5UserInfoBean data) {
        this.data = data;
    }
}
