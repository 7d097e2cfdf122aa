package com.mirero.jade.ecbase.gift.repository

/** Signals that gift logistics are unavailable. */
class GiftLogisticsUnavailable : IllegalStateException()
