/*
 * Downloads a URL over HTTP into a local file, retrying up to four connections and resuming with a
 * Range header after a failed read. downloadFile reports the expected size to the UpdateHelper
 * when a fresh response arrives, then reports progress after each written buffer. It stops on
 * cancel, on a write error or once the byte count passes the configured maximum APK size. cancel()
 * only sets a volatile flag that the loop checks between steps. Both methods first offer the call
 * to the static IFixer, and a non-null result replaces the method's own behaviour.
 */
package com.alvabex.landscape.update.dialog;

import android.content.Context;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.landscape.update.protocol.UpdateHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    final Context context;
    final UpdateHelper listener;
    /**
     * Volatile so that a write by cancel() on another thread is seen by the download loop, which
     * checks it before and after each request and after each written buffer.
     */
    volatile boolean cancelled;
    private static volatile IFixer __fixer_ly06__;

    public FileDownloader(UpdateHelper listener, Context context) {
        super();
        this.listener = listener;
        this.context = context;
        cancelled = false;
    }

    public void cancel() {
        IFixer fixer = __fixer_ly06__;
        // When the fixer returns a result, the flag is left unchanged; otherwise the download loop
        // stops at its next check.
        if (fixer == null || fixer.fix("cancel", "()V", this, new Object[0]) == null) {
            cancelled = true;
        }
    }

    // return: whether the file was downloaded completely
    boolean downloadFile(String remoteURL, String localFile, boolean silent, Exception[] chunkException) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("downloadFile", "(Ljava/lang/String;Ljava/lang/String;Z[Ljava/lang/Exception;)Z", this, new Object[]{remoteURL, localFile, Boolean.valueOf(silent), chunkException});
            if (fix != null) {
                // The fixer's value must be a Boolean, and it replaces the whole download.
                return ((Boolean)fix.value).booleanValue();
            }
        }
        HttpURLConnection conn = null;
        Exception lastException = null;
        FileOutputStream out = null;
        try {
            byte[] buffer = new byte[4096];
            File f = new File(localFile);
            // Opened without append, so any earlier content of localFile is truncated; every retry
            // keeps writing to this same stream.
            out = new FileOutputStream(f, false);
            InputStream in;
            // contSize stays 0 without a length header and becomes -1 for an encoded body;
            // downloadedSize counts the bytes written and doubles as the resume offset.
            int contSize = 0;
            int downloadedSize = 0;
            int readlen = 0;
            int retry = 0;
            boolean res = false;

            retryLoop:
            while (retry < 4) {
                conn = (HttpURLConnection)new URL(remoteURL).openConnection();
                conn.setInstanceFollowRedirects(true);
                conn.setConnectTimeout(6000);
                conn.setReadTimeout(6000);

                if (cancelled)
                    break;

                retry++;

                // Example: after 8192 bytes were written, a retry asks for bytes=8192- so the
                // server sends only the remainder.
                if (downloadedSize > 0)
                    conn.addRequestProperty("Range", "bytes=" + downloadedSize + "-");

                int statusCode = 0;
                try {
                    statusCode = conn.getResponseCode();
                } catch (IOException e) {
                    // With the network off, retrying cannot help, so the loop ends; otherwise the
                    // connection is dropped and another attempt is made.
                    if (!NetworkUtilsCompat.isNetworkOn()) {
                        lastException = e;
                        break;
                    }
                    conn.disconnect();
                    lastException = e;
                    continue;
                } catch (Exception e) {
                    lastException = e;
                    break;
                }

                if (cancelled)
                    break;

                // A fresh request must answer 200 and a resumed one 206, because a full 200 body
                // on resume would be appended after the bytes already written.
                if ((downloadedSize == 0 && statusCode != HttpURLConnection.HTTP_OK)
                    || (downloadedSize > 0 && statusCode != HttpURLConnection.HTTP_PARTIAL)) {
                    // cannot resume, need cleanup
                    String msg = "download failed with code " + statusCode;
                    break;
                }

                // Size handling runs only before any byte is written, so a resumed request keeps
                // the size taken from the first response.
                if (downloadedSize == 0) {
                    String transferEncoding = conn
                            .getHeaderField("Transfer-Encoding");
                    String length = null;
                    if (transferEncoding == null) {
                        length = conn
                                .getHeaderField("Content-Length");
                        if (length != null)
                            contSize = Integer.parseInt(length);
                    } else {
                        // chunked or otherwise encoded body: size unknown
                        contSize = -1;
                    }

                    // Without Content-Length the body must be chunked; any other encoding ends the
                    // download unsuccessfully.
                    if (length == null
                            && !"chunked".equalsIgnoreCase(transferEncoding))
                        break;
                    // The listener learns the expected size, -1 when unknown, before any progress
                    // is reported.
                    listener.onResult(contSize, "", silent);
                }

                try {
                    in = conn.getInputStream();
                } catch (IOException e) {
                    lastException = e;
                    if (!NetworkUtilsCompat.isNetworkOn())
                        break;
                    String msg = "IOException when getting enttity for " + remoteURL + ": "
                                    + lastException;
                    conn.disconnect();
                    continue;
                }
                while (true) {
                    try {
                        // A read failure closes this stream and starts a new attempt that resumes
                        // at downloadedSize.
                        readlen = in.read(buffer);
                    } catch (IOException e) {
                        try {
                            in.close();
                        } catch (Exception ignore) {
                        }
                        conn.disconnect();
                        lastException = e;
                        continue retryLoop;
                    }
                    if (readlen == -1) {
                        // Example: Content-Length 1000 with 1000 bytes read gives true, while 900
                        // bytes gives false; a size of zero or less accepts any length.
                        res = contSize <= 0 || contSize == downloadedSize;
                        conn.disconnect();
                        break retryLoop;
                    }

                    downloadedSize += readlen;

                    try {
                        out.write(buffer, 0, readlen);
                    } catch (Exception e) {
                        lastException = e;
                        String msg = "can not write data: " + lastException;
                        conn.disconnect();
                        break retryLoop;
                    }

                    // Exceeding the configured maximum, like cancellation, ends the loop with res
                    // still false, so the file is deleted below.
                    if (downloadedSize > (Long) LandscapeSettings.Companion.getInstance().getUpdateSettings().getMaxApkSize().get()) {
                        String msg = "exceed max_apk_size: " + downloadedSize;
                    } else if (!cancelled) {
                        listener.onProgress(downloadedSize, contSize);
                        continue;
                    }
                    conn.disconnect();
                    break retryLoop;
                }
            }

            // Closed before the delete so the file handle is released; nulling it keeps finally
            // from closing it a second time.
            out.close();
            out = null;
            if (res) {
                // A success reached after retries still hands back the exception that caused the
                // last retry.
                if (chunkException != null && chunkException.length > 0 && lastException != null)
                    chunkException[0] = lastException;
                return true;
            }
            f.delete();
            if (chunkException != null && chunkException.length > 0 && lastException != null)
                chunkException[0] = lastException;
        } catch (Exception e) {
            // Setup or parse failures, such as a non-numeric Content-Length, land here and return
            // false without deleting the file.
            String msg = "download exception: " + e;

            if (chunkException != null && chunkException.length > 0)
                chunkException[0] = e;
        } catch (Throwable t) {
            // Throwables that are not Exceptions are rethrown after the last retry exception is
            // recorded.
            if (chunkException != null && chunkException.length > 0 && lastException != null)
                chunkException[0] = lastException;
            throw t;
        } finally {
            // Closing both here covers every exit, including the early success return and the
            // rethrow.
            try {
                if (out != null)
                    out.close();
            } catch (Exception ignore) {
            }
            try {
                if (conn != null)
                    conn.disconnect();
            } catch (Exception ignore) {
            }
        }

        return false;
    }
}
