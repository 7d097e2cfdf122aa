/*
 * Keeps a set of payment-method rows acting as one single choice and tracks the chosen method
 * code. addGroup gives each row the shared listener; a tap clears all rows, checks the tapped one,
 * stores its code and notifies the outer listener. init checks the first row added, so
 * setOnPayTypeChangedListener must come before init for that first code to be reported.
 */
package com.mirero.jade.ecbase.pay.view;

import java.util.ArrayList;
import java.util.List;

public class PayTypeViewGroup {

    List<IPayTypeView> iPayTypeViewList = new ArrayList<>();

    /**
     * Stays 0 until init or a tap sets it.
     */
    int currentPayType;

    OnPayTypeChangedListener externalListener;

    OnCheckedChangeListener listener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(IPayTypeView iPayTypeView) {
            // Every row, the tapped one included, is cleared first, so exactly one row ends up
            // checked.
            for (IPayTypeView view : iPayTypeViewList) {
                view.select(false);
            }
            iPayTypeView.select(true);
            currentPayType = iPayTypeView.getPayType();
            if (null != externalListener) {
                externalListener.onPayTypeChanged(currentPayType);
            }
        }
    };

    /**
     * Null views are ignored; adding the same view twice puts it in the list twice.
     */
    public void addGroup(IPayTypeView view) {
        if (view != null) {
            view.setCheck(listener);
            iPayTypeViewList.add(view);
        }
    }

    public void init() {
        // An empty group selects nothing and leaves currentPayType unchanged.
        if (iPayTypeViewList != null && !iPayTypeViewList.isEmpty()) {
            iPayTypeViewList.get(0).select(true);
            currentPayType = iPayTypeViewList.get(0).getPayType();
            if (null != externalListener) {
                externalListener.onPayTypeChanged(currentPayType);
            }
        }
    }

    public int getPayType() {
        return currentPayType;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(IPayTypeView iPayTypeView);
    }

    public interface OnPayTypeChangedListener {
        void onPayTypeChanged(int payType);
    }

    public void setOnPayTypeChangedListener(OnPayTypeChangedListener listener) {
        this.externalListener = listener;
    }
}
