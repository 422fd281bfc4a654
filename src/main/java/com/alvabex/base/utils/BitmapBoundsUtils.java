/*
 * Reads only the size and type of an image behind a content Uri, without decoding its pixels.
 */
package com.alvabex.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bytedance.common.utility.io.IOUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * decode uri的bounds
 */

public class BitmapBoundsUtils {
    private static volatile IFixer __fixer_ly06__;

    public static BitmapFactory.Options decodeUriJustDecodeBounds(Context context, Uri uri) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult obj = fixer.fix("decodeUriJustDecodeBounds", "(Landroid/content/Context;Landroid/net/Uri;)Landroid/graphics/BitmapFactory$Options;", null, new Object[]{context, uri});
            if (obj != null) {
                return (BitmapFactory.Options) obj.value;
            }
        }
        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight and outMimeType and
        // returns no bitmap.
        bmpOptions.inJustDecodeBounds = true;
        InputStream is = null;
        try {
            ContentResolver res = context.getContentResolver();
            is = res.openInputStream(uri);
            if (is != null) {
                BitmapFactory.decodeStream(is, null, bmpOptions);
            }
        } catch (FileNotFoundException e) {
        } finally {
            IOUtils.close(is);
        }
        // Only FileNotFoundException is caught; then the options come back without sizes filled
        // in, so callers must check outWidth and outHeight, while other exceptions from the
        // resolver propagate after the stream is closed.
        return bmpOptions;
    }
}
