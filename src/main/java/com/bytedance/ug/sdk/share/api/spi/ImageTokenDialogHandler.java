/*
 * Declares hooks to show an image token dialog for share content, and to check selected-media and
 * image tokens.
 */
package com.bytedance.ug.sdk.share.api.spi;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface ImageTokenDialogHandler {

    boolean showImageTokenDialog(Context context, ShareContent shareContent);

    void checkSelectedMediaToken(String userId);

    void checkImageToken();
}
