/*
 * Wraps one live id, with equality and hash based on that id only, so lists and sets tell rooms
 * apart by id and nothing else.
 */
package com.mirero.jade.live.bean;

/**
 * One page entry of the room slide list. Two beans are equal when they name the same live, so a
 * page that repeats a room adds nothing to the pager.
 */
public class LiveIdBean {

    private long liveId;

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveIdBean)) return false;
        return liveId == ((LiveIdBean) o).liveId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int, in step with equals.
        return Long.hashCode(liveId);
    }
}
