/*
 * The single callback that share panels and dialogs take, whose onDismiss reports dismissal.
 */
package com.alvabex.landscape.share.protocol;

public interface ShareCallback {

    void onDismiss();
}
