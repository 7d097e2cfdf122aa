/*
 * A selectable payment-method item that reports its type and takes a selection listener.
 */
package com.mirero.jade.ui.pay;

public interface IPayTypeView {

    int getPayType();

    void select(boolean isSelect);

    void setCheck(PayTypeViewGroup.OnCheckedChangeListener onCheckedChangeListener);

}
