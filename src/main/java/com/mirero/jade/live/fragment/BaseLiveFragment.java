/*
 * Base for live fragments that split their behaviour into delegates. After the view is created it
 * builds the subclass's views, collects the delegates into one shared DelegateDispatcher, gives
 * each the dispatcher and host activity before calling init, and registers the dispatcher with
 * DelegateEventHelper. When the view is destroyed it releases both.
 */
package com.mirero.jade.live.fragment;

import android.os.Bundle;
import android.view.View;

import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.DelegateDispatcher;
import com.mirero.jade.live.delegate.DelegateEventHelper;

import java.util.List;

public abstract class BaseLiveFragment extends BaseFragment {
  private DelegateDispatcher mDelegateDispatcher;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initView runs before registerDelegate, so views exist by the time each delegate's init is
    // called.
    initView();
    List<BaseDelegate> delegates = registerDelegate();
    mDelegateDispatcher = new DelegateDispatcher(delegates);
    for (BaseDelegate baseDelegate : delegates) {
      baseDelegate.setDelegateDispatcher(mDelegateDispatcher);
      baseDelegate.setActivity(getActivity());
      baseDelegate.init();
    }
    DelegateEventHelper.init(mDelegateDispatcher);
  }

  public DelegateDispatcher getDelegateDispatcher() {
    return mDelegateDispatcher;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mDelegateDispatcher.dispatchRelease();
    DelegateEventHelper.release();
  }

  /**
   * 注册Delegate
   */
  abstract List<BaseDelegate> registerDelegate();

  /**
   * 初始化view
   */
  abstract void initView();


}
