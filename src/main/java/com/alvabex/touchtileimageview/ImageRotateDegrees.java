package com.alvabex.touchtileimageview;

/**
 * Rotation of the shown image, in steps of a quarter turn.
 */
public enum ImageRotateDegrees {
    ZERO(0), NINETY(90), ONE_HUNDRED_EIGHTY(180), TWO_HUNDRED_SEVENTY(270);

    private final int degrees;

    ImageRotateDegrees(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }

    /** True for a quarter or three-quarter turn, where the image's width and height swap. */
    public boolean isSideways() {
        return degrees == 90 || degrees == 270;
    }
}
