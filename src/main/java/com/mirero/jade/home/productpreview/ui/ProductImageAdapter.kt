/*
 * Supplies product preview images to a RecyclerView, mapping each adapter position onto the image
 * list through ProductPreviewLoopingIndex. Item count, binding and the three public helpers all
 * pass the same images.size to it. Each item shows its image or a placeholder, and a tap calls
 * onImageClick without a position.
 */
package com.mirero.jade.home.productpreview.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.home.R
import com.mirero.jade.home.databinding.HomeItemProductPreviewImageBinding

class ProductImageAdapter(
    private val images: List<String>,
    private val onImageClick: () -> Unit,
) : RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = HomeItemProductPreviewImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The looping helper turns the adapter position into an index into images; that index must
        // fall in 0 until images.size.
        val url = images[ProductPreviewLoopingIndex.realIndex(position, images.size)]
        // A blank URL skips Glide and shows the placeholder directly.
        if (url.isBlank()) {
            holder.binding.homeIvProductPreviewImage.setImageResource(R.drawable.ui_placeholder)
        } else {
            GlideUtil.loadImage(url, holder.binding.homeIvProductPreviewImage, R.drawable.ui_placeholder)
        }
        // The click listener is set again on every bind because holders are recycled across
        // positions.
        holder.binding.root.setOnClickListener { onImageClick() }
    }

    override fun getItemCount(): Int = ProductPreviewLoopingIndex.adapterCount(images.size)

    fun realIndex(adapterPosition: Int): Int = ProductPreviewLoopingIndex.realIndex(adapterPosition, images.size)

    /**
     * Gives the adapter position that shows the first image (real index 0).
     */
    fun initialPosition(): Int = ProductPreviewLoopingIndex.adapterPosition(0, images.size)

    fun loopTarget(adapterPosition: Int): Int? = ProductPreviewLoopingIndex.loopTarget(adapterPosition, images.size)

    class ImageViewHolder(val binding: HomeItemProductPreviewImageBinding) : RecyclerView.ViewHolder(binding.root)
}
