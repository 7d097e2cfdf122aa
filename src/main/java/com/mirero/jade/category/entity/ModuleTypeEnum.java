/*
 * Maps the integer module codes 1, 2 and 3 to goods, auction and shop; CategorySearchActivity
 * builds one search fragment per constant.
 */
package com.mirero.jade.category.entity;

public enum ModuleTypeEnum {

    Goods(1),
    Auction(2),
    Shop(3);

    public int moduleType;

    ModuleTypeEnum(int moduleType) {
        this.moduleType = moduleType;
    }


    /**
     * Any value other than 1 or 2 falls through to Shop, so 3, 0 and 99 all yield Shop.
     */
    public static ModuleTypeEnum getModuleType(int value) {
        if (value == Goods.moduleType) {
            return Goods;
        } else if (value == Auction.moduleType) {
            return Auction;
        } else {
            return Shop;
        }
    }

}
