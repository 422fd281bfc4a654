package com.alvabex.abclient.protocol

import com.alvabex.storage.sp.item.IItem

/**
 * What the AB client asks of the host: channel and first-launch state, and the settings items it
 * reads overrides from.
 */
interface IAbClientProxyProvider {
    fun isNewUserFirstLaunch(): Boolean

    fun isTestChannel(): Boolean

    fun isBetaVersionChannel(): Boolean

    /**
     * The settings item of that key, or null when the host has none.
     */
    fun findItemByKey(key: String): IItem<*>?
}
