package com.alvabex.utility;

/**
 * Gets a background task's result on the UI thread.
 */
public interface OnResultUIListener<T> {
    void onResult(int code, String message, T data);
}
