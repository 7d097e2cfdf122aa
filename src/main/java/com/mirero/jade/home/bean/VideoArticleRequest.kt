/*
 * Request body that names a single article by its ID.
 */
package com.mirero.jade.home.bean

data class VideoArticleRequest(
    val articleId: Long
)
