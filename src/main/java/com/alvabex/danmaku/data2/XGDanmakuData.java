/*
 * Holds one danmaku item's data for drawing and digg handling: ids of the item, its user and
 * device, a score, a source type, the text, the author's avatar, name and tag, user info and a
 * DiggData, plus fixed draw and scroll types. Nearly every accessor first checks the static fixer
 * slot. When that slot is set and its fix call returns a non-null result, the result's value is
 * returned in place of the field, or the field write is skipped. With the slot null, each accessor
 * is a plain field read or write. Several method pairs, such as getId and getDanmakuId, share one
 * field.
 */
package com.alvabex.danmaku.data2;

import com.alvabex.common.meteor.data.DanmakuData;
import com.alvabex.common.meteor.render.image.ImageData;
import com.alvabex.common.meteor.render.text.TextData;
import com.alvabex.danmaku.data.DanmakuItem;
import com.alvabex.danmaku.digg.DanmakuDiggable;
import com.alvabex.danmaku.digg.DiggData;
import com.alvabex.danmaku.pb.UserInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class XGDanmakuData extends DanmakuData implements DanmakuItem, DanmakuDiggable {
    /**
     * Shared by every instance. Each accessor copies it into a local once, so the null check and
     * the fix call in one method use the same value even if the slot is reassigned meanwhile.
     * While it is null, all accessors act directly on the fields.
     */
    private static volatile IFixer __fixer_ly06__;
    private ImageData authorAvatar;
    private TextData authorName;
    private TextData authorTag;
    /**
     * Written by both setDiggData and setDanmakuDiggData and read by getDanmakuDiggData. Being
     * public, it can also be read or written directly without going through the fixer.
     */
    public DiggData diggData;
    /**
     * Shared by setDiggStyle and the DanmakuDiggable style pair, so whichever setter runs last
     * decides what getDanmakuDiggStyle returns.
     */
    public int diggStyle;
    public long deviceId;
    /**
     * Private, so it is reachable only through setFake and isFake.
     */
    private boolean fake;
    public long id;
    public double score;
    public int sourceType;
    public TextData textData;
    /**
     * Written through the fixer-checked setUserInfo but read back by getUserInfo with no fixer
     * check.
     */
    private UserInfo userInfo;
    public long userId;
    /**
     * Nothing in this class reassigns this default, so getDrawType reports 2004 unless a fixer
     * result overrides it.
     */
    private int drawType = 2004;
    /**
     * Likewise never reassigned here, so getScrollType reports 1001 unless the fixer answers
     * instead.
     */
    private int scrollType = 1001;
    /**
     * Both tag colors start at -1 and change only through their setters.
     */
    private int authorTagStartColor = -1;
    private int authorTagEndColor = -1;

    @Override
    public long getDanmakuId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // The fixer is asked with the method name and its JVM descriptor. A non-null result wins,
        // and its value must be a Long because it is cast and unboxed. For example, with the slot
        // null or fix returning null, the result is this.id.
        return (iFixer == null || (fix = iFixer.fix("getDanmakuId", "()J", this, new Object[0])) == null) ? this.id : ((Long) fix.value).longValue();
    }

    @Override
    public long getDanmakuUserId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getDanmakuUserId", "()J", this, new Object[0])) == null) ? this.userId : ((Long) fix.value).longValue();
    }

    @Override
    public long getDanmakuDeviceId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getDanmakuDeviceId", "()J", this, new Object[0])) == null) ? this.deviceId : ((Long) fix.value).longValue();
    }

    @Override
    public int getDrawType() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getDrawType", "()I", this, new Object[0])) == null) ? this.drawType : ((Integer) fix.value).intValue();
    }

    @Override
    public double getDanmakuScore() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getDanmakuScore", "()D", this, new Object[0])) == null) ? this.score : ((Double) fix.value).doubleValue();
    }

    @Override
    public int getScrollType() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getScrollType", "()I", this, new Object[0])) == null) ? this.scrollType : ((Integer) fix.value).intValue();
    }

    @Override
    public boolean isFake() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("isFake", "()Z", this, new Object[0])) == null) ? this.fake : ((Boolean) fix.value).booleanValue();
    }

    @Override
    public int getSource() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getSource", "()I", this, new Object[0])) == null) ? this.sourceType : ((Integer) fix.value).intValue();
    }

    public final void setId(long id) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null fix result leaves this.id unchanged. Every setter in the class follows this
        // same pattern.
        if (iFixer == null || iFixer.fix("setId", "(J)V", this, new Object[]{Long.valueOf(id)}) == null) {
            this.id = id;
        }
    }

    /**
     * Reads the same field as getDanmakuId but under its own fixer key, so the fixer may answer
     * the two differently.
     */
    public final long getId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getId", "()J", this, new Object[0])) == null) ? this.id : ((Long) fix.value).longValue();
    }

    public final void setUserId(long userId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUserId", "(J)V", this, new Object[]{Long.valueOf(userId)}) == null) {
            this.userId = userId;
        }
    }

    public final long getUserId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getUserId", "()J", this, new Object[0])) == null) ? this.userId : ((Long) fix.value).longValue();
    }

    public final void setDeviceId(long deviceId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDeviceId", "(J)V", this, new Object[]{Long.valueOf(deviceId)}) == null) {
            this.deviceId = deviceId;
        }
    }

    public final long getDeviceId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getDeviceId", "()J", this, new Object[0])) == null) ? this.deviceId : ((Long) fix.value).longValue();
    }

    public final void setScore(double score) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setScore", "(D)V", this, new Object[]{Double.valueOf(score)}) == null) {
            this.score = score;
        }
    }

    public final void setFake(boolean fake) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setFake", "(Z)V", this, new Object[]{Boolean.valueOf(fake)}) == null) {
            this.fake = fake;
        }
    }

    public final void setSourceType(int sourceType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSourceType", "(I)V", this, new Object[]{Integer.valueOf(sourceType)}) == null) {
            this.sourceType = sourceType;
        }
    }

    public final void setAuthorTagStartColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAuthorTagStartColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            this.authorTagStartColor = color;
        }
    }

    public final void setAuthorTagEndColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAuthorTagEndColor", "(I)V", this, new Object[]{Integer.valueOf(color)}) == null) {
            this.authorTagEndColor = color;
        }
    }

    public final ImageData getAuthorAvatar() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getAuthorAvatar", "()Lcom/alvabex/common/meteor/render/draw/bitmap/BitmapData;", this, new Object[0])) == null) ? this.authorAvatar : (ImageData) fix.value;
    }

    public final void setAuthorAvatar(ImageData imageData) {
        IFixer iFixer = __fixer_ly06__;
        // As with the other reference setters, a null argument is passed to the fixer and then
        // stored as given.
        if (iFixer == null || iFixer.fix("setAuthorAvatar", "(Lcom/alvabex/common/meteor/render/draw/bitmap/BitmapData;)V", this, new Object[]{imageData}) == null) {
            this.authorAvatar = imageData;
        }
    }

    public final void setAuthorName(TextData textData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAuthorName", "(Lcom/alvabex/common/meteor/render/draw/text/TextData;)V", this, new Object[]{textData}) == null) {
            this.authorName = textData;
        }
    }

    public final void setAuthorTag(TextData textData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAuthorTag", "(Lcom/alvabex/common/meteor/render/draw/text/TextData;)V", this, new Object[]{textData}) == null) {
            this.authorTag = textData;
        }
    }

    public final void setUserInfo(UserInfo userInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUserInfo", "(Lcom/alvabex/danmaku/pb/UserInfo;)V", this, new Object[]{userInfo}) == null) {
            this.userInfo = userInfo;
        }
    }

    public final void setDiggData(DiggData diggData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDiggData", "(Lcom/alvabex/danmaku/draw/digg/DiggData;)V", this, new Object[]{diggData}) == null) {
            this.diggData = diggData;
        }
    }

    @Override
    public int getDanmakuDiggStyle() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getDanmakuDiggStyle", "()I", this, new Object[0])) == null) ? this.diggStyle : ((Integer) fix.value).intValue();
    }

    /**
     * Writes diggStyle, the same field setDiggStyle writes.
     */
    @Override
    public void setDanmakuDiggStyle(int style) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDanmakuDiggStyle", "(I)V", this, new Object[]{Integer.valueOf(style)}) == null) {
            this.diggStyle = style;
        }
    }

    public final void setDiggStyle(int style) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDiggStyle", "(I)V", this, new Object[]{Integer.valueOf(style)}) == null) {
            this.diggStyle = style;
        }
    }

    @Override
    public DiggData getDanmakuDiggData() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Returns whatever setDiggData or setDanmakuDiggData stored last, unless a fixer result
        // supplies a different DiggData.
        return (iFixer == null || (fix = iFixer.fix("getDanmakuDiggData", "()Lcom/alvabex/danmaku/draw/digg/DiggData;", this, new Object[0])) == null) ? this.diggData : (DiggData) fix.value;
    }

    @Override
    public void setDanmakuDiggData(DiggData diggData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDanmakuDiggData", "(Lcom/alvabex/danmaku/draw/digg/DiggData;)V", this, new Object[]{diggData}) == null) {
            this.diggData = diggData;
        }
    }

    public final TextData getTextData() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getTextData", "()Lcom/alvabex/common/meteor/render/draw/text/TextData;", this, new Object[0])) == null) ? this.textData : (TextData) fix.value;
    }

    public final void setTextData(TextData textData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTextData", "(Lcom/alvabex/common/meteor/render/draw/text/TextData;)V", this, new Object[]{textData}) == null) {
            this.textData = textData;
        }
    }

    /**
     * Unlike most getters here, these three read their fields directly and never check the fixer.
     * So if the fixer intercepts setAuthorName, for example, this getter still returns the old
     * value.
     */
    public final TextData getAuthorName() {
        return authorName;
    }

    public final TextData getAuthorTag() {
        return authorTag;
    }

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Only textData appears in the text. A null textData prints as textData=null because of
        // string concatenation.
        return (iFixer == null || (fix = iFixer.fix("toString", "()Ljava/lang/String;", this, new Object[0])) == null) ? "XGDanmakuData(textData=" + this.textData + ")" : (String) fix.value;
    }
}
