/*
 * After the base setup, wraps the activity in a LoadStatus that uses this activity as its reload
 * listener, unless a subclass turns this off.
 */
package com.mirero.jade.ui.baseui;

import android.os.Bundle;

import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

public abstract class BaseUiActivity extends BaseActivity implements Callback.OnReloadListener {

    protected LoadStatus mLoadStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isLoadState returns false, mLoadStatus stays null, so subclass code must check it
        // before use.
        if (isLoadState()) {
            mLoadStatus = new LoadStatus(this, true, this);
        }
    }

    protected boolean isLoadState() {
        return true;
    }
}
