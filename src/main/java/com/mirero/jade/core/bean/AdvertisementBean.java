package com.mirero.jade.core.bean;

/**
 * Advertisement slot of the recommendation feed.
 */
public class AdvertisementBean {
}
