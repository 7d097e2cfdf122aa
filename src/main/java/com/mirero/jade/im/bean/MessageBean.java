package com.mirero.jade.im.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * List entry whose type field picks the adapter view; only ADAPTER_TYPE_PLATFORM (1) is rendered
 * with pushMsg.
 */
public class MessageBean implements MultiItemEntity {
    private int type;
    private PlatformMsgBean pushMsg;
    private ServiceMsgBean serviceMsgBean;

    public ServiceMsgBean getServiceMsgBean() {
        return serviceMsgBean;
    }

    public void setServiceMsgBean(ServiceMsgBean serviceMsgBean) {
        this.serviceMsgBean = serviceMsgBean;
    }

    public PlatformMsgBean getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(PlatformMsgBean pushMsg) {
        this.pushMsg = pushMsg;
    }

    /**
     * An unset type stays 0, which matches no registered type, so the row is shown blank.
     */
    @Override
    public int getItemType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
