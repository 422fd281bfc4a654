/*
 * Abstract base for one drawable item: it pairs a DanmakuData value with its position, size, show
 * time, show duration, paused flag and the recorded width of the preceding item. Subclasses supply
 * update, draw, getType and onDataChanged, which receive the ControllerConfig or data they need.
 * Every concrete accessor first consults the shared static fixer and then falls back to its field,
 * and recycle clears most of the state so an instance can be reused.
 */
package com.alvabex.common.meteor.render.item;

import android.graphics.Canvas;

import com.alvabex.common.meteor.control.ControllerConfig;
import com.alvabex.common.meteor.data.DanmakuData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class RenderItem<T extends DanmakuData> {
    private static volatile IFixer __fixer_ly06__;
    private T data;
    private float x;
    private float y;
    private float width;
    private float height;
    private long showTime;
    /**
     * Stored as a long here, while DanmakuData keeps its own showDuration as an int. The two are
     * separate fields, and nothing in this class copies one into the other.
     */
    private long showDuration;
    private boolean paused;
    private float frontItemWidth;//记录它的前一个Item的宽度

    /**
     * The fixer returns a plain Object, so the cast to T is unchecked. A value of the wrong
     * subtype is not caught here and fails only where the caller uses it as T.
     */
    @SuppressWarnings("unchecked")
    public T getData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getData", "()Lcom/alvabex/common/meteor/data/DanmakuData;", this,
                    new Object[0]);
            if (result != null) {
                return (T) result.value;
            }
        }
        return data;
    }

    public float getX() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getX", "()F", this, new Object[0]);
            if (result != null) {
                // Unboxing the fixer's value requires a non-null Float; anything else throws
                // rather than returning x.
                return (Float) result.value;
            }
        }
        return x;
    }

    public float getY() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getY", "()F", this, new Object[0]);
            if (result != null) {
                return (Float) result.value;
            }
        }
        return y;
    }

    public float getWidth() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getWidth", "()F", this, new Object[0]);
            if (result != null) {
                return (Float) result.value;
            }
        }
        return width;
    }

    public float getHeight() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getHeight", "()F", this, new Object[0]);
            if (result != null) {
                return (Float) result.value;
            }
        }
        return height;
    }

    /**
     * Only stores the reference and does not call onDataChanged, so a subclass that reacts to new
     * data relies on its callers invoking that hook.
     */
    public void setData(T data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setData", "(Lcom/alvabex/common/meteor/data/DanmakuData;)V", this,
                new Object[]{data}) != null) {
            return;
        }
        this.data = data;
    }

    public void setX(float x) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setX", "(F)V", this, new Object[]{x}) != null) {
            return;
        }
        this.x = x;
    }

    public void setY(float y) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setY", "(F)V", this, new Object[]{y}) != null) {
            return;
        }
        this.y = y;
    }

    public void setWidth(float width) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setWidth", "(F)V", this, new Object[]{width}) != null) {
            return;
        }
        this.width = width;
    }

    public void setHeight(float height) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setHeight", "(F)V", this, new Object[]{height}) != null) {
            return;
        }
        this.height = height;
    }

    public void setShowTime(long showTime) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setShowTime", "(J)V", this, new Object[]{showTime}) != null) {
            return;
        }
        this.showTime = showTime;
    }

    public void setShowDuration(long showDuration) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setShowDuration", "(J)V", this, new Object[]{showDuration}) != null) {
            return;
        }
        this.showDuration = showDuration;
    }

    public void setPaused(boolean paused) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setPaused", "(Z)V", this, new Object[]{paused}) != null) {
            return;
        }
        this.paused = paused;
    }

    public void setFrontItemWidth(float frontItemWidth) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setFrontItemWidth", "(F)V", this, new Object[]{frontItemWidth}) != null) {
            return;
        }
        this.frontItemWidth = frontItemWidth;
    }

    public long getShowTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShowTime", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return showTime;
    }

    public long getShowDuration() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShowDuration", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return showDuration;
    }

    public boolean isPaused() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isPaused", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return paused;
    }

    public float getFrontItemWidth() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFrontItemWidth", "()F", this, new Object[0]);
            if (result != null) {
                return (Float) result.value;
            }
        }
        return frontItemWidth;
    }

    /**
     * These four abstract methods are the per-subclass hooks, and none of the concrete methods in
     * this class calls them.
     */
    public abstract void update(ControllerConfig config);

    public abstract void draw(Canvas canvas, ControllerConfig config);

    public abstract int getType();

    public abstract void onDataChanged(T data);

    /**
     * Resets the item for reuse: data becomes null, position, size and both times become 0, and
     * paused becomes false. Each value is reset through its own setter, so the fixer can intercept
     * either recycle as a whole or any single setter. frontItemWidth is not reset and keeps its
     * last value until setFrontItemWidth is called again.
     */
    public void recycle() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("recycle", "()V", this, new Object[0]) != null) {
            return;
        }
        setData(null);
        setX(0);
        setY(0);
        setWidth(0);
        setHeight(0);
        // Zeroing the show time and duration gives a recycled item the same timing values that a
        // new instance starts with.
        setShowTime(0);
        setShowDuration(0);
        setPaused(false);
    }
}
