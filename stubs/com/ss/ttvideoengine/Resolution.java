// Stands in for the video engine SDK's Resolution: the clarity levels a video can be played at.
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine(-1, ""),
    Standard(0, "360p"),
    High(1, "480p"),
    SuperHigh(2, "720p"),
    ExtremelyHigh(3, "1080p"),
    FourK(4, "4k"),
    HDR(5, "hdr"),
    Auto(6, "auto"),
    TwoK(7, "2k");

    private final int index;
    private final String name;

    Resolution(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public static Resolution[] getAllResolutions() {
        return new Resolution[]{Standard, High, SuperHigh, ExtremelyHigh, TwoK, FourK, HDR};
    }

    public static Resolution valueOf(int index) {
        for (Resolution r : values()) {
            if (r.index == index) {
                return r;
            }
        }
        return Undefine;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The name of this clarity as the play info of that media type writes it. */
    public String toString(int type) {
        return name;
    }
}
