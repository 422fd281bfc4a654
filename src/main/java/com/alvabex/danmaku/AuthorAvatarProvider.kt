/*
 * Returns the presenter's authorAvatar fresh on every call, so the result may be null.
 */
package com.alvabex.danmaku

import android.graphics.Bitmap
import kotlin.jvm.functions.Function0

internal class AuthorAvatarProvider(
    private val presenter: DanmakuPresenter,
): Function0<Bitmap?> {
    override fun invoke(): Bitmap? {
        return presenter.authorAvatar
    }
}
