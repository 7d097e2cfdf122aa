/*
 * One selectable payment option: reports its code, shows checked state, takes the group listener.
 */
package com.mirero.jade.ecbase.order.widget.paytype;

public interface IPayTypeView {
    public int getPayType();

    public void select(boolean select);

    public void setCheck(PayTypeViewGroup.OnCheckedChangeListener onCheckedChangeListener);
}
