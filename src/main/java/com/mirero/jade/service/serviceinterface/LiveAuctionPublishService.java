package com.mirero.jade.service.serviceinterface;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LiveAuctionPublishService extends IProvider {

    /**
     * Amounts are passed as strings while quantity is an int; flowGoods is an untyped Object that
     * the implementation has to cast.
     */
    void auctionPublish(long productId, long liveSerial, long id, String description, String cover, String stockAmount,
                        String flowerAmount, int quantity, Object flowGoods);

    /**
     * remark is untyped, so the caller and the implementation must agree on its runtime type.
     */
    void personalOrderPublish(long productId, long liveSerial, String title, String desc, String coverUrl, int stock
            , Object remark);

    /**
     * price and sellPrice come in different types, int and String; obj is untyped.
     */
    void secKillPublish(long productId, String virtualNo,String title, int price,String coverUrl,String sellPrice,int stock,int limitCount,String remark,String iconUrl,int seckillPeriod,Object obj);
}
