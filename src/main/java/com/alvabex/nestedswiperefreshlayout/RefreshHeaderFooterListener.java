package com.alvabex.nestedswiperefreshlayout;

/**
 * Drives a refresh header or load-more footer view: how far it is pulled out, when its loading
 * animation runs, and the error it shows.
 */
public interface RefreshHeaderFooterListener {
    void beginAnimation();

    void setPercent(float percent);

    /** How many pixels of the view are pulled into sight. */
    void setOffset(int offset);

    void endAnimation();

    void reset();

    void setErrorText(String errorText);
}
