/*
 * Writes bytes into a StreamBuffer and counts every byte written, passing the running total to an
 * optional update listener as download progress. The positional overloads seek and then write
 * while holding the instance lock. After writing stops, checkIfInterrupt compares the count with
 * the expected total and reports an event if the transfer ended partway.
 */
package com.bytedance.geckox.buffer.stream;

import com.bytedance.geckox.buffer.StreamBuffer;
import com.bytedance.geckox.listener.GeckoUpdateListener;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.statistic.EventReporter;
import com.bytedance.geckox.statistic.model.EventMessageModel;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;
import java.io.OutputStream;

public class BufferOutputStream extends OutputStream {
    private static volatile IFixer __fixer_ly06__;

    private StreamBuffer mBuffer;
    private GeckoUpdateListener mUpdateListener;
    private UpdatePackage mUpdatePackage;
    private long mCurrentSize;
    /**
     * This stays 0 when the single-argument constructor is used.
     */
    private long mTotalSize;

    /**
     * With no listener and a total of 0, progress is only counted, and checkIfInterrupt can never
     * report, because mCurrentSize < 0 is never true.
     */
    public BufferOutputStream(StreamBuffer buffer) {
        this.mBuffer = buffer;
    }

    public BufferOutputStream(StreamBuffer buffer, GeckoUpdateListener listener, UpdatePackage updatePackage, long totalSize) {
        this(buffer);
        this.mUpdateListener = listener;
        this.mUpdatePackage = updatePackage;
        this.mTotalSize = totalSize;
    }

    private void onProgress(int writeSize) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onProgress", "(I)V", this, new Object[]{writeSize}) != null) {
            return;
        }
        // The count is updated before the listener check, so bytes are tallied even when no
        // listener is attached.
        mCurrentSize += writeSize;
        if (mUpdateListener == null) {
            return;
        }
        mUpdateListener.onDownloadProgress(mUpdatePackage, mTotalSize, mCurrentSize);
    }

    public void checkIfInterrupt() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("checkIfInterrupt", "()V", this, new Object[0]) != null) {
            return;
        }
        // This reports only when some but not all bytes arrived. That also keeps mTotalSize above
        // zero for the division. Multiplying before dividing keeps the integer percent exact
        // enough: 300 of 1000 bytes gives 300*100/1000 = 30.
        if (mCurrentSize > 0 && mCurrentSize < mTotalSize) {
            int percent = (int) (mCurrentSize * 100 / mTotalSize);

            EventMessageModel messageModel = new EventMessageModel();
            messageModel.setEventType(2);
            messageModel.setSubType(21);
            // This needs mUpdatePackage and its package to be non-null, which only the
            // four-argument constructor provides.
            messageModel.setErrMsg(String.format("download interrupt, ak:%s, channel:%s",
                    mUpdatePackage.getAccessKey(), mUpdatePackage.getChannel()));
            messageModel.setExtra(String.format("pkg_id:%d, currentSize:%d, percent:%d",
                    mUpdatePackage.getPackage().getId(), mCurrentSize, percent));
            EventReporter.report(messageModel);
        }
    }

    @Override
    public void close() throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("close", "()V", this, new Object[0]) != null) {
            return;
        }
        // flush is empty, so close neither closes nor alters the buffer.
        flush();
    }

    @Override
    public void flush() throws IOException {
    }

    @Override
    public void write(int data) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("write", "(I)V", this, new Object[]{data}) != null) {
            return;
        }
        mBuffer.write(data);
        // Even though an int is passed, it counts as one byte of progress.
        onProgress(1);
    }

    public void write(long position, int data) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("write", "(JI)V", this, new Object[]{position, data}) != null) {
            return;
        }
        // The seek and the write must stay together. Otherwise another positional write could move
        // the buffer position between them and this byte would land elsewhere.
        synchronized (this) {
            mBuffer.seek(position);
            mBuffer.write(data);
            onProgress(1);
        }
    }

    public void write(long position, byte[] data) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("write", "(J[B)V", this, new Object[]{position, data}) != null) {
            return;
        }
        synchronized (this) {
            mBuffer.seek(position);
            mBuffer.write(data);
            onProgress(data.length);
        }
    }

    public void write(long position, byte[] data, int off, int len) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("write", "(J[BII)V", this, new Object[]{position, data, off, len}) != null) {
            return;
        }
        synchronized (this) {
            mBuffer.seek(position);
            mBuffer.write(data, off, len);
            // Only len bytes are counted, not the whole array.
            onProgress(len);
        }
    }

    @Override
    public void write(byte[] data) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("write", "([B)V", this, new Object[]{data}) != null) {
            return;
        }
        mBuffer.write(data);
        onProgress(data.length);
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("write", "([BII)V", this, new Object[]{data, off, len}) != null) {
            return;
        }
        mBuffer.write(data, off, len);
        onProgress(len);
    }
}
