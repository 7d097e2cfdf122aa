/*
 * Both methods take the adapter positions of the first and last visible rows of a list.
 * onScrollPlayVideo walks the visible children and starts one Jzvd player by clicking its start
 * button. onScrollReleaseAllVideos checks the single current player Jzvd tracks and releases every
 * video once that player scrolls away. Jzvd's static current player is the only state they share.
 */
package com.mirero.jade.ui.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * Auto play for video rows of a list: plays the first fully visible player after a scroll, and
 * releases the playing one once it has mostly left the screen.
 */
public class AutoPlayUtils {

    /**
     * Starts the first player (found by jzvdId in the visible rows) that is fully on screen, unless
     * it already plays.
     */
    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        // Child indexes start at 0, so the span of visible positions becomes a child count:
        // positions 4 to 7 visit children 0 to 3.
        for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
            View child = recyclerView.getChildAt(i);
            if (child == null) {
                continue;
            }
            View view = child.findViewById(jzvdId);
            if (!(view instanceof Jzvd)) {
                continue;
            }
            Jzvd player = (Jzvd) view;
            Rect rect = new Rect();
            player.getLocalVisibleRect(rect);
            // Fully visible means the visible rect starts at the player's top and covers its whole
            // height. The first such player ends the search even if it is already playing.
            if (rect.top == 0 && rect.height() == player.getHeight()) {
                if (player.state == Jzvd.STATE_NORMAL || player.state == Jzvd.STATE_ERROR
                        || player.state == Jzvd.STATE_AUTO_COMPLETE) {
                    player.startButton.performClick();
                }
                return;
            }
        }
    }

    /**
     * Releases the playing (not fullscreen) player when its row is outside the visible positions
     * or less than percent of it is still on screen.
     */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null || current.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        int position = current.positionInList;
        // A negative positionInList skips this position test and falls through to the visible-area
        // check.
        if (position >= 0 && (position < firstVisiblePosition || position > lastVisiblePosition)) {
            Jzvd.releaseAllVideos();
            return;
        }
        Rect rect = new Rect();
        boolean visible = current.getLocalVisibleRect(rect);
        // Example: percent 0.2 with a 300 px player showing 50 px gives 0.17, so it is released.
        if (!visible || current.getHeight() == 0 || (float) rect.height() / current.getHeight() < percent) {
            Jzvd.releaseAllVideos();
        }
    }
}
