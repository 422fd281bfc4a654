package com.alvabex.upload.protocol;

/**
 * One uploaded picture as a comment's image_info lists it: its stored uri, size and format.
 */
public class UploadImageInfo {
    private String uri;
    private int width;
    private int height;
    private String format;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
