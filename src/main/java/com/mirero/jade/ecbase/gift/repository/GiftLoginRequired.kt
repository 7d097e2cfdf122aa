package com.mirero.jade.ecbase.gift.repository

/** Signals that the gift list requires a logged-in user. */
class GiftLoginRequired : IllegalStateException()
