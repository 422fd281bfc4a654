package com.bytedance.platform.godzilla.common;

/**
 * @hide
 */
public interface LogSink {

    /**
     * description => 设置日志打印的抽象方法 println
     */
    void println(String tag, String msg, Logger.Level level);

}
