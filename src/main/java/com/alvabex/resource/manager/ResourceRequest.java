/*
 * Immutable description of one resource, copied from a ResourceRequestBuilder, that derives where
 * the file lives: rootPath/module/key/fileName. Paths are recomputed from ResourceManager.rootPath
 * on each call. The download Task is built once and then reused, so its path is fixed at first
 * use.
 */
package com.alvabex.resource.manager;

import android.text.TextUtils;

import com.alvabex.downloader.pojo.Task;
import com.alvabex.downloader.util.FileUtils2;

import java.io.File;
import java.net.URI;

public class ResourceRequest {
    private static final String TAG = "ResourceRequest";
    public final String moduleInfo;
    public final String key;
    public final String url;
    public final boolean isZip;
    public final boolean isMd5Verify;
    public final int priority;
    public final boolean isOnlyWifi;
    public final boolean isSupportMultiThread;
    public final boolean isSupportProgressUpdate;
    /**
     * Built once by getTask and reused as the key for DownloadManager callbacks and
     * RequestProcessor's pending map.
     */
    private Task task;

    ResourceRequest(ResourceRequestBuilder builder) {
        moduleInfo = builder.getModuleInfo();
        key = builder.getKey();
        url = builder.getUrl();
        isZip = builder.isZip();
        isMd5Verify = builder.isMd5Verify();
        priority = builder.getPriority();
        isOnlyWifi = builder.isOnlyWifi();
        isSupportMultiThread = builder.isSupportMultiThread();
        isSupportProgressUpdate = builder.isSupportProgressUpdate();
    }

    /**
     * Uses the last segment of the URL path, so a path of /a/b.zip gives "b.zip" and /a/b/ gives "b".
     * If parsing fails, the whole url string is the name; if the path has no segment, the url string
     * without trailing slashes is the name.
     */
    private String getFileName() {
        try {
            URI uri = new URI(url);
            String path = uri.getPath();
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) {
                name = url;
                while (name.endsWith("/")) {
                    name = name.substring(0, name.length() - 1);
                }
            }
            return name;
        } catch (Exception e) {
            // Covers malformed URLs and opaque ones such as mailto:x, whose null path makes the
            // trailing-slash loop throw.
            return url;
        }
    }

    boolean checkExists() {
        return FileUtils2.fileExists(new File(getFilePath()));
    }

    String getFileDir() {
        // E.g. rootPath /files/resources, module m, key k gives /files/resources/m/k.
        return ResourceManager.rootPath + File.separator + moduleInfo + File.separator + key;
    }

    String getFilePath() {
        return ResourceManager.rootPath + File.separator + moduleInfo + File.separator + key + File.separator + getFileName();
    }

    /**
     * Synchronized so concurrent first callers share a single Task instance.
     */
    synchronized Task getTask() {
        if (task == null) {
            task = new Task.Builder().path(getFilePath()).url(url).onlyWifi(isOnlyWifi).supportMultiThread(isSupportMultiThread).supportProgressUpdate(isSupportProgressUpdate).priority(priority).build();
        }
        return task;
    }

    public boolean isValid() {
        // Only key, url and moduleInfo are checked; priority and the flags accept any value.
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(moduleInfo);
    }
}
