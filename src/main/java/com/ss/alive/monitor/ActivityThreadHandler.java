package com.ss.alive.monitor;

import android.os.Message;

/** Sees each message of the main thread's ActivityThread handler (H) before it is handled. */
public interface ActivityThreadHandler {
    void onHandleMessage(Message message);
}
