/*
 * Called with each result given to showWithConvertor; the returned class must already be
 * registered.
 */
package com.mirero.jade.ui.loadsir.core;

import com.mirero.jade.ui.loadsir.callback.Callback;

/**
 * Maps a loaded result to the state callback that LoadService.showWithConvertor shows.
 */
public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
