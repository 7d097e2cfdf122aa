/*
 * Maps the integer module codes sent in product queries to goods, auction and shop.
 */
package com.mirero.jade.ecbase.category.model;

public enum ModuleTypeEnum {
    Goods(1),
    Auction(2),
    Shop(3);


    private ModuleTypeEnum(int moduleType) {
        this.moduleType = moduleType;
    }

    public int moduleType;

    /**
     * Reverse lookup by code: 1 gives Goods, 2 gives Auction, and every other value, including 0
     * or negatives, falls through to Shop.
     */
    public static ModuleTypeEnum getModuleType(int moduleType){
        if (moduleType == ModuleTypeEnum.Goods.moduleType) {
            return ModuleTypeEnum.Goods;
        } else if (moduleType == ModuleTypeEnum.Auction.moduleType) {
            return ModuleTypeEnum.Auction;
        } else {
            return ModuleTypeEnum.Shop;
        }
    }
}
