/*
 * Returns presenter.isDanmakuExit(event) unchanged, so touch handling can ask the presenter about
 * each MotionEvent.
 */
package com.alvabex.danmaku

import android.view.MotionEvent
import kotlin.jvm.functions.Function1

internal class GestureExitCallback(
    private val presenter: DanmakuPresenter,
) : Function1<MotionEvent, Boolean> {
    override fun invoke(event: MotionEvent): Boolean {
        return presenter.isDanmakuExit(event)
    }
}
