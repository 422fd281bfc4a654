/*
 * Declares an abstract task that carries a typed payload, a timestamp and a map of extras.
 */
package com.bytedance.geckox.h;

import java.util.Map;

public abstract class BaseTask<T> {
    public T payload;
    public long timestamp;
    public Map<String, Object> extras;

    public abstract void run();
    public abstract int getPriority();
}
