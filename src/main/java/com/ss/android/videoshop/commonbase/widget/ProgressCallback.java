/*
 * Callback for index, page and seek progress changes, the last with finish, source and limit
 * details.
 */
package com.ss.android.videoshop.commonbase.widget;

public interface ProgressCallback {
    void onIndexChanged(int position);
    void onSeekProgress(float progress, boolean isFinished, boolean fromUser, float horizontalLimit, float verticalLimit);
    void onPageChanged(int index);
}
