package com.alvabex.landscape.action.protocol.digg;

public interface DiggCallback {

    /**
     * EMPTY is the single instance of the marker class Empty. It is not a DiggCallback
     * implementation.
     */
    public static final Empty EMPTY = Empty.INSTANCE;

    void onDiggChanged(int count);

    void onDiggResult(boolean success, Object result);

    public static final class Empty {
        static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
