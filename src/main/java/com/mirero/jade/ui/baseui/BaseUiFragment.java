/*
 * Wraps the subclass's content view in a LoadStatus and returns that wrapper's layout as the
 * fragment's root view, with the fragment as the reload listener.
 */
package com.mirero.jade.ui.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

public abstract class BaseUiFragment extends BaseFragment implements Callback.OnReloadListener {

    protected LoadStatus mLoadStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContentView runs here, so subclasses inflate their layout in it rather than
        // overriding onCreateView, which would bypass the LoadStatus wrapper.
        mLoadStatus = new LoadStatus(getContentView(inflater, container), true, this);
        return mLoadStatus.getLoadLayout();
    }

    protected abstract View getContentView(LayoutInflater inflater, ViewGroup container);

}
