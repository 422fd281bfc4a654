package com.alvabex.imageview.protocol;

import android.app.Activity;
import android.view.ViewGroup;

import com.alvabex.image.Image;

import org.json.JSONObject;

/**
 * Extra controls a caller lays over the image preview (for example a collect button), and the
 * preview's events they follow: the image shown, the save button and the save's outcome.
 */
public interface AdditionalViewCallback {
    int bottomBarHeight();

    ViewWrapper getAdditionalView(Activity activity, ViewGroup container);

    void onImageChange(Image image);

    void onSaveButtonClick(JSONObject jsonObj);

    /** Returns true when the callback showed its own toast for the save, so the preview shows none. */
    boolean onSaveSuccessToast(boolean success);

    void onSaveResult(boolean success, JSONObject jsonObj);
}
