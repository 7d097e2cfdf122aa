/*
 * One-shot results of a favorite toggle, kept in the UI state until consumed.
 */
package com.mirero.jade.home.productpreview.presentation

sealed interface ProductPreviewMessage {
    data object Error : ProductPreviewMessage
    data object Favorited : ProductPreviewMessage
}
