/*
 * Keeps payment-option items behaving as a single-choice group. addGroup gives each item the
 * shared listener. A click on any item unchecks every registered item, checks the clicked one and
 * stores its code for getPayType. init preselects the first item added, so call it after adding
 * all items. Before init or any click, getPayType returns 0, and a null item is ignored.
 */
package com.mirero.jade.ecbase.order.widget.paytype;

import java.util.ArrayList;
import java.util.List;

public class PayTypeViewGroup {
    int currentPayType;
    List<IPayTypeView> iPayTypeViewList = new ArrayList<>();
    OnCheckedChangeListener listener = new OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(IPayTypeView iPayTypeView) {
            for (IPayTypeView selectPayTypeItem : iPayTypeViewList) {
                selectPayTypeItem.select(false);
            }
            iPayTypeView.select(true);
            currentPayType = iPayTypeView.getPayType();
        }
    };

    public interface OnCheckedChangeListener {
        public void onCheckedChanged(IPayTypeView iPayTypeView);
    }

    public void addGroup(IPayTypeView selectPayTypeItem) {
        if (selectPayTypeItem != null) {
            selectPayTypeItem.setCheck(listener);
            iPayTypeViewList.add(selectPayTypeItem);
        }
    }

    public void init() {
        if (iPayTypeViewList != null && !iPayTypeViewList.isEmpty()) {
            iPayTypeViewList.get(0).select(true);
            currentPayType = iPayTypeViewList.get(0).getPayType();
        }
    }

    public int getPayType() {
        return currentPayType;
    }

}
