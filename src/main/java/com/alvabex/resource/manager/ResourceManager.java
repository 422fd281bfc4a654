/*
 * Singleton that fixes a root directory for resources and loads each request's file through
 * DownloadManager. The constructor resolves the root from the app's external files dir, falling
 * back to internal storage only when that call throws. It then writes a .nomedia marker there.
 * loadResource registers a callback that hands progress, success and failure to RequestProcessor
 * and then resumes the download. Cleanup of modules and single resources runs on background
 * threads. ResourceRequest builds every path from the static rootPath, so inst must run before
 * paths are computed.
 */
package com.alvabex.resource.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.alvabex.downloader.DownloadCallback2;
import com.alvabex.downloader.DownloadManager;
import com.alvabex.downloader.pojo.Task;
import com.alvabex.downloader.util.FileUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源文件管理器：按 module 和 key 下载并管理资源文件，
 * 文件存放在 rootPath/module/key 目录下。
 */
public class ResourceManager {
    private static final String TAG = "ResourceManager";
    private static final String THREAD_NAME = "resource_file_thread";
    /**
     * Volatile for the double-checked locking in inst.
     */
    private static volatile ResourceManager sInstance;
    private Context mAppContext;
    /**
     * Stays empty until initRootPath finds a directory; while empty, loadResource reports failure
     * 102 and request paths begin with a bare separator.
     */
    static volatile String rootPath = "";

    /**
     * A null context leaves mAppContext null, so no root path is set.
     */
    private ResourceManager(Context context) {
        if (context != null) {
            //method to get application-wide Context
            mAppContext = context.getApplicationContext();
            if (mAppContext == null) {
                mAppContext = context;
            }
        }
        // DownloadManager receives the context as passed, not the application context.
        DownloadManager.inst().initContext(context);
        initRootPath();
    }

    /**
     * Creates rootPath/.nomedia on its own thread, so the constructor does not wait for file I/O.
     */
    private void generateNoMediaFile() {
        new ThreadPlus("file_op") {
            @Override
            public void run() {
                FileUtils2.touchFile(new File(rootPath + File.separator + ".nomedia"));
            }
        }.start();
    }

    private void initRootPath() {
        if (mAppContext != null) {
            File dir = null;
            try {
                // A null return, which Android gives when external storage is unavailable, does
                // not trigger the fallback and leaves rootPath empty.
                dir = mAppContext.getExternalFilesDir("resources");
            } catch (Exception e) {
                try {
                    dir = new File(mAppContext.getFilesDir(), "resources");
                } catch (Exception innerException) {
                }
            }
            if (dir != null) {
                rootPath = dir.getPath();
                generateNoMediaFile();
            }
        }
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore theirs.
     */
    public static ResourceManager inst(Context context) {
        if (sInstance == null) {
            synchronized (ResourceManager.class) {
                if (sInstance == null) {
                    sInstance = new ResourceManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * request 为空或对应文件不存在时返回 false
     */
    public boolean checkResource(ResourceRequest request) {
        return request != null && request.checkExists();
    }

    public String getResourcePath(ResourceRequest request) {
        // Null when the request is null or its file is absent at the computed path.
        return checkResource(request) ? request.getFilePath() : null;
    }

    /**
     * Returns at once; the shrinking runs on a resource_file_thread against the current rootPath.
     */
    public void initModuleResources(final String moduleName, final List<String> resources) {
        new ThreadPlus(new Runnable() {
            @Override
            public void run() {
                ResourceFileUtils.shrinkModuleResources(rootPath, moduleName, resources);
            }
        }, THREAD_NAME, true).start();
    }

    public void initModules(final List<String> modules) {
        new ThreadPlus(new Runnable() {
            @Override
            public void run() {
                ResourceFileUtils.shrinkModules(rootPath, modules);
            }
        }, THREAD_NAME, true).start();
    }

    /**
     * Invalid requests are dropped without notifying the listener.
     */
    public void loadResource(final ResourceRequest request, final IFileResultListener listener) {
        if (request == null || !request.isValid()) {
            if (Logger.debug()) {
                Logger.d(TAG, "request is not valid.");
            }
            return;
        }

        if (TextUtils.isEmpty(rootPath)) {
            HashMap<String, String> result = new HashMap<>();
            result.put("result_code", String.valueOf(102));
            result.put("is_sdcard_available", FileUtils2.isSDCardAvailable() ? "1" : "0");
            // task is null here, so the listener gets failure 102 with a null old file and params
            // holding result_code and is_sdcard_available ("1" or "0").
            RequestProcessor.getInstance().notifyFailure(request, listener, null, 102, result);
            return;
        }
        // The callback is registered on the request's cached Task before resume, so events from
        // the resumed download reach it.
        DownloadManager.inst().registerDownloadCallback(request.getTask(), new DownloadCallback2() {
            @Override
            public void onResume(Task task) {

            }

            @Override
            public void onProgress(Task task, long downloadSize, long totalSize, int progress, float speed) {
                RequestProcessor.getInstance().notifyProgress(request, listener, task, downloadSize, totalSize, progress, speed);
            }

            @Override
            public void onSuccess(Task task, Map<String, String> params) {
                RequestProcessor.getInstance().notifySuccess(request, listener, task, params);
            }

            @Override
            public boolean onFail(Task task, int errorCode, Map<String, String> params) {
                RequestProcessor.getInstance().notifyFailure(request, listener, task, errorCode, params);
                // True only for codes 13, 30, 15, 14 and 12; the listener is notified for every
                // code first.
                return errorCode == 13
                        || errorCode == 30
                        || errorCode == 15
                        || errorCode == 14
                        || errorCode == 12;
            }

            @Override
            public void onPause(Task task) {

            }

            @Override
            public void onCancel(Task task) {

            }
        });
        // Starts or continues the download of the same Task the callback was registered on.
        DownloadManager.inst().resume(request.getTask());
    }

    /**
     * Invalid requests are ignored; otherwise the download is cancelled first and its files are
     * deleted on a background thread.
     */
    public void removeResourceRequest(final ResourceRequest request) {
        if (request == null || !request.isValid()) {
            return;
        }
        DownloadManager.inst().cancel(request.getTask());

        new ThreadPlus(new Runnable() {
            @Override
            public void run() {
                ResourceFileUtils.deleteResourceItem(request);
            }
        }, THREAD_NAME, true).start();
    }
}
