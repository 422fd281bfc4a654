/*
 * Adapts a StreamBuffer to the InputStream contract. Every method first reads the shared static
 * fixer, and if that fixer returns a non-null result, the result replaces the method's own work.
 * Otherwise the call goes to the buffer, whose position is the only read cursor: reads and skip
 * advance it, available measures from it, and mark/reset save it and seek back to it. Closing
 * leaves the buffer alone.
 */
package com.bytedance.geckox.buffer.stream;

import com.bytedance.geckox.buffer.StreamBuffer;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;
import java.io.InputStream;

public class BufferInputStream extends InputStream{
    /**
     * This field is shared by all instances. Each method copies it into a local once, so a
     * concurrent change cannot swap it between the null check and the call. While it is null,
     * every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    private StreamBuffer buffer;
    /**
     * The default is 0, so a reset without an earlier mark seeks to the start of the buffer.
     */
    private long markPosition;

    public BufferInputStream(StreamBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("available", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }

        // The remaining byte count is a long and is clamped to fit the int return. For example,
        // size 5,000,000,000 at position 1,000 leaves more than Integer.MAX_VALUE, so
        // Integer.MAX_VALUE is returned.
        long gap = buffer.size() - buffer.position();
        if(gap > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }else {
            return (int) gap;
        }
    }

    /**
     * This is empty on purpose: the buffer is neither released nor reset, so its data and position
     * outlive the stream.
     */
    @Override
    public void close() throws IOException {
    }

    // The buffer's current position is kept as the position reset() seeks back to.
    @Override
    public synchronized void mark(int readlimit) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("mark", "(I)V", this, new Object[]{readlimit}) != null) {
            return;
        }
        // readlimit is ignored, because the mark is only a position that reset can always seek to.
        // mark cannot declare IOException, so any failure from position() is rethrown unchecked.
        try {
            markPosition = buffer.position();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean markSupported() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("markSupported", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }
        // This is true because reset is implemented by seeking the buffer, which does not depend
        // on how much was read after mark.
        return true;
    }

    @Override
    public int read() throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("read", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }
        return buffer.read();
    }

    @Override
    public int read(byte[] buff) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("read", "([B)I", this, new Object[]{buff});
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }
        return buffer.read(buff);
    }

    @Override
    public int read(byte[] buff, int off, int len) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("read", "([BII)I", this, new Object[]{buff, off, len});
            if (fixerResult != null) {
                return (int) fixerResult.value;
            }
        }
        return buffer.read(buff, off, len);
    }

    @Override
    public synchronized void reset() throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("reset", "()V", this, new Object[0]) != null) {
            return;
        }
        // There is no readlimit check, so this seeks back to the saved position no matter how many
        // bytes were read since mark.
        buffer.seek(markPosition);
    }

    @Override
    public long skip(long n) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("skip", "(J)J", this, new Object[]{n});
            if (fixerResult != null) {
                return (long) fixerResult.value;
            }
        }
        return buffer.skip(n);
    }
}
