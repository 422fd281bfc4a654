/*
 * Shows one page of a full-screen image viewer using Fresco. update() stores the image pair and
 * sizes the view, either from a precomputed rect or from the first decoded drawable. It then loads
 * image through displayThumbnail; once that drawable arrives, the thumbnailImage load starts
 * through displayImage. That second stage shows progress, places GIFs centered and hands other
 * images to displayLongImage, which streams the encoded bytes into the tiled view. Fields such as
 * loadedDrawable, relativePositionType, animateOnLoad and isPrimary carry state between these
 * callbacks, dismiss() and the markPrimary/markUnPrimary toggles, so update() must run before
 * dismiss().
 */
package com.alvabex.imageview.specific.imageview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.FirstAvailableDataSourceSupplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.request.ImageRequest;
import com.alvabex.commonui.utils.ToastUtils;
import com.alvabex.image.FrescoUtils;
import com.alvabex.image.Image;
import com.alvabex.lightrx.functions.Action1;
import com.alvabex.touchtileimageview.ImageFile;
import com.alvabex.touchtileimageview.PullDownToDismissStyle;
import com.alvabex.touchtileimageview.ThumbnailRelativePositionType;
import com.alvabex.touchtileimageview.TouchTileImageViewCallback;
import com.alvabex.touchtileimageview.ViewRectCallback;
import com.alvabex.touchtileimageview.listitemscaletype.DefaultListItemScaleType;
import com.alvabex.touchtileimageview.listitemscaletype.ListItemScaleType;
import com.alvabex.touchtileimageview.listitemscaletype.LongImageListItemScaleType;
import com.alvabex.touchtileimageview.matrix.CenterMatrixCalculator;
import com.alvabex.touchtileimageview.matrix.FitMatrixCalculator;
import com.alvabex.touchtileimageview.matrix.MatrixOptions;
import com.ss.android.article.video.landscape.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns one page's image view and progress bar, found inside rootView, and reports load, alpha,
 * click and exit events to Callback2.
 */
class ImageViewController {

    final Context context;
    /**
     * onExit, onAlpha and onClick in the view callback check this for null; the hierarchy
     * callbacks and isActivityAlive call it without a check.
     */
    final Callback2 callback;

    /**
     * Set from the first-stage drawable in displayThumbnail, cleared by update(), and put back
     * into the view by dismiss() when the disappear optimization is on.
     */
    Drawable loadedDrawable;
    ThumbnailRelativePositionType relativePositionType;
    Image image;
    Image thumbnailImage;
    /**
     * One-shot flag: cleared as soon as the enter animation plays or the second-stage load fails,
     * so a later drawable never replays it.
     */
    boolean animateOnLoad = false;
    ViewRectCallback viewRectCallback;
    /**
     * Read when each controller is built, to choose autoplay, and again when a drawable arrives;
     * markPrimary/markUnPrimary also flip animations that are already showing.
     */
    boolean isPrimary;

    private boolean disappearAnimationOptimizeEnable = false;
    private final int viewWidth;
    private final int viewHeight;
    private View rootView;
    /**
     * Fallback request size, used whenever an Image reports no positive width or height.
     */
    private final int defaultWidth;
    private final int defaultHeight;

    ProgressBar progressBar;
    XGDraweeImageViewTouch imageView;

    ImageViewController(Context context, View rootView, Callback2 sourceActivity, int viewWidth, int viewHeight, int defaultWidth, int defaultHeight) {
        this.callback = sourceActivity;
        this.context = context;
        this.rootView = rootView;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;

        // rootView must contain both ids with these exact types, or the casts and setCallback fail
        // here.
        imageView = (XGDraweeImageViewTouch) rootView.findViewById(R.id.ae0);
        progressBar = (ProgressBar) rootView.findViewById(R.id.at);
        imageView.setCallback(new TouchTileImageViewCallback() {
            // Makes PreviewWarmer.onFullyShown fire at most once for this controller, even though
            // onAlpha(1F) can arrive many times.
            boolean alphaDone = false;

            @Override
            public void onPullDownStart() {

            }

            @Override
            public boolean onExit() {
                // Returns true only when a callback exists to handle the exit; with no callback
                // the view is told the exit was not handled.
                if (callback != null) {
                    callback.onExit();
                    return true;
                }
                return false;
            }

            @Override
            public void onAlpha(float alpha) {
                if (callback != null) {
                    callback.onAlpha(alpha);
                }
                // Exact float comparison, so only an alpha of exactly 1F counts as fully shown;
                // values such as 0.999F do not.
                if (alpha == 1F && !alphaDone) {
                    alphaDone = true;
                    PreviewWarmer.INSTANCE.onFullyShown();
                }
            }

            @Override
            public void onPullDownCancel() {

            }

        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Fetches encoded bytes rather than a decoded bitmap, so the tiled view can decode regions
     * itself; this controller is passed as the caller context.
     */
    DataSource<CloseableReference<PooledByteBuffer>> createDataSource(final ImageRequest request, Object callerContext) {
        return Fresco.getImagePipeline().fetchEncodedImage(request, callerContext);
    }

    public interface Callback2 {
        boolean isContainerAlive();

        void updateFooterView(Image image);

        void onItemLoaded(Image image, boolean success);

        void onExit();

        void onAlpha(float alpha);

        void onClick();
    }

    /**
     * Only thumbnailImage decides the result, and it must be non-null: a long image anchors to the
     * TOP, anything else to the CENTER.
     */
    ThumbnailRelativePositionType resolveRelativePositionType(Image image, Image thumbnailImage) {
        if (thumbnailImage.isLongImage()) {
            return ThumbnailRelativePositionType.TOP;
        }
        return ThumbnailRelativePositionType.CENTER;
    }

    /**
     * Long images get a fit matrix and others a centered one; called from the sizing action each
     * time it runs.
     */
    void setDefaultScaleType(Image thumbnailImage) {
        if (thumbnailImage.isLongImage()) {
            imageView.setConfiguration(new FitMatrixCalculator());
        } else {
            imageView.setConfiguration(new CenterMatrixCalculator());
        }
    }

    /**
     * Each call resets the per-page state and starts a fresh load chain, so it also serves to
     * rebind the controller to another image.
     */
    public void update(Image image, Image thumbnail, boolean animateOnLoad, ViewRectCallback viewRectCallback) {
        this.image = image;
        this.thumbnailImage = thumbnail;
        this.animateOnLoad = animateOnLoad;
        this.viewRectCallback = viewRectCallback;

        // Cleared so dismiss() cannot reuse a drawable from the previous image before the new one
        // arrives.
        loadedDrawable = null;
        relativePositionType = null;

        Rect imageRect = UpdateHelper.computeImageRect(image, thumbnail);

        // Sizes the view from a rect and plays the enter animation once; it runs now if the rect
        // is known, otherwise from the first decoded drawable.
        Action1<Rect> animationAction = new Action1<Rect>() {
            @Override
            public void call(Rect rect) {
                ImageViewController controller = ImageViewController.this;
                setDefaultScaleType(thumbnailImage);
                // For example, a 1080x540 rect gives an aspect ratio of 2.0; displayImage later
                // relies on this no longer being -1.
                imageView.setImageAspectRatio((float) rect.width() / (float) rect.height());
                imageView.setPlaceHolderBackgroundColor(getResources().getColor(R.color.bl));
                if (controller.animateOnLoad) {
                    controller.animateOnLoad = false;
                    // With a ViewRectCallback the enter animation starts from the source item's
                    // on-screen rect, visible rect, circle flag and overlay inset; otherwise a
                    // default animation plays.
                    if (controller.viewRectCallback != null) {
                        imageView.playEnterAnimation(
                                controller.viewRectCallback.getImageViewRect(controller.image),
                                null,
                                controller.viewRectCallback.getImageViewVisibleRect(controller.image),
                                controller.viewRectCallback.isCircleView(controller.image),
                                controller.viewRectCallback.getViewOverlayInsetPixel(controller.image),
                                0F,
                                getListItemScaleType(thumbnailImage),
                                null
                        );
                    } else {
                        imageView.playDefaultEnterAnimation(null, null, false, null);
                    }
                }
            }
        };

        // A null or empty rect means the size is unknown, so the action is handed to the loader
        // instead of being run now.
        boolean rectEmpty = imageRect == null || imageRect.isEmpty();
        if (!rectEmpty) {
            animationAction.call(imageRect);
        }
        // When image is set, displayThumbnail loads it and then chains
        // displayImage(thumbnailImage, null). By then the action has set the aspect ratio, which
        // displayImage requires when given no action.
        if (this.image != null) {
            displayThumbnail(this.image, rectEmpty ? animationAction : null);
        } else if (this.thumbnailImage != null) {
            displayImage(this.thumbnailImage, rectEmpty ? animationAction : null);
        }
        // Pull-down transitions back to the list item only when there is a ViewRectCallback to
        // supply its rect.
        imageView.setPullDownToDismissStyle(this.viewRectCallback != null ? PullDownToDismissStyle.TransitionAndScale : PullDownToDismissStyle.None);
        imageView.setScaleToDismissEnabled(true);
        imageView.setMultiThreadDecodeEnabled(true);
    }

    /**
     * A null array gives an empty list; otherwise each request becomes its own lazy supplier, and
     * Fresco's first-available supplier tries them in order, moving to the next one on failure.
     */
    private Supplier<DataSource<CloseableReference<PooledByteBuffer>>> createFirstAvailableSupplier(final ImageRequest[] requests) {
        final int numRequest = requests != null ? requests.length : 0;
        final List<Supplier<DataSource<CloseableReference<PooledByteBuffer>>>> list = new ArrayList<>(numRequest * 2);
        for (int index = 0; index < numRequest; index++) {
            list.add(createRequestSupplier(requests[index]));
        }
        return FirstAvailableDataSourceSupplier.create(list);
    }

    /**
     * The data source is created only when get() is called, so requests that are never reached
     * never start.
     */
    private Supplier<DataSource<CloseableReference<PooledByteBuffer>>> createRequestSupplier(final ImageRequest request) {
        return new Supplier<DataSource<CloseableReference<PooledByteBuffer>>>() {
            @Override
            public DataSource<CloseableReference<PooledByteBuffer>> get() {
                return createDataSource(request, ImageViewController.this);
            }
        };
    }

    /**
     * Builds a Fresco controller whose results go into an inline SettableDraweeHierarchy instead
     * of a normal hierarchy; the view receives drawables through addImageDrawable. Progress is
     * ignored at this stage.
     */
    private void displayThumbnail(Image image, final Action1<Rect> animationAction) {
        PipelineDraweeControllerBuilder controllerBuilder = ((PipelineDraweeControllerBuilder)
                Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(isPrimary)).setFirstAvailableImageRequests(FrescoUtils.createImageRequests(image, defaultWidth, defaultHeight));
        DraweeHolder holder = DraweeHolder.create(new SettableDraweeHierarchy() {
            @Override
            public Drawable getTopLevelDrawable() {
                // Only a color resource is exposed as the top-level drawable; the real content is
                // added to imageView in setImage.
                return getResources().getDrawable(R.color.h7);
            }

            @Override
            public void reset() {
            }

            @Override
            public void setControllerOverlay(Drawable drawable) {
            }

            @Override
            public void setProgress(float progress, boolean immediate) {

            }

            @Override
            public void setFailure(Throwable throwable) {
                // A failure here shows the error drawable, reports alpha 1 and toasts, but does
                // not call onItemLoaded, and the second stage never starts.
                imageView.showErrorDrawable();
                callback.onAlpha(1F);
                ToastUtils.showToast(context, R.string.u9);
            }

            @Override
            public void setRetry(Throwable throwable) {

            }


            @Override
            public void setImage(Drawable drawable, float progress, boolean immediate) {
                // A null drawable is treated as a failure.
                if (drawable == null) {
                    setFailure(null);
                    return;
                }
                // Results that arrive after the view detaches or the container dies are dropped,
                // so nothing is added and the second stage is not started.
                if (!isActivityAlive()) {
                    return;
                }
                // Non-null only when update() had no usable rect, so the drawable's intrinsic size
                // then sets the aspect ratio and triggers the enter animation.
                if (animationAction != null) {
                    animationAction.call(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                }
                loadedDrawable = drawable;
                relativePositionType = resolveRelativePositionType(ImageViewController.this.image, thumbnailImage);
                imageView.addImageDrawable(loadedDrawable, relativePositionType);
                // Autoplay was fixed when the controller was built, so the animation is started or
                // stopped again in case isPrimary has changed since then.
                if (drawable instanceof AnimatedDrawable2) {
                    AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) drawable;
                    if (isPrimary) {
                        animatedDrawable2.start();
                    } else {
                        animatedDrawable2.stop();
                    }
                }
                // the thumbnail is shown, now load the full image
                displayImage(thumbnailImage, null);
            }
        }, context);
        // The holder gets its controller before it is added, so the load starts through a fully
        // wired holder.
        holder.setController(controllerBuilder.build());
        imageView.addDraweeHolder(holder);
    }

    Resources getResources() {
        return context.getResources();
    }

    /**
     * Precondition: without an action, the aspect ratio must already be set, that is not -1;
     * otherwise this throws before any request is made.
     */
    void displayImage(final Image image, final Action1<Rect> animationAction) {
        if (animationAction == null && imageView.getImageAspectRatio() == -1F) {
            throw new IllegalArgumentException("displayImageWithGif imageAspectRatio is not set and animationAction is null");
        }
        PipelineDraweeControllerBuilder controllerBuilder = ((PipelineDraweeControllerBuilder)
                Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(isPrimary))
                .setFirstAvailableImageRequests(FrescoUtils.createImageRequests(image, defaultWidth, defaultHeight));
        DraweeHolder holder = DraweeHolder.create(new SettableDraweeHierarchy() {
            @Override
            public Drawable getTopLevelDrawable() {
                return getResources().getDrawable(R.color.h7);
            }

            @Override
            public void reset() {
            }

            @Override
            public void setControllerOverlay(Drawable drawable) {
            }

            @Override
            public void setProgress(float progress, boolean immediate) {
                // Fresco progress runs from 0 to 1 and is scaled to 0–100; for example, 0.37 shows
                // as 37.
                progressBar.setProgress((int) (progress * 100F));
                progressBar.setMax(100);
                progressBar.setIndeterminate(false);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void setFailure(Throwable throwable) {
                imageView.showErrorDrawable();
                // If the load fails before any enter animation ran, the one-shot flag is cleared
                // and alpha 1 is reported, so the page is not left half-shown.
                if (animateOnLoad) {
                    animateOnLoad = false;
                    callback.onAlpha(1F);
                }
                progressBar.setVisibility(View.GONE);
                // Failure is reported to the container both as a failed item and as a footer
                // update for this image.
                callback.onItemLoaded(image, false);
                callback.updateFooterView(image);
                ToastUtils.showToast(context, R.string.u9);
            }

            @Override
            public void setRetry(Throwable throwable) {

            }

            @Override
            public void setImage(final Drawable drawable, float progress, boolean immediate) {
                if (drawable == null) {
                    setFailure(null);
                    return;
                }
                // Intermediate results only move the progress bar; nothing is added to the view
                // until the final result at progress 1.
                if (progress < 1F) {
                    setProgress(progress, immediate);
                    return;
                }
                if (!isActivityAlive()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (animationAction != null) {
                    animationAction.call(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                }
                // Both checks require the aspect ratio to be set by now, either by update() or by
                // the action call just above.
                if (animationAction == null && imageView.getImageAspectRatio() == -1F) {
                    throw new IllegalArgumentException("displayImageWithGif setImage imageAspectRatio is not set and animationAction is null");
                }
                if (imageView.getImageAspectRatio() == -1F) {
                    throw new IllegalArgumentException("displayImageWithGif setImage imageAspectRatio is not set");
                }
                boolean isAnimatedDrawable = drawable instanceof AnimatedDrawable2;
                // An animated result removes every drawable already in the view, including the
                // first-stage one, before it is added.
                if (isAnimatedDrawable) {
                    for (Drawable imageDrawable : imageView.getImageDrawables()) {
                        imageView.removeImageDrawable(imageDrawable);
                    }
                }
                // GIFs are centered and played as drawables; everything else is placed with NONE
                // and then reloaded as encoded bytes for tiled display.
                if (image.isGif()) {
                    imageView.addImageDrawable(drawable, ThumbnailRelativePositionType.CENTER);
                    if (isAnimatedDrawable) {
                        AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) drawable;
                        if (animatedDrawable2.getLoopCount() == 1) {
                            // loop forever instead of playing once
                            animatedDrawable2.setAnimationBackend(new AnimationBackendDelegate(animatedDrawable2.getAnimationBackend()) {
                                @Override
                                public int getLoopCount() {
                                    return 0;
                                }
                            });
                        }
                        if (isPrimary) {
                            animatedDrawable2.start();
                        } else {
                            animatedDrawable2.stop();
                        }
                    }
                } else {
                    imageView.addImageDrawable(drawable, ThumbnailRelativePositionType.NONE);
                    displayLongImage(image);
                }

                // Success is reported only after the final drawable has been placed, and for
                // non-GIFs only after the tiled load has been started.
                callback.onItemLoaded(image, true);
                callback.updateFooterView(image);
            }
        }, context);
        holder.setController(controllerBuilder.build());
        imageView.addDraweeHolder(holder);
    }

    /**
     * runnable is handed to the exit animation in both branches. With a ViewRectCallback the page
     * animates back to the list item's rect using the same geometry as the enter animation.
     */
    public void dismiss(Runnable runnable, boolean hasAnimation) {
        if (viewRectCallback != null) {
            MatrixOptions matrixOptions = new MatrixOptions();
            // With the optimization on, the view's drawables are swapped for the first-stage
            // drawable, and the matrix options are told it was replaced.
            if (disappearAnimationOptimizeEnable && loadedDrawable != null) {
                imageView.clearImageDrawables();
                imageView.addImageDrawable(loadedDrawable, relativePositionType);
                matrixOptions.setDrawableReplaced(true);
                // A top-anchored long image also has its matrix reset when there is no animation.
                if (!hasAnimation && relativePositionType == ThumbnailRelativePositionType.TOP) {
                    imageView.resetMatrix();
                }
            }
            imageView.playExitAnimation(
                    viewRectCallback.getImageViewRect(image),
                    null,
                    viewRectCallback.getImageViewVisibleRect(image),
                    viewRectCallback.isCircleView(image),
                    viewRectCallback.getViewOverlayInsetPixel(image),
                    0F,
                    getListItemScaleType(thumbnailImage),
                    matrixOptions,
                    runnable
            );
        } else {
            imageView.playDefaultExitAnimation(null, null, false, null, runnable);
        }
    }

    /**
     * A null thumbnail or a non-long one gets the default scale type; only long images use the
     * long-image variant.
     */
    ListItemScaleType getListItemScaleType(Image thumbnail) {
        if (thumbnail == null) {
            return DefaultListItemScaleType.INSTANCE;
        }
        if (thumbnail.isLongImage()) {
            return LongImageListItemScaleType.INSTANCE;
        }
        return DefaultListItemScaleType.INSTANCE;
    }

    public void setDisappearAnimationOptimizeEnable(boolean disappearAnimationOptimizeEnable) {
        this.disappearAnimationOptimizeEnable = disappearAnimationOptimizeEnable;
    }

    /**
     * Sets the flag for future loads and starts every animated drawable already in the view.
     */
    void markPrimary() {
        isPrimary = true;
        for (Drawable d : imageView.getImageDrawables()) {
            if (d instanceof AnimatedDrawable2) {
                ((AnimatedDrawable2) d).start();
            }
        }
    }

    /**
     * Clears the flag and stops every animated drawable already in the view, so only the primary
     * page animates.
     */
    void markUnPrimary() {
        isPrimary = false;
        for (Drawable d : imageView.getImageDrawables()) {
            if (d instanceof AnimatedDrawable2) {
                ((AnimatedDrawable2) d).stop();
            }
        }
    }

    void displayLongImage(Image image) {
        // Requests are sized from the image's own dimensions when they are positive, and from the
        // defaults otherwise.
        Supplier<DataSource<CloseableReference<PooledByteBuffer>>> supplier = createFirstAvailableSupplier(FrescoUtils.createImageRequests(image, image.width > 0 ? image.width : defaultWidth, image.height > 0 ? image.height : defaultHeight, 9.223372E18F));
        final CallerThreadExecutor executor = CallerThreadExecutor.getInstance();
        // The subscriber runs on the thread that delivers the result, not a separate executor.
        supplier.get().subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (dataSource != null && !dataSource.isFinished()) {
                    dataSource.getProgress();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

            }

            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Partial results are skipped; only the finished buffer is given to the view.
                if (!dataSource.isFinished()) {
                    return;
                }
                // The reference returned by getResult belongs to this subscriber; the ImageFile
                // takes it over and closes it in release(). A null result leaves the view
                // unchanged.
                final CloseableReference<PooledByteBuffer> closeableResult = dataSource.getResult();
                if (closeableResult != null) {
                    ImageFile file = new ImageFile() {
                        @Override
                        public InputStream getInputStream() {
                            // Each call opens a new stream over the same pooled buffer, which
                            // stays valid until release() closes the reference.
                            return new PooledByteBufferInputStream(closeableResult.get());
                        }

                        @Override
                        public void release() {
                            CloseableReference.closeSafely(closeableResult);
                        }
                    };
                    imageView.setImageFile(file);
                }
            }
        }, executor);
    }

    /**
     * A page counts as alive only while its image view is attached to a window and the container
     * reports itself alive; late load results are dropped otherwise.
     */
    boolean isActivityAlive() {
        if (!ViewCompat.isAttachedToWindow(imageView)) {
            return false;
        }
        return callback.isContainerAlive();
    }
}
