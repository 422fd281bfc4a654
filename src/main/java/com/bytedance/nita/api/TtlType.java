/*
 * Cache lifetimes in milliseconds, read through getDelay: when the static fixer is set and returns
 * a result, that value replaces the constructor value of 0, 15000, 60000 or -1.
 */
package com.bytedance.nita.api;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public enum TtlType {
    //实例永存
    INFINITE(0),
    // 15s内存缓存
    SHORT(15 * 1000),
    // 1min内存缓存
    LONG(60 * 1000),
    ACTIVITY_DESTORY(-1);

    private static volatile IFixer __fixer_ly06__;

    TtlType(long delay){
        this.delay = delay;
    }

    private final long delay;

    public final long getDelay() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDelay", "()J", this, new Object[0]);
            // A null result means no override, so the constructor value is returned.
            if (result != null) {
                return (Long) result.value;
            }
        }
        return delay;
    }
}
