/*
 * Holds read-only remarks and a status whose setter is private, so outside code can only read it.
 */
package com.mirero.jade.seller.workbench.model

class RoomApplyBean {
    val remarks: String = ""
    var status: Int = 0
        private set
}
