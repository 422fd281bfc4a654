package com.ss.android.videoshop.entity;

import java.io.FileDescriptor;

/**
 * A local video given as a range of an open file.
 */
public class VideoDataSource {
    private final FileDescriptor fileDescriptor;
    private final long startOffset;
    private final long length;

    public VideoDataSource(FileDescriptor fileDescriptor, long startOffset, long length) {
        this.fileDescriptor = fileDescriptor;
        this.startOffset = startOffset;
        this.length = length;
    }

    public FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "VideoDataSource{" + fileDescriptor + ", " + startOffset + ", " + length + "}";
    }
}
