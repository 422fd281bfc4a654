/*
 * Holds the digg part of a danmaku item: a state number, an icon image and a text, with a fixed
 * draw type. As in XGDanmakuData, each accessor here first checks this class's own static fixer
 * slot, which is separate from XGDanmakuData's. A non-null fix result supplies the returned value
 * or skips the field write. Otherwise the field is read or written directly.
 */
package com.alvabex.danmaku.digg;

import com.alvabex.common.meteor.data.DanmakuData;
import com.alvabex.common.meteor.render.image.ImageData;
import com.alvabex.common.meteor.render.text.TextData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class DiggData extends DanmakuData {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Public, so it can be read or written directly as well as through setDiggState and
     * getDiggState, which go through the fixer.
     */
    public int diggState;
    public ImageData diggIcon;
    private TextData diggText;
    /**
     * The default that getDrawType returns. Nothing in this class reassigns it.
     */
    private int drawType = 2001;

    @Override
    public int getDrawType() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getDrawType", "()I", this, new Object[0])) == null) ? this.drawType : ((Integer) fix.value).intValue();
    }

    public final void setDiggState(int state) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDiggState", "(I)V", this, new Object[]{Integer.valueOf(state)}) == null) {
            this.diggState = state;
        }
    }

    public final int getDiggState() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // A non-null fix result must carry an Integer because it is unboxed. Otherwise diggState
        // is returned as stored.
        return (iFixer == null || (fix = iFixer.fix("getDiggState", "()I", this, new Object[0])) == null) ? this.diggState : ((Integer) fix.value).intValue();
    }

    public final ImageData getDiggIcon() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getDiggIcon", "()Lcom/alvabex/common/meteor/render/draw/bitmap/BitmapData;", this, new Object[0])) == null) ? this.diggIcon : (ImageData) fix.value;
    }

    public final void setDiggIcon(ImageData imageData) {
        IFixer iFixer = __fixer_ly06__;
        // When the fixer returns a result, diggIcon keeps its previous value.
        if (iFixer == null || iFixer.fix("setDiggIcon", "(Lcom/alvabex/common/meteor/render/draw/bitmap/BitmapData;)V", this, new Object[]{imageData}) == null) {
            this.diggIcon = imageData;
        }
    }

    public final TextData getDiggText() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getDiggText", "()Lcom/alvabex/common/meteor/render/draw/text/TextData;", this, new Object[0])) == null) ? this.diggText : (TextData) fix.value;
    }

    /**
     * When the fixer returns a result, diggText keeps its previous value, so getDiggText then
     * returns the earlier text.
     */
    public final void setDiggText(TextData textData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDiggText", "(Lcom/alvabex/common/meteor/render/draw/text/TextData;)V", this, new Object[]{textData}) == null) {
            this.diggText = textData;
        }
    }
}
