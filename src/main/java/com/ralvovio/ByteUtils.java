package com.ralvovio;

/**
 * Bytes are packed little-endian: the first argument is the lowest byte. byte4 needs no mask because
 * shifting by 24 drops its sign extension. For example, packInt(0x01, 0x02, 0x03, 0x04) gives
 * 0x04030201.
 */
final class ByteUtils {
    static int packInt(byte byte1, byte byte2, byte byte3, byte byte4) {
        return (byte4 << 24) | (byte1 & 255) | ((byte2 & 255) << 8) | ((byte3 & 255) << 16);
    }

    static long packLong(byte byte1, byte byte2, byte byte3, byte byte4, byte byte5, byte byte6, byte byte7, byte byte8) {
        // byte8 needs no mask because shifting by 56 drops its sign extension.
        return ((byte7 & 255L) << 48) | ((long) byte8 << 56) | ((byte6 & 255L) << 40) | ((byte5 & 255L) << 32) | ((byte4 & 255L) << 24) | ((byte3 & 255L) << 16) | ((byte2 & 255L) << 8) | (byte1 & 255L);
    }

    static short packShort(byte byte1, byte byte2) {
        // The cast to short discards the sign-extended upper bits of byte2.
        return (short) ((byte2 << 8) | (byte1 & 255));
    }

    static void writeFloat(float value, ByteBuffer byteBuffer, int offset) {
        writeInt(Float.floatToRawIntBits(value), byteBuffer, offset);
    }

    /**
     * Writes little-endian at an absolute index, so the buffer position is not moved. This is the
     * inverse of packInt.
     */
    static void writeInt(int value, ByteBuffer byteBuffer, int offset) {
        byteBuffer.put((byte) value, offset);
        byteBuffer.put((byte) (value >> 8), offset + 1);
        byteBuffer.put((byte) (value >> 16), offset + 2);
        byteBuffer.put((byte) (value >> 24), offset + 3);
    }

    static void writeLong(long value, ByteBuffer byteBuffer, int offset) {
        byteBuffer.put((byte) value, offset);
        byteBuffer.put((byte) (value >> 8), offset + 1);
        byteBuffer.put((byte) (value >> 16), offset + 2);
        byteBuffer.put((byte) (value >> 24), offset + 3);
        byteBuffer.put((byte) (value >> 32), offset + 4);
        byteBuffer.put((byte) (value >> 40), offset + 5);
        byteBuffer.put((byte) (value >> 48), offset + 6);
        byteBuffer.put((byte) (value >> 56), offset + 7);
    }

    static void writeShort(short value, ByteBuffer byteBuffer, int offset) {
        byteBuffer.put((byte) value, offset);
        byteBuffer.put((byte) (value >> 8), offset + 1);
    }

    static float unpackFloat(byte byte1, byte byte2, byte byte3, byte byte4) {
        return Float.intBitsToFloat(packInt(byte1, byte2, byte3, byte4));
    }
}
