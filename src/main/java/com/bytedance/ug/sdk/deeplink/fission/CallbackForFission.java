package com.bytedance.ug.sdk.deeplink.fission;

/** The host's side of invitation (fission) sharing: its token, the API base, and the results. */
public interface CallbackForFission {
    String getAccessToken();

    String getRequestBaseUrlForFission();

    void onResultForInvitationCode(boolean success, String errorMessage, String invitationCode);

    void onResultForCheckFission(boolean success, String errorMessage, String extra);
}
