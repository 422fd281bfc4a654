/*
 * Draws a round menu: the disc is split into equal pie sectors, each with an upright icon at its
 * middle, a filled disc sits at the centre, and two circles stroked with a sweep gradient outline
 * it. Items arrive through addMenu, which onFinishInflate calls for four sectors and one centre
 * item, so their order sets the sector indices. Each onDraw pass recomputes the centre, the centre
 * radius and the start angle, and onTouchEvent reads those same fields to hit-test a press, so
 * touches before the first draw see zeros. A press released within 300 ms reports its index to
 * onMenuClick, with -1 for the centre.
 */
package com.alvabex.feature.video.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.bytedance.common.utility.UIUtils
import com.ss.android.article.video.landscape.R
import java.util.Date

/**
 * Radii and icon distances are fractions of half the view width; height only sets centerY and
 * gates drawing.
 */
class RadialMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var vibrate: Boolean = false
    /**
     * Receives the index (-1 for the centre) and that item's selected flag; onTouchEvent does not
     * read the returned Boolean.
     */
    var onMenuClick: (index: Int, selected: Boolean) -> Boolean = DefaultOnMenuClick

    private var centerX = 0
    private var centerY = 0
    private val menuItems = mutableListOf<SectorMenuItem>()
    private var centerItem: CenterMenuItem? = null
    private var startAngle = 0f
    /**
     * -2 means nothing pressed, -1 the centre disc, and 0 and up a sector index; onDraw fills the
     * matching item with its selectSolidColor.
     */
    private var selectedIndex = -2
    private var centerRadius = 0
    /**
     * Wall-clock milliseconds of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a
     * hold.
     */
    private var pressTime = 0L

    private var gradientColorA = 0
    private var gradientColorB = 0
    private var strokeWidth = 0f

    /**
     * Built on the first draw around that pass's centre, then reused on later passes.
     */
    private var shader: Shader? = null
    private var bounds = RectF()
    private var matrix = Matrix()
    private var paint = Paint()

    /**
     * FLAG_IGNORE_GLOBAL_SETTING makes the feedback play even when system haptics are turned off.
     */
    private fun vibrate() {
        this.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    /**
     * Null is ignored; a second CenterMenuItem replaces the first, while sector items append and
     * take the next index. A plain MenuItem is stored nowhere but still triggers a redraw.
     */
    fun addMenu(menu: MenuItem?) {
        if (menu == null) {
            return
        }

        when (menu) {
            is CenterMenuItem -> {
                centerItem = menu
            }
            is SectorMenuItem -> {
                menuItems.add(menu)
            }
        }

        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas)
            return
        }

        // Clears the gradient left by the previous pass so the sector and centre fills use their
        // plain colours.
        paint.shader = null

        // The +1 offset applies to both drawing and the touch hit-test, which read these same
        // fields.
        centerX = width / 2 + 1
        centerY = height / 2 + 1
        val center = centerItem
        // Example: width 400 and radiusDistance 0.5 give centerRadius 200 * 0.5 = 100; with no
        // centre item the radius is 0.
        centerRadius = ((width/2) * (center?.radiusDistance ?: 0f)).toInt()
        // bounds is later shrunk to the centre disc, so it is reset to the full view at the start
        // of each pass.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())

        val rect = bounds

        if (menuItems.size > 0) {
            val sectors = menuItems.size
            val sectorAngle = 360f / sectors
            // Offsetting by half a sector puts each icon's middle at (i + 1) * sectorAngle.
            // Example: 4 items give 90° sectors starting at 45°, so sector 0 spans 45°–135° and
            // its icon sits at 90°, straight below the centre, since drawArc angles run clockwise
            // from 3 o'clock.
            startAngle = sectorAngle / 2

            val itemsSize = menuItems.size

            for (i in 0 until itemsSize) {
                val item = menuItems[i]
                val angle = sectorAngle * i
                paint?.style = Paint.Style.FILL
                paint?.color = if (selectedIndex == i) item.selectSolidColor else item.solidColor
                // useCenter true closes the arc into a wedge that reaches the centre.
                canvas.drawArc(rect, (startAngle + angle).toFloat(), sectorAngle, true, paint)

                paint?.strokeWidth = item.strokeSize.toFloat()
                paint?.style = Paint.Style.STROKE
                paint?.color = item.strokeColor
                canvas.drawArc(rect, (startAngle + angle).toFloat(), sectorAngle, item.useCenter, paint)

                val bitmap  = if (item.selected) item.selectedIcon else item.icon
                if (bitmap == null) {
                    return
                }

                // The matrix is rebuilt per item: scale the bitmap to iconSize, counter-rotate it
                // about its own middle, place it on the 0° axis at iconDistance from the centre,
                // then rotate it about the view centre to the sector's middle; the two rotations
                // cancel so the icon stays upright.
                matrix.reset()

                val sweepAngle = (i + 1) * sectorAngle
                val halfIconSize = item.iconSize / 2

                val scaleX = item.iconSize / bitmap.width
                val scaleY = item.iconSize / bitmap.height
                matrix.postScale(scaleX, scaleY)
                matrix.postRotate(-sweepAngle, halfIconSize, halfIconSize)

                // Example: width 400 and iconDistance 0.75 put the icon's middle 150 px from the
                // centre.
                val distance = (width / 2) * item.iconDistance
                matrix.postTranslate(centerX + distance - halfIconSize, centerY - halfIconSize)
                matrix.postRotate(sweepAngle, centerX.toFloat(), centerY.toFloat())

                canvas.drawBitmap(bitmap, matrix, null)
            }
        }

        // 绘制中心 View
        if (center != null) {
            // The same RectF now becomes the square around the centre disc, which is painted over
            // the inner ends of the sectors.
            rect.set((centerX - centerRadius).toFloat(), (centerY - centerRadius).toFloat(), (centerX + centerRadius).toFloat(), (centerY + centerRadius).toFloat())

            paint?.style = Paint.Style.FILL
            paint?.strokeWidth = center.strokeSize.toFloat()
            paint?.color = if (selectedIndex == -1) center.selectSolidColor else center.solidColor
            canvas.drawArc(rect, 0f, 360f, true, paint)

            paint?.strokeWidth = center.strokeSize.toFloat()
            paint?.style = Paint.Style.STROKE
            paint?.color = center.strokeColor
            canvas.drawArc(rect, 0f, 360f, true, paint)

            val bitmap  = if (center.selected) center.selectedIcon else center.icon
            if (bitmap == null) {
                return
            }

            val halfIconSize = center.iconSize / 2
            // The icon is stretched into an iconSize square centred on the view, regardless of the
            // bitmap's aspect ratio.
            rect.set(centerX - halfIconSize, centerY - halfIconSize, centerX + halfIconSize, centerY + halfIconSize)

            canvas.drawBitmap(bitmap, null, rect, null)
        }

        // 绘制渐变边框
        if (shader == null)
            // Colours alternate every quarter turn and end on the start colour, so there is no
            // jump at the 0°/360° seam.
            shader = SweepGradient(
                centerX.toFloat(), centerY.toFloat(),
                intArrayOf(gradientColorA, gradientColorB, gradientColorA, gradientColorB, gradientColorA),
                floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
            )

        paint?.shader = shader
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = strokeWidth
        // With a shader set, the shader supplies the colour and only this colour's alpha is
        // applied.
        paint?.color = 0xFF0000FF.toInt()
        // The inner circle traces the centre disc's edge; the outer one sits one stroke width
        // inside the half-width radius.
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), centerRadius.toFloat(), paint)
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), centerX - strokeWidth, paint)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Colours and items are set here, so they exist only when the view is inflated from XML; a
        // view built in code starts with no items.
        gradientColorA = context.resources.getColor(R.color.s7)
        // Fully transparent white, so the border fades between gradientColorA and nothing.
        gradientColorB = 0x00FFFFFF
        strokeWidth = UIUtils.dip2Px(context, 1f)

        // Insertion order makes these the sectors with indices 0 to 3 reported to onMenuClick.
        var item = SectorMenuItem().apply {
            icon = BitmapFactory.decodeResource(resources, R.drawable.a3d)
            iconSize = UIUtils.dip2Px(context, 28f)
            solidColor = gradientColorA
        }

        this.addMenu(item)

        item = SectorMenuItem().apply {
            icon = BitmapFactory.decodeResource(resources, R.drawable.a3a)
            iconSize = UIUtils.dip2Px(context, 28f)
            solidColor = gradientColorA
        }

        this.addMenu(item)

        item = SectorMenuItem().apply {
            icon = BitmapFactory.decodeResource(resources, R.drawable.a3c)
            iconSize = UIUtils.dip2Px(context, 28f)
            solidColor = gradientColorA
        }

        this.addMenu(item)

        item = SectorMenuItem().apply {
            icon = BitmapFactory.decodeResource(resources, R.drawable.a3b)
            iconSize = UIUtils.dip2Px(context, 28f)
            solidColor = gradientColorA
        }

        this.addMenu(item)

        val menu = CenterMenuItem().apply {
            icon = BitmapFactory.decodeResource(resources, R.drawable.zg)
            selectedIcon = BitmapFactory.decodeResource(resources, R.drawable.zf)
            iconSize =  UIUtils.dip2Px(context, 36f)
            solidColor = resources.getColor(R.color.e)
        }

        this.addMenu(menu)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only DOWN and UP change state and redraw; other actions are consumed unchanged, which
        // keeps the rest of the gesture coming to this view.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = Date().time
                val selectX: Float = event.x
                val selectY: Float = event.y
                // Hit-test by ring: within centerRadius selects the centre, up to half the width
                // selects a sector, and beyond that nothing.
                val dis: Double = GeometryUtils.getDisForTwoSpot(centerX.toFloat(), centerY.toFloat(), selectX, selectY)

                if (dis.toInt() <= centerRadius) {
                    selectedIndex = -1;
                } else if (dis.toInt() <= width/2) {
                    // With no sectors this is infinite, so the index comes out 0, which the
                    // ACTION_UP bound check rejects.
                    val sectorAngle = 360f / menuItems.size
                    // getRotationBetweenLines measures clockwise from 12 o'clock; subtracting 90
                    // moves the origin to drawArc's 3 o'clock, subtracting startAngle aligns with
                    // sector 0's first edge, and adding 360 keeps the sum non-negative. Example: 4
                    // sectors and a touch straight below give (360 + 180 - 90 - 45) % 360 = 45,
                    // and 45 / 90 yields index 0, where sector 0 is drawn.
                    val angle =
                        (360 + GeometryUtils.getRotationBetweenLines(centerX.toFloat(), centerY.toFloat(), selectX, selectY) - 90 - startAngle.toInt()) % 360
                    selectedIndex = (angle / sectorAngle).toInt()
                } else {
                    selectedIndex = -2;
                }
            }

            MotionEvent.ACTION_UP -> {
                // Only a release within 300 ms counts as a click; a longer hold just clears the
                // highlight.
                if (Date().time - pressTime < 300) {
                    if (selectedIndex == -1) {
                        if (vibrate) {
                            vibrate()
                        }
                        onMenuClick.invoke(-1, centerItem?.selected == true)
                    } else if (selectedIndex >= 0 && selectedIndex < menuItems.size) {
                        if (vibrate) {
                            vibrate()
                        }
                        onMenuClick.invoke(selectedIndex, menuItems[selectedIndex].selected)
                    }
                }

                // Resetting to -2 removes the pressed highlight on the following invalidate.
                selectedIndex = -2;
            }
            else -> return true
        }

        this.invalidate()

        return true
    }

    /**
     * strokeColor, strokeSize, selected and selectSolidColor have private setters, so code outside
     * this class cannot change their defaults.
     */
    open class MenuItem {
        var solidColor = 0
        var strokeColor = 0
            private set
        var strokeSize = 0
            private set
        /**
         * Icon edge length in pixels; 60 applies when the caller does not set it.
         */
        var iconSize = 60f
        var icon: Bitmap? = null
        var selectedIcon: Bitmap? = null
        var selected = false
            private set
        var selectSolidColor = 0x0CFFFFFF
            private set
    }

    class SectorMenuItem : MenuItem() {
        val useCenter = true
        /**
         * Fraction of half the view width from the centre to the icon's middle.
         */
        val iconDistance = 0.75f // 占半径百分比
    }

    class CenterMenuItem : MenuItem() {
        /**
         * Fraction of half the view width used as the centre disc's radius.
         */
        val radiusDistance = 0.5f // 占半径百分比
    }

    companion object GeometryUtils {
        /**
         * 计算两个点的距离
         */
        fun getDisForTwoSpot(
            x1: Float, y1: Float,
            x2: Float, y2: Float,
        ): Double {
            // Euclidean distance; the sign of disy does not matter because it is squared.
            var disx = 0f
            var disy = 0f
            if (x1 > x2) {
                disx = x1 - x2
            } else {
                disx = x2 - x1
            }
            disy = when {
                y1 > y2 -> y2 - y1
                y1 == y2 -> 0f
                else -> y2 - y1
            }
            return Math.sqrt((disx * disx).toDouble() + disy * disy)
        }

        /**
         * 计算两条线之间的夹角
         */
        fun getRotationBetweenLines(
            centerX: Float, centerY: Float,
            xInView: Float, yInView: Float,
        ): Int {
            var rotation = 0.0
            // k1 is the slope of a horizontal line through the centre, 0 whenever centerX is
            // non-zero, so tmpDegree reduces to atan(|k2|): the touch line's angle from
            // horizontal, in degrees.
            var k1 = ((centerY - centerY).toDouble()) / ((2 * centerX - centerX).toDouble())
            var k2 = ((yInView - centerY).toDouble()) / ((xInView - centerX).toDouble())
            var tmpDegree =
                Math.atan((Math.abs(k1 - k2)) / (1 + k1 * k2)) / Math.PI * 180
            // Screen y grows downward, so this branch is up-right; together the branches give a
            // clockwise bearing from 12 o'clock: up 0, right 90, down 180, left 270. Example: a
            // touch up-right at 45° from horizontal gives 90 - 45 = 45.
            if ((xInView > centerX) && (yInView < centerY)) {    //第一象限
                rotation = 90 - tmpDegree
            } else if ((xInView > centerX) && (yInView > centerY))    //第二象限
            {
                rotation = 90 + tmpDegree
            } else if ((xInView < centerX) && (yInView > centerY))    //第三象限
            {
                rotation = 270 - tmpDegree
            } else if ((xInView < centerX) && (yInView < centerY))    //第四象限
            {
                rotation = 270 + tmpDegree
            } else if ((xInView == centerX) && (yInView < centerY)) {
                rotation = 0.0
            } else if ((xInView == centerX) && (yInView > centerY)) {
                rotation = 180.0
            }
            return rotation.toInt()
        }
    }

    /**
     * Default handler that ignores every click and returns false.
     */
    private object DefaultOnMenuClick: (Int, Boolean) -> Boolean {
        override fun invoke(p1: Int, p2: Boolean): Boolean {
            return false
        }
    }
}
