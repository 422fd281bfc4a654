package com.alvabex.touchtileimageview;

/**
 * Events of a TouchImageView's closing gestures.
 */
public interface TouchTileImageViewCallback {
    void onPullDownStart();

    /** The gesture asks to close; returns true when the host closes. */
    boolean onExit();

    /** The background's opacity for the image's current place, 0 to 1. */
    void onAlpha(float alpha);

    void onPullDownCancel();
}
