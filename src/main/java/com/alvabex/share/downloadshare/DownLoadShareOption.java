package com.alvabex.share.downloadshare;

/**
 * Limits for reading a shared video's picture from the album: the largest video size accepted,
 * the free memory decoding needs (MB), and how many columns and rows the picture is cut into. The
 * no-argument form has the settings' defaults, all 0.
 */
public class DownLoadShareOption {
    private final int maxVideoWidth;
    private final int maxVideoHeight;
    private final int minFreeMemoryMb;
    private final int columnCount;
    private final int rowCount;

    public DownLoadShareOption() {
        this(0, 0, 0, 0, 0);
    }

    public DownLoadShareOption(int maxVideoWidth, int maxVideoHeight, int minFreeMemoryMb, int columnCount, int rowCount) {
        this.maxVideoWidth = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
        this.minFreeMemoryMb = minFreeMemoryMb;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    public int getMaxVideoWidth() {
        return maxVideoWidth;
    }

    public int getMaxVideoHeight() {
        return maxVideoHeight;
    }

    public int getMinFreeMemoryMb() {
        return minFreeMemoryMb;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }
}
