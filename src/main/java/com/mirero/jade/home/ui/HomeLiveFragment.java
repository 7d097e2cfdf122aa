/*
 * A fragment for the live section of home that only inflates its binding and shows the binding's
 * root.
 */
package com.mirero.jade.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.home.databinding.HomeLiveFragmentBinding;

public class HomeLiveFragment extends BaseFragment {

    /**
     * Set in onCreateView and kept for the life of the fragment.
     */
    private HomeLiveFragmentBinding mBinding;

    /**
     * Public no-arg constructor, required by the framework to recreate the fragment; use getInstance to create one.
     */
    public HomeLiveFragment() {
    }

    /**
     * Returns a new instance each time, with no arguments attached.
     */
    public static HomeLiveFragment getInstance() {
        return new HomeLiveFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is not passed, so the root's layout attributes are not resolved against
        // it.
        mBinding = HomeLiveFragmentBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Nothing is set up beyond what the base class does.
        super.onViewCreated(view, savedInstanceState);
    }
}
