/*
 * Maps a gift's numeric status to a badge made of string, colour and drawable resources, for list
 * rows and for the detail screen. listBadge handles codes 0 to 6. For codes 0, 2 and 6 it also
 * depends on whether the viewer received the gift, and null or any other code gets the unknown
 * badge. detailBadge starts from the non-received list badge, swaps the text for some codes and
 * always replaces colour and background.
 */
package com.mirero.jade.ecbase.gift.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirero.jade.ecbase.R

object GiftPresentation {
    data class Badge(@StringRes val text: Int, @ColorRes val color: Int, @DrawableRes val background: Int)

    /**
     * For status 2 with received true, the badge reads as pending address in red pending style.
     * With received false, it reads as claimed in process style.
     */
    fun listBadge(status: Int?, received: Boolean): Badge = when (status) {
        0 -> if (received) Badge(R.string.ecbase_gift_state_unsent, R.color.ecbase_gift_muted, R.drawable.ecbase_gift_badge_neutral)
             else Badge(R.string.ecbase_gift_state_unsent, com.mirero.jade.ui.R.color.color_c82630, R.drawable.ecbase_gift_badge_pending)
        1 -> Badge(R.string.ecbase_gift_state_unclaimed, com.mirero.jade.ui.R.color.color_c82630, R.drawable.ecbase_gift_badge_pending)
        2 -> if (received) Badge(R.string.ecbase_gift_list_status_pending_address, com.mirero.jade.ui.R.color.color_c82630, R.drawable.ecbase_gift_badge_pending)
             else Badge(R.string.ecbase_gift_list_status_claimed, R.color.ecbase_gift_process, R.drawable.ecbase_gift_badge_process)
        3 -> Badge(R.string.ecbase_gift_list_status_address, R.color.ecbase_gift_process, R.drawable.ecbase_gift_badge_process)
        4 -> Badge(R.string.ecbase_gift_state_shipped, R.color.ecbase_gift_process, R.drawable.ecbase_gift_badge_process)
        5 -> Badge(R.string.ecbase_gift_state_complete, R.color.ecbase_gift_done, R.drawable.ecbase_gift_badge_done)
        6 -> if (received) Badge(R.string.ecbase_gift_list_status_expired, R.color.ecbase_gift_muted, R.drawable.ecbase_gift_badge_neutral)
             else Badge(R.string.ecbase_gift_list_status_returned, R.color.ecbase_gift_muted, R.drawable.ecbase_gift_badge_neutral)
        else -> Badge(R.string.ecbase_gift_unknown, R.color.ecbase_gift_muted, R.drawable.ecbase_gift_badge_neutral)
    }

    /**
     * Only codes 2, 3 and 6 get detail-specific text. Every other code keeps the non-received list
     * text, so 4 keeps the shipped string.
     */
    fun detailBadge(status: Int?): Badge {
        val base = listBadge(status, false)
        val text = when (status) {
            2 -> R.string.ecbase_gift_detail_status_address_pending
            3 -> R.string.ecbase_gift_detail_status_shipping_pending
            6 -> R.string.ecbase_gift_detail_status_expired
            else -> base.text
        }
        // Colour and background ignore the list badge. Code 1 gets pending style, 2 and 5 get done
        // style, and everything else, null included, gets the muted neutral style, so 3 and 4 lose
        // their process colours here.
        return base.copy(
            text = text,
            color = when (status) {
                1 -> R.color.ecbase_gift_detail_pending
                2, 5 -> R.color.ecbase_gift_detail_done
                else -> R.color.ecbase_gift_muted
            },
            background = when (status) {
                1 -> R.drawable.ecbase_gift_badge_detail_pending
                2, 5 -> R.drawable.ecbase_gift_badge_detail_done
                else -> R.drawable.ecbase_gift_badge_neutral
            },
        )
    }
}
