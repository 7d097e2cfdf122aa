/*
 * Names five states a paged list can be in; no data is attached to them.
 */
package com.mirero.jade.profile.page;

public enum ListState {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR,
    NO_MORE
}
