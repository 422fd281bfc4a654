package com.alvabex.base.trace

import java.util.concurrent.ThreadFactory

/**
 * Names ActionService's worker thread and keeps it from holding the process open.
 */
class ActionServiceThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "ActionService").apply { isDaemon = true }
    }
}
