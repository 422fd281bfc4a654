/*
 * Draws and drives a horizontal seek bar that can be split into weighted segments with gaps
 * between them. It also draws a secondary bar, optional marks, a wave circle and a thumb. Progress
 * is a float in 0..max: onMeasure derives the track bounds and per-segment pixel lengths, and
 * onDraw maps progress to thumbX and fills each segment in background, secondary and progress
 * colors. Touch, accessibility actions and setProgress all update progress and then call
 * onProgressChanged, which picks the current segment and notifies SegmentListener. They then
 * report to the ProgressCallback and schedule a delayed accessibility event.
 */
package com.ss.android.videoshop.commonbase.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewParent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Interpolator
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.bytedance.common.utility.UIUtils
import com.alvabex.utility.MathUtils
import com.ss.android.article.video.landscape.R
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.round

class SeekBarForNewUI @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    companion object {
        /**
         * Delay in milliseconds before the coalesced TYPE_VIEW_SELECTED event is posted; it lives
         * in the companion, so every instance shares it.
         */
        private var accessibilityEventDelay = 200
    }

    /**
     * Height used for the unsegmented bar and for marks; setProgressHeight sets it together with
     * normalProgressHeight.
     */
    private var progressHeight = 0f
    private var normalProgressHeight = 0f
    /**
     * Target height that a segment animates to when it becomes current while segment animation
     * runs.
     */
    private var draggingProgressHeight = 0f
    /**
     * Drawn height of each segment, one entry per segment; setSegmentWeights reallocates it and
     * startSegmentAnimator changes single entries.
     */
    private var segmentHeights: FloatArray = FloatArray(1)

    private var segmentWeights: IntArray? = null
    /**
     * Width for which segmentLengths were last computed; -1 means never, so the first positive
     * measure always recomputes them.
     */
    private var lastTrackWidth = -1f
    /**
     * Pixel length of each segment, proportional to its weight; it stays null until a width and a
     * positive weight sum are known, and onDraw draws nothing while it is null.
     */
    private var segmentLengths: FloatArray? = null
    /**
     * Gap in pixels between neighbouring segments; each segment is inset by half of it on both
     * sides.
     */
    private var segmentInterval: Float
    private var roundRadius: Float

    /**
     * Number of segments; a value of 1 selects the plain unsegmented drawing path.
     */
    private var segmentCount = 1
    private var currentSegmentIndex = 0
    /**
     * Progress value in 0..max units where each segment starts; index 0 is always 0.
     */
    private var segmentStartPositions: FloatArray? = null
    private var segmentListener: SegmentListener? = null
    private val rect = RectF()
    private var animateSegments = false
    /**
     * Overshooting curve (control y of 1.3), so segment height animations briefly pass their
     * target before settling.
     */
    private var interpolator: Interpolator =
        PathInterpolatorCompat.create(0.3f, 1.3f, 0.3f, 1.0f)


    /**
     * Receives segment-level events: each user-driven progress change, and each switch of
     * currentSegmentIndex with the direction of travel.
     */
    interface SegmentListener {
        fun onUserProgressChanged()

        fun onSegmentChanged(targetSegment: Int, forward: Boolean, refresh: Boolean)
    }

    private var accessibilityEventTask: SendAccessibilityEventTask? = null
    /**
     * When false, touches and scroll accessibility actions fall through to View, and the parent
     * may intercept gestures again.
     */
    var touchable: Boolean = true
        set(touchable) {
            field = touchable
        }

    private var hideMarks: Boolean = false

    var thumbShow = true
        get() = field
        set(show) {
            field = show
        }

    // 触摸位置的偏移
    private var touchOffset = 0f
    /**
     * Current position in 0..max units; it is kept as a float so dragging is not quantized, and
     * getProgress rounds it.
     */
    private var progress: Float = 0f
    /**
     * Converted to pixels in onDraw as a percentage of the track width.
     */
    private var secondaryProgress: Float = 0f
    private var progressColor: Int = 0
    private var secondaryProgressColor: Int = 0
    private var progressBackgroundColor: Int = 0
    private var thumbColor: Int = 0
    private var hasWaveView = true
    private var thumbRadius: Float = 0f
    /**
     * Radius last given to setThumbRadius; thumbRadius itself is what onDraw uses.
     */
    private var thumbRadiusBase: Float = 0f
    private var thumbRadiusOnDragging: Float = 0f
    /**
     * Thumb centre x in pixels; it is recomputed from progress on every draw and from the pointer
     * during touch.
     */
    private var thumbX: Float = 0f
    private var secondaryX: Float = 0f
    /**
     * Also resets every existing segment height; setSegmentWeights copies normalProgressHeight
     * into its new array, so the call order gives the same initial heights.
     */
    fun setProgressHeight(height: Float) {
        progressHeight = height
        normalProgressHeight = height
        for (i in segmentHeights.indices) {
            segmentHeights[i] = normalProgressHeight
        }
    }

    fun setProgressHeightDragging(height: Float) {
        draggingProgressHeight = height
    }

    fun setRoundRaduis(radius: Float) {
        roundRadius = radius
    }

    /**
     * Usable track width, equal to the measured width minus horizontal padding; it is zero before
     * the first measure, and each division by it is guarded.
     */
    private var trackWidth: Float = 0f
    private var dragging: Boolean = false
    private var waveRadius: Float = 0f
    private var waveColor: Int = 0
    private var wavePadding: Float = 0f
    private var touchTargetSize: Float = 0f
    /**
     * Track bounds in view pixels, set in onMeasure from padding.
     */
    private var trackStart: Float = 0f
    private var trackEnd: Float = 0f
    private val paint: Paint

    /**
     * Marks appear only on the unsegmented bar.
     */
    private var marks: List<PlaybackInfo>? = null


    private var onSeekBarChangeListener: ProgressCallback? = null

    /**
     * Rounds to the nearest integer with ties going to even, e.g. 2.5 gives 2 and 3.5 gives 4.
     */
    fun getProgress(): Int = round(progress).toInt()

    fun getSecondaryProgress(): Int = round(secondaryProgress).toInt()

    fun setSecondaryProgress(progress: Float) {
        this.secondaryProgress = progress
        invalidate()
    }

    /**
     * Upper bound of progress; nothing in this class changes it, so progress reads as a percentage
     * of the track.
     */
    private var max = 100

    /**
     * Created lazily on the first touch and recycled on UP or CANCEL.
     */
    private var velocityTracker: VelocityTracker? = null
    private val thumbTouchRadius: Float
    /**
     * Reads colors, bar height and thumb radius from the SSSeekBar styled attributes, falling back
     * to resource colors and 2dp/4dp defaults, then fixes the remaining dimensions in dp.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SSSeekBar, defStyle, 0)
        if (ta != null) {
            thumbColor = ta.getColor(R.styleable.SSSeekBar_ss_sliderThumbColor,
                                     ContextCompat.getColor(context, R.color.bm))
            progressColor = ta.getColor(R.styleable.SSSeekBar_ss_sliderProgressColor,
                                        ContextCompat.getColor(context, R.color.f4))
            secondaryProgressColor = ta.getColor(R.styleable.SSSeekBar_ss_sliderSecondaryProgressColor,
                                                 ContextCompat.getColor(context, R.color.bm))
            progressBackgroundColor = ta.getColor(R.styleable.SSSeekBar_ss_sliderProgressBackgroundColor,
                                                  ContextCompat.getColor(context, R.color.bn))

            val progressHeight = ta.getDimension(R.styleable.SSSeekBar_ss_sliderProgressHeight,
                                                 UIUtils.dip2Px(context, 2f))
            setProgressHeight(progressHeight)

            val thumbRadius = ta.getDimension(R.styleable.SSSeekBar_ss_sliderThumbRadius,
                                              UIUtils.dip2Px(context, 4f))
            setThumbRadius(thumbRadius)
            // recycle must follow the last read from the typed array.
            ta.recycle()
        }

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        segmentInterval = UIUtils.dip2Px(context!!, 2f)
        roundRadius = UIUtils.dip2Px(context!!, 1f)
        thumbTouchRadius = UIUtils.dip2Px(context!!, 10f)
        waveColor = ContextCompat.getColor(context, R.color.rv)
        wavePadding = UIUtils.dip2Px(context!!, 0f)
        touchTargetSize = UIUtils.dip2Px(context!!, 40f)
        // On API 16+, an AUTO setting is promoted to YES so accessibility services see the bar,
        // and the view is made clickable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            isClickable = true
        }
    }
    /**
     * Stores the weights, derives pixel lengths if the view is already measured, and derives
     * progress start positions. For example, weights [1,3] with max 100 give positions [0,25] and,
     * on a 400px track, lengths [100,300]. If the weights sum to zero, the positions and lengths
     * keep their old values.
     */
    fun setSegmentWeights(weights: IntArray) {
        segmentWeights = weights
        segmentCount = weights.size
        if (trackWidth > 0) {
            updateSegmentLengths()
        }
        val totalWeight = weights.sum()
        val positions = FloatArray(segmentCount)
        if (totalWeight > 0) {
            var currentPos = 0f
            for (i in weights.indices) {
                // A start position is the sum of the weights before index i, scaled to 0..max.
                positions[i] = max * currentPos / totalWeight
                currentPos += weights[i]
            }
            segmentStartPositions = positions
        }
        // Heights are rebuilt at normal height, which drops any animated height.
        segmentHeights = FloatArray(segmentCount)
        for (i in 0 until segmentCount) {
            segmentHeights[i] = normalProgressHeight
        }
    }

    fun setHasWaveView(has: Boolean) {
        hasWaveView = has
    }

    fun setHideMarks(hide: Boolean) {
        hideMarks = hide
    }

    fun setListener(interceptor: SegmentListener?) {
        segmentListener = interceptor
    }

    fun setMarkList(list: List<PlaybackInfo>?) {
        marks = list
        invalidate()
    }

    fun setOnSSSeekBarChangeListenerNew(onSSSeekBarChangeListener: ProgressCallback) {
        onSeekBarChangeListener = onSSSeekBarChangeListener
    }

    fun setProgressBackgroundColor(color: Int) {
        progressBackgroundColor = color
    }

    fun setProgressColor(color: Int) {
        progressColor = color
    }

    fun setSecondaryProgressColor(color: Int) {
        secondaryProgressColor = color
    }

    fun setThumbRadius(radius: Float) {
        thumbRadius = radius
        thumbRadiusBase = radius
    }
    fun setThumbRadiusOnDragging(radius: Float) {
        thumbRadiusOnDragging = radius
    }
    fun setThumbColor(color: Int) {
        thumbColor = color
    }
    fun setSegmentInterval(interval: Float) {
        segmentInterval = interval
    }


    /**
     * Takes the suggested minimum size unless the spec dictates otherwise, then derives the track
     * bounds from padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(View.resolveSize(suggestedMinimumWidth, widthMeasureSpec), View.resolveSize(suggestedMinimumHeight, heightMeasureSpec))
        trackStart = paddingLeft.toFloat()
        trackEnd = (measuredWidth - paddingRight).toFloat()
        trackWidth = trackEnd - trackStart

        val currentWidth = trackWidth
        // Recomputes segment lengths only on the first positive width or when the width changes.
        if (currentWidth > 0f && (lastTrackWidth < 0 || currentWidth != lastTrackWidth)) {
            updateSegmentLengths()
            lastTrackWidth = trackWidth
        }
    }

    /**
     * Splits trackWidth by weight; without weights, a single full-width segment is used. For
     * example, width 300 and weights [1,1,1] give 100 each.
     */
    private fun updateSegmentLengths() {
        val weights = segmentWeights ?: intArrayOf(1)
        FloatArray(weights.size).also { lengths ->
            val totalWeight = weights.sum()
            if (totalWeight > 0) {
                weights.forEachIndexed { index, weight ->
                    lengths[index] = trackWidth * weight / totalWeight
                }
                segmentLengths = lengths
            }
        }
    }

    /**
     * The hit area is a circle whose radius is half the view height around the thumb centre, not
     * the drawn thumb radius. At zero progress the thumb never counts as touched, so a down there
     * falls through to the track test.
     */
    private fun isThumbTouched(event: MotionEvent): Boolean {
        // Touch isn't valid for disabled seek bars
        if (!isEnabled || progress == 0f) return false
        // Touch is valid if it's inside the thumb's circle.
        val thumbPosX = trackWidth / max * progress + trackStart
        val thumbPosY = measuredHeight / 2f
        val dx: Float = event.x - thumbPosX
        val dy: Float = event.y - thumbPosY
        return MathUtils.pow(dx, 2f) + MathUtils.pow(dy, 2f) <= MathUtils.pow(measuredHeight / 2f, 2f)
    }

    /**
     * Any point within the padded horizontal bounds and the view height counts as a track hit
     * while enabled.
     */
    private fun isTrackTouched(event: MotionEvent): Boolean {
        val x: Float = event.x
        val y: Float = event.y
        return (isEnabled && x >= paddingLeft && x <= measuredWidth - paddingRight && y >= 0
                && y <= measuredHeight)
    }

    /**
     * Draws nothing until segmentLengths exist; the order is bar, marks, wave, thumb, so the thumb
     * sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        segmentLengths?.also { widths ->
            if (currentSegmentIndex < 0 || currentSegmentIndex >= segmentCount) {
                currentSegmentIndex = 0
            }
            // Returning here keeps max out of a division by zero.
            if (max == 0) {
                return
            }

            // 计算thumb和次级进度位置
            thumbX = trackWidth / max * progress + trackStart
            // Example: a 200px track starting at x 10 with secondaryProgress 50 gives secondaryX
            // 110.
            secondaryX = if (secondaryProgress > 0) {
                trackWidth / 100 * secondaryProgress + trackStart
            } else {
                trackStart
            }
            val centerY = paddingTop + measuredHeight.toFloat() / 2

            if (segmentCount == 1) {
                drawNoSegments(canvas, centerY)
            } else {
                var currentPosition = trackStart
                //draw end progress
                paint.color = progressColor
                // Segments before the current one are drawn whole in progressColor, as fully
                // passed.
                for (i in 0 until currentSegmentIndex) {
                    drawPreviousSegment(canvas, centerY, currentPosition, i)
                    currentPosition += widths[i]
                }
                // The current segment and later ones draw background first, then secondary and
                // progress fills cut at their x positions.
                for (i in currentSegmentIndex until segmentCount) {
                    drawCurrentAndAfterSegment(canvas, centerY, currentPosition, i)
                    currentPosition += widths[i]
                }
            }

            drawCustomMarks(canvas)
            //draw wave
            if (hasWaveView) {
                paint.color = waveColor
                canvas.drawCircle(thumbX, centerY, waveRadius, paint)
            }
            //draw thumb
            if (thumbShow) {
                paint.color = thumbColor
                canvas.drawCircle(thumbX, centerY, thumbRadius, paint)
            }
        }
    }

    /**
     * Marks show only on the single-segment bar; each is 4dp wide and clamped to the track ends.
     */
    private fun drawCustomMarks(canvas: Canvas) {
        if (marks.isNullOrEmpty() || hideMarks || segmentCount > 1) {
            return
        }
        val centerY = paddingTop + measuredHeight.toFloat() / 2
        val halfHeight = progressHeight / 2
        for (info in marks!!) {
            info ?: continue
            // Enabled marks use a fixed color; otherwise info.mode is passed as the color resource
            // id.
            paint.color = ContextCompat.getColor(context,
                                                 if (info.enabled) R.color.bm else info.mode)
            // A zero position would divide by zero and a zero width places nothing, so both cases
            // are skipped.
            if (info.position == 0L || trackWidth == 0f) {
                continue
            }
            val start = Math.max(trackStart,
                                 info.duration * 1f / info.position * trackWidth + paddingLeft)
            val end = min(trackEnd, start + UIUtils.dip2Px(context, 4f))
            rect.set(start, centerY - halfHeight, end, centerY + halfHeight)
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
        }
    }

    /**
     * Three stacked round rects from trackStart: the full background, the secondary fill up to
     * secondaryX, then the progress fill up to thumbX. Each is capped at trackEnd, so later layers
     * paint over earlier ones.
     */
    private fun drawNoSegments(canvas: Canvas, centerY: Float) {
        val halfProgressHeight = progressHeight / 2
        paint.color = progressBackgroundColor
        rect.set(trackStart, centerY - halfProgressHeight, trackEnd,
                 centerY + halfProgressHeight)
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)

        paint.color = secondaryProgressColor
        min(trackEnd, secondaryX).run {
            rect.set(trackStart, centerY - halfProgressHeight, this,
                     centerY + halfProgressHeight)
        }
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)

        paint.color = progressColor
        min(trackEnd, thumbX).run {
            rect.set(trackStart, centerY - halfProgressHeight, this,
                     centerY + halfProgressHeight)
        }
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }


    /**
     * Fills the whole segment, inset by half the gap on each side; only the first segment gets a
     * rounded left end.
     */
    private fun drawPreviousSegment(
            canvas: Canvas,
            centerY: Float,
            position: Float,
            index: Int
    ) {
        segmentLengths?.also { widths ->
            widths[index].also { segmentLength ->
                rect.set(
                    position + segmentInterval / 2,
                    centerY - segmentHeights[index] / 2,
                    position + segmentLength - segmentInterval / 2,
                    centerY + segmentHeights[index] / 2
                )
                if (index == 0) {
                    drawLeftRoundRect(canvas, rect)
                } else {
                    canvas.drawRect(rect, paint)
                }
            }
        }
    }

    /**
     * Widens the rect by the radius on both sides, then clips the right radius strip away. The
     * left end is rounded and reaches the radius past the original left, while the right edge is
     * cut square at its original position. It changes the passed rect, which callers give as the
     * shared rect.
     */
    private fun drawLeftRoundRect(canvas: Canvas, rect: RectF) {
        rect.left = rect.left - roundRadius
        rect.right = rect.right + roundRadius
        canvas.save()
        canvas.clipRect(this.rect.left, this.rect.top, this.rect.right - roundRadius,
                        this.rect.bottom)
        canvas.drawRoundRect(this.rect, roundRadius, roundRadius, paint)
        canvas.restore()
    }

    /**
     * Draws a segment at or after the current one in three layers. Each fill is drawn only when
     * its x lies past the segment's inset left edge, and it stops at the segment's inset right
     * edge.
     */
    private fun drawCurrentAndAfterSegment(
            canvas: Canvas,
            centerY: Float,
            position: Float,
            index: Int
    ) {
        segmentLengths?.also { widths ->
            widths[index].also { segmentLength ->
                paint.color = progressBackgroundColor
                rect.set(position + segmentInterval / 2, centerY - segmentHeights[index] / 2,
                         position + segmentLength - segmentInterval / 2,
                         centerY + segmentHeights[index] / 2)
                if (index == segmentCount - 1) {
                    drawRightRoundRect(canvas, rect)
                } else {
                    canvas.drawRect(rect, paint)
                }
                if (secondaryX > position + segmentInterval / 2) {
                    paint.color = secondaryProgressColor
                    rect.set(position + segmentInterval / 2,
                             centerY - segmentHeights[index] / 2,
                             min(position + segmentLength - segmentInterval / 2,
                                 secondaryX),
                             centerY + segmentHeights[index] / 2)
                    // The last segment's secondary fill gets a rounded right end only when
                    // secondaryProgress is within 1 of 100, so a partial fill ends square.
                    if (index == segmentCount - 1 && abs(100 - secondaryProgress) < 1) {
                        drawRightRoundRect(canvas, rect)
                    } else {
                        canvas.drawRect(rect, paint)
                    }
                }

                if (thumbX > position + segmentInterval / 2) {
                    paint.color = progressColor
                    rect.set(position + segmentInterval / 2, centerY - segmentHeights[index] / 2,
                             min(position + segmentLength - segmentInterval / 2,
                                 thumbX),
                             centerY + segmentHeights[index] / 2)
                    // The first segment's progress fill is rounded on the left to match its
                    // background.
                    if (index == 0) {
                        drawLeftRoundRect(canvas, rect)
                    } else {
                        canvas.drawRect(rect, paint)
                    }
                }
            }
        }
    }


    /**
     * Mirror of drawLeftRoundRect: it widens by the radius and clips off the left strip. Only the
     * right end is rounded, and it reaches the radius past the original right edge.
     */
    private fun drawRightRoundRect(canvas: Canvas, rect: RectF) {
        rect.left = rect.left - roundRadius
        rect.right = rect.right + roundRadius
        canvas.save()
        canvas.clipRect(rect.left + roundRadius, rect.top, rect.right, rect.bottom)
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
        canvas.restore()
    }

    /**
     * Animates one segment's height to the dragging or normal height over 100 ms; indexes outside
     * the segment range are ignored.
     */
    private fun startSegmentAnimator(currentSegment: Int, isDragging: Boolean) {
        if (currentSegment < 0 || currentSegment >= segmentCount) {
            return
        }
        ValueAnimator.ofFloat(segmentHeights[currentSegment],
                              if (isDragging) draggingProgressHeight else normalProgressHeight).apply {
            addUpdateListener { animator ->
                if (currentSegment < segmentCount) {
                    segmentHeights[currentSegment] = animator.animatedValue as Float
                    invalidate()
                }
            }
            this.interpolator = this@SeekBarForNewUI.interpolator
            duration = 100
        }.start()
    }

    /**
     * Handles touch only while touchable. A down on the thumb starts a drag, and a down elsewhere
     * on the track jumps the thumb there and then drags. A move follows the pointer while keeping
     * the initial offset, and an up ends the drag and reports onIndexChanged.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchable) {
            return super.onTouchEvent(event)
        }
        // The tracker is cleared when a new gesture starts, so it holds only the current gesture's
        // movement when velocity is computed.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        } else if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            velocityTracker?.clear()
        }
        val currentTracker = velocityTracker ?: return true
        currentTracker.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = isThumbTouched(event)
                if (dragging) {
                    onSeekBarChangeListener?.run {
                        onPageChanged(getProgress())
                    }
                    invalidate()
                } else if (isTrackTouched(event)) {
                    onSeekBarChangeListener?.run {
                        onPageChanged(getProgress())
                    }
                    invalidate()
                    // 更新thumb的位置
                    thumbX = event.x
                    if (thumbX < trackStart) {
                        thumbX = trackStart
                    }
                    if (thumbX > trackEnd) {
                        thumbX = trackEnd
                    }
                    if (trackWidth != 0f) {
                        // Example: a track from 10 to 210 (width 200) touched at x 60 with max 100
                        // gives progress 25.
                        progress = (thumbX - trackStart) * max / trackWidth
                    }
                    onProgressChanged(fromUser = true)
                    onSeekBarChangeListener?.run {
                        onSeekProgress(progress, false, true, 0f, event.rawX)
                    }
                    onProgressRefresh()
                    invalidate()
                    dragging = true
                }
                // The offset keeps the thumb from jumping under the finger on a thumb grab; after
                // a track jump it is zero unless the pointer was clamped.
                touchOffset = thumbX - event.x
            }
            MotionEvent.ACTION_MOVE ->
                if (dragging) {
                    thumbX = event.x + touchOffset

                    if (thumbX < trackStart) {
                        thumbX = trackStart
                    }
                    if (thumbX > trackEnd) {
                        thumbX = trackEnd
                    }
                    if (trackWidth != 0f) {
                        progress = (thumbX - trackStart) * max / trackWidth
                    }
                    invalidate()
                    onProgressChanged(fromUser = true)
                    onSeekBarChangeListener?.also {
                        var speed = 0f
                        velocityTracker?.let { tracker ->
                            tracker.computeCurrentVelocity(1000)//will change getXVelocity
                            speed = abs(tracker.xVelocity)
                        }
                        it.onSeekProgress(progress, true, true, speed, event.rawX)
                    }
                    onProgressRefresh()
                } else {
                    // Moves outside a drag still report the current rounded progress through
                    // onPageChanged.
                    onSeekBarChangeListener?.run {
                        onPageChanged(getProgress())
                    }
                }
            MotionEvent.ACTION_UP -> {
                velocityTracker?.recycle()
                velocityTracker = null

                dragging = false
                onSeekBarChangeListener?.run {
                    onIndexChanged(getProgress())
                }
                invalidate()

            }
            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
                // A cancel during a drag moves progress to the last pointer position and reports
                // onIndexChanged.
                if (dragging) {
                    thumbX = event.x + touchOffset

                    if (thumbX < trackStart) {
                        thumbX = trackStart
                    }
                    if (thumbX > trackEnd) {
                        thumbX = trackEnd
                    }
                    if (trackWidth != 0f) {
                        progress = (thumbX - trackStart) * max / trackWidth
                    }
                    onSeekBarChangeListener?.run {
                        onIndexChanged(getProgress())
                    }
                }
                dragging = false
                invalidate()
            }
        }
        // While dragging, the event is consumed; otherwise View's default handling decides.
        if (dragging) {
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Finds the segment that holds progress: the first i with progress below positions[i] gives
     * segment i-1, and no such i means the last segment. For example, positions [0,25,60] with
     * progress 40 give segment 1. On a change it reports the target, whether it moved forward, and
     * refresh false.
     */
    fun onProgressChanged(fromUser: Boolean = false) {
        if (fromUser) {
            segmentListener?.onUserProgressChanged()
        }
        segmentStartPositions?.also { positions ->
            //get current segment start/end
            val segmentCount = segmentCount
            var targetSegmentIndex = -1
            for (i in 1 until segmentCount) {
                if (progress < positions[i]) {
                    targetSegmentIndex = i - 1
                    // Returns early while still in the same segment, so listeners hear only real
                    // changes.
                    if (currentSegmentIndex == targetSegmentIndex) {
                        return
                    }
                    break
                }
            }
            // With one segment the loop never runs and the index stays 0; the check also stops
            // re-reporting the last segment.
            if (targetSegmentIndex == -1 && currentSegmentIndex != segmentCount - 1) {
                targetSegmentIndex = segmentCount - 1
            }
            if (targetSegmentIndex != -1) {
                val last = currentSegmentIndex
                currentSegmentIndex = targetSegmentIndex
                segmentListener?.onSegmentChanged(targetSegmentIndex, targetSegmentIndex > last,
                                                  false)
                if (!animateSegments) {
                    return
                }
                // The previous segment shrinks back and the new one grows to the dragging height.
                startSegmentAnimator(last, false)
                startSegmentAnimator(targetSegmentIndex, true)
            }
        }
    }


    /**
     * While touchable, every event asks the parent not to intercept, so a scrolling container
     * cannot take over a drag; when not touchable, the request is released.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val parent: ViewParent? = parent
        parent?.requestDisallowInterceptTouchEvent(touchable)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Schedules the event only when accessibility is on; repeated calls within the delay collapse
     * into one event.
     */
    fun onProgressRefresh() {
        val am: AccessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (am.isEnabled) {
            scheduleAccessibilityEventSender()
        }
    }

    /**
     * Reported as SeekBar so accessibility services treat the view as a standard slider.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return SeekBar::class.java.name
    }

    /**
     * Publishes the range 0..max with the rounded progress, and offers each scroll action only
     * where movement in that direction is possible.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (isEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val range: AccessibilityNodeInfo.RangeInfo =
                AccessibilityNodeInfo.RangeInfo.obtain(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_INT, 0f, max.toFloat(), getProgress().toFloat())
            info.setRangeInfo(range)
            val currentProgress = getProgress()
            if (currentProgress > 0) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
            }
            if (currentProgress < max) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
            }
        }
    }

    override fun performAccessibilityAction(action: Int, args: Bundle?): Boolean {
        if (super.performAccessibilityAction(action, args)) {
            return true
        }
        when (action) {
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                if (!touchable) {
                    return false
                }
                // The step is one twentieth of max and at least 1; with max 100 that is 5.
                var increment = Math.max(1, Math.round((max - 0).toFloat() / 20))
                if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    increment = -increment
                }
                return setProgressInternal(getProgress().toFloat() + increment)
            }
            android.R.id.accessibilityActionSetProgress -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return false
                }
                if (args != null && args.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)) {
                    val newProgress = args.getFloat(
                        AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)
                    return setProgressInternal(newProgress)
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Clamps to 0..max and returns false without notifying anyone if the value is unchanged.
     * Otherwise it reports a user change through both listeners and accessibility. Example: a
     * request for 110 with max 100 stores 100.
     */
    private fun setProgressInternal(p: Float): Boolean {
        val progress = p.toFloat().coerceIn(0f, max.toFloat())
        if (this.progress == progress) {
            return false
        }
        this.progress = progress
        onProgressChanged(fromUser = true)
        onSeekBarChangeListener?.run {
            onSeekProgress(progress, true, true, 0f, 0f)
            onIndexChanged(this@SeekBarForNewUI.getProgress())
        }
        onProgressRefresh()
        invalidate()
        return true
    }


    private inner class SendAccessibilityEventTask : Runnable {
        override fun run() {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    /**
     * Reuses one runnable and removes any pending post before reposting, so a burst of progress
     * updates yields one event after the delay.
     */
    private fun scheduleAccessibilityEventSender() {
        if (accessibilityEventTask == null) {
            accessibilityEventTask = SendAccessibilityEventTask()
        } else {
            removeCallbacks(accessibilityEventTask)
        }
        postDelayed(accessibilityEventTask, accessibilityEventDelay.toLong())
    }


    /**
     * Sets progress from a time pair; for example, 30 of 120 gives 25. Changes under 1e-5 are
     * ignored. Because the update is not user-driven, segment listeners get no
     * onUserProgressChanged.
     */
    fun setProgress(progress: Long, max: Long) {
        val currentPosPercent: Float = timeToPercentF(progress, max)
        if (abs(this.progress - currentPosPercent) < 1e-5) {
            return
        }
        this.progress = currentPosPercent
        onProgressChanged()
        onSeekBarChangeListener?.run {
            onSeekProgress(currentPosPercent, false, false, 0f, -1f)
        }
        onProgressRefresh()
        invalidate()
    }

    /**
     * A non-positive max yields 0 instead of dividing; the max parameter shadows the field, and
     * the result is always a percentage.
     */
    private fun timeToPercentF(progress: Long, max: Long): Float {
        var percent = 0f

        if (max > 0) {
            percent = 1f * progress / max * 100
        }
        return percent
    }

    fun getCurrentSegmentIndex() = currentSegmentIndex

    fun getSegmentCount() = segmentCount


}
