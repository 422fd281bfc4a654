package com.alvabex.touchtileimageview.drawable;

/**
 * The area of the image (in image pixels, on tile edges) to decode, and the scale to decode at.
 */
final class DecodeInfo {
    final int left;
    final int top;
    final int right;
    final int bottom;
    final int scale;

    DecodeInfo(int left, int top, int right, int bottom, int scale) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
    }
}
