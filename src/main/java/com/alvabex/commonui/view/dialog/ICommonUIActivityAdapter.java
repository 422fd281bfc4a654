package com.alvabex.commonui.view.dialog;

/**
 * What the common dialogs ask of the activity they show over: keep it from entering
 * picture-in-picture while a dialog is up, and tell them when the screen turns.
 */
public interface ICommonUIActivityAdapter {
    void setDisallowEnterPictureInPicture(boolean disallow);

    void addOrientationCallBack(IOrientationChangedCallBack callBack);

    void removeOrientationCallBack(IOrientationChangedCallBack callBack);
}
