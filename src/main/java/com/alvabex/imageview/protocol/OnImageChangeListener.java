package com.alvabex.imageview.protocol;

/**
 * Handed by the preview to the extra view of an AdditionalViewCallback, tying the view to the
 * preview whose image changes it follows.
 */
public interface OnImageChangeListener {
}
