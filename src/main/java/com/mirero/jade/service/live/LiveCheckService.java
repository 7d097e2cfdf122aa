/*
 * Router provider contract with a single call that takes a Context. The implementation is obtained
 * through ARouter, not constructed here.
 */
package com.mirero.jade.service.live;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider at /live/check: looks up whether the user still has a live broadcast running and offers to resume it.
 */
public interface LiveCheckService extends IProvider {
    void checkLive(Context context);
}
