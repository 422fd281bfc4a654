package com.alvabex.touchtileimageview.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.IOException;

/**
 * Decodes rectangles of one encoded image. One decoder serves one thread at a time; a drawable
 * decoding on several threads gets one decoder each.
 */
public final class PictureRegionDecoder {
    private final BitmapRegionDecoder decoder;

    private PictureRegionDecoder(BitmapRegionDecoder decoder) {
        this.decoder = decoder;
    }

    public static PictureRegionDecoder create(byte[] data) throws IOException {
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(data, 0, data.length, false);
        if (decoder == null) {
            throw new IOException("image cannot be decoded by region");
        }
        return new PictureRegionDecoder(decoder);
    }

    public int getWidth() {
        return decoder.getWidth();
    }

    public int getHeight() {
        return decoder.getHeight();
    }

    public synchronized Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        if (decoder.isRecycled()) {
            return null;
        }
        return decoder.decodeRegion(rect, options);
    }

    public synchronized void recycle() {
        decoder.recycle();
    }
}
