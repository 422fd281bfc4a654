/*
 * Filter that passes every source parameter entry except picture_url.
 */
package com.alvabex.dialog

internal object PictureUrlFilter: Function1<Map.Entry<String, String>, Boolean> {
    override fun invoke(p1: Map.Entry<String, String>): Boolean {
        return "picture_url" != p1.key
    }

}
