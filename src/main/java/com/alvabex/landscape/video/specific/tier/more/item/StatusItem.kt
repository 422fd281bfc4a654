/*
 * Holds a status supplier; reading getStatus before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.alvabex.landscape.video.specific.tier.more.item

abstract class StatusItem {
    lateinit var getStatus: Function0<Boolean>
}
