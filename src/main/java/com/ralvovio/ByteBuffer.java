package com.ralvovio;

import java.util.Arrays;

/**
 * A byte array that grows as bytes are put at absolute positions. toByteArray gives the bytes up
 * to the highest position written.
 */
final class ByteBuffer {
    private byte[] bytes = new byte[256];
    private int size;

    private void ensure(int capacity) {
        if (capacity > this.bytes.length) {
            this.bytes = Arrays.copyOf(this.bytes, Math.max(capacity, this.bytes.length * 2));
        }
    }

    void put(byte b, int index) {
        putByte(b, index);
    }

    void putByte(byte b, int index) {
        ensure(index + 1);
        this.bytes[index] = b;
        this.size = Math.max(this.size, index + 1);
    }

    void putBytes(byte[] src, int index) {
        ensure(index + src.length);
        System.arraycopy(src, 0, this.bytes, index, src.length);
        this.size = Math.max(this.size, index + src.length);
    }

    byte[] toByteArray() {
        return Arrays.copyOf(this.bytes, this.size);
    }
}
