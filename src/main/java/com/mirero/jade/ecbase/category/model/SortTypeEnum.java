package com.mirero.jade.ecbase.category.model;

/**
 * Sort orders for product queries, each pairing the integer code sent to the server with a display
 * name.
 */
public enum SortTypeEnum {

    DefaultSort(1, "综合排序"),
    Desc(2, "价格从高到低"),
    Asc(3, "价格从低到高"),
    TimeDesc(4, "最新上架");

    SortTypeEnum(int sortType, String desc) {
        this.sortType = sortType;
        this.sortName = desc;
    }

    public int sortType;
    public String sortName;
}
