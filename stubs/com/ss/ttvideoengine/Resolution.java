// Stands in for the video engine SDK's Resolution: the clarity levels a video can be played at.
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine(-1, "", ""),
    Standard(0, "360p", "360"),
    High(1, "480p", "480"),
    SuperHigh(2, "720p", "720"),
    ExtremelyHigh(3, "1080p", "1080"),
    FourK(4, "4k", "2160"),
    HDR(5, "hdr", "hdr"),
    Auto(6, "auto", "auto"),
    TwoK(7, "2k", "1440");

    private final int index;
    private final String name;
    private final String qualityDesc;
    public boolean enable = true;

    Resolution(int index, String name, String qualityDesc) {
        this.index = index;
        this.name = name;
        this.qualityDesc = qualityDesc;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getQualityDesc() {
        return qualityDesc;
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
