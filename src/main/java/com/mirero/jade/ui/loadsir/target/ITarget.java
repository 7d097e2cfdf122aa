/*
 * A target reports through equals whether it handles an object, and replaceView wraps that object
 * in a LoadLayout.
 */
package com.mirero.jade.ui.loadsir.target;

import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.core.LoadLayout;

public interface ITarget {
    boolean equals(Object obj);
    LoadLayout replaceView(Object obj, Callback.OnReloadListener onReloadListener);
}
