/*
 * Turns download callbacks into listener calls, post-processing a finished download before
 * reporting success. Progress and failure go straight to the listener on the caller's thread. A
 * success starts one ProcessTask per Task, tracked in pendingTasks. That task optionally verifies
 * the file and unzips it into a directory at the same path on a background thread, then reports on
 * the main thread. A second success for the same Task while processing runs re-targets the running
 * task instead of starting another.
 */
package com.alvabex.resource.manager;

import android.os.AsyncTask;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.AsyncTaskUtils;
import com.alvabex.downloader.pojo.Task;
import com.alvabex.downloader.util.FileUtils2;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class RequestProcessor {
    private static RequestProcessor sInstance;

    /**
     * At most one in-flight ProcessTask per Task; entries are added in notifySuccess and removed
     * in onPostExecute or onCancelled, so a later success for the same Task starts fresh
     * processing.
     */
    Map<Task, ProcessTask> pendingTasks = new ConcurrentHashMap<>();

    private RequestProcessor() {
    }

    /**
     * Created lazily on first call and shared by every ResourceManager callback.
     */
    static RequestProcessor getInstance() {
        if (sInstance == null) {
            synchronized (RequestProcessor.class) {
                if (sInstance == null) {
                    sInstance = new RequestProcessor();
                }
            }
        }
        return sInstance;
    }

    void notifyFailure(ResourceRequest request, IFileResultListener listener, Task task, int resultCode, Map<String, String> params) {
        if (Logger.debug()) {
            Logger.d("RequestProcessor", "onFailure " + task);
        }
        if (listener != null) {
            // With a null task, as when ResourceManager has no root path, the listener gets a null
            // old file.
            listener.onFileFail(request, task != null ? ResourceFileUtils.getOldResourceFile(task.path) : null, resultCode, params);
        }
    }

    /**
     * The task argument is unused; progress is forwarded unchanged on the calling thread.
     */
    void notifyProgress(ResourceRequest request, IFileResultListener listener, Task task, long downloadSize, long totalSize, int progress, float speed) {
        if (listener != null) {
            listener.onFileProgress(request, downloadSize, totalSize, progress, speed);
        }
    }

    void notifySuccess(ResourceRequest request, IFileResultListener listener, Task task, Map<String, String> params) {
        if (Logger.debug()) {
            Logger.d("RequestProcessor", "onSuccess " + task);
        }
        // A null task ends here, so the listener is never told of the success.
        if (task != null) {
            ProcessTask processTask = pendingTasks.get(task);
            if (processTask == null) {
                processTask = new ProcessTask(request, listener, task, params);
                AsyncTaskUtils.executeAsyncTask(processTask);
                pendingTasks.put(task, processTask);
            } else {
                processTask.updateRequest(request, listener);
            }
        }
    }

    class ProcessTask extends AsyncTask<Object, Void, Integer> {
        private Task task;
        private Map<String, String> params;
        private ResourceRequest request;
        private IFileResultListener listener;
        /**
         * Copied from the first request only; updateRequest does not change them, so a later
         * request with other flags is processed with these.
         */
        private boolean isZip;
        private boolean isMd5Verify;

        ProcessTask(ResourceRequest request, IFileResultListener listener, Task task, Map<String, String> params) {
            this.task = task;
            this.params = params;
            this.request = request;
            this.listener = listener;
            this.isZip = request.isZip;
            this.isMd5Verify = request.isMd5Verify;
        }

        @Override
        protected Integer doInBackground(Object[] params) {
            // error stays 0 unless verification fails (100) or unzipping fails (101).
            int error = 0;
            if (isMd5Verify) {
                if (!ResourceFileUtils.isFileVerified(new File(task.path))) {
                    error = 100;
                }
            }

            // Extraction target beside the archive, e.g. /root/m/k/b.zip becomes
            // /root/m/k/b.zip_temp.
            String filePath = task.path + "_temp";
            if (ResultCodes.isSuccess(error) && isZip) {
                // If task.path is already a directory, the archive was unpacked before, so
                // unzipping is skipped.
                if (!FileUtils2.isDirectoryExist(task.path)) {
                    try {
                        File zipFile = new File(task.path);
                        // Unzip to the temp directory, delete the archive, then rename the temp
                        // directory onto the archive's path, so the resource path ends up naming
                        // the extracted directory.
                        FileUtils2.unzipFile(zipFile, filePath);
                        FileUtils2.delete(task.path);
                        File file = new File(filePath);
                        if (file.exists()) {
                            File resultFile = new File(task.path);
                            // True when nothing occupies the path or it could be removed; the
                            // archive was just deleted, so normally nothing is there.
                            boolean ret = !resultFile.exists() || resultFile.delete();
                            if (ret) {
                                ret = file.renameTo(resultFile);
                                if (!ret) {
                                    error = 101;
                                }
                            } else {
                                error = 101;
                            }
                        } else {
                            error = 101;
                        }
                    } catch (Exception e) {
                        if (Logger.debug()) {
                            Logger.d("RequestProcessor", "unzip", e);
                        }
                        error = 101;
                    }
                }
            }

            // On success the previous version of the resource is removed; on failure the download
            // and any partial extraction are deleted, so the next load starts clean.
            if (ResultCodes.isSuccess(error)) {
                ResourceFileUtils.deleteOldResourceFile(task.path);
            } else {
                FileUtils2.delete(task.path);
                FileUtils2.deleteFiles(filePath);
            }
            return error;
        }

        /**
         * Called from notifySuccess while this task runs; the new values are what onPostExecute
         * reads.
         */
        void updateRequest(ResourceRequest request, IFileResultListener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            // Removing the entry first lets a success arriving after this report start new
            // processing.
            if (this.task != null) {
                pendingTasks.remove(task);
                if (listener != null) {
                    if (ResultCodes.isSuccess(resultCode)) {
                        listener.onFileSuccess(request, this.task.path, this.params);
                    } else {
                        // The code is recorded in params only when the download supplied a map;
                        // the listener still gets the previous resource file as a fallback.
                        if (this.params != null) {
                            this.params.put("result_code", String.valueOf(resultCode));
                        }
                        listener.onFileFail(request, ResourceFileUtils.getOldResourceFile(this.task.path), resultCode, this.params);
                    }
                }
            }
        }

        @Override
        protected void onCancelled(Integer resultCode) {
            super.onCancelled(resultCode);
            if (this.task != null) {
                pendingTasks.remove(task);
            }
        }
    }
}
