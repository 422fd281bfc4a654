package com.alvabex.downloader.pojo;

/**
 * A meta file as read: its version code and its data text.
 */
public class MetaData {
    private int versionCode;
    private String data;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** Version 1 holds one block record; other versions are not understood. */
    public BlockInfo parseData() {
        if (versionCode != 1 || data == null) {
            return null;
        }
        return BlockInfo.fromString(data);
    }
}
