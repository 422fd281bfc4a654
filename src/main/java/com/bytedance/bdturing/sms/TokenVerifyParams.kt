package com.bytedance.bdturing.sms

class TokenVerifyParams(private var token: String? = null, private var sessionId: String? = null) : BaseParams() {

    // This request adds no query parameters of its own.
    override fun buildUrl(queryBuilder: StringBuilder) {
    }

    /**
     * Each params class returns a distinct type; this one uses 4.
     */
    override val type: Int
        get() = 4

    override val serviceType: String
        get() = "verify"
}
