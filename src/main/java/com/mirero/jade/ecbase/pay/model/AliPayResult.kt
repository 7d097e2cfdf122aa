/*
 * Copies the three keys out of the map once, at construction. A null map or a missing key leaves
 * that field null, and toString prints the braces literally around each value.
 */
package com.mirero.jade.ecbase.pay.model

/**
 * The result map the Alipay SDK's payV2 hands back: resultStatus ("9000" paid, "8000" processing,
 * "6001" cancelled, others failed), result (the signed text to verify on the server) and memo.
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
