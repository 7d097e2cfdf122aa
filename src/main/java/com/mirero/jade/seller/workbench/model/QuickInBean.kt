/*
 * Describes one tool entry; only supplyUrl is non-null, defaulting to an empty string.
 */
package com.mirero.jade.seller.workbench.model

class QuickInBean {
    var type: String? = null
    var toolName: String? = null
    var toolUrl: String? = null
    var toolImage: String? = null
    var supplyUrl: String = ""
}
