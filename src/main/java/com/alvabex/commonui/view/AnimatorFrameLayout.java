/*
 * Frame layout that draws itself and its children shifted and scaled for one frame at a time. Each
 * setter stores one value and marks a transform pending; draw wraps the whole drawing in that
 * translation and scale, then clears the pending flag. Nothing here requests a redraw, so a caller
 * changing values must trigger one. Every method yields to a non-null result from __fixer_ly06__'s
 * fix call.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.veldavia.builddependencies.fixer.IFixer;

public class AnimatorFrameLayout extends FrameLayout {
    private static volatile IFixer __fixer_ly06__;
    private float canvasScaleX = 1f;
    private float canvasScaleY = 1f;
    /**
     * Pending flag read by draw; while false the canvas is left exactly as the parent passed it.
     */
    private boolean canvasTransformed;
    private float canvasTranslationX;
    private float canvasTranslationY;

    public AnimatorFrameLayout(Context context) {
        super(context);
        this.canvasTransformed = false;
        // A ViewGroup skips its own draw call by default; turning that off makes the draw override
        // run so the transform applies.
        setWillNotDraw(false);
    }

    public AnimatorFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.canvasTransformed = false;
        setWillNotDraw(false);
    }

    public AnimatorFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.canvasTransformed = false;
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("draw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            if (this.canvasTransformed) {
                canvas.save();
                // Translate then scale maps a point p to translation + scale * p, about the
                // top-left corner: translation 100 and scale 0.5 put a child pixel at x 40 at 120.
                canvas.translate(this.canvasTranslationX, this.canvasTranslationY);
                canvas.scale(this.canvasScaleX, this.canvasScaleY);
            }
            // Background, content and children all draw under the transform.
            super.draw(canvas);
            if (this.canvasTransformed) {
                // Restoring only when save ran keeps the canvas save count balanced.
                canvas.restore();
            }
            // Cleared after every draw, so the setters must be called again before each frame. Any
            // one setter re-applies all four stored values, and the scales start at 1.
            this.canvasTransformed = false;
        }
    }

    public void setCanvasScaleX(float scaleX) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCanvasScaleX", "(F)V", this, new Object[]{Float.valueOf(scaleX)}) == null) {
            this.canvasScaleX = scaleX;
            this.canvasTransformed = true;
        }
    }

    public void setCanvasScaleY(float scaleY) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCanvasScaleY", "(F)V", this, new Object[]{Float.valueOf(scaleY)}) == null) {
            this.canvasScaleY = scaleY;
            this.canvasTransformed = true;
        }
    }

    public void setCanvasTranslationX(float translationX) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCanvasTranslationX", "(F)V", this, new Object[]{Float.valueOf(translationX)}) == null) {
            this.canvasTranslationX = translationX;
            this.canvasTransformed = true;
        }
    }

    public void setCanvasTranslationY(float translationY) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCanvasTranslationY", "(F)V", this, new Object[]{Float.valueOf(translationY)}) == null) {
            this.canvasTranslationY = translationY;
            this.canvasTransformed = true;
        }
    }
}
