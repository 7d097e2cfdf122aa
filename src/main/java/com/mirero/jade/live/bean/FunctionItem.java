/*
 * Type, icon and label are fixed for each item, and only select and disable can change, so an
 * adapter can flip an item's look in place. iconRes holds an Android resource id.
 */
package com.mirero.jade.live.bean;

/**
 * One entry of the room's function grid: the action type, its icon and label, and its selected
 * and disabled looks.
 */
public class FunctionItem {

    private final int type;
    private final int iconRes;
    private final String text;
    /**
     * Both flags start false, and nothing here stops an item from being selected and disabled at
     * the same time.
     */
    private boolean select;
    private boolean disable;

    public FunctionItem(int type, int iconRes, String text) {
        this.type = type;
        this.iconRes = iconRes;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
}
