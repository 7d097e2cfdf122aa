/*
 * Lifecycle callbacks that the dispatcher forwards to each live-room module.
 */
package com.mirero.jade.live.delegate;

public interface IDelegate {

    void init();

    void enterLiveRoom();

    void exitLiveRoom();

    void release();

}
