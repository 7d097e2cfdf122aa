/*
 * Immutable event telling listeners that the item with a given id is now liked or not and has a
 * given like count; all three values are fixed by the constructor.
 */
package com.mirero.jade.core.event;

/**
 * @desc:更新发现点赞
 */
public class UpdateDiscoverLikeEvent {
    private final String id;
    private final boolean hasLike;
    private final long likeNumber;

    public UpdateDiscoverLikeEvent(String id, boolean hasLike, long likeNumber) {
        this.id = id;
        this.hasLike = hasLike;
        this.likeNumber = likeNumber;
    }

    public String getId() {
        return id;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public long getLikeNumber() {
        return likeNumber;
    }
}
