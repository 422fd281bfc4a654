/*
 * Copies an author's stats from a Common.AuthorInfo protobuf message into public fields, one to
 * one, after giving the static fixer hook the chance to handle the call instead.
 */
package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.Common;
import com.veldavia.builddependencies.fixer.IFixer;

public class AuthorInfo2 {

    private static volatile IFixer __fixer_ly06__;
    public boolean qualityAuthor;
    public String qualityAuthorDesc;
    public int newTipsCount;
    public long lastPublishTime;
    public String lastTitle;
    public long videoTotalCount;
    public long videoTotalPlayCount;
    public long videoTotalShareCount;
    public long videoSeriesCount;

    public void parseFromPb(Common.AuthorInfo authorInfo) {
        IFixer fixer = __fixer_ly06__;
        // A non-null result from the hook means it did the work, so the copy is skipped.
        if (fixer != null && fixer.fix("parseFromPb", "(Lcom/alvabex/longvideo/entity/pb/Common$AuthorInfo;)V", this, new Object[]{authorInfo}) != null) {
            return;
        }
        // A null message leaves every field at its previous value, which on a new object is false,
        // zero or null.
        if (authorInfo == null) {
            return;
        }
        // The message's isQualityAuthor maps to qualityAuthor; every other field keeps its name.
        this.qualityAuthor = authorInfo.isQualityAuthor;
        this.qualityAuthorDesc = authorInfo.qualityAuthorDesc;
        this.newTipsCount = authorInfo.newTipsCount;
        this.lastPublishTime = authorInfo.lastPublishTime;
        this.lastTitle = authorInfo.lastTitle;
        this.videoTotalCount = authorInfo.videoTotalCount;
        this.videoTotalPlayCount = authorInfo.videoTotalPlayCount;
        this.videoTotalShareCount = authorInfo.videoTotalShareCount;
        this.videoSeriesCount = authorInfo.videoSeriesCount;
    }
}
