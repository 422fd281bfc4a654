/*
 * Static error-logging entry points that pass a tag and message to a shared BaseLogger instance,
 * gated by a fixed static level. Every method first reads its class's volatile IFixer field. When
 * that field is set and fix returns a non-null FixerResult, the call returns early, or returns
 * that result's value, instead of running the code below. logError supplies the tag "Logger" and
 * forwards to logErrorWithTag, which checks isLoggable(6) before calling log.
 */
package com.alvabex.vmmapping;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class VmLogger {
    private static volatile IFixer __fixer_ly06__;
    /**
     * With the value 4, isDebug's level <= 3 test is false and isLoggable(6) is true (4 < 6). No
     * method in this class assigns it, so these outcomes hold unless a fixer intercepts.
     */
    private static int level = 4;
    /**
     * Initialized with the lazily created ErrorLogger singleton; logErrorWithTag reads it on every
     * call.
     */
    private static BaseLogger logger = ErrorLogger.getInstance();

    public static int getLevel() {
        return level;
    }
    
    public static void logError(String msg){
        IFixer proxy = __fixer_ly06__;
        if (proxy != null && (proxy.fix("e", "(Ljava/lang/String;)V", null, new Object[]{msg}) != null)) {
            return;
        }
        logErrorWithTag("Logger", msg);
    }
    
    public static void logErrorWithTag(String tag, String msg){
        IFixer proxy = __fixer_ly06__;
        if (proxy != null && (proxy.fix("e", "(Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{tag, msg}) != null)) {
            return;
        }
        // A null message is dropped before the level check, so log never receives a null msg from
        // this path.
        if (msg == null) {
            return;
        }
        
        // error log
        if (logger.isLoggable(6)) {
            // Reached when the level check passes: with level 4, isLoggable(6) evaluates 4 < 6 and
            // returns true.
            logger.log(tag, msg);
        }
    }

    public static boolean isDebug() {
        IFixer proxy = __fixer_ly06__;
        if (proxy != null) {
            FixerResult proxyIsDebug = proxy.fix("debug", "()Z", null, new Object[0]);
            if (proxyIsDebug != null) {
                return (Boolean) proxyIsDebug.value;
            }
        }
        // Fallback when there is no fixer result; with level 4 this returns false.
        return level <= 3;
    }

    private static class ErrorLogger extends BaseLogger {
        private static volatile IFixer __fixer_ly06__;
        private ErrorLogger() {

        }

        static ErrorLogger getInstance() {
            return InstanceHolder.INSTANCE;
        }

        private static class InstanceHolder {
            /**
             * Holder idiom: the JVM initializes InstanceHolder on the first getInstance call, so
             * the singleton is built once and lazily without explicit locking.
             */
            static final ErrorLogger INSTANCE = new ErrorLogger();
        }

        @Override
        public void log(String tagT, String msg) {
            IFixer proxy = __fixer_ly06__;
            // The fixer receives this instance as its target; without a non-null result the method
            // returns without writing anything.
            if (proxy != null && (proxy.fix("logE", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tagT, msg}) != null)) {
                return;
            }
        }
    }

    public static abstract class BaseLogger {
        private static volatile IFixer __fixer_ly06__;
        public void log(String tag, String msg) {

        }

        public boolean isLoggable(int level) {
            IFixer proxy = __fixer_ly06__;
            if (proxy != null) {
                FixerResult proxyIsLoggable = proxy.fix("isLoggable", "(I)Z", this, new Object[]{level});
                if (proxyIsLoggable != null) {
                    return (boolean) proxyIsLoggable.value;
                }
            }
            // Logs only levels strictly above the threshold: with threshold 4, levels 5 and 6 pass
            // and 4 does not.
            return getLevel() < level;
        }
    }
}
