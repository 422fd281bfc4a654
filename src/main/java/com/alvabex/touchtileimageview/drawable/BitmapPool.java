package com.alvabex.touchtileimageview.drawable;

import java.util.ArrayDeque;

/**
 * Spare bitmaps kept for decoding into (inBitmap), up to a fixed count.
 */
final class BitmapPool<T> {
    private final int maxSize;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    BitmapPool(int maxSize) {
        this.maxSize = maxSize;
    }

    synchronized T acquire() {
        return items.pollFirst();
    }

    /** Returns false when the pool is full or already holds the item. */
    synchronized boolean release(T item) {
        if (items.size() >= maxSize || items.contains(item)) {
            return false;
        }
        items.addFirst(item);
        return true;
    }

    synchronized int size() {
        return items.size();
    }
}
