/*
 * Builds an ad-control entity from a protobuf message that holds up to four ad scenes: open,
 * before, mid and after. parseFromPb makes a fresh AdScene for each scene present in the message,
 * and AdScene.parseFromPb copies that scene's fields. Scenes absent from the message keep whatever
 * this object held before. Each method first offers the call to the static fixer hook; when the
 * hook is set and returns a non-null result, that result replaces the normal body, and getAdMid
 * returns the hook's value instead of the field.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AdControl {

    /**
     * Static hook shared by all instances; while it is null, every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    private AdScene adOpen;
    private AdScene adBefore;
    private AdScene adMid;
    private AdScene adAfter;


    public final AdScene getAdMid() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        // fix returns null when it does not take over the call, so adMid is returned; otherwise
        // result.value is cast to AdScene.
        return (AdScene) ((fixer == null || (result = fixer.fix("getAdMid", "()Lcom/alvabex/longvideo/entity/AdScene;", this, new Object[0])) == null) ? adMid : result.value);
    }

    public final void parseFromPb(LvideoCommon.AdControl adControl) {
        IFixer fixer = __fixer_ly06__;
        // A non-null result from fix means the hook handled parsing, and this object's fields are
        // left unchanged.
        if (fixer == null || (fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/LvideoCommon$AdControl;)V", this, new Object[]{adControl})) == null) {
            LvideoCommon.AdScene pbAdOpen;
            LvideoCommon.AdScene pbAdBefore;
            LvideoCommon.AdScene pbAdMid;
            LvideoCommon.AdScene pbAdAfter;
            // A null message or a missing scene skips that slot without clearing it, so reparsing
            // into a used instance can leave an older scene in place.
            if (adControl != null && (pbAdOpen = adControl.adOpen) != null) {
                adOpen = new AdScene();
                AdScene adScene = adOpen;
                if (adScene != null) {
                    adScene.parseFromPb(pbAdOpen);
                }
            }
            if (adControl != null && (pbAdBefore = adControl.adBefore) != null) {
                adBefore = new AdScene();
                AdScene adScene = adBefore;
                if (adScene != null) {
                    adScene.parseFromPb(pbAdBefore);
                }
            }
            if (adControl != null && (pbAdMid = adControl.adMid) != null) {
                adMid = new AdScene();
                AdScene adScene = adMid;
                if (adScene != null) {
                    adScene.parseFromPb(pbAdMid);
                }
            }
            if (adControl != null && (pbAdAfter = adControl.adAfter) != null) {
                adAfter = new AdScene();
                AdScene adScene = adAfter;
                if (adScene != null) {
                    adScene.parseFromPb(pbAdAfter);
                }
            }
        }
    }
}
