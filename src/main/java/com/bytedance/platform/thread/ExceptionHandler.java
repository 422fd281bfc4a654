package com.bytedance.platform.thread;

import android.util.Log;

import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Callback for errors raised by submitted work; the shared constants below ignore the error, log
 * it, or rethrow it.
 */
public interface ExceptionHandler {
    /**
     * Do something when a part of the work encounters an error.
     */
    void handle(Throwable t);

    /**
     * A {@link ExceptionHandler} the encountered error will be ignored.
     */
    ExceptionHandler noOp = new ExceptionHandler() {
        @Override
        public void handle(Throwable t) {
        }
    };

    /**
     * A {@link ExceptionHandler} that logs a non-null error when error logging is enabled.
     */
    ExceptionHandler logging = new ExceptionHandler() {
        // Patch hook; when set, it may take over the method's work.
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void handle(Throwable t) {
            IFixer fixer = __fixer_ly06__;
            // A non-null result from the patch hook means the hook handled the call, so the body
            // is skipped; a null result falls through.
            if (fixer != null && fixer.fix("handle", "(Ljava/lang/Throwable;)V", this, new Object[]{t}) != null) {
                return;
            }
            if (t != null && Log.isLoggable("PlatformExecutor", Log.ERROR)) {
                Log.e("PlatformExecutor", "Request threw uncaught throwable", t);
            }
        }
    };

    /**
     * A {@link ExceptionHandler} that will re-throw the encountered error.
     */
    ExceptionHandler crashing = new ExceptionHandler() {
        // Patch hook; when set, it may take over the method's work.
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void handle(Throwable t) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("handle", "(Ljava/lang/Throwable;)V", this, new Object[]{t}) != null) {
                return;
            }
            if (t != null) {
                // Wrapping keeps the original as the cause and lets a checked Throwable leave
                // handle(), which declares none; a null error is ignored.
                throw new RuntimeException("Request threw uncaught throwable", t);
            }
        }
    };

    /**
     * The default handler.
     */
    ExceptionHandler fallback = logging;
}
