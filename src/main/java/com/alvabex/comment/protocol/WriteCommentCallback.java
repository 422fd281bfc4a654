package com.alvabex.comment.protocol;

/**
 * onPublishFail receives the error text; onPublishSuccess receives nothing.
 */
public interface WriteCommentCallback {
    void onPublishSuccess();

    void onPublishFail(String errorMsg);
}
