/*
 * Moves progress updates of a LottieDrawable's composition layer onto a Handler thread.
 * scheduleUpdate stores the latest animated value, creates the handler on its first call and posts
 * updateRunnable, which applies only the newest pendingValue while holding the drawable's
 * asyncLock. cancelUpdate drops the pending value and any queued run. cleanup and cacheBitmap post
 * to the same handler, so they do nothing until scheduleUpdate has run once.
 */
package com.airbnb.lottie.async;

import android.graphics.Bitmap;
import android.os.Handler;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.utils.LottieValueAnimator;
import com.airbnb.lottie.utils.c;

public class AsyncDrawer {
    final LottieDrawable drawable;

    Handler handler = null;

    public AsyncDrawer(LottieDrawable drawable) {
        this.drawable = drawable;
    }

    Float pendingValue = null;

    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                // Removes any further queued copies of this runnable, since one run already
                // applies the newest value and later copies would repeat it.
                handler.removeCallbacks(updateRunnable);
            }

            // Read once into a local because scheduleUpdate or cancelUpdate may change the field
            // while this runs; the null check and setProgress then see the same value.
            Float value = pendingValue;

            CompositionLayer compositionLayer = drawable.getCompositionLayer();

            if (value != null && compositionLayer != null) {
                synchronized (drawable.asyncLock) {
                    compositionLayer.setProgress(value);

                    // Any Throwable here is caught so the handler thread keeps running and later
                    // updates still apply.
                    try {
                        if (drawable.canAsyncBitmapDraw()) {
                            com.airbnb.lottie.c.b.a_4.c(drawable);
                        }
                    } catch (Throwable th) {
                        boolean flag = com.airbnb.lottie.e.b.a_4;
                    }
                }
            }
        }
    };

    /**
     * Returns the non-null result of the a_4 call and posts passBitmap through cacheBitmap;
     * otherwise returns passBitmap unchanged, which may be null.
     */
    public Bitmap getCachedBitmap(Bitmap passBitmap) {
        Bitmap cachedBitmap = com.airbnb.lottie.c.b.a_4.a(drawable);

        if(cachedBitmap != null) {
            if(passBitmap != null) {
                cacheBitmap(passBitmap);
            }

            return cachedBitmap;
        }

        return passBitmap;
    }

    public void cleanup() {
        if(handler != null) {
            handler.post(cleanupRunnable);
        }
    }

    private Runnable cleanupRunnable = new Runnable() {
        @Override
        public void run() {
            com.airbnb.lottie.c.a.a.a(drawable);
            com.airbnb.lottie.c.b.a_4.b(drawable);
        }
    };

    public void scheduleUpdate(LottieValueAnimator valueAnimator) {
        // Overwritten on each call, so if several updates queue before the handler runs, only the
        // last value is applied.
        pendingValue = valueAnimator.getAnimatedValueAbsolute();
        drawable.invalidateSelf();

        if(handler == null) {
            handler = c.a.a(drawable);
        }

        handler.post(updateRunnable);
    }

    public void cancelUpdate() {
        pendingValue = null;
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
    }

    /**
     * The bitmap is dropped when no handler exists yet.
     */
    public void cacheBitmap(final Bitmap bitmap) {
        if(handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    com.airbnb.lottie.c.a.a.a(drawable, bitmap);
                }
            });
        }
    }
}
