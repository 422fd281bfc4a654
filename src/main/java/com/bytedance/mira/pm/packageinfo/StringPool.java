/*
 * Reads a string pool chunk from an int-based stream and decodes its entries as UTF-16 strings on
 * demand. parseStringPool checks the chunk type and header, keeps the string offset table and raw
 * string data as int arrays, and consumes the style offsets and style data without keeping them,
 * leaving the stream past the chunk. getString maps an index to a byte offset in the data, reads a
 * 16-bit length there and then that many 16-bit characters.
 */
package com.bytedance.mira.pm.packageinfo;

import java.io.IOException;

public class StringPool {

    private int[] mStringOffsets;

    private int[] mStringData;

    private StringPool() {

    }

    /**
     * 解析
     */
    public static StringPool parseStringPool(IntStreamReader aptFileRead) throws IOException {
        // get string chunk
        ChunkHeaderUtils.readCheckType(aptFileRead, 1835009);

        int thisChunkSize = aptFileRead.readInt();
        int mStringCount = aptFileRead.readInt();
        int mStyleCount = aptFileRead.readInt();
        // flags
        aptFileRead.readInt();
        int mStringPoolOffset = aptFileRead.readInt();
        int mStylePoolOffset = aptFileRead.readInt();

        // Each string or style offset takes 4 bytes, so 10 strings and 5 styles need at least 60
        // bytes; longs keep the product from overflowing.
        if (thisChunkSize < 0 || mStringCount < 0 || mStyleCount < 0
                || ((long) mStringCount + (long) mStyleCount) * 4L > thisChunkSize) {
            throw new IOException("Invalid string pool header (size=" + thisChunkSize
                    + ", strings=" + mStringCount + ", styles=" + mStyleCount + ").");
        }
        if (mStringPoolOffset < 0 || mStringPoolOffset > thisChunkSize
                || (mStylePoolOffset != 0
                && (mStylePoolOffset < mStringPoolOffset || mStylePoolOffset > thisChunkSize))) {
            throw new IOException("Invalid string pool offsets (strings=" + mStringPoolOffset
                    + ", styles=" + mStylePoolOffset + ", size=" + thisChunkSize + ").");
        }

        StringPool pool = new StringPool();
        pool.mStringOffsets = aptFileRead.readIntArray(mStringCount);
        if (mStyleCount != 0) {
            // style offsets are skipped
            aptFileRead.readIntArray(mStyleCount);
        }
        // Reads are sequential, so the header offsets only size the data: with size 100, string
        // offset 40 and no styles, 60 bytes are read as 15 ints.
        int mStringDataLength = ((mStylePoolOffset == 0) ? thisChunkSize : mStylePoolOffset)
                - mStringPoolOffset;
        if (mStringDataLength % 4 != 0) {
            throw new IOException(
                    "String data size is not multiple of 4 ("
                            + mStringDataLength + ").");
        }
        pool.mStringData = aptFileRead.readIntArray(mStringDataLength / 4);
        if (mStylePoolOffset != 0) {
            int x = thisChunkSize - mStylePoolOffset;
            if (x % 4 != 0) {
                throw new IOException("Style data size is not multiple of 4 ("
                        + x + ").");
            }
            // style data is skipped
            aptFileRead.readIntArray(x / 4);
        }
        return pool;
    }

    public String getString(final int index) {
        if (index < 0 || mStringOffsets == null || index >= mStringOffsets.length) {
            return null;
        }
        int offset = mStringOffsets[index];
        if (mStringData == null || offset < 0 || offset + 2L > mStringData.length * 4L) {
            return null;
        }
        final int length = getShortAt(mStringData, offset);
        // Byte offset 4 with length 3 needs 4 + 2 + 6 = 12 bytes, so the data must hold at least
        // three ints.
        if (offset + 2L * length + 2L > mStringData.length * 4L) {
            return null;
        }
        StringBuilder result = new StringBuilder(length);
        for (int remaining = length; remaining != 0; remaining--) {
            offset += 2;
            result.append((char)getShortAt(mStringData, offset));
        }
        return result.toString();
    }

    /**
     * Index is a byte offset: 6 reads array[1] and, since (6 % 4) / 2 is 1, returns its upper 16
     * bits, while 0 or 4 return lower halves.
     */
    private static final int getShortAt(int[] array, int index) {
        int val = array[index / 4];
        if ((index % 4) / 2 == 0) {
            return val & 0xFFFF;
        } else {
            return val >>> 16;
        }
    }

}
