/*
 * Selectable payment option with a pay type and a check listener.
 */
package com.mirero.jade.ecbase.pay.view;

public interface IPayTypeView {
    void select(boolean isSelected);

    int getPayType();

    void setCheck(PayTypeViewGroup.OnCheckedChangeListener onCheckedChangeListener);
}
