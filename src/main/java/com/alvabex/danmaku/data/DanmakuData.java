/*
 * Concrete danmaku record that extends the common meteor DanmakuData and also serves as a
 * DanmakuItem and a DanmakuDiggable. It keeps ids, source, text, digg and fans-group draw data,
 * round-rectangle background settings, a fake flag, a score and a digg style, each behind getters
 * and setters. Every method, toString included, first calls the static fixer hook when it is set;
 * a non-null FixerResult is returned in place of the field, or, for setters, makes the method
 * return without storing. Four values have two accessors over one field: userId, deviceId,
 * diggData and diggStyle.
 */
package com.alvabex.danmaku.data;

import com.alvabex.common.meteor.render.text.TextData;
import com.alvabex.danmaku.digg.DanmakuDiggable;
import com.alvabex.danmaku.digg.DiggData;
import com.alvabex.danmaku.fans.DanmakuUserDrawData;
import com.alvabex.utility.UtilityKotlinExtentionsKt;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * DanmakuItem and DanmakuDiggable methods read and write the same private fields as the class's
 * own final accessors, so a value set through one is seen through the other.
 */
public final class DanmakuData extends com.alvabex.common.meteor.data.DanmakuData implements DanmakuItem, DanmakuDiggable {
    /**
     * Static hook shared by every instance; primitive results come back boxed and are unboxed by
     * cast, so a hook value of the wrong box type throws ClassCastException and a null value
     * throws NullPointerException.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Fixed at 2000 with no setter, so getDrawType returns 2000 unless the hook answers.
     */
    private int drawType = 2000;
    /**
     * Read by both getDanmakuUserId and getUserId; written only by setUserId.
     */
    private long userId;
    private long deviceId;
    /**
     * Written by setId and read by getDanmakuId.
     */
    private long danmakuId;
    /**
     * Written through setSourceType and read through getSource.
     */
    private int source;
    /**
     * Null until setTextData runs; getTextData returns the stored reference unchanged.
     */
    private TextData textData;
    private DiggData diggData;
    /**
     * Null until setFansGroupData runs; getFansGroupData returns it unchanged.
     */
    private DanmakuUserDrawData fansGroupData;
    /**
     * Defaults to false; the padding and height below keep their values whether or not this flag
     * is set.
     */
    private boolean hasRoundRectangle;

    // 左右扩张范围
    private float roundRectanglePaddingHorizental = UtilityKotlinExtentionsKt.getDp(10);
    // 圆角矩形高度
    private float roundRectangleHeight = UtilityKotlinExtentionsKt.getDp(25);

    /**
     * Reported through isFake; false until setFake(true) runs.
     */
    private boolean fake;
    /**
     * Returned by getDanmakuScore; 0.0 until setScore runs.
     */
    private double score;
    /**
     * Written by both setDanmakuDiggStyle and setDiggStyle; whichever runs last wins.
     */
    private int diggStyle;

    public final TextData getTextData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTextData", "()Lcom/alvabex/common/meteor/render/draw/text/TextData;",
                    this, new Object[0]);
            if (result != null) {
                return (TextData) result.value;
            }
        }
        return this.textData;
    }

    public final void setTextData(TextData textData) {
        IFixer fixer = __fixer_ly06__;
        // Only whether the hook result is non-null matters: any non-null result makes the setter
        // return without storing.
        if (fixer != null && fixer.fix("setTextData", "(Lcom/alvabex/common/meteor/render/draw/text/TextData;)V", this,
                new Object[]{textData}) != null) {
            return;
        }
        this.textData = textData;
    }

    /**
     * Writes the same field as setDanmakuDiggData, but is final and not an override.
     */
    public final void setDiggData(DiggData diggData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("setDiggData", "(Lcom/alvabex/danmaku/draw/digg/DiggData;)V", this, new Object[]{diggData}) != null) {
            return;
        }
        this.diggData = diggData;
    }

    /**
     * Returns the same field as getUserId, through the DanmakuItem contract.
     */
    @Override
    public long getDanmakuUserId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The receiver is passed as this and an empty array marks a call with no arguments.
            FixerResult result = fixer.fix("getDanmakuUserId", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return this.userId;
    }

    public final void setUserId(long userId) {
        IFixer fixer = __fixer_ly06__;
        // The long is boxed into the argument array; on a non-null hook result userId keeps its
        // old value.
        if (fixer != null && fixer.fix("setUserId", "(J)V", this, new Object[]{userId}) != null) {
            return;
        }
        this.userId = userId;
    }

    public final long getUserId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUserId", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return this.userId;
    }

    /**
     * DanmakuItem view of deviceId; getDeviceId returns the same field.
     */
    @Override
    public long getDanmakuDeviceId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDanmakuDeviceId", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return this.deviceId;
    }

    public final void setDeviceId(long deviceId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDeviceId", "(J)V", this, new Object[]{deviceId}) != null) {
            return;
        }
        this.deviceId = deviceId;
    }

    public final long getDeviceId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDeviceId", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return this.deviceId;
    }

    /**
     * Default is getDp(10), computed once per instance when the field initializer runs; the setter
     * replaces it.
     */
    public final float getRoundRectanglePaddingHorizental() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getRoundRectanglePaddingHorizental", "()F", this, new Object[0]);
            if (result != null) {
                return (Float) result.value;
            }
        }
        return this.roundRectanglePaddingHorizental;
    }

    /**
     * Default is getDp(25), computed once per instance when the field initializer runs; the setter
     * replaces it.
     */
    public final float getRoundRectangleHeight() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getRoundRectangleHeight", "()F", this, new Object[0]);
            if (result != null) {
                return (Float) result.value;
            }
        }
        return this.roundRectangleHeight;
    }

    public final void setRoundRectanglePaddingHorizental(float padding) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setRoundRectanglePaddingHorizental", "(F)V", this, new Object[]{padding}) != null) {
            return;
        }
        this.roundRectanglePaddingHorizental = padding;
    }

    public final void setRoundRectangleHeight(float height) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setRoundRectangleHeight", "(F)V", this, new Object[]{height}) != null) {
            return;
        }
        this.roundRectangleHeight = height;
    }

    @Override
    public long getDanmakuId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDanmakuId", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return this.danmakuId;
    }

    /**
     * Only writer of danmakuId, which getDanmakuId returns.
     */
    public final void setId(long id) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setId", "(J)V", this, new Object[]{id}) != null) {
            return;
        }
        this.danmakuId = id;
    }

    /**
     * Null until one of the two digg-data setters runs.
     */
    @Override
    public DiggData getDanmakuDiggData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDanmakuDiggData", "()Lcom/alvabex/danmaku/draw/digg/DiggData;", this,
                    new Object[0]);
            if (result != null) {
                return (DiggData) result.value;
            }
        }
        return this.diggData;
    }

    @Override
    public void setDanmakuDiggData(DiggData diggData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDanmakuDiggData", "(Lcom/alvabex/danmaku/draw/digg/DiggData;)V", this,
                new Object[]{diggData}) != null) {
            return;
        }
        this.diggData = diggData;
    }

    public final DanmakuUserDrawData getFansGroupData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFansGroupData", "()Lcom/alvabex/danmaku/draw/fans/FansGroupData;", this,
                    new Object[0]);
            if (result != null) {
                return (DanmakuUserDrawData) result.value;
            }
        }
        return this.fansGroupData;
    }

    public final void setFansGroupData(DanmakuUserDrawData fansGroupData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setFansGroupData", "(Lcom/alvabex/danmaku/draw/fans/FansGroupData;)V", this,
                new Object[]{fansGroupData}) != null) {
            return;
        }
        this.fansGroupData = fansGroupData;
    }

    /**
     * Returns the flag from setHasRoundRectangle; false by default.
     */
    public final boolean getHasRoundRectangle() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getHasRoundRectangle", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.hasRoundRectangle;
    }

    public final void setHasRoundRectangle(boolean hasRoundRectangle) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setHasRoundRectangle", "(Z)V", this, new Object[]{hasRoundRectangle}) != null) {
            return;
        }
        this.hasRoundRectangle = hasRoundRectangle;
    }

    @Override
    public int getDrawType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDrawType", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return this.drawType;
    }

    @Override
    public boolean isFake() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isFake", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.fake;
    }

    /**
     * Only writer of fake; isFake reads it.
     */
    public final void setFake(boolean fake) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setFake", "(Z)V", this, new Object[]{fake}) != null) {
            return;
        }
        this.fake = fake;
    }

    @Override
    public double getDanmakuScore() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDanmakuScore", "()D", this, new Object[0]);
            if (result != null) {
                return (Double) result.value;
            }
        }
        return score;
    }

    /**
     * Any double is stored, including negative values or NaN; no range is enforced.
     */
    public final void setScore(double score) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setScore", "(D)V", this, new Object[]{score}) != null) {
            return;
        }
        this.score = score;
    }

    @Override
    public int getSource() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSource", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return this.source;
    }

    /**
     * Stores into source; getSource is the matching reader despite the different name.
     */
    public final void setSourceType(int source) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setSourceType", "(I)V", this, new Object[]{source}) != null) {
            return;
        }
        this.source = source;
    }

    /**
     * Override that writes diggStyle; setDiggStyle writes the same field.
     */
    @Override
    public void setDanmakuDiggStyle(int style) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDanmakuDiggStyle", "(I)V", this, new Object[]{style}) != null) {
            return;
        }
        diggStyle = style;
    }

    /**
     * Only reader of diggStyle; 0 until either style setter runs.
     */
    @Override
    public int getDanmakuDiggStyle() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDanmakuDiggStyle", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return diggStyle;
    }

    /**
     * Writes the same field as setDanmakuDiggStyle, so each call replaces the other's value.
     */
    public final void setDiggStyle(int style) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDiggStyle", "(I)V", this, new Object[]{style}) != null) {
            return;
        }
        this.diggStyle = style;
    }

    /**
     * Includes only textData; ids, score, flags and digg data are left out of the string.
     */
    @Override
    public String toString() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return "XGDanmakuData(textData=" + this.textData + ")";
    }
}
