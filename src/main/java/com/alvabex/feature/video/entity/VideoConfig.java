/*
 * Per-video configuration holding an id, a key, an optional activity entry and a list of filter
 * words. As in the other entity classes, each method defers to the static __fixer_ly06__ hook when
 * its fix call returns non-null, and otherwise reads or writes the field directly.
 */
package com.alvabex.feature.video.entity;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public final class VideoConfig {
    private static volatile IFixer __fixer_ly06__;
    private XiGuaActivities mXiGuaActivities;
    /**
     * Created empty and never reassigned; getFilterWords hands out this same list, so callers fill
     * it in place.
     */
    private final List<FilterWord2> mFilterWords = new ArrayList();
    private String mKey;
    private long mVideoId;

    public final List<FilterWord2> getFilterWords() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getFilterWords", "()Ljava/util/List;", this, new Object[0])) == null) ? this.mFilterWords : (List) fix.value;
    }

    public final void setVideoId(long videoId) {
        IFixer iFixer = __fixer_ly06__;
        // A hook intercepts this setter under the key setId, not setVideoId.
        if (iFixer == null || iFixer.fix("setId", "(J)V", this, new Object[]{Long.valueOf(videoId)}) == null) {
            this.mVideoId = videoId;
        }
    }

    public final void setXiGuaActivities(XiGuaActivities xiGuaActivities) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setXiGuaActivities", "(Lcom/alvabex/feature/video/entity/XiGuaActivities;)V", this, new Object[]{xiGuaActivities}) == null) {
            this.mXiGuaActivities = xiGuaActivities;
        }
    }

    public final void setKey(String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setKey", "(Ljava/lang/String;)V", this, new Object[]{key}) == null) {
            this.mKey = key;
        }
    }
}
