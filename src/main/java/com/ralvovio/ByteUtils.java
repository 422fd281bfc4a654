package com.ralvovio;

/**
 * Bytes are packed little-endian: the first argument is the lowest byte. b4 needs no mask because
 * shifting by 24 drops its sign extension. For example, packInt(0x01, 0x02, 0x03, 0x04) gives
 * 0x04030201.
 */
final class ByteUtils {
    static int packInt(byte b1, byte b2, byte b, byte b4) {
        return (b4 << 24) | (b1 & 255) | ((b2 & 255) << 8) | ((b & 255) << 16);
    }

    static long packLong(byte b, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7, byte b8) {
        // b8 needs no mask because shifting by 56 drops its sign extension.
        return ((b7 & 255L) << 48) | ((long) b8 << 56) | ((b6 & 255L) << 40) | ((b5 & 255L) << 32) | ((b4 & 255L) << 24) | ((b3 & 255L) << 16) | ((b2 & 255L) << 8) | (b & 255L);
    }

    static short packShort(byte b, byte b2) {
        // The cast to short discards the sign-extended upper bits of b2.
        return (short) ((b2 << 8) | (b & 255));
    }

    static void writeFloat(float f, ByteBuffer byteBuffer, int i) {
        writeInt(Float.floatToRawIntBits(f), byteBuffer, i);
    }

    /**
     * Writes little-endian at an absolute index, so the buffer position is not moved. This is the
     * inverse of packInt.
     */
    static void writeInt(int i, ByteBuffer byteBuffer, int i2) {
        byteBuffer.put((byte) i, i2);
        byteBuffer.put((byte) (i >> 8), i2 + 1);
        byteBuffer.put((byte) (i >> 16), i2 + 2);
        byteBuffer.put((byte) (i >> 24), i2 + 3);
    }

    static void writeLong(long j, ByteBuffer byteBuffer, int i) {
        byteBuffer.put((byte) j, i);
        byteBuffer.put((byte) (j >> 8), i + 1);
        byteBuffer.put((byte) (j >> 16), i + 2);
        byteBuffer.put((byte) (j >> 24), i + 3);
        byteBuffer.put((byte) (j >> 32), i + 4);
        byteBuffer.put((byte) (j >> 40), i + 5);
        byteBuffer.put((byte) (j >> 48), i + 6);
        byteBuffer.put((byte) (j >> 56), i + 7);
    }

    static void writeShort(short s, ByteBuffer byteBuffer, int i) {
        byteBuffer.put((byte) s, i);
        byteBuffer.put((byte) (s >> 8), i + 1);
    }

    static float unpackFloat(byte byte1, byte byte2, byte byte3, byte byte4) {
        return Float.intBitsToFloat(packInt(byte1, byte2, byte3, byte4));
    }
}
