/*
 * Abstract base for one on-screen item's data: whether the local user sent it, its layer, draw and
 * scroll types, its draw order, the time it appears and how long it stays. Every accessor first
 * consults the shared static fixer and falls back to the field only when the fixer is null or
 * returns null. A setter that gets a non-null result leaves its field unchanged. Subclasses cannot
 * touch the private fields directly and must go through these accessors.
 */
package com.alvabex.common.meteor.data;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class DanmakuData {
    /**
     * The field is static, so one fixer applies to every instance of every DanmakuData subclass,
     * and volatile, so all threads see a newly assigned value.
     */
    private static volatile IFixer __fixer_ly06__;
    private boolean oneselfSend;//区分是否是自己发送的弹幕
    /**
     * Both layer fields start at 1000 and are stored separately. setLayerType never changes
     * originLayerType, so the value given to setOriginLayerType is kept when the current layer
     * later changes.
     */
    private int originLayerType = 1000;
    private int layerType = 1000;
    /**
     * No method in this class writes drawType or scrollType after initialisation, so their getters
     * return 1000 unless the fixer supplies a value.
     */
    private int drawType = 1000;
    /**
     * Starts at 1, unlike the type fields, and changes only through setDrawOrder.
     */
    private int drawOrder = 1;
    private long showAtTime;
    private int scrollType = 1000;
    /**
     * How long the item stays, in ms; 0 leaves it to the layer. The digg controller raises it to
     * hold a tapped item and restores it afterwards.
     */
    private int showDuration;

    public void setOriginLayerType(int originLayerType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOriginLayerType", "(I)V", this, new Object[]{originLayerType}) != null) {
            return;
        }
        this.originLayerType = originLayerType;
    }

    public void setShowAtTime(long showAtTime) {
        IFixer fixer = __fixer_ly06__;
        // The long argument is boxed to a Long in the array, and getShowAtTime likewise expects
        // the fixer's value to be a Long.
        if (fixer != null && fixer.fix("setShowAtTime", "(J)V", this, new Object[]{showAtTime}) != null) {
            return;
        }
        this.showAtTime = showAtTime;
    }

    public void setOneselfSend(boolean oneselfSend) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOneselfSend", "(Z)V", this, new Object[]{oneselfSend}) != null) {
            return;
        }
        this.oneselfSend = oneselfSend;
    }

    public void setLayerType(int layerType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setLayerType", "(I)V", this, new Object[]{layerType}) != null) {
            return;
        }
        this.layerType = layerType;
    }

    public void setDrawOrder(int drawOrder) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDrawOrder", "(I)V", this, new Object[]{drawOrder}) != null) {
            return;
        }
        this.drawOrder = drawOrder;
    }

    public int getDrawType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDrawType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return drawType;
    }

    public long getShowAtTime() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShowAtTime", "()J", this, new Object[0]);
            if (result != null) {
                // The cast to Long unboxes the value, so a null or non-Long value from the fixer
                // throws here instead of falling back to the field.
                return (Long) result.value;
            }
        }
        return showAtTime;
    }

    public int getOriginLayerType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getOriginLayerType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return originLayerType;
    }

    public int getScrollType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getScrollType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return scrollType;
    }

    public int getLayerType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getLayerType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return layerType;
    }

    public int getDrawOrder() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDrawOrder", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return drawOrder;
    }

    public int getShowDuration() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShowDuration", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return showDuration;
    }

    public void setShowDuration(int showDuration) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setShowDuration", "(I)V", this, new Object[]{showDuration}) != null) {
            return;
        }
        this.showDuration = showDuration;
    }
}
