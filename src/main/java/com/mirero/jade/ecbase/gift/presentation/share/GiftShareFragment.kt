/*
 * Extends the common share sheet so that its WeChat and Moments buttons share a gift link as a
 * WeChat web-page card, and system share sends the copy URL as plain text. The link reaches the
 * fragment as Gson JSON in the arguments, next to a ShareBean JSON stored under "serverShareJson".
 * initAdapter restores the link before the base setup runs, and while a WeChat share is pending
 * the tapped button stays disabled and dimmed.
 */
package com.mirero.jade.ecbase.gift.presentation.share

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mirero.jade.ecbase.gift.domain.GiftShareLink
import com.mirero.jade.ecbase.share.fragment.CommonShareFragment
import com.mirero.jade.ui.R
import com.mirero.jade.ui.widget.share.ShareBean

import sdk.wxsdk.WxShareApi

class GiftShareFragment : CommonShareFragment() {
    private var preparing = false
    /**
     * Null when the argument is missing or holds malformed JSON; in that case every click falls
     * back to the base class.
     */
    private var share: GiftShareLink? = null

    override fun initAdapter() {
        share = runCatching {
            Gson().fromJson(arguments?.getString(GIFT_SHARE), GiftShareLink::class.java)
        }.getOrNull()
        super.initAdapter()
    }

    override fun onClick(view: View) {
        val giftShare = share
        val wechat = view.id == R.id.shareWxTv
        val timeline = view.id == R.id.shareWxFriendTv
        // Any other button, or a missing link, takes the base class's normal path.
        if (giftShare == null || (!wechat && !timeline)) return super.onClick(view)
        if (preparing) return
        preparing = true
        // The button stays disabled and dimmed to 40% until onResult restores it.
        view.isEnabled = false
        view.alpha = .4f
        mWxShareApi.shareWxUrl(
            giftShare.shareTitle,
            giftShare.shareDoc,
            giftShare.longUrl,
            giftShare.sharePic,
            wechat,
            object : WxShareApi.ShareRequestListener {
                // onResult also uses this check, so the failure toast appears only while the
                // fragment is resumed.
                override fun canSend() = isAdded && this@GiftShareFragment.view != null && !isRemoving && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

                override fun onResult(accepted: Boolean) {
                    // Cleared before the attachment check so the flag is reset even when the share
                    // finishes after the view is gone.
                    preparing = false
                    if (!isAdded || this@GiftShareFragment.view == null || isRemoving) return
                    view.isEnabled = true
                    view.alpha = 1f
                    if (accepted) dismissAllowingStateLoss()
                    else if (canSend()) ToastUtils.showShort(com.mirero.jade.ecbase.R.string.ecbase_gift_share_failed_retry)
                }
            })
    }

    override fun shareFragmentTitle() = getString(com.mirero.jade.ecbase.R.string.ecbase_gift_share)

    override fun systemShareAct(isPoster: Boolean) {
        // Shares copyUrl rather than longUrl, and does nothing when no link was parsed.
        val url = share?.copyUrl ?: return
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, url)
                },
                getString(com.mirero.jade.ecbase.R.string.ecbase_gift_share)
            )
        )
        dismiss()
    }

    companion object {
        private const val GIFT_SHARE = "giftShare"
        fun newInstance(share: GiftShareLink) = GiftShareFragment().apply {
            arguments = Bundle().apply {
                // The whole link is stored as JSON for initAdapter, and the ShareBean below
                // repeats its fields for the common sheet.
                putString(GIFT_SHARE, Gson().toJson(share))
                putString(
                    "serverShareJson",
                    Gson().toJson(
                        ShareBean().apply {
                            appShare = ShareBean.AppShareBean().apply {
                                longUrl = share.longUrl
                                shortUrl = share.shortUrl
                                shareTitle = share.shareTitle
                                shareDoc = share.shareDoc
                                sharePic = share.sharePic
                            }
                        }
                    )
                )
                putBoolean("allowLongLink", true)
            }
        }
    }
}
