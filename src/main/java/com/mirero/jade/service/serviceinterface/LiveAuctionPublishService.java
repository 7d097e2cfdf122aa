package com.mirero.jade.service.serviceinterface;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LiveAuctionPublishService extends IProvider {

    /**
     * Amounts are passed as strings while size is an int; observer is an untyped Object that
     * the implementation has to cast.
     */
    void auctionPublish(long liveId, long liveBeginTime, long liveEndTime, String price, String adavance, String mUrl,
                        String mKey, int size, Object observer);

    /**
     * observer is untyped, so the caller and the implementation must agree on its runtime type.
     */
    void personalOrderPublish(long liveId, long price, String receiverUserId, String mUrl, String mKey, int size
            , Object observer);

    /**
     * activityType and activityPrice come in different types, int and String; observer is untyped.
     */
    void secKillPublish(long liveId, String productNo,String liveName, int activityType,String price,String activityPrice,int timeSlice,int stock,String mUrl,String mKey,int size,Object observer);
}
