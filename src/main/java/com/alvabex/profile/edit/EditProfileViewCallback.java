package com.alvabex.profile.edit;

/**
 * What the quick profile view asks of the page that hosts it: finish, report the measured content
 * height, go full screen, or grow by an extra height.
 */
public interface EditProfileViewCallback {
    void onFinishPage();

    void onGetContentHeight(int height);

    void fullScreen();

    void resetOffset(int height);
}
