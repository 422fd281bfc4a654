package com.alvabex.quality.protocol

import com.alvabex.storage.sp.item.IItem

/**
 * What the app gives the quality module: its settings items by key, event logging, exception
 * reporting and two launch facts.
 */
interface IQualityProxy {
    fun findItemByKey(key: String): IItem<*>?

    fun eventV3(event: String, action: QualityEventParams.() -> Unit)

    fun ensureNotReachHere(t: Throwable)

    fun isNewUserFirstLaunch(): Boolean

    fun isTestChannel(): Boolean
}
