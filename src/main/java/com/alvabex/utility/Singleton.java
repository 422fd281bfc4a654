package com.alvabex.utility;

/**
 * Holds one instance made on first get by create.
 */
public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T create(Object... args);

    public final T get(Object... args) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create(args);
                }
            }
        }
        return instance;
    }

    /**
     * The instance if it was made already, else null.
     */
    public final T peek() {
        return instance;
    }
}
