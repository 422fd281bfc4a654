/*
 * Builds query parameters for a qa-service request of type 3: isPop, which is 0 when isBoe holds
 * and 1 otherwise, then uid.
 */
package com.bytedance.bdturing.sms

import com.bytedance.bdturing.utils.UrlUtils

class QaUidParams(private var userId: String? = null) : BaseParams() {

    override fun buildUrl(queryBuilder: StringBuilder) {
        UrlUtils.appendIntParam(queryBuilder, "isPop", if (isBoe) 0 else 1)
        UrlUtils.appendStringParam(queryBuilder, "uid", userId)
    }

    override val type: Int
        get() = 3

    override val serviceType: String
        get() = "qa"
}
