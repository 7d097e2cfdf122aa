/*
 * Six integer order counters, each starting at zero until assigned.
 */
package com.mirero.jade.seller.workbench.model

class OrderInfoBean {
    var total = 0
    var obligation = 0
    var auction = 0
    var deliver = 0
    var delivered = 0
    var saleBack = 0
}
