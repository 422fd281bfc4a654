/*
 * Forwards the user info and the Long to the reporter's sendDanmaku, along with event params built
 * by the listener.
 */
package com.alvabex.danmaku

import com.alvabex.danmaku.pb.UserInfo
import kotlin.jvm.functions.Function2

internal class SendDanmakuCallback(
    private val presenter: DanmakuPresenter,
) : Function2<UserInfo?, Long?, Unit> {

    override fun invoke(userInfo: UserInfo?, l: Long?) {
        // When the reporter is null, buildEventParams is never called. When only the listener is
        // null, null params are passed.
        presenter.reporter?.sendDanmaku(
            userInfo,
            l,
            presenter.danmakuListener?.buildEventParams()
        )
    }
}
