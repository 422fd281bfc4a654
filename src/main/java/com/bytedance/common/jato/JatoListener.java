package com.bytedance.common.jato;

/**
 * Receives Jato's debug lines and errors.
 */
public interface JatoListener {
    void onDebugInfo(String info);

    void onErrorInfo(String info, Throwable throwable);
}
