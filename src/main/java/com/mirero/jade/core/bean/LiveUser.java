/*
 * Builds a message sender in one of three ways: empty, from the signed-in UserBean, or from an
 * auction WinnerUser. The two copying constructors take identity, nickname, avatar, sex and level.
 * Being Serializable, it can be put into an Intent or Bundle as a Serializable extra. setVip is
 * its only setter.
 */
package com.mirero.jade.core.bean;

import com.mirero.jade.service.mmkvutils.UserBean;

import java.io.Serializable;

/**
 * The sender of a live-room message or comment. sex: 1 male, 2 female.
 */
public class LiveUser implements Serializable {
    private String id;
    private String nick;
    private String avatar;
    private int sex;
    private String level;
    private boolean vip;

    public LiveUser() {
    }

    /**
     * The signed-in user; a null user gives an empty sender.
     */
    public LiveUser(UserBean user) {
        if (user != null) {
            // The id is tested for null first, because String.valueOf(Object) on null would give
            // the text null instead of leaving the id unset.
            this.id = user.getId() == null ? null : String.valueOf(user.getId());
            this.nick = user.getNickName();
            this.avatar = user.getAvatar();
            this.sex = user.getSex();
            this.level = user.getLevel();
            this.vip = user.isVip();
        }
    }

    /**
     * A bidder shown as the sender of a bid comment.
     */
    public LiveUser(WinnerUser winnerUser) {
        // A bidder carries no vip flag, so vip stays false unless setVip is called afterwards.
        if (winnerUser != null) {
            this.id = winnerUser.getMemberId();
            this.nick = winnerUser.getNickName();
            this.avatar = winnerUser.getAvatar();
            this.sex = winnerUser.getSex();
            this.level = winnerUser.getLevel();
        }
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getLevel() {
        return level;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
