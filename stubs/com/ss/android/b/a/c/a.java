// Stands in for the vendor QR scanner (com.ss.android.b.a.c.a): decodes a QR code in a bitmap with
// ZXing; null when the bitmap holds none.
package com.ss.android.b.a.c;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public final class a {
    public static com.ss.android.b.a.b.a a(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return new com.ss.android.b.a.b.a(result.getText());
        } catch (Exception e) {
            return null;
        }
    }
}
