package com.alvabex.resource.manager;

import java.util.Map;

/**
 * The result of one resource request, on the main thread.
 */
public interface IFileResultListener {
    void onFileProgress(ResourceRequest request, long downloadSize, long totalSize, int progress, float speed);

    void onFileSuccess(ResourceRequest request, String path, Map<String, String> params);

    /** oldFilePath: an earlier verified version of the file still on disk, or null. */
    void onFileFail(ResourceRequest request, String oldFilePath, int resultCode, Map<String, String> params);
}
