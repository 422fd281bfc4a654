/*
 * Holds one ad scene's settings copied from its protobuf form: an open flag, ad type, skip type,
 * ad info entries and insert times. It also holds a local hasMidShown flag that the message never
 * sets. parseFromPb fills the message-backed fields, and the getters and the setter read or write
 * them. Each of these methods first routes through the static fixer hook, which may supply the
 * result or handle the call instead.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AdScene {
    

    private static volatile IFixer __fixer_ly06__;
    /**
     * Boxed types, so these can be null, for instance before parseFromPb has run.
     */
    private Boolean open;
    private Integer adType;
    private Integer skipAdType;
    /**
     * The arrays are stored by reference from the message, not copied, so the getters return the
     * message's own arrays.
     */
    private LvideoCommon.AdInfo[] adInfoList;
    private long[] insertTimeList;
    /**
     * Set only through setHasMidShown; parseFromPb leaves it untouched, so a reparse keeps the
     * shown state.
     */
    private boolean hasMidShown;

    public final Boolean getOpen() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (Boolean) ((fixer == null || (result = fixer.fix("getOpen", "()Ljava/lang/Boolean;", this, new Object[0])) == null) ? this.open : result.value);
    }

    public final void parseFromPb(LvideoCommon.AdScene adScene) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || (fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$AdScene;)V", this, new Object[]{adScene})) == null) {
            // A null message leaves every field as it was.
            if (!(adScene == null)) {
                this.open = adScene.open;
                this.adType = adScene.adType;
                this.skipAdType = adScene.skipAdType;
                this.adInfoList = adScene.adInfoList;
                this.insertTimeList = adScene.insertTimeList;
            }
        }
    }

    public final void setHasMidShown(boolean hasShown) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || (fixer.fix("setHasMidShown", "(Z)V", this, new Object[]{Boolean.valueOf(hasShown)})) == null) {
            this.hasMidShown = hasShown;
        }
    }

    public final Integer getAdType() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (Integer) ((fixer == null || (result = fixer.fix("getAdType", "()Ljava/lang/Integer;", this, new Object[0])) == null) ? this.adType : result.value);
    }

    public final LvideoCommon.AdInfo[] getAdInfoList() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (LvideoCommon.AdInfo[]) ((fixer == null || (result = fixer.fix("getAdInfoList", "()[Lcom/alvabex/longvideo/entity/pb/LvideoCommon$AdInfo;", this, new Object[0])) == null) ? this.adInfoList : result.value);
    }

    public final long[] getInsertTimeList() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (long[]) ((fixer == null || (result = fixer.fix("getInsertTimeList", "()[J", this, new Object[0])) == null) ? this.insertTimeList : result.value);
    }

    public final boolean getHasMidShown() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        // The hook's value must be a Boolean, since it is unboxed to the primitive return type.
        return (fixer == null || (result = fixer.fix("getHasMidShown", "()Z", this, new Object[0])) == null) ? this.hasMidShown : (Boolean) result.value;
    }
}
