/*
 * Immutable value object for one seek-thumbnail progress snapshot. It records whether a thumbnail
 * may show or has shown, the download outcome and timing, buffering and pre-seek loading state,
 * seek timings and a thumbnail version. All eleven fields are final and set only by the
 * constructor. The getters, equals, hashCode and toString each give the static IFixer first chance
 * and otherwise use the fields. inBuffer, videoLoadingBeforeSeek, lastSeekInterval and
 * thumbLoadingTime have no getter and show up only through equality, hashing and toString.
 * Equality and hashing cover all eleven fields, so two snapshots compare equal only when every
 * value matches.
 */
package com.alvabex.feature.video.player.layer.progress;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ThumbProgressInfo {
    private static volatile IFixer __fixer_ly06__;
    private final boolean canShowThumb;
    private final boolean downloadSuccess;
    private final long downloadTime;
    private final boolean downloadedWhileSeeking;
    private final boolean hasBeenShown;
    private final boolean inBuffer;
    private final long lastSeekInterval;
    private final long seekTime;
    private final long thumbLoadingTime;
    private final int thumbVersion;
    private final boolean videoLoadingBeforeSeek;

    /**
     * Argument order is six booleans, then thumbVersion, then four longs. It differs from the
     * field declaration order, so callers must follow this signature, not the field list.
     */
    public ThumbProgressInfo(boolean canShowThumb, boolean hasBeenShown, boolean downloadSuccess, boolean downloadedWhileSeeking, boolean inBuffer, boolean videoLoadingBeforeSeek, int thumbVersion, long downloadTime, long lastSeekInterval, long thumbLoadingTime, long seekTime) {
        this.canShowThumb = canShowThumb;
        this.hasBeenShown = hasBeenShown;
        this.downloadSuccess = downloadSuccess;
        this.downloadedWhileSeeking = downloadedWhileSeeking;
        this.inBuffer = inBuffer;
        this.videoLoadingBeforeSeek = videoLoadingBeforeSeek;
        this.thumbVersion = thumbVersion;
        this.downloadTime = downloadTime;
        this.lastSeekInterval = lastSeekInterval;
        this.thumbLoadingTime = thumbLoadingTime;
        this.seekTime = seekTime;
    }

    public final boolean getCanShowThumb() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getCanShowThumb", "()Z", this, new Object[0])) == null) ? this.canShowThumb : ((Boolean) result.value).booleanValue();
    }

    public final boolean getHasBeenShown() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getHasBeenShown", "()Z", this, new Object[0])) == null) ? this.hasBeenShown : ((Boolean) result.value).booleanValue();
    }

    public final long getDownloadTime() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getDownloadTime", "()J", this, new Object[0])) == null) ? this.downloadTime : ((Long) result.value).longValue();
    }

    public final long getSeekTime() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getSeekTime", "()J", this, new Object[0])) == null) ? this.seekTime : ((Long) result.value).longValue();
    }

    public final boolean isDownloadSuccess() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("isDownloadSuccess", "()Z", this, new Object[0])) == null) ? this.downloadSuccess : ((Boolean) result.value).booleanValue();
    }

    public final boolean isDownloadedWhileSeeking() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("isDownloadedWhileSeeking", "()Z", this, new Object[0])) == null) ? this.downloadedWhileSeeking : ((Boolean) result.value).booleanValue();
    }

    public final int getThumbVersion() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("getThumbVersion", "()I", this, new Object[0])) == null) ? this.thumbVersion : ((Integer) result.value).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        ThumbProgressInfo other;
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj})) == null) {
            if (this == obj) {
                return true;
            }
            // Every field is compared with ==, which is exact for the booleans, the int and the
            // longs. Any mismatch, or an argument that is null or not a ThumbProgressInfo, yields
            // false.
            if (!(obj instanceof ThumbProgressInfo) || this.canShowThumb != (other = (ThumbProgressInfo) obj).canShowThumb || this.hasBeenShown != other.hasBeenShown || this.downloadSuccess != other.downloadSuccess || this.downloadedWhileSeeking != other.downloadedWhileSeeking || this.inBuffer != other.inBuffer || this.videoLoadingBeforeSeek != other.videoLoadingBeforeSeek || this.thumbVersion != other.thumbVersion || this.downloadTime != other.downloadTime || this.lastSeekInterval != other.lastSeekInterval || this.thumbLoadingTime != other.thumbLoadingTime || this.seekTime != other.seekTime) {
                return false;
            }
            return true;
        }
        // The fixer's Boolean replaces the field comparison entirely.
        return ((Boolean) result.value).booleanValue();
    }

    @Override
    public int hashCode() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("hashCode", "()I", this, new Object[0])) != null) {
            return ((Integer) result.value).intValue();
        }
        // Standard 31-multiplier fold over the same eleven fields equals uses, so equal objects
        // get equal hashes. Booleans contribute 1 or 0 and the int contributes itself, and int
        // overflow simply wraps.
        int hash = this.canShowThumb ? 1 : 0;
        hash = (hash * 31) + (this.hasBeenShown ? 1 : 0);
        hash = (hash * 31) + (this.downloadSuccess ? 1 : 0);
        hash = (hash * 31) + (this.downloadedWhileSeeking ? 1 : 0);
        hash = (hash * 31) + (this.inBuffer ? 1 : 0);
        hash = (hash * 31) + (this.videoLoadingBeforeSeek ? 1 : 0);
        hash = (hash * 31) + this.thumbVersion;
        // Each long is folded to an int by XORing its high and low 32 bits. Example: downloadTime
        // 4294967298 has high half 1 and low half 2, giving 3.
        hash = (hash * 31) + ((int) (this.downloadTime ^ (this.downloadTime >>> 32)));
        hash = (hash * 31) + ((int) (this.lastSeekInterval ^ (this.lastSeekInterval >>> 32)));
        hash = (hash * 31) + ((int) (this.thumbLoadingTime ^ (this.thumbLoadingTime >>> 32)));
        return (hash * 31) + ((int) (this.seekTime ^ (this.seekTime >>> 32)));
    }

    @Override
    public String toString() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("toString", "()Ljava/lang/String;", this, new Object[0])) != null) {
            return (String) result.value;
        }
        // Prints all eleven fields in the same order as the constructor arguments.
        return "ProgressEventObject(canShowThumb=" + this.canShowThumb + ", hasBeenShown=" + this.hasBeenShown + ", isDownloadSuccess=" + this.downloadSuccess + ", isDownloadedWhileSeeking=" + this.downloadedWhileSeeking + ", isInBuffer=" + this.inBuffer + ", isVideoLoadingBeforeSeek=" + this.videoLoadingBeforeSeek + ", thumbVersion=" + this.thumbVersion + ", downloadTime=" + this.downloadTime + ", lastSeekInterval=" + this.lastSeekInterval + ", thumbLoadingTime=" + this.thumbLoadingTime + ", seekTime=" + this.seekTime + ")";
    }
}
