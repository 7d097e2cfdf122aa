/*
 * Maps the numeric sex codes 0, 1 and 2 to display labels.
 */
package com.mirero.jade.profile.user.bean;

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

    /**
     * Only 1 and 2 have their own labels; any other code, such as 0, 5 or -1, returns unknow's
     * label.
     */
    public static String getSex(int sex) {
        if (sex == 1) {
            return male.sexStr;
        } else if (sex == 2) {
            return female.sexStr;
        } else {
            return unknow.sexStr;
        }
    }
}
