/*
 * Holds raw address form input, checks its fields and turns a valid draft into a request for one
 * gift number, throwing GiftAddressInvalid with the first failing field otherwise.
 */
package com.mirero.jade.ecbase.gift.model

/** Address form input; [request] builds a [GiftAddressRequest] only once every field is valid. */
data class GiftAddressDraft(
    val receiverName: String = "",
    val receiverPhone: String = "",
    val province: String = "",
    val provinceCode: String? = null,
    val city: String = "",
    val cityCode: String? = null,
    val district: String = "",
    val districtCode: String? = null,
    val address: String = "",
) {
    enum class InvalidField { NAME, PHONE, REGION, ADDRESS }

    /**
     * Checks run in the order NAME, PHONE, REGION, ADDRESS and only the first failure is returned,
     * so a draft with a blank name and a bad phone reports NAME.
     */
    fun invalidField(): InvalidField? = when {
        receiverName.isBlank() -> InvalidField.NAME
        // After trimming, the phone must be exactly 11 digits beginning with 1, so "12345678901"
        // fails because its first digit is 2.
        !Regex("1[0-9]{10}").matches(receiverPhone.trim()) -> InvalidField.PHONE
        listOf(province, city, district).any(String::isBlank) -> InvalidField.REGION
        address.isBlank() -> InvalidField.ADDRESS
        else -> null
    }

    fun request(no: String): GiftAddressRequest {
        // A blank gift number throws before any field is checked.
        require(no.isNotBlank())
        invalidField()?.let { throw GiftAddressInvalid(it) }
        return GiftAddressRequest(
            giftNo = no,
            receiverName = receiverName.trim(),
            receiverPhone = receiverPhone.trim(),
            province = province,
            provinceCode = provinceCode,
            city = city,
            cityCode = cityCode,
            district = district,
            districtCode = districtCode,
            address = address.trim(),
        )
    }
}
