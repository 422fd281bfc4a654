/*
 * A custom View that owns one DanmakuController, built with a default DanmakuConfig, and forwards
 * drawing, laid-out size and touch-down events to it. The controller is bound to this view at
 * construction, before any draw or layout call can reach it. Every method first consults the
 * companion hotfix hook, and a non-null result replaces the method: its value is returned, or for
 * void methods the body is skipped.
 */
package com.alvabex.common.meteor

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

import com.alvabex.common.meteor.control.DanmakuConfig
import com.alvabex.common.meteor.control.DanmakuController
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

class DanmakuView(context: Context) : View(context) {
    private val controller: DanmakuController = DanmakuController(DanmakuConfig())

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the
        // controller already exists here; moving this block above the field would bind a null
        // controller.
        controller.bindView(this)
    }

    fun whetherDanmakuExit(event: MotionEvent): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "whetherDanmakuExit",
                "(Landroid/view/MotionEvent;)Z",
                this,
                arrayOf<Any?>(event)
            )
            if (result != null) {
                // This is a non-null cast, so a result whose value is null throws here instead of
                // yielding false.
                return result.value as Boolean
            }
        }
        return controller.hasTarget(event)
    }

    override fun draw(canvas: Canvas) {
        val fix = __fixer_ly06__
        // For void methods any non-null result counts as handled, even one with a null value, and
        // the default drawing is skipped.
        if (fix != null && fix.fix("draw", "(Landroid/graphics/Canvas;)V", this, arrayOf<Any?>(canvas)) != null) {
            return
        }
        super.draw(canvas)
        // The base View has already drawn its background and content, so the controller paints on
        // top of them.
        controller.draw(this, canvas)
    }

    fun getController(): DanmakuController {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "getController",
                "()Lcom/alvabex/common/meteor/control/DanmakuController;",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                return result.value as DanmakuController
            }
        }
        return controller
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val fix = __fixer_ly06__
        if (fix != null && fix.fix("onLayout", "(ZIIII)V", this, arrayOf<Any?>(changed, left, top, right, bottom)) != null) {
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // Passes size, not position: left 10 and right 310 give a width of 300.
        controller.onLayoutSizeChanged(right - left, bottom - top)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "onTouchEvent",
                "(Landroid/view/MotionEvent;)Z",
                this,
                arrayOf<Any?>(event)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Only ACTION_DOWN reaches the controller and its return value is ignored; the base View's
        // result decides whether later events of the gesture are delivered here.
        if (event.action == MotionEvent.ACTION_DOWN) {
            controller.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    companion object {
        // Hotfix hook, looked up by name.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
