/*
 * Sends bidding calls as script text to field a. The first method builds a loadBid call with both
 * strings escaped into single-quoted literals, and k asks for the session token. Each casts a.a's
 * result to Boolean or String, so a result of another type makes the cast throw.
 */
package com.draratix.android.sdk.bidding

class d(jsEngine: com.draratix.android.sdk.core.js.a) :
    a {

    @JvmField
    val a: com.draratix.android.sdk.core.js.a = jsEngine

    override fun a(placementName: String, bidResponseData: String): Boolean {
        return a.a(
            "HYPRBiddingController.loadBid('${escapeJsString(placementName)}', '${escapeJsString(bidResponseData)}');"
        ) as Boolean
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028', '\u2029', '<', '>' ->
                    sb.append("\\u").append(Integer.toHexString(c.code).padStart(4, '0'))
                else -> if (c < ' ') {
                    sb.append("\\u").append(Integer.toHexString(c.code).padStart(4, '0'))
                } else {
                    sb.append(c)
                }
            }
        }
        return sb.toString()
    }

    override fun k(): String {
        return a.a("HYPRBiddingController.getSessionToken();") as String
    }
}
