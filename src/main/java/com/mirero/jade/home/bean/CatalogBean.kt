/*
 * Holds a named group of StrollCatalogs entries.
 */
package com.mirero.jade.home.bean

data class CatalogBean(val catalogInfos: List<StrollCatalogs>, val catalogName: String)
