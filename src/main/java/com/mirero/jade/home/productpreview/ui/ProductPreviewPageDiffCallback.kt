/*
 * Drives the list diff of the pages: since the key alone decides identity, a favorite change under
 * the same key rebinds the page in place instead of removing and inserting it.
 */
package com.mirero.jade.home.productpreview.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Pages are the same entry when their keys match (edge copies have their own keys); contents are
 * the same when the whole item, favorite state included, is equal.
 */
internal object ProductPreviewPageDiffCallback : DiffUtil.ItemCallback<ProductPreviewPageItem>() {
    override fun areItemsTheSame(oldItem: ProductPreviewPageItem, newItem: ProductPreviewPageItem): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: ProductPreviewPageItem, newItem: ProductPreviewPageItem): Boolean {
        return oldItem == newItem
    }
}
