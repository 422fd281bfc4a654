/*
 * Records which login types have been marked unavailable, together with a reason string, in a
 * process-wide map keyed by login type.
 */
package com.ss.android.account.event

import com.alvabex.account.constants.AccountLoginType
import java.util.EnumMap

object LoginTypeAvailability {
    private val oneLoginTypes: List<AccountLoginType> =
        arrayListOf(
            AccountLoginType.TrustDeviceOneLogin,
            AccountLoginType.ShareOneLogin,
            AccountLoginType.MobileOneLogin,
            AccountLoginType.DouyinOneLogin
        )
    /**
     * An EnumMap keyed by login type, so marking the same type again replaces its earlier state.
     */
    private val unavailableLoginTypes: MutableMap<AccountLoginType, AvailabilityState> =
            EnumMap(AccountLoginType::class.java)

    @JvmStatic
    fun markLoginTypeAsUnavailable(loginType: AccountLoginType, state: String?) {
        // A null state is stored as an empty reason, and the flag is set to 0 instead of its
        // default of 2.
        val s: AvailabilityState = AvailabilityState(loginType)
        s.setAvailabilityFlag(0)
        s.setUnavailableReason(if ((state != null)) (state) else (""))
        unavailableLoginTypes.put(loginType, s)
    }

    private class AvailabilityState(private val loginType: AccountLoginType) {
        private var unavailableReason: String = ""
        /**
         * Starts at 2 and is changed only through setAvailabilityFlag.
         */
        private var availabilityFlag: Int = 2

        fun setUnavailableReason(s: String) {
            unavailableReason = s
        }

        fun setAvailabilityFlag(flag: Int) {
            availabilityFlag = flag
        }
    }
}
