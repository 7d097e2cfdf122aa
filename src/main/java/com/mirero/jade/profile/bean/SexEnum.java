/*
 * Maps a numeric sex code to its display label. getSex returns the unknown label for 0 and for any
 * code other than 1 or 2, so getSex(5) returns it as well.
 */
package com.mirero.jade.profile.bean;

public enum SexEnum {
    unknow(0, "未知"),
    male(1, "男"),
    female(2, "女");

    public int sex;
    public String sexStr;

    SexEnum(int sex, String sexStr) {
        this.sex = sex;
        this.sexStr = sexStr;
    }

    public static String getSex(int sex){
        if(sex == 1){
            return male.sexStr;
        }
        if(sex == 2){
            return female.sexStr;
        }
        return unknow.sexStr;
    }
}
