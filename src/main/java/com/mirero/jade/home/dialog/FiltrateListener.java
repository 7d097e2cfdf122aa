/*
 * Single callback the filter dialog makes once per confirm, each time with a fresh set.
 */
package com.mirero.jade.home.dialog;

import java.util.Set;

/**
 * Told the catalog ids the user confirmed in the stroll filter.
 */
public interface FiltrateListener {
    void onFiltrateChanged(Set<String> ids);
}
