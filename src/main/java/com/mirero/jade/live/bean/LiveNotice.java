/*
 * Read-only: title and startTime have no setters, and startTime reads 0 if it is never filled.
 */
package com.mirero.jade.live.bean;

/**
 * An announced (upcoming) live of the room: its title and start time in milliseconds.
 */
public class LiveNotice {

    private String title;
    private long startTime;

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }
}
