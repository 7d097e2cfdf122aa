/*
 * data is null, not an empty list, when it is never filled.
 */
package com.mirero.jade.live.bean;

import java.util.List;

/**
 * One page of the room's replays.
 */
public class LiveReplyBean {

    private List<LiveReply> data;

    public List<LiveReply> getData() {
        return data;
    }
}
