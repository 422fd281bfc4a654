/*
 * Loads an image by URL through Fresco and hands the caller a separate copy. a(String, callback)
 * parses the URL and subscribes to the decoded-image data source that downloadImage creates. On
 * success, onNewResultImpl copies the bitmap with copyBitmap before passing it on; on failure, the
 * callback's no-argument a() fires. An empty URL returns without any callback.
 */
package com.alvabex.share.bridge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShareImageLoader implements com.bytedance.ug.sdk.share.api.a.f {
    private static volatile IFixer __fixer_ly06__;

    private static void downloadImage(Uri uri, BaseBitmapDataSubscriber subscriber) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("downLoadImage", "(Landroid/net/Uri;Lcom/facebook/imagepipeline/datasource/BaseBitmapDataSubscriber;)V", null, new Object[]{uri, subscriber}) != null) {
            return;
        }
        // The request is non-progressive and carries resize options of 10000 by 10000 with a 10000
        // maximum bitmap size.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(false).setResizeOptions(new ResizeOptions(10000, 10000, 10000.0f)).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        // The fetch is started even without a subscriber, but its result then goes nowhere;
        // CallerThreadExecutor delivers the callbacks on whichever thread the pipeline completes
        // on.
        if (subscriber != null) {
            dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
        }
    }

    @Override
    public void a(String url, final com.bytedance.ug.sdk.share.api.callback.c callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("getImageBitmap", "(Ljava/lang/String;Lcom/bytedance/ug/sdk/share/api/callback/GetImageCallback;)V", this, new Object[]{url, callback}) != null) {
            return;
        }
        // For a null or empty URL neither callback method is ever called, so a caller waiting on
        // it gets nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        downloadImage(Uri.parse(url), new BaseBitmapDataSubscriber() { // from class: com.alvabex.share.bridge.ShareImageLoader.1
            private static volatile IFixer __fixer_ly06__;

            @Override // com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber, com.facebook.datasource.BaseDataSubscriber, com.facebook.datasource.DataSubscriber
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onFailureImpl", "(Lcom/facebook/datasource/DataSource;)V", this, new Object[]{dataSource}) != null) {
                    return;
                }
                com.bytedance.ug.sdk.share.api.callback.c getImageCallback = callback;
                if (getImageCallback != null) {
                    getImageCallback.a();
                }
            }

            @Override // com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
            protected void onNewResultImpl(Bitmap bitmap) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onNewResultImpl", "(Landroid/graphics/Bitmap;)V", this, new Object[]{bitmap}) != null) {
                    return;
                }
                // Fresco's BaseBitmapDataSubscriber only guarantees the bitmap during this call,
                // so it is copied first; if copying fails, the callback still receives null.
                Bitmap result = ShareImageLoader.this.copyBitmap(bitmap);
                com.bytedance.ug.sdk.share.api.callback.c getImageCallback = callback;
                if (getImageCallback != null) {
                    getImageCallback.a(result);
                }
            }
        });
    }

    /**
     * Returns null for a null, recycled or zero-sized bitmap, or if anything is thrown while
     * copying. For example, a 1080×1920 ARGB_8888 source needs 1080·1920·4 = 8,294,400 bytes for
     * the copy, and an OutOfMemoryError there also yields null.
     */
    Bitmap copyBitmap(Bitmap bitmap) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("copyBitmap", "(Landroid/graphics/Bitmap;)Landroid/graphics/Bitmap;", this, new Object[]{bitmap});
            if (fixerResult != null) {
                return (Bitmap) fixerResult.value;
            }
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        // 复制失败时返回 null
        try {
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            return result;
        } catch (Throwable th) {
            return null;
        }
    }
}
