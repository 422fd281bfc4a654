/*
 * Carries out file downloads for the share SDK through DownloadManager and relays task events to
 * the SDK listener g. When dirPath equals e.b(), the file is downloaded into e.a() instead and,
 * after success, moved into dirPath on a ThreadPlus worker, with the outcome posted back to the
 * main thread; other downloads report success directly. The second overload cancels by building a
 * Task from the same url and path rule. Each method except onPause first asks its own
 * __fixer_ly06__ and returns when fix gives a non-null result.
 */
package com.alvabex.share.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.ug.sdk.share.api.callback.g;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.impl.support.e;
import com.alvabex.downloader.DownloadCallback2;
import com.alvabex.downloader.DownloadManager;
import com.alvabex.downloader.pojo.Task;
import com.alvabex.share.download.NonModelDownloadProgress;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareDownloadHandler implements com.bytedance.ug.sdk.share.api.a.d {
    private static volatile IFixer __fixer_ly06__;

    /**
     * True only when path is non-empty and equal to e.b(), so a null or empty dirPath keeps the
     * plain direct download.
     */
    private boolean isDownloadToAlbum(String path) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isDownloadToAlbum", "(Ljava/lang/String;)Z", this, new Object[]{path});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        return !TextUtils.isEmpty(path) && path.equals(e.b());
    }

    @Override
    public void a(ShareContent shareContent, String fileName, String dirPath, String imageUrl, g onDownloadListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onDownloadFile", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/ug/sdk/share/api/callback/OnDownloadListener;)V", this, new Object[]{shareContent, fileName, dirPath, imageUrl, onDownloadListener}) != null) {
            return;
        }
        String dir = dirPath;
        // Worked out once and captured by the callback, so onSuccess follows the same choice that
        // set the download path.
        boolean isDownloadToAlbum = isDownloadToAlbum(dirPath);
        if (isDownloadToAlbum) {
            dir = e.a();
        }
        // The file is written to dir + File.separator + fileName, for example dir /d and fileName
        // a.jpg give /d/a.jpg. Progress updates are on, there is no Wi-Fi restriction, priority is
        // 10 and the retry count is 5.
        Task task = new Task.Builder().url(imageUrl).supportProgressUpdate(true).onlyWifi(false).priority(10).path(dir + File.separator + fileName).retryCount(5).build();
        DownloadManager manager = DownloadManager.inst();
        manager.registerDownloadCallback(task, new DownloadCallback2() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onResume(Task task) {
                IFixer fixer1 = __fixer_ly06__;
                if (fixer1 != null && fixer1.fix("onResume", "(Lcom/alvabex/downloader/pojo/Task;)V", this, new Object[]{task}) != null) {
                    return;
                }
                if (onDownloadListener != null) {
                    onDownloadListener.a();
                }
            }

            @Override
            public void onProgress(Task task, long totalSize, long currentSize, int percent, float speed) {
                IFixer fixer1 = __fixer_ly06__;
                if (fixer1 != null && fixer1.fix("onProgress", "(Lcom/alvabex/downloader/pojo/Task;JJIF)V", this, new Object[]{task, Long.valueOf(totalSize), Long.valueOf(currentSize), Integer.valueOf(percent), Float.valueOf(speed)}) != null) {
                    return;
                }
                // This is an identity comparison: the total size is recorded only when
                // NonModelDownloadProgress holds this very ShareContent object, not an equal copy.
                if (NonModelDownloadProgress.INSTANCE.getShareContent() == shareContent) {
                    NonModelDownloadProgress.INSTANCE.setTotalSize(totalSize);
                }
                if (onDownloadListener != null) {
                    onDownloadListener.a(percent);
                }
            }

            // Nothing happens on pause, and the listener is not told.
            @Override
            public void onPause(Task task) {
            }

            @Override
            public void onSuccess(Task task, Map<String, String> headers) {
                IFixer fixer1 = __fixer_ly06__;
                if (fixer1 != null && fixer1.fix("onSuccess", "(Lcom/alvabex/downloader/pojo/Task;Ljava/util/Map;)V", this, new Object[]{task, headers}) != null) {
                    return;
                }
                // The move runs on a ThreadPlus worker and its outcome is posted to the main
                // looper, so in this branch the listener hears of success only after the file has
                // been moved.
                if (isDownloadToAlbum) {
                    ThreadPlus.submitRunnable(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            boolean copySuccess;
                            IFixer fixer2 = __fixer_ly06__;
                            if (fixer2 != null && fixer2.fix("run", "()V", this, new Object[0]) != null) {
                                return;
                            }
                            try {
                                // task.path is the download location under e.a(), while dirPath is
                                // the requested target. The mkdirs result is not checked, so a
                                // failed mkdirs shows up as a failed rename.
                                File sourceFile = new File(task.path);
                                File targetDirectory = new File(dirPath);
                                if (!targetDirectory.exists()) {
                                    targetDirectory.mkdirs();
                                }
                                File targetFile = new File(targetDirectory, fileName);
                                // renameTo moves rather than copies and returns false when the
                                // move cannot be done, for instance across file systems; both
                                // false and any exception count as failure.
                                copySuccess = sourceFile.renameTo(targetFile);
                            } catch (Exception e) {
                                copySuccess = false;
                            }
                            if (copySuccess) {
                                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                                    private static volatile IFixer __fixer_ly06__;

                                    @Override
                                    public void run() {
                                        IFixer fixer3 = __fixer_ly06__;
                                        if (fixer3 != null && fixer3.fix("run", "()V", this, new Object[0]) != null) {
                                            return;
                                        }
                                        if (onDownloadListener != null) {
                                            onDownloadListener.b();
                                        }

                                    }
                                });
                            } else {
                                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                                    private static volatile IFixer __fixer_ly06__;

                                    @Override
                                    public void run() {
                                        IFixer fixer3 = __fixer_ly06__;
                                        if (fixer3 != null && fixer3.fix("run", "()V", this, new Object[0]) != null) {
                                            return;
                                        }
                                        // 移动到相册目录失败时按下载失败回调
                                        onFail(task, 31, new HashMap());
                                    }
                                });
                            }
                        }
                    });
                } else if (onDownloadListener != null) {
                    // Without the album step, success goes straight to the listener on whichever
                    // thread onSuccess runs on, with no main-thread post.
                    onDownloadListener.b();
                }
            }

            @Override
            public boolean onFail(Task task, int failType, Map<String, String> headers) {
                IFixer fixer1 = __fixer_ly06__;
                if (fixer1 != null) {
                    FixerResult fixerResult = fixer1.fix("onFail", "(Lcom/alvabex/downloader/pojo/Task;ILjava/util/Map;)Z", this, new Object[]{task, Integer.valueOf(failType), headers});
                    if (fixerResult != null) {
                        return ((Boolean) fixerResult.value).booleanValue();
                    }
                }
                if (onDownloadListener != null) {
                    // The listener gets a bare Throwable, so failType and headers are not passed
                    // on.
                    onDownloadListener.a(new Throwable());
                }
                return false;
            }

            @Override
            public void onCancel(Task task) {
                IFixer fixer1 = __fixer_ly06__;
                if (fixer1 != null && fixer1.fix("onCancel", "(Lcom/alvabex/downloader/pojo/Task;)V", this, new Object[]{task}) != null) {
                    return;
                }
                if (onDownloadListener != null) {
                    onDownloadListener.c();
                }
            }
        });

        manager.resume(task);
    }

    @Override
    public void a(ShareContent shareContent, String fileName, String dirPath, String imageUrl) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCancelDownload", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{shareContent, fileName, dirPath, imageUrl}) != null) {
            return;
        }
        String dir = dirPath;
        boolean isDownloadToAlbum = isDownloadToAlbum(dirPath);
        if (isDownloadToAlbum) {
            dir = e.a();
        }
        // Only url and path are set here, using the same e.b()/e.a() rule as the download
        // overload, so a change to that rule belongs in both places for cancel to name the same
        // file.
        Task task = new Task.Builder().url(imageUrl).path(dir + File.separator + fileName).build();
        DownloadManager.inst().cancel(task);
    }
}
