package com.alvabex.downloader;

/**
 * A download failure with its own error code (for example an HTTP status the download can't use).
 */
public class DownloadException extends Exception {
    private final int errorCode;

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
