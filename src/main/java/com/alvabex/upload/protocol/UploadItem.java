/*
 * Plain holder for one file to upload: its path, MIME type, an integer type and length.
 */
package com.alvabex.upload.protocol;

public class UploadItem {
    public String  filePath;
    public String  mimeType;
    public int type;
    public long length;


    public UploadItem( String filePath, String mimeType, int type, long length) {
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.type = type;
        this.length = length;
    }
}
