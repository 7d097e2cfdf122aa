/*
 * Fixed sort options, each pairing a numeric code from 1 to 4 with a display name; there is no
 * lookup from code back to constant.
 */
package com.mirero.jade.category.entity;

public enum SortTypeEnum {

    DefaultSort(1, "综合排序"),
    Desc(2, "价格从高到低"),
    Asc(3, "价格从低到高"),
    TimeDesc(4, "最新上架");

    public int sortType;
    public String sortName;

    SortTypeEnum(int sortType, String sortName) {
        this.sortType = sortType;
        this.sortName = sortName;
    }
}
