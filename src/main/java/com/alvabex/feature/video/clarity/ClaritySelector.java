/*
 * Declares an empty clarity selector type, a nested empty listener interface and a default
 * implementation. Every method of DefaultClaritySelector except onClarityChanged first consults
 * the static __fixer_ly06__ field and returns the cast value of a non-null result. Otherwise each
 * of these methods returns a fixed fallback: false, null, an empty string or 0. onClarityChanged
 * does nothing, so the default implementation keeps no state between calls, and its answers never
 * depend on earlier calls.
 */
package com.alvabex.feature.video.clarity;

import android.util.SparseArray;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

public interface ClaritySelector {

    /**
     * Empty interface whose only use in this code is as the listener parameter type of
     * getPreloadVideoInfo.
     */
    interface OnSetListLowVideoSize {
    }

    class DefaultClaritySelector implements ClaritySelector {
        private static volatile IFixer __fixer_ly06__;

        public void onClarityChanged(int clarity) {
        }

        /**
         * Without a fix result, auto mode is always reported as off.
         */
        public boolean isAutoMode() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult r = fixer.fix("isAutoMode", "()Z", this, new Object[0]);
                if (r != null) {
                    return (Boolean) r.value;
                }
            }
            return false;
        }

        /**
         * Without a fix result, no entry is picked from the array, so callers receive null for any
         * input, including an empty array.
         */
        public VideoInfo getVideoInfoWithClarity(SparseArray<VideoInfo> videoInfoList) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult r = fixer.fix("getVideoInfoWithClarity",
                        "(Landroid/util/SparseArray;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, new Object[]{videoInfoList});
                if (r != null) {
                    return (VideoInfo) r.value;
                }
            }
            return null;
        }

        /**
         * Without a fix result, null is returned even when the list holds definitions.
         */
        public String getDefaultDefinition(SparseArray<String> videoList) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult r = fixer.fix("getDefaultDefinition", "(Landroid/util/SparseArray;)Ljava/lang/String;",
                        this, new Object[]{videoList});
                if (r != null) {
                    return (String) r.value;
                }
            }
            return null;
        }

        public String getUserSelectClarity() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult r = fixer.fix("getUserSelectClarity", "()Ljava/lang/String;", this, new Object[0]);
                if (r != null) {
                    return (String) r.value;
                }
            }
            // Falls back to an empty string rather than null, unlike the VideoInfo and definition
            // lookups in this class.
            return "";
        }

        public VideoInfo findSuiteVideoInfo(VideoRef videoRef) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult r = fixer.fix("findSuiteVideoInfo",
                        "(Lcom/ss/ttvideoengine/model/VideoRef;)Lcom/ss/ttvideoengine/model/VideoInfo;", this,
                        new Object[]{videoRef});
                if (r != null) {
                    return (VideoInfo) r.value;
                }
            }
            return null;
        }

        /**
         * Reuses the fix name findSuiteVideoInfo; the two lookups are distinguished only by their
         * descriptor strings, which take VideoRef in one and SparseArray here.
         */
        public VideoInfo findSuiteVideoInfoByArray(SparseArray<VideoInfo> videoRef) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult r = fixer.fix("findSuiteVideoInfo",
                        "(Landroid/util/SparseArray;)Lcom/ss/ttvideoengine/model/VideoInfo;", this, new Object[]{videoRef});
                if (r != null) {
                    return (VideoInfo) r.value;
                }
            }
            return null;
        }

      public VideoInfo getPreloadVideoInfo(VideoRef videoRef, boolean tcp, boolean play, boolean onlyVid, OnSetListLowVideoSize listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
          FixerResult r = fixer.fix("getPreloadVideoInfo",
                  "(Lcom/ss/ttvideoengine/model/VideoRef;ZZZLcom/alvabex/feature/video/clarity/IClarityManager$OnSetListLowVideoSize;)Lcom/ss/ttvideoengine/model/VideoInfo;",
                  this, new Object[]{videoRef, tcp, play, onlyVid, listener});
          if (r != null) {
            return (VideoInfo) r.value;
          }
        }
        return null;
      }

      /**
       * Returns 0 for any definition string, including null, when no fix result is supplied.
       */
      public int getClarity(String definition) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
          FixerResult r = fixer.fix("getClarity", "(Ljava/lang/String;)I", this, new Object[]{definition});
          if (r != null) {
            return (Integer) r.value;
          }
        }
        return 0;
      }
    }
}
