/*
 * A read-only seckill snapshot. Both prices are strings. stock and count are ints, and startTime
 * and endTime are longs, all reading 0 when absent. winnerUsers is null rather than empty when no
 * list came.
 */
package com.mirero.jade.live.bean;

import com.mirero.jade.core.bean.WinnerUser;

import java.util.List;

/**
 * A seckill (flash sale) activity of the room: its goods picture and prices, stock left, times in
 * server milliseconds, and the buyers who got one.
 */
public class SecKillActivityBean {

    private int activityId;
    private String image;
    private String price;
    private String spikePrice;
    private int stock;
    /**
     * Held apart from stock; nothing in this class relates the two.
     */
    private int count;
    private long startTime;
    private long endTime;
    private List<WinnerUser> winnerUsers;

    public int getActivityId() {
        return activityId;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getSpikePrice() {
        return spikePrice;
    }

    public int getStock() {
        return stock;
    }

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<WinnerUser> getWinnerUsers() {
        return winnerUsers;
    }
}
