/*
 * Reports which draft field failed the checks in GiftAddressDraft.request.
 */
package com.mirero.jade.ecbase.gift.model

class GiftAddressInvalid(val field: GiftAddressDraft.InvalidField) : IllegalArgumentException()
