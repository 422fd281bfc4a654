package com.alvabex.landscape.update.protocol;

public interface UpdateHelper {

    void setSilentMode(boolean enabled);

    /**
     * Progress arrives as a total/current pair rather than a percentage.
     */
    void onProgress(int total, int current);

    void onResult(int optionCode, String toastStr, boolean errored);

}
