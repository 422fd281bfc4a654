/*
 * Callback with one no-argument method, passed to EmoticonBoardView2 through
 * setEmoticonTabCallBack.
 */
package com.alvabex.emoticon.protocol;

public interface EmoticonTabCallBack {
    void onTabSelected();
}
