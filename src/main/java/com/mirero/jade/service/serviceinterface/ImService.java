/*
 * Provider contract for the IM module: updating the GeTui cid, setting Qiyu CRM info, and logging
 * out Qiyu user info.
 */
package com.mirero.jade.service.serviceinterface;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirero.jade.service.commbean.QiyuCrmBean;

public interface ImService extends IProvider {
    void updateGeTuiCid(String cid);
    void setQiyuCrmInfo(QiyuCrmBean param);
    void logoutQiyuUserInfo();
}
