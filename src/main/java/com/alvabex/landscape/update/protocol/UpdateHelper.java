package com.alvabex.landscape.update.protocol;

public interface UpdateHelper {

    void setSilentMode(boolean enabled);

    /**
     * Progress arrives as a current/total pair of byte counts rather than a percentage.
     */
    void onProgress(int current, int total);

    void onResult(int optionCode, String toastStr, boolean errored);

}
