package com.alvabex.comment.protocol;

/**
 * onSubmit receives the entered text; onCancel receives nothing.
 */
public interface WriteCommentCallback {
    void onCancel();

    void onSubmit(String text);
}
