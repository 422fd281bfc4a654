package com.alvabex.touchtileimageview;

import java.io.InputStream;

/**
 * The encoded bytes of the full image, for decoding it tile by tile.
 */
public interface ImageFile {
    InputStream getInputStream();

    /** Called once the bytes have been read. */
    void release();
}
