// Stands in for the vendor network library's StreamParser (no registry serves it).
package com.bytedance.frameworks.baselib.network.http.parser;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class StreamParser {
    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads the stream to its end (and closes it). More than maxLength bytes is an error; length
     * is the announced size (a hint, may be -1). readCount, when given, receives the bytes read.
     */
    public static byte[] stream2ByteArray(int maxLength, InputStream in, long length, long[] readCount) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(length > 0 && length < Integer.MAX_VALUE ? (int) length : 4096);
            byte[] buffer = new byte[4096];
            long total = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                total += n;
                if (maxLength > 0 && total > maxLength) {
                    throw new IOException("content too long: more than " + maxLength + " bytes");
                }
                out.write(buffer, 0, n);
            }
            if (readCount != null && readCount.length > 0) {
                readCount[0] = total;
            }
            return out.toByteArray();
        } finally {
            safeClose(in);
        }
    }
}
