/*
 * Builds query parameters for a verify-service request of type 2, carrying challenge_code when one
 * is set.
 */
package com.bytedance.bdturing.sms

import com.bytedance.bdturing.utils.UrlUtils

class ChallengeCodeParams(private var challengeCode: Int = 0) : BaseParams() {

    override fun buildUrl(queryBuilder: StringBuilder) {
        // Zero is the constructor default and is left out of the query.
        if(challengeCode != 0){
            UrlUtils.appendIntParam(queryBuilder, "challenge_code", challengeCode)
        }

    }

    override val type: Int
        get() = 2

    override val serviceType: String
        get() = "verify"
}
