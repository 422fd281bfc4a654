/*
 * Supplies bitmaps for a composition's image assets by asset id, storing each decoded bitmap on
 * its LottieImageAsset so later calls reuse it. loadBitmap tries the asset's stored bitmap, then
 * the delegate, then decodes either a base64 data URI held in the file name or a file under
 * imagesFolder in the app's assets. putBitmap, recycleBitmaps and clearBitmaps synchronize on one
 * static lock shared by every instance. When the callback is not a View there is no context and
 * the asset map is empty, so loadBitmap returns null for every id.
 */
package com.airbnb.lottie.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.f;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
    private final Map<String, LottieImageAsset> imageAssets;
    private final Context context;
    private ImageAssetDelegate delegate;

    private String imagesFolder;

    public ImageLoader(Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssets) {
        this.imagesFolder = imagesFolder;

        // Adds a trailing slash so the folder joins the file name, e.g. "images" becomes
        // "images/"; an empty or null folder is left as is.
        if (!TextUtils.isEmpty(imagesFolder) && this.imagesFolder.charAt(this.imagesFolder.length() - 1) != '/') {
            this.imagesFolder += '/';
        }

        // Returns early, so the delegate is not set and the given asset map is not used.
        if (!(callback instanceof View)) {
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) callback).getContext();
        // Stored as given, not copied, so bitmaps set here land on the caller's asset objects.
        this.imageAssets = imageAssets;
        setDelegate(delegate);
    }


    public Bitmap loadBitmap(String id) {
        LottieImageAsset imageAsset = imageAssets.get(id);
        if (imageAsset == null) {
            return null;
        }

        Bitmap bitmap = imageAsset.getBitmap();
        if (bitmap != null) {
            return bitmap;
        }

        // When a delegate is set it is the only source: a null result is returned without trying
        // asset decoding, and only non-null results are stored.
        if (delegate != null) {
            bitmap = delegate.fetchBitmap(imageAsset);
            if (bitmap != null) {
                putBitmap(id, bitmap);
            }
            return bitmap;
        }

        String filename = imageAsset.getFileName();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Marks the source as 160 dpi with density scaling enabled; both decode paths use these
        // options.
        opts.inScaled = true;
        opts.inDensity = 160;
        // The "base64," marker must appear after index 0, as in data:image/png;base64,<data>.
        if (filename.startsWith("data:") && filename.indexOf("base64,") > 0) {
            // Contents look like a base64 data URI, with the format data:image/png;base64,<data>.
            byte[] data;
            try {
                // Decodes everything after the first comma; malformed base64 returns null and
                // nothing is stored, so a later call tries again.
                data = Base64.decode(filename.substring(filename.indexOf(',') + 1), Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return null;
            }
            return putBitmap(id, BitmapFactory.decodeByteArray(data, 0, data.length, opts));
        } else {
            try {
                // IllegalStateException is not caught by the IOException handler below, so it
                // reaches the caller.
                if (TextUtils.isEmpty(imagesFolder)) {
                    throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
                }
                // try-with-resources closes the stream even when decoding fails.
                try (InputStream is = context.getAssets().open(imagesFolder + filename)) {
                    bitmap = BitmapFactory.decodeStream(is, null, opts);
                }
            } catch (IOException e) {
                // A missing or unreadable file returns null without storing, so the next call
                // retries the read.
                return null;
            }
            // When this flag is set, the decoded bitmap passes through f.a with the asset's
            // declared width and height before it is stored.
            if(com.airbnb.lottie.e.b.a.a) {
                bitmap = f.a(bitmap, imageAsset.getWidth(), imageAsset.getHeight());
            }
            return putBitmap(id, bitmap);
        }
    }

    private static final Object bitmapLock = new Object();

    /**
     * Expects key to be in imageAssets and returns the same bitmap so callers can store and return
     * in one step.
     */
    private Bitmap putBitmap(String key, Bitmap bitmap) {
        synchronized (bitmapLock) {
            imageAssets.get(key).setBitmap(bitmap);
            return bitmap;
        }
    }

    /**
     * A null bitmap clears the asset and returns its previous bitmap; otherwise the new bitmap is
     * stored, and the return is the previous bitmap when the flag is set, else the new one.
     */
    public Bitmap replaceBitmap(String id, Bitmap bitmap) {
        if (bitmap == null) {
            LottieImageAsset asset = this.imageAssets.get(id);
            Bitmap prevBitmap = asset.getBitmap();
            asset.setBitmap(null);
            return prevBitmap;
        }
        if(com.airbnb.lottie.e.b.a.a) {
            Bitmap prevBitmap = imageAssets.get(id).getBitmap();
            putBitmap(id, bitmap);
            return prevBitmap;
        } else {
            return putBitmap(id, bitmap);
        }
    }

    /**
     * Recycles each stored bitmap and clears its reference so loadBitmap decodes again; any
     * Throwable is swallowed, which can leave the loop half done.
     */
    public void recycleBitmaps() {
        try {
            synchronized (bitmapLock) {
                for (Map.Entry<String, LottieImageAsset> entry : imageAssets.entrySet()) {
                    LottieImageAsset asset = entry.getValue();
                    Bitmap bitmap = asset.getBitmap();
                    if (bitmap != null) {
                        bitmap.recycle();
                        asset.setBitmap(null);
                    }
                }
            }
        } catch (Throwable th) {

        }
    }

    public void setDelegate(ImageAssetDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * True when both contexts are null or they are equal; a null argument against a loader that
     * has a context gives false.
     */
    public boolean matchesContext(Context context) {
        return (context == null && this.context == null) || (this.context != null && this.context.equals(context));
    }

    /**
     * Drops references without recycling, so a bitmap still used elsewhere stays valid.
     */
    public void clearBitmaps() {
        try {
            synchronized (bitmapLock) {
                for (Map.Entry<String, LottieImageAsset> entry : imageAssets.entrySet()) {
                    LottieImageAsset asset = entry.getValue();
                    if (asset.getBitmap() != null) {
                        asset.setBitmap(null);
                    }
                }
            }
        } catch (Throwable th) {

        }
    }
}
