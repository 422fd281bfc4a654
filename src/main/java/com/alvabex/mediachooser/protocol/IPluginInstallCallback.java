package com.alvabex.mediachooser.protocol;

/**
 * Hears whether the upload plugin the media chooser needs is installed and ready.
 */
public interface IPluginInstallCallback {
    void onResult(boolean successed);
}
