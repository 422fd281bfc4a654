/*
 * Callback with one method, which receives an ImSticker.
 */
package com.alvabex.emoticon.protocol;

public interface StickerClickCallback {
    void onStickerClick(ImSticker imSticker);
}
