/*
 * Carries a final id and a mutable video watch count, annotated as Mappable in the article mapping
 * space with id as PrimaryKey and the count under MappableKey video_watch_count. equals and
 * hashCode both use the two fields, and every method first defers to the shared fixer when it
 * returns non-null.
 */
package com.alvabex.framework.entity.feed;

import com.alvabex.vmmapping.annotation.Mappable;
import com.alvabex.vmmapping.annotation.MappableKey;
import com.alvabex.vmmapping.annotation.PrimaryKey;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

@Mappable(mappingSpaces = {"article"})
public final class UpdateVideoWatchCountEvent {
    private static volatile IFixer __fixer_ly06__;
    @PrimaryKey
    public final long id;
    // Because equals and hashCode read this mutable field, changing it while the object is a key
    // in a hash-based collection leaves the object filed under its old hash, where lookups no
    // longer find it.
    @MappableKey("video_watch_count")
    public long videoWatchCount;

    public UpdateVideoWatchCountEvent(long id, long videoWatchCount) {
        this.id = id;
        this.videoWatchCount = videoWatchCount;
    }

    public boolean equals(Object obj) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateVideoWatchCountEvent)) {
            return false;
        }
        UpdateVideoWatchCountEvent updateVideoWatchCountEvent = (UpdateVideoWatchCountEvent) obj;
        return this.id == updateVideoWatchCountEvent.id && this.videoWatchCount == updateVideoWatchCountEvent.videoWatchCount;
    }

    public int hashCode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("hashCode", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        long idValue = this.id;
        long watchCount = this.videoWatchCount;
        // Folds each long into an int by XORing its halves, then computes hash(id)*31 +
        // hash(count); e.g. id 5 and count 100 give 5*31+100 = 255.
        return (((int) (idValue ^ (idValue >>> 32))) * 31) + ((int) (watchCount ^ (watchCount >>> 32)));
    }

    public String toString() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return "UpdateVideoWatchCountEvent(id=" + this.id + ", videoWatchCount=" + this.videoWatchCount + ")";
    }
}
