package com.bytedance.platform.godzilla.common;

/**
 * @hide
 */
public interface UncaughtHandler {

    /**
     * description => 处理在相应 thread 下的抛出的 throwable 异常
     * returns => 是否能够正常捕获 Throwable 的异常
     */
    boolean handle(Thread thread, Throwable throwable) throws Throwable;

}
