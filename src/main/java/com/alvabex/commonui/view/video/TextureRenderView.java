/*
 * A TextureView that sizes itself to the video's aspect ratio according to a scale mode.
 * setVideoSize stores the video's dimensions and requests a new layout, and setScaleType stores
 * the mode. onMeasure then combines the parent's measure specs with both. Mode 1 ignores the video
 * size, mode 2 (the default) grows one side so the video covers the available box, and any other
 * value shrinks one side so the video fits inside. The public methods defer to an installed IFixer
 * first.
 */
package com.alvabex.commonui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.alvabex.jupiter.SwitchFlag;
import com.veldavia.builddependencies.fixer.IFixer;

public class TextureRenderView extends TextureView implements IRenderView {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Scale mode read by onMeasure; every constructor sets it to 2.
     */
    private int textureLayout;
    /**
     * Both stay 0 until setVideoSize receives positive values, and onMeasure skips the aspect
     * adjustment while either is 0.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    public TextureRenderView(Context context) {
        super(context);
        this.textureLayout = 2;
    }

    public TextureRenderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.textureLayout = 2;
    }

    public TextureRenderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.textureLayout = 2;
    }

    public TextureRenderView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.textureLayout = 2;
    }


    /**
     * When SwitchFlag.enabled is set, reports to ExceptionMonitor under the tag RemoveWhenDraw,
     * then runs the empty-bodied method it redirects to.
     */
    private static void hookOnDetachedFromWindow2$$sedna$redirect$replace$$59(TextureRenderView v) {
        if (SwitchFlag.enabled) {
            ExceptionMonitor.ensureNotReachHere("RemoveWhenDraw");
        }
        v.onDetachedFromWindow$$sedna$original$$60();
    }

    private void onDetachedFromWindow$$sedna$original$$60() {
    }

    @Override
    protected void onDetachedFromWindow() {
        hookOnDetachedFromWindow2$$sedna$redirect$replace$$59(this);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}) != null) {
            return;
        }
        // Starting size is the suggested minimum plus padding, and it is kept as is under an
        // unspecified spec.
        int i3 = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int i4 = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i);
        int mode2 = MeasureSpec.getMode(i2);
        int size2 = MeasureSpec.getSize(i2);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST: an exact spec takes
        // the given size, and an at-most spec caps the starting size.
        if (mode == 1073741824) {
            i3 = size;
        } else if (mode == Integer.MIN_VALUE) {
            i3 = Math.min(i3, size);
        }
        if (mode2 == 1073741824) {
            i4 = size2;
        } else if (mode2 == Integer.MIN_VALUE) {
            i4 = Math.min(i4, size2);
        }
        int i5 = this.textureLayout;
        if (i5 != 1 && this.mVideoWidth > 0 && this.mVideoHeight > 0) {
            if (i5 == 2) {
                float f = (float) this.mVideoHeight;
                float f2 = (float) this.mVideoWidth;
                float f3 = (float) i4;
                float f4 = (float) i3;
                // Cover mode: if the video is relatively taller than the box, height is derived
                // from width, otherwise width is derived from height, so one side can exceed the
                // box. Example: box 1000x1000, video 1920x1080: 0.5625 is not above 1.0, so width
                // becomes 1920*1000/1080 = 1777.
                if (f / f2 > f3 / f4) {
                    i4 = (int) (f * (f4 * 1.0f / f2));
                } else {
                    i3 = (int) (f2 * (f3 * 1.0f / f));
                }
            } else {
                // Fit mode: the height derived from the full width is used if it fits, otherwise
                // the width is derived from the full height. Example: box 1000x1000, video
                // 1920x1080 gives height 562, so the view measures 1000x562.
                int i6 = (int) (((float) this.mVideoHeight) * (((float) i3) * 1.0f / ((float) this.mVideoWidth)));
                if (i6 <= i4) {
                    i4 = i6;
                } else {
                    i3 = (int) (((float) this.mVideoWidth) * (((float) i4) * 1.0f / ((float) this.mVideoHeight)));
                }
            }
        }
        setMeasuredDimension(i3, i4);
    }

    @Override
    public void setScaleType(int i) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setScaleType", "(I)V", this, new Object[]{Integer.valueOf(i)}) != null) {
            return;
        }
        this.textureLayout = i;
    }

    @Override
    public void setVideoSize(int i, int i2) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setVideoSize", "(II)V", this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}) != null) {
            return;
        }
        // Non-positive sizes are ignored and the last values are kept; requestLayout makes
        // onMeasure run again with the new ratio.
        if (i > 0 && i2 > 0) {
            this.mVideoWidth = i;
            this.mVideoHeight = i2;
            requestLayout();
        }
    }
}
