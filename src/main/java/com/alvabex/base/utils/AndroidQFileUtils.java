package com.alvabex.base.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * File access that works with Android Q's scoped storage, through content URIs.
 */
public class AndroidQFileUtils {
    /**
     * The size of the image at uri, without decoding its pixels; outWidth and outHeight stay -1
     * when it cannot be read.
     */
    public static BitmapFactory.Options decodeUriJustDecodeBounds(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.outWidth = -1;
        options.outHeight = -1;
        if (context == null || uri == null) {
            return options;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception ignored) {
        }
        return options;
    }
}
