/*
 * Sends a follow or unfollow request for one product and turns a rejected response into an
 * exception. The public constructor builds the API from the shared Retrofit instance. setFavorite
 * suspends until the body arrives.
 */
package com.mirero.jade.home.productpreview.data

import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.modern.awaitBody

class ProductPreviewRepository private constructor(private val api: ProductPreviewApi) {

    constructor() : this(
        RetrofitManager.getInstance().create(ProductPreviewApi::class.java)
    )

    suspend fun setFavorite(
        productNo: String,
        shopId: String,
        userId: String,
        favorite: Boolean
    ) {
        val response = if (favorite) {
            // The user is sent as fromId and the shop as toId.
            api.favorite(
                ASSOCIATIONS_TYPE_PRODUCT,
                productNo,
                userId,
                shopId,
                SCENE_PRODUCT
            ).awaitBody()
        } else {
            api.unfavorite(
                ASSOCIATIONS_TYPE_PRODUCT,
                productNo,
                userId,
                shopId,
                SCENE_PRODUCT
            ).awaitBody()
        }
        // A response is accepted if isSuccess holds or errorCode is 0; otherwise errorMsg becomes
        // the exception message.
        if (!(response.isSuccess() || response.errorCode == 0)) {
            throw IllegalStateException(response.errorMsg)
        }
    }

    private companion object {
        const val ASSOCIATIONS_TYPE_PRODUCT = 2
        const val SCENE_PRODUCT = 2
    }
}
