/*
 * Shows a publisher profile as a list whose first row is always a header and whose other rows are
 * that publisher's works. Header text and avatar live in separate fields set by updateHeader, and
 * the works live in items, so every adapter position past 0 maps to items[position - 1].
 * setNewData replaces the works, addData appends a page, and a tap on any work row passes its bean
 * to the onItemClick callback.
 */
package com.mirero.jade.home.ui.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.DiscoverAuthorBean
import com.mirero.jade.home.bean.DiscoverBean
import com.mirero.jade.home.databinding.HomeItemVideoPublisherHeaderBinding
import com.mirero.jade.home.databinding.HomeItemVideoPublisherWorkBinding

class VideoPublisherWorksAdapter(
    private val onItemClick: (DiscoverBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null beans or fields become empty strings, so the header always binds plain text.
     */
    private var headerTitle: String = ""
    private var headerDesc: String = ""
    private var headerAvatar: String = ""
    private val items = mutableListOf<DiscoverBean>()

    /**
     * Only row 0 is refreshed, leaving the work rows as they are.
     */
    fun updateHeader(bean: DiscoverAuthorBean?) {
        headerTitle = bean?.publisherName.orEmpty()
        headerDesc = bean?.remark.orEmpty()
        headerAvatar = bean?.avatar.orEmpty()
        notifyItemChanged(0)
    }

    /**
     * Refreshes the whole list, including the header.
     */
    fun setNewData(data: List<DiscoverBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<DiscoverBean>) {
        // Adapter positions are shifted by one for the header
        val start = items.size + 1
        items.addAll(data)
        // start is taken before addAll, so with 4 works already loaded, 3 new ones are reported at
        // positions 5 to 7.
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * Checks only the works; the header row is always counted.
     */
    fun isEmpty(): Boolean = items.isEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val binding = HomeItemVideoPublisherHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = HomeItemVideoPublisherWorkBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            WorkViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is WorkViewHolder -> holder.bind(items[position - 1])
        }
    }

    /**
     * Even with no works there is one row, the header.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_WORK
    }

    inner class HeaderViewHolder(
        private val binding: HomeItemVideoPublisherHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The publisher name fills both the top title and the name label.
         */
        fun bind() {
            binding.topTitleTv.text = headerTitle
            binding.publisherNameTv.text = headerTitle
            binding.publisherDescTv.text = headerDesc
            // The local logo shows until the remote avatar load replaces it, and it stays when
            // there is no avatar.
            binding.avatarIv.setImageResource(R.drawable.home_video_publisher_logo)
            if (headerAvatar.isNotBlank()) {
                GlideUtil.loadImageRound(headerAvatar, binding.avatarIv, "min", 29, 0)
            } else {
                binding.avatarIv.setBackgroundResource(R.drawable.home_bg_video_publisher_avatar)
            }
        }
    }

    inner class WorkViewHolder(
        private val binding: HomeItemVideoPublisherWorkBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Views are recycled, so every bind resets the cover's drawable, background and scale type
         * before choosing what to show.
         */
        fun bind(item: DiscoverBean) {
            // Only the first media entry is used; a work with no media shows the logo and no play
            // icon.
            val media = item.mediaList.firstOrNull()

            binding.workTitle.text = item.title
            // The play icon appears only when the first media entry has a non-blank url.
            binding.playIcon.visibility = if (media?.url.isNullOrBlank()) View.GONE else View.VISIBLE

            binding.workCover.setImageDrawable(null)
            binding.workCover.setBackgroundResource(R.drawable.home_bg_video_work_placeholder)
            if (media?.cover.isNullOrBlank()) {
                binding.workCover.scaleType = ImageView.ScaleType.CENTER_INSIDE
                binding.workCover.setImageResource(R.drawable.home_video_publisher_logo)
            } else {
                binding.workCover.scaleType = ImageView.ScaleType.CENTER_CROP
                // This branch runs only when the cover is non-null and non-blank, which also means
                // media is non-null.
                GlideUtil.loadImageRound(media!!.cover, binding.workCover, 3, 0)
            }

            // Rebound each time, so the listener always refers to the bean now in this row.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_WORK = 1
    }
}
