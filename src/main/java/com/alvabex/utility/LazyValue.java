package com.alvabex.utility;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 延迟初始化值对象
 */
public abstract class LazyValue<T> {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Volatile so the double-checked lock in get publishes a fully built value to other threads.
     */
    private volatile T value;

    /**
     * 延迟加载值
     *
     * @param args 计算参数
     * @return 计算结果
     */
    protected abstract T create(Object... args);

    /**
     * 获取中间缓存值
     *
     * @return 缓存值
     */
    public final T peek() {
        // Never computes; null until get has stored a non-null value.
        IFixer iFixer = __fixer_ly06__;
        FixerResult result = null;
        if (iFixer != null) {
            result = iFixer.fix("peek", "()Ljava/lang/Object;", this, new Object[0]);
        }

        if (result != null) {
            return (T) result.value;
        }

        return value;
    }

    /**
     * 获取值
     *
     * @param args 计算参数
     * @return 计算值
     */
    public final T get(Object... args) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result = null;
        if (iFixer != null) {
            result = iFixer.fix("get", "([Ljava/lang/Object;)Ljava/lang/Object;", this, new Object[] { args });
        }

        if (result != null) {
            return (T) result.value;

        }

        // A null result from create is not cached, so create runs again on the next get. args
        // matter only for the call that stores the value.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(args);
                }
            }
        }
        return value;
    }
}
