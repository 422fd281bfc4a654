package com.bytedance.crash;

import java.util.Map;

/**
 * Supplies extra key/value data that is attached to a crash report of the given type.
 */
public interface AttachUserData {
    Map<? extends String, ? extends String> getUserData(CrashType crashType);
}
