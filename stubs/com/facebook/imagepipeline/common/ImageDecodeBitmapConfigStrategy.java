// Stands in for the vendor Fresco fork's ImageDecodeBitmapConfigStrategy: the process-wide choice
// of how decoded bitmaps pick their pixel format. Served Fresco 2.0.0 decodes with the pipeline's
// bitmap config, so the choice changes nothing.
package com.facebook.imagepipeline.common;

public final class ImageDecodeBitmapConfigStrategy {
    /** Decode with a config that takes no more memory than the requested one. */
    public static final int MEMORY_AT_LEAST = 1;

    public static void setStrategy(int strategy) {
    }
}
