/*
 * Turns GiftApi calls into suspend functions that return plain models or throw. value unwraps each
 * BaseBean, mapping login codes to GiftLoginRequired and other failures to GiftApiFailure, and
 * most calls then check the returned data, such as a matching or non-blank giftNo. List responses
 * may be a bare array or a wrapped one; giftListArray finds the array and decodeGiftList filters
 * it. delivery calls detail first, so it makes two requests in sequence.
 */
package com.mirero.jade.ecbase.gift.repository

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.mirero.jade.ecbase.gift.data.api.GiftApi
import com.mirero.jade.ecbase.gift.model.GiftAddressDraft
import com.mirero.jade.ecbase.gift.model.GiftCardRequest
import com.mirero.jade.ecbase.gift.model.GiftCodeImage
import com.mirero.jade.ecbase.gift.model.GiftCodeRequest
import com.mirero.jade.ecbase.gift.model.GiftCreateRequest
import com.mirero.jade.ecbase.gift.model.GiftDelivery
import com.mirero.jade.ecbase.gift.model.GiftInfo
import com.mirero.jade.ecbase.gift.model.GiftListItem
import com.mirero.jade.ecbase.gift.model.GiftListRequest
import com.mirero.jade.ecbase.gift.model.GiftNoRequest
import com.mirero.jade.ecbase.gift.model.GiftOrderProduct
import com.mirero.jade.ecbase.gift.model.GiftOrderQueryRequest
import com.mirero.jade.ecbase.gift.model.GiftOrderRequest
import com.mirero.jade.ecbase.gift.model.GiftSku
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.modern.awaitBody
import com.mirero.jade.http.modern.RetrofitHttp

/**
 * Accepts a bare array, or else an object holding the array under "list", "records" or
 * "data"."list", tried in that order, so {"records":[...]} yields that array. Null, primitives and
 * objects without an array under those keys fail a check with IllegalStateException.
 */
internal fun JsonElement?.giftListArray(): JsonArray =
    if (this != null && isJsonArray) {
        asJsonArray
    } else {
        check(this != null && isJsonObject) { "gift list format" }
        val root = asJsonObject
        val list = root.get("list")
            ?: root.get("records")
            ?: root.getAsJsonObject("data")?.get("list")
        check(list != null && list.isJsonArray)
        list.asJsonArray
    }

/**
 * Rows with a null or blank giftNo are dropped, and later duplicates of a giftNo are dropped while
 * the first is kept, so the result can be shorter than the JSON array.
 */
fun decodeGiftList(value: JsonElement): List<GiftListItem> {
    val gson = Gson()
    return value.giftListArray()
        .map { gson.fromJson(it, GiftListItem::class.java) }
        .filter { !it.giftNo.isNullOrBlank() }
        .distinctBy { it.giftNo }
}

class GiftRepository(
    private val api: GiftApi = RetrofitHttp.getInstance().createApiService(GiftApi::class.java),
) {
    suspend fun createGift(orderId: String): GiftInfo {
        return value(api.create(GiftCreateRequest(orderId)).awaitBody()).also { check(!it.giftNo.isNullOrBlank()) }
    }

    suspend fun detail(no: String): GiftInfo {
        return value(api.detail(GiftNoRequest(no)).awaitBody()).also { check(it.giftNo == no) }
    }

    suspend fun claim(no: String) {
        check(value(api.claim(GiftNoRequest(no)).awaitBody()))
    }

    suspend fun updateCard(no: String, cardId: Int, blessing: String) {
        // The length limit is tested before trimming, so 48 characters with 4 surrounding spaces
        // fail even though only the trimmed text would be sent.
        require(cardId in 1..3 && blessing.length <= 50)
        check(value(api.updateCard(GiftCardRequest(no, cardId, blessing.trim())).awaitBody()))
    }

    suspend fun selectedAddress(id: Long): GiftAddressDraft {
        require(id > 0L)
        val value = value(api.address(id.toString()).awaitBody())
        return GiftAddressDraft(
            receiverName = value.receiver.orEmpty(),
            receiverPhone = value.receiverPhone.orEmpty(),
            province = value.province.orEmpty(),
            provinceCode = value.provinceCode,
            city = value.city.orEmpty(),
            cityCode = value.cityCode,
            district = value.district.orEmpty(),
            districtCode = value.districtCode,
            address = value.address.orEmpty(),
        )
    }

    suspend fun fillAddress(no: String, draft: GiftAddressDraft) {
        check(value(api.fillAddress(draft.request(no)).awaitBody()))
    }

    suspend fun delivery(no: String): GiftDelivery {
        val info = detail(no)
        // Only gifts in status 4 or 5 are queried. orderId is preferred over orderNo, and when
        // both are null or blank GiftLogisticsUnavailable is thrown and no request is made.
        check(info.status == 4 || info.status == 5)
        val orderReference = info.orderId?.takeIf(String::isNotBlank)
            ?: info.orderNo?.takeIf(String::isNotBlank)
            ?: throw GiftLogisticsUnavailable()
        return value(api.delivery(GiftOrderQueryRequest(orderReference)).awaitBody())
    }

    suspend fun list(type: Int, page: Int): GiftListPage {
        require(type in 1..2 && page > 0)
        val data = value(api.list(GiftListRequest(type, page, PAGE_SIZE)).awaitBody())
        val array = data.giftListArray()
        // hasMore compares the raw array size, counted before filtering and de-duplication, with
        // PAGE_SIZE. Ten rows of which 2 lack a giftNo give 8 items and hasMore true, while 9 rows
        // give false.
        return GiftListPage(decodeGiftList(array), array.size() >= PAGE_SIZE)
    }

    suspend fun order(items: List<GiftSku>, receiverId: Long, message: String): String {
        require(receiverId > 0L && items.isNotEmpty() && items.all { it.quantity in 1..it.stock })
        val order = GiftOrderRequest(
            message,
            0,
            items.map { GiftOrderProduct(it.productSkuId, it.quantity) },
            0,
            0,
            receiverId,
        )
        val id = value(api.confirmOrder(order).awaitBody()).orderId
        check(id.isNotBlank())
        return id
    }

    suspend fun code(no: String): GiftCodeImage {
        require(no.isNotBlank() && no.length <= 32)
        return decodeGiftCode(
            value(api.code(GiftCodeRequest(no, "/packageActivity/pages/gift/receive/index".removePrefix("/"), 430)).awaitBody())
        )
    }

    /**
     * Success is checked before data, so only a successful response with null data becomes
     * GiftApiFailure(null).
     */
    private fun <T : Any> value(response: BaseBean<T?>): T {
        response.requireSuccess()
        return response.data ?: throw GiftApiFailure(null)
    }

    private fun BaseBean<*>.requireSuccess() {
        // Login codes are tested first, so they raise GiftLoginRequired even when isSuccess is
        // true. Any other response passes only with isSuccess set and code 0 or 200.
        if (errorCode in setOf(1, 2, 3, 4, 401, 403)) throw GiftLoginRequired()
        if (!isSuccess || errorCode !in setOf(0, 200)) {
            throw GiftApiFailure(errorMsg, errorCode)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
