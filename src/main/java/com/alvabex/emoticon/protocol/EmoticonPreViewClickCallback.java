/*
 * Callback with one method, which takes an ImSticker; EmoticonPanelConfig holds one.
 */
package com.alvabex.emoticon.protocol;

public interface EmoticonPreViewClickCallback {
    void onPreViewClick(ImSticker imSticker);
}
