/*
 * Builds small ARGB_4444 bitmaps for danmaku drawing: a plain filled oval, a circular avatar sized
 * by DanmakuDefaults.getAvatarSize(), and a source bitmap clipped to a rounded shape with an
 * optional outline ring. Each helper creates its own bitmap and canvas, clears it to transparent,
 * draws and returns it, with nothing shared between calls.
 */
package com.alvabex.danmaku.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.alvabex.danmaku.data.DanmakuDefaults
import com.alvabex.utility.GlobalContext

class BitmapUtils {
    companion object {
        fun getOvalBitmap(squareSize: Int, @ColorInt fillColor: Int, fillAlpha: Int): Bitmap {
            // ARGB_4444 keeps 4 bits per channel, so colors and alpha are stored in 16 steps each.
            val ovalBitmap = Bitmap.createBitmap(squareSize, squareSize, Bitmap.Config.ARGB_4444)
            val avatarCanvas = Canvas(ovalBitmap)
            avatarCanvas.drawARGB(0, 0, 0, 0)

            val paint: Paint = Paint()
            val rect: Rect = Rect(0, 0, squareSize, squareSize)
            val rectF = RectF(rect)

            paint.style = Paint.Style.FILL
            paint.isAntiAlias = true
            paint.color = fillColor
            // Set after color, so fillAlpha replaces the color's own alpha; 128 on an opaque color
            // gives a half-transparent oval.
            paint.alpha = fillAlpha

            avatarCanvas.drawOval(rectF, paint)
            return ovalBitmap
        }

        fun getAuthorAvatarBitmap(source: Bitmap): Bitmap{
            val output = Bitmap.createBitmap(DanmakuDefaults.getAvatarSize(), DanmakuDefaults.getAvatarSize(), Bitmap.Config.ARGB_4444)
            val avatarCanvas = Canvas(output)
            // The circular drawable wraps source and is scaled into the avatar-size square given
            // by setBounds.
            val round = RoundedBitmapDrawableFactory.create(GlobalContext.getApplication().resources, source).apply {
                isCircular = true
                setBounds(0, 0, DanmakuDefaults.getAvatarSize(), DanmakuDefaults.getAvatarSize())
            }
            round.draw(avatarCanvas)
            return output
        }

        fun getBorderedOvalBitmap(source: Bitmap, strokeWidth: Float, @ColorInt color: Int): Bitmap{
            val output: Bitmap = Bitmap.createBitmap(source.width,
                    source.height, Bitmap.Config.ARGB_4444)
            val canvas: Canvas = Canvas(output)

            val paint: Paint = Paint()
            val rect: Rect = Rect(0, 0, source.width, source.height)
            val rectF = RectF(rect)
            // The corner radius equals the avatar size; once it reaches half the source side, the
            // rounded rect becomes a full oval.
            val roundPx: Float = DanmakuDefaults.getAvatarSize().toFloat()
            // Anti alias
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = Color.WHITE
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
            // SRC_IN keeps source pixels only where the white shape was drawn, clipping the bitmap
            // to that shape.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(source, rect, rect, paint)
            if (strokeWidth > 0) {
                paint.strokeWidth = strokeWidth
                paint.style = Paint.Style.STROKE
                paint.color = color
                // The stroke box runs from 0 to size minus stroke width, so a 100px source with
                // strokeWidth 4 gives a 96px box.
                canvas.drawOval(RectF(Rect(0, 0, source.width - strokeWidth.toInt(), source.height - strokeWidth.toInt())), paint)
            }
            return output
        }

    }
}
