/*
 * Contract the logging facade forwards to: debug, warn and error levels, with an optional
 * Throwable on warn and error.
 */
package com.bytedance.apm6.util.logger;

public interface Logger2 {
    void error(String tag, String msg);

    void error(String tag, String msg, Throwable tr);

    void debug(String tag, String msg);

    void warn(String tag, String msg, Throwable tr);

    void warn(String tag, String msg);
}
