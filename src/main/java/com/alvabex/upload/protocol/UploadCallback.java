package com.alvabex.upload.protocol;

/**
 * Declares no methods, so it carries no callback calls by itself.
 */
public interface UploadCallback {
}
