/*
 * Copies the index of each video-engine Resolution constant into a static int, so other code can
 * compare resolution indexes as plain numbers.
 */
package com.alvabex.feature.video.player.resolution;

import com.ss.ttvideoengine.Resolution;

public class ResolutionIndex {
    /**
     * Each value is read once when this class initializes and keeps whatever index the engine's
     * enum reports at that moment.
     */
    public static final int autoIndex = Resolution.Auto.getIndex();
    public static final int extremelyHighIndex = Resolution.ExtremelyHigh.getIndex();
    public static final int fourKIndex = Resolution.FourK.getIndex();
    public static final int hdrIndex = Resolution.HDR.getIndex();
    public static final int highIndex = Resolution.High.getIndex();
    public static final int standardIndex = Resolution.Standard.getIndex();
    public static final int superHighIndex = Resolution.SuperHigh.getIndex();
    public static final int twoKIndex = Resolution.TwoK.getIndex();
    public static final int undefinedIndex = Resolution.Undefine.getIndex();
}
