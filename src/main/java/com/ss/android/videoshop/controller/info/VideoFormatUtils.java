/*
 * Decides from a VideoModel whether seamless switching and real adaptive bitrate apply, and builds
 * short log strings from VideoInfo values. isSupportRealAbr builds on isSupportSeamlessSwitch,
 * which reads a bit from getVideoSegmentFormatFlag, and composeSelectedVideoInfoLog uses
 * isSupportRealAbr to choose its format. Every method first consults the static fixer hook and
 * returns its value when one is produced.
 */
package com.ss.android.videoshop.controller.info;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

public class VideoFormatUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Without a fixer result this yields 2 for true and 4 for false, that is, bit 1 or bit 2 set.
     */
    private static int getVideoSegmentFormatFlag(boolean enabled) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null) {
            return enabled ? 2 : 4;
        }
        FixerResult fix = iFixer.fix("getVideoSegmentFormatFlag", "(Z)I", null, new Object[]{Boolean.valueOf(enabled)});
        if (fix != null) {
            return ((Integer) fix.value).intValue();
        }
        return enabled ? 2 : 4;
    }

    /**
     * A null model gives false and a DASH source gives true. An MP4 source depends on
     * isSupportBash and the flag bit, and any other source gives false.
     */
    public static boolean isSupportSeamlessSwitch(VideoModel videoModel) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupportSeamlessSwitch", "(Lcom/ss/ttvideoengine/model/VideoModel;)Z", null, new Object[]{videoModel});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (videoModel == null) {
            return false;
        }
        if (videoModel.isDashSource()) {
            return true;
        }
        if (videoModel.isMp4Source()) {
            // Worked case: getVideoSegmentFormatFlag(false) is 4, and (4 >> 2) & 1 is 1, so
            // without a fixer the MP4 result equals supportBash. With true the flag would be 2,
            // whose bit 2 is 0, and the result would be false.
            boolean supportBash = videoModel.isSupportBash();
            // bit 2 of the segment format flag has to be set
            return ((getVideoSegmentFormatFlag(false) >> 2) & 1) == 1 && supportBash;
        }
        return false;
    }

    /**
     * True for a DASH source directly; otherwise it falls back to isSupportSeamlessSwitch, which
     * for a non-DASH model means an MP4 source with bash support.
     */
    public static boolean isSupportRealAbr(VideoModel videoModel) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupportRealAbr", "(Lcom/ss/ttvideoengine/model/VideoModel;)Z", null, new Object[]{videoModel});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (videoModel == null) {
            return false;
        }
        return videoModel.isDashSource() || isSupportSeamlessSwitch(videoModel);
    }

    /**
     * Returns null for null input. Otherwise the text has the form "S, size:A*B, definition:D",
     * where S is the string under key 8, A and B are the ints under keys 1 and 2, and D is the
     * string under key 7.
     */
    public static String getVideoInfoLog(VideoInfo videoInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoInfoLog", "(Lcom/ss/ttvideoengine/model/VideoInfo;)Ljava/lang/String;", null, new Object[]{videoInfo});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (videoInfo == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(videoInfo.getValueStr(8));
        sb.append(", size:");
        sb.append(videoInfo.getValueInt(1));
        sb.append("*");
        sb.append(videoInfo.getValueInt(2));
        sb.append(", definition:");
        sb.append(videoInfo.getValueStr(7));
        return sb.toString();
    }

    /**
     * Only videoInfo must be non-null. A null videoModel is accepted because isSupportRealAbr
     * returns false for it, and that selects the detailed form.
     */
    public static String composeSelectedVideoInfoLog(VideoModel videoModel, VideoInfo videoInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("composeSelectedVideoInfoLog", "(Lcom/ss/ttvideoengine/model/VideoModel;Lcom/ss/ttvideoengine/model/VideoInfo;)Ljava/lang/String;", null, new Object[]{videoModel, videoInfo});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (videoInfo == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The short form "[res:Auto]" is used only when the model supports real ABR and the
        // resolution is Auto. For example, a DASH model at Resolution.Auto gives "[res:Auto]",
        // while the same model at another resolution gives "[(res:R),(quality:Q),(br:N)]" from
        // keys 7, 32 and 3.
        if (!isSupportRealAbr(videoModel) || videoInfo.getResolution() != Resolution.Auto) {
            sb.append("[");
            String valueStr = videoInfo.getValueStr(7);
            String qualityDesc = videoInfo.getValueStr(32);
            int valueInt = videoInfo.getValueInt(3);
            sb.append("(res:");
            sb.append(valueStr);
            sb.append("),");
            sb.append("(quality:");
            sb.append(qualityDesc);
            sb.append("),");
            sb.append("(br:");
            sb.append(valueInt);
            sb.append(")");
            sb.append("]");
        } else {
            sb.append("[res:Auto]");
        }
        return sb.toString();
    }
}
