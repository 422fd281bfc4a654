package com.bytedance.ug.sdk.share.api.spi;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.bytedance.ug.sdk.share.api.b.TokenDialog;

/**
 * Manages token-related share flow state.
 */
public interface ShareTokenManager {
    /**
     * Checks the token for the given activity.
     */
    boolean checkToken(Activity activity);

    /**
     * Checks the given token info for the given activity.
     */
    boolean checkToken(Activity activity, TokenInfoBean tokenInfoBean);

    /**
     * The dialog methods accept any TokenDialog, for example one made by
     * ShareComponentFactory.createTokenDialog.
     */
    boolean isDialogShowing(TokenDialog dialog);

    void showTokenDialog(TokenDialog dialog, TokenInfoBean tokenInfoBean);

    void setupTokenDialog(TokenDialog dialog, TokenInfoBean tokenInfoBean);

    /**
     * Reports token status.
     */
    void reportResult(boolean success, String eventName, String errorMessage);

    /**
     * Checks only for the presence of a token for the activity.
     */
    boolean hasToken(Activity activity);
}
