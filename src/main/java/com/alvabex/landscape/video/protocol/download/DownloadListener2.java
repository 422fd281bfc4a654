/*
 * Declares download callbacks for the start of a download and for episode selection; the selector
 * exposes a progress snapshot and accepts a new progress value. DownloadProgress is an immutable
 * gid and progress pair whose getters first consult the static fixer and otherwise return the
 * stored fields.
 */
package com.alvabex.landscape.video.protocol.download;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public interface DownloadListener2 {

    void onDownloadStart();

    void onEpisodeSelected(EpisodeSelector episodeSelector);

    interface EpisodeSelector {
        DownloadProgress getProgressInfo();

        void setProgress(int progress);
    }

    final class DownloadProgress {
        // Hotfix hook; a non-null result replaces the default behaviour.
        private static volatile IFixer __fixer_ly06__;
        private final long gid;

        private final int progress;

        /**
         * Both fields are final and set only here, so without a fixer the getters return exactly
         * these constructor values.
         */
        public DownloadProgress(long gid, int progress) {
            this.gid = gid;
            this.progress = progress;
        }

        public final long getGid() {
            // The volatile field is read once into a local, so the null check and the fix call use
            // the same fixer.
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("getGid", "()J", this, new Object[0]);
                if (result != null) {
                    // result.value must be a Long, or the cast throws ClassCastException.
                    return ((Long) result.value).longValue();
                }
            }
            return this.gid;
        }

        public final int getProgress() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("getProgress", "()I", this, new Object[0]);
                if (result != null) {
                    return ((Integer) result.value).intValue();
                }
            }
            return this.progress;
        }
    }

}
