/*
 * Holds the drawing data for a danmaku's user avatar, fans group name and fans group badge, plus a
 * fixed draw type of 2002. The avatar and badge are ImageData, the name is TextData, and all three
 * start as null until their setters run. Every accessor except getFansGroupNameData first asks the
 * static `__fixer_ly06__` hook. When the hook returns a non-null result, that result replaces the
 * normal behaviour: setters skip the assignment and getters return the hook's value.
 */
package com.alvabex.danmaku.fans;

import com.alvabex.common.meteor.data.DanmakuData;
import com.alvabex.common.meteor.render.image.ImageData;
import com.alvabex.common.meteor.render.text.TextData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 弹幕的用户头像、粉丝团名称与粉丝团徽章绘制数据.
 * 继承于 Meteor 的弹幕数据基类 DanmakuData.
 */
public final class DanmakuUserDrawData extends DanmakuData {
    /**
     * Static hook shared by every instance; while it is null, each accessor reads or writes its
     * field directly.
     */
    private static volatile IFixer __fixer_ly06__;
    private ImageData avatarData;
    private TextData fansGroupNameData;
    private ImageData fansGroupBadgeData;
    /**
     * Nothing in this class reassigns this value, so getDrawType returns 2002 unless the hook
     * answers.
     */
    private int drawType = 2002;

    public final void setAvatarData(ImageData bitmapData) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null hook result means the call was handled, and the field keeps its previous
        // value.
        if (iFixer == null || iFixer.fix("setAvatarData", "(Lcom/alvabex/common/meteor/render/draw/bitmap/BitmapData;)V", this, new Object[]{bitmapData}) == null) {
            this.avatarData = bitmapData;
        }
    }

    public final void setFansGroupNameData(TextData textData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setFansGroupNameData", "(Lcom/alvabex/common/meteor/render/draw/text/TextData;)V", this, new Object[]{textData}) == null) {
            this.fansGroupNameData = textData;
        }
    }

    public final void setFansGroupBadgeData(ImageData bitmapData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setFansGroupBadgeData", "(Lcom/alvabex/common/meteor/render/draw/bitmap/BitmapData;)V", this, new Object[]{bitmapData}) == null) {
            this.fansGroupBadgeData = bitmapData;
        }
    }

    @Override
    public int getDrawType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDrawType", "()I", this, new Object[0]);
            if (fix != null) {
                // The hook's value is unboxed as an Integer; any other type throws
                // ClassCastException here.
                return ((Integer) fix.value).intValue();
            }
        }
        return this.drawType;
    }

    public final ImageData getAvatarData() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAvatarData", "()Lcom/alvabex/common/meteor/render/draw/bitmap/BitmapData;", this, new Object[0]);
            if (fix != null) {
                return (ImageData) fix.value;
            }
        }
        return this.avatarData;
    }

    public final ImageData getFansGroupBadgeData() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getFansGroupBadgeData", "()Lcom/alvabex/common/meteor/render/draw/bitmap/BitmapData;", this, new Object[0]);
            if (fix != null) {
                return (ImageData) fix.value;
            }
        }
        return this.fansGroupBadgeData;
    }

    public final TextData getFansGroupNameData() {
        // Unlike the other accessors, this one never consults the hook.
        return fansGroupNameData;
    }
}
