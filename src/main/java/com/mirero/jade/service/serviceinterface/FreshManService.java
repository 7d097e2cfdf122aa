/*
 * Provider contract that builds the new-person dialog for a Context and hands it back through a
 * listener callback instead of returning it.
 */
package com.mirero.jade.service.serviceinterface;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FreshManService extends IProvider {
    void getNewPersonDialog(Context context, FreshManDialogListener listener);

    interface FreshManDialogListener {
        void getFreshManDialog(Dialog dialog);
    }
}
