/*
 * Keeps a radio-style selection across payment items. Each added item gets the shared listener,
 * and a click unchecks every item, checks the clicked one and records its type.
 */
package com.mirero.jade.ui.pay;

import java.util.ArrayList;
import java.util.List;

public class PayTypeViewGroup {

    List<IPayTypeView> iPayTypeViewList = new ArrayList<>();

    public void addGroup(IPayTypeView iPayTypeView) {
        // A null item is skipped, so it never gets the listener and is never added to the list.
        if (iPayTypeView != null) {
            iPayTypeView.setCheck(listener);
            iPayTypeViewList.add(iPayTypeView);
        }
    }
    OnCheckedChangeListener listener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(IPayTypeView iPayTypeView) {
            for (IPayTypeView payTypeView : iPayTypeViewList) {
                payTypeView.select(false);
            }
            iPayTypeView.select(true);
            currentPayType = iPayTypeView.getPayType();
        }
    };

    /**
     * Stays 0 until init or a click sets it.
     */
    int currentPayType;

    /**
     * Checks the first added item and takes its type. On an empty list nothing changes.
     */
    public void init() {
        if (iPayTypeViewList != null && !iPayTypeViewList.isEmpty()) {
            iPayTypeViewList.get(0).select(true);
            currentPayType = iPayTypeViewList.get(0).getPayType();
        }
    }


    public int getPayType() {
        return currentPayType;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(IPayTypeView iPayTypeView);
    }

}
