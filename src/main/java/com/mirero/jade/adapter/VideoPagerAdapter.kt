/*
 * Binds DiscoverBean items to full-page short video cells, each with a ShortVideoPlayerView and
 * like, comment, collect and share counters. The host supplies interaction state, count formatting
 * and click handling through constructor lambdas, so the adapter keeps no interaction state of its
 * own. A full bind sets up and feeds the player, wires the clicks, renders the counters and sizes
 * the video. A bind carrying PAYLOAD_INTERACTION only re-renders the counters. Recycled cells hand
 * their player to the host and then release it.
 */
package com.mirero.jade.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.R
import com.mirero.jade.core.util.RatioUtils
import com.mirero.jade.databinding.AppItemVideoTabBinding
import com.mirero.jade.home.bean.DiscoverBean
import com.mirero.jade.home.bean.Media
import com.mirero.jade.ui.widget.video.ShortVideoItem
import com.mirero.jade.ui.widget.video.ShortVideoPlayerView

/**
 * Each callback gets the item captured when the cell was bound, not one looked up by position.
 */
class VideoPagerAdapter(
    private val interactionStateProvider: (DiscoverBean) -> VideoInteractionDisplayState,
    private val countFormatter: (Long) -> String,
    private val onLikeClick: (DiscoverBean) -> Unit,
    private val onCommentClick: (DiscoverBean) -> Unit,
    private val onCollectClick: (DiscoverBean) -> Unit,
    private val onShareClick: (DiscoverBean) -> Unit,
    private val onAuthorClick: (DiscoverBean) -> Unit,
    private val onPlayerRecycled: (ShortVideoPlayerView) -> Unit,
) : BaseQuickAdapter<DiscoverBean, BaseViewHolder>(R.layout.app_item_video_tab) {

    /**
     * The given list is not kept; its elements are added to the adapter's own list, then every
     * cell is redrawn.
     */
    fun setData(data: List<DiscoverBean>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for negative or past-the-end positions.
     */
    override fun getItemOrNull(position: Int): DiscoverBean? {
        return data.getOrNull(position)
    }

    /**
     * Gives the first position whose id matches, or -1 when none does.
     */
    fun indexOf(articleId: String): Int {
        return data.indexOfFirst { it.id == articleId }
    }

    fun findPlayerView(holder: BaseViewHolder): ShortVideoPlayerView {
        return AppItemVideoTabBinding.bind(holder.itemView).videoTabPlayer
    }

    override fun convert(helper: BaseViewHolder, item: DiscoverBean) {
        val binding = AppItemVideoTabBinding.bind(helper.itemView)
        val media = item.mediaList?.firstOrNull()
        binding.videoTabPlayer.setLooping(true)
        binding.videoTabPlayer.setToggleOnContentClick(false)
        binding.videoTabPlayer.setRevealProgressOnContentClick(true)
        binding.videoTabPlayer.setProgressControlsVisible(false)
        binding.videoTabPlayer.setProgressTimeVisible(true)
        binding.videoTabPlayer.setSubtleProgressStyle(true)
        binding.videoTabPlayer.setBottomProgressVisible(true)
        // Stores the article id so the deferred size retry can tell whether this view has since
        // been rebound to another item.
        binding.videoTabPlayer.setTag(item.id)
        binding.videoTabPlayer.setOnAuthorClickListener {
            onAuthorClick(item)
        }
        binding.videoTabPlayer.bind(
            toShortVideoItem(item, media)
        )
        binding.videoTabLikeContainer.setOnClickListener { onLikeClick(item) }
        binding.videoTabCommentContainer.setOnClickListener { onCommentClick(item) }
        binding.videoTabCollectContainer.setOnClickListener { onCollectClick(item) }
        binding.videoTabShareContainer.setOnClickListener { onShareClick(item) }
        renderInteraction(binding, item)
        applyVideoRenderSize(binding, item.id, media)
    }

    /**
     * Payload binds without PAYLOAD_INTERACTION go to the base class handling.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: DiscoverBean,
        payloads: List<Any>,
    ) {
        // Interaction-only updates refresh the counters without rebinding the player
        if (payloads.contains(PAYLOAD_INTERACTION)) {
            val binding = AppItemVideoTabBinding.bind(helper.itemView)
            renderInteraction(binding, item)
            return
        }
        super.convert(helper, item, payloads)
    }

    /**
     * The host callback runs before release() is called on the player.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val playerView = findPlayerView(holder)
        onPlayerRecycled(playerView)
        playerView.release()
    }

    private fun renderInteraction(binding: AppItemVideoTabBinding, item: DiscoverBean) {
        val state = interactionStateProvider(item)
        binding.videoTabLikeIv.isSelected = state.liked
        binding.videoTabCollectIv.isSelected = state.collected
        binding.videoTabLikeTv.text = countFormatter(state.likeCount)
        binding.videoTabCommentTv.text = countFormatter(state.commentCount)
        binding.videoTabCollectTv.text = countFormatter(state.collectCount)
        binding.videoTabShareTv.text = countFormatter(state.shareCount)
        // Share shows only when sharing is enabled and the scene id is not blank; otherwise GONE
        // removes it from the layout.
        val showShare = item.shareData.ifNeedShow && item.shareData.sceneId.isNotBlank()
        binding.videoTabShareContainer.visibility = if (showShare) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * A landscape video that fits the cell gets a compact height; every other case fills the cell
     * with MATCH_PARENT.
     */
    private fun applyVideoRenderSize(binding: AppItemVideoTabBinding, articleId: String, media: Media?) {
        val videoWidth = media?.width ?: 0
        val videoHeight = media?.height ?: 0
        // Missing media or non-positive dimensions fall back to filling the cell.
        if (videoWidth <= 0 || videoHeight <= 0) {
            binding.videoTabPlayer.setVideoHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            return
        }
        val itemWidth = binding.root.width
        val itemHeight = binding.root.height
        if (itemWidth <= 0 || itemHeight <= 0) {
            // Not measured yet; retry after layout if the view still shows the same article
            binding.root.post {
                // A retry that still sees a zero size posts again, so it repeats until the view is
                // measured or rebound.
                if (binding.videoTabPlayer.tag == articleId) {
                    applyVideoRenderSize(binding, articleId, media)
                }
            }
            return
        }
        val candidateHeight = RatioUtils.calHeight(videoWidth, videoHeight, itemWidth)
        // Only a landscape candidate from 1 to itemHeight - 1 is kept: with itemHeight 2000, 608
        // is used, while 0, 2000, or any portrait or square video gives MATCH_PARENT.
        val compactHeight = if (videoWidth > videoHeight) {
            candidateHeight.takeIf { it in 1 until itemHeight }
        } else {
            null
        } ?: android.view.ViewGroup.LayoutParams.MATCH_PARENT
        binding.videoTabPlayer.setVideoHeight(compactHeight)
    }

    companion object {
        /**
         * Pass this as the notifyItemChanged payload to refresh only a cell's counters.
         */
        const val PAYLOAD_INTERACTION = "payload_interaction"

        private fun toShortVideoItem(item: DiscoverBean, media: Media?): ShortVideoItem {
            return ShortVideoItem.Builder()
                .publisherId(item.publisherId)
                .authorAvatar(item.headPhoto)
                .authorName(item.nickName)
                .publishTime(item.publishTime)
                .title(item.title)
                .desc(item.desc)
                .apply {
                    // Without media, the item gets no url, cover or size, only author and text
                    // fields.
                    if (media != null) {
                        url(media.url)
                        cover(media.cover)
                        size(media.width, media.height)
                    }
                }
                .build()
        }

    }
}
