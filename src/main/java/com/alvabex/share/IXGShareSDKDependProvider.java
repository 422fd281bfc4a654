package com.alvabex.share;

/**
 * Supplies the host's share depend to XGShareSDK, which asks for it the first time it needs it.
 */
public interface IXGShareSDKDependProvider {
    IXGShareSDKDepend getXGShareSDKDepend();
}
