/*
 * Inflates the message list layout through view binding, then sets up its title bar. The back icon
 * is hidden, the title is set, and the base class helper adds top padding.
 */
package com.mirero.jade.ecbase.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.ecbase.databinding.FragmentMessageListBinding;

public class MessageListFragment extends BaseFragment {
    FragmentMessageListBinding fragmentMessageListBinding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated, which runs after this returns,
        // reads the title bar from it.
        fragmentMessageListBinding = FragmentMessageListBinding.inflate(inflater);
        return fragmentMessageListBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view,
                              final Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the icon's space, so the rest of the title bar does not
        // shift.
        fragmentMessageListBinding.titlebar.getLeftImg().setVisibility(View.INVISIBLE);
        fragmentMessageListBinding.titlebar.setTitle("消息");
        paddingTopBarHeight(view);
    }
}
