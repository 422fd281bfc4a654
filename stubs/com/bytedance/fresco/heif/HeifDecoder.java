// Stands in for the vendor HEIF decoder plug-in for Fresco (com.bytedance.fresco.heif.HeifDecoder):
// recognises HEIF/HEIC headers and decodes them with the platform's BitmapFactory.
package com.bytedance.fresco.heif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.common.memory.PooledByteBufferFactory;

import java.io.InputStream;

public class HeifDecoder {
    public static final ImageFormat HEIF_FORMAT = new ImageFormat("HEIF_FORMAT", "heic");

    /** Whether the host allows the WPP variant of HEIF; set from the app settings. */
    public static volatile boolean sHeifWppEnable;

    /** Header check: an ISO box "ftyp" at offset 4 with a HEIF brand. */
    public static class a implements ImageFormat.FormatChecker {
        private static final String[] BRANDS = {"heic", "heix", "hevc", "hevx", "mif1", "msf1"};

        @Override
        public int getHeaderSize() {
            return 12;
        }

        @Override
        public ImageFormat determineFormat(byte[] header, int headerSize) {
            if (headerSize < 12 || header[4] != 'f' || header[5] != 't' || header[6] != 'y' || header[7] != 'p') {
                return ImageFormat.UNKNOWN;
            }
            String brand = new String(header, 8, 4);
            for (String b : BRANDS) {
                if (b.equals(brand)) {
                    return HEIF_FORMAT;
                }
            }
            return ImageFormat.UNKNOWN;
        }
    }

    public static class HeifFormatDecoder implements ImageDecoder {
        public HeifFormatDecoder(PooledByteBufferFactory factory) {
        }

        @Override
        public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
            InputStream in = encodedImage.getInputStream();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = options != null ? options.bitmapConfig : Bitmap.Config.ARGB_8888;
            opts.inSampleSize = Math.max(1, encodedImage.getSampleSize());
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            if (bitmap == null) {
                throw new DecodeException("HEIF image could not be decoded", encodedImage);
            }
            return new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), qualityInfo, encodedImage.getRotationAngle(), encodedImage.getExifOrientation());
        }
    }
}
