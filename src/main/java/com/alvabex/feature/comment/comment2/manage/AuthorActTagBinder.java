/*
 * Shows an image chosen by scene as an inline tag in front of a text on a
 * CloseAbleTextViewWrapper. bindAuthorActTag picks the image, builds a Fresco request, and reuses
 * or creates a DraweeHolder kept in the view's tag that follows the view's attach state. It then
 * sets a controller whose final-image callback turns the static bitmap into a span through
 * drawableToSpannable and writes the result as the view's text. cancel sets the instance flag that
 * this callback reads, so the text stops changing once cancel has been called. The three top-level
 * methods, and the listener callbacks that do real work, first offer their call to the static
 * fixer and skip their own body when it returns a non-null result.
 */
package com.alvabex.feature.comment.comment2.manage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bytedance.common.utility.UIUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.alvabex.base.ui.PaddedImageSpan;
import com.alvabex.commonui.view.textview.CloseAbleTextViewWrapper;
import com.alvabex.feature.comment.image.CommentImageUtils;
import com.alvabex.feature.video.utils.ImageUtils;
import com.alvabex.image.model.ImageInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.List;

import javax.annotation.Nullable;

public class AuthorActTagBinder {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set by cancel and read only in the final-image callback. No code here sets it back to false,
     * so a cancelled binder never updates the text again.
     */
    boolean cancelled = false;

    /**
     * Returns null when either the drawable or imageInfo is null. Otherwise it sizes the drawable
     * to 18dp high and 60dp wide, or keeps the image's aspect ratio when both declared dimensions
     * are positive. It then prepends the five-character placeholder "[tag]" to the text and covers
     * exactly those five characters with an image span padded 6dp on the right.
     */
    static Spannable drawableToSpannable(Context context, Drawable drawable, ImageInfo imageInfo, CharSequence charSequence) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("drawableToSpannable", "(Landroid/content/Context;Landroid/graphics/drawable/Drawable;Lcom/alvabex/image/model/ImageInfo;Ljava/lang/CharSequence;)Landroid/text/Spannable;", null, new Object[]{context, drawable, imageInfo, charSequence});
            if (fix != null) {
                return (Spannable) fix.value;
            }
        }
        if (drawable != null && imageInfo != null) {
            int height = (int) UIUtils.dip2Px(context, 18.0f);
            int width = (int) UIUtils.dip2Px(context, 60.0f);
            if (imageInfo.mWidth > 0 && imageInfo.mHeight > 0) {
                // Example: a 120x40 image at density 2 gives 18dp = 36px of height and a width of
                // 36 * 120 / 40 = 108px. The float product is divided before the cast to int.
                width = (int) ((UIUtils.dip2Px(context, 18.0f) * imageInfo.mWidth) / imageInfo.mHeight);
            }
            drawable.setBounds(0, 0, width, height);
            PaddedImageSpan paddedImageSpan = new PaddedImageSpan(drawable);
            paddedImageSpan.setRightPadding((int) UIUtils.dip2Px(context, 6.0f));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            spannableStringBuilder.insert(0, "[tag]");
            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The range 0 to 5 matches the length of the
            // inserted placeholder, so the span opens the text and the original characters follow
            // it untouched.
            spannableStringBuilder.setSpan(paddedImageSpan, 0, 5, 17);
            return spannableStringBuilder;
        }
        return null;
    }

    /**
     * Only flips the flag. The image load itself goes on, but its final-image callback returns
     * early and leaves the text as it is.
     */
    public void cancel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("cancel", "()V", this, new Object[0]) == null) {
            this.cancelled = true;
        }
    }

    /**
     * Returns false with no side effects when the wrapper is null or no image is found for the
     * scene. Otherwise it returns true as soon as the controller is installed. The text changes
     * later, and only if the load ends in a static, non-recycled bitmap while the binder is not
     * cancelled.
     */
    public boolean bindAuthorActTag(final CloseAbleTextViewWrapper closeAbleTextViewWrapper, List<ImageInfo> images, final CharSequence charSequence, int scene) {
        DraweeHolder draweeHolder;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("bindAuthorActTag", "(Lcom/alvabex/commonui/view/textview/CloseAbleTextViewWrapper;Ljava/util/List;Ljava/lang/CharSequence;I)Z", this, new Object[]{closeAbleTextViewWrapper, images, charSequence, Integer.valueOf(scene)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (closeAbleTextViewWrapper == null) {
            return false;
        }
        final ImageInfo imageUnderUserNameByScene = CommentImageUtils.getImageUnderUserNameByScene(images, scene);
        if (imageUnderUserNameByScene == null) {
            return false;
        }
        Uri uri = Uri.parse(ImageUtils.getUrlFromImageInfo(imageUnderUserNameByScene, false));
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        // The image is decoded at its declared size when that size is positive.
        if (imageUnderUserNameByScene.mWidth > 0 && imageUnderUserNameByScene.mHeight > 0) {
            requestBuilder.setResizeOptions(new ResizeOptions(imageUnderUserNameByScene.mWidth, imageUnderUserNameByScene.mHeight));
        }
        // Progressive rendering can deliver intermediate images, but the listener ignores them, so
        // only the final image reaches the text.
        requestBuilder.setProgressiveRenderingEnabled(true).setAutoRotateEnabled(true);
        final ImageRequest request = requestBuilder.build();
        Uri sourceUri = request.getSourceUri();
        // This hierarchy is used only when a new holder is created below. A reused holder keeps
        // the hierarchy it was built with.
        GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(closeAbleTextViewWrapper.getContext().getResources());
        genericDraweeHierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        genericDraweeHierarchyBuilder.setPlaceholderImage(R.color.ey);
        // The drawee holder is kept as a view tag and follows the view's attach state
        if (closeAbleTextViewWrapper.getTag(R.id.nv) instanceof DraweeHolder) {
            // A holder left in the tag by an earlier bind is reused, and only its controller is
            // replaced further down.
            draweeHolder = (DraweeHolder) closeAbleTextViewWrapper.getTag(R.id.nv);
        } else {
            // The holder is created with the application context. The tag and the listener are
            // registered together so that both the attach path and the detach path can find it.
            draweeHolder = DraweeHolder.create(genericDraweeHierarchyBuilder.build(), closeAbleTextViewWrapper.getContext().getApplicationContext());
            closeAbleTextViewWrapper.setTag(R.id.nv, draweeHolder);
            closeAbleTextViewWrapper.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onViewAttachedToWindow(View view) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onViewAttachedToWindow", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                        // Reads the holder from the tag at call time, so attach acts on whatever
                        // holder the view carries at that moment.
                        if (closeAbleTextViewWrapper.getTag(R.id.nv) instanceof DraweeHolder) {
                            ((DraweeHolder) closeAbleTextViewWrapper.getTag(R.id.nv)).onAttach();
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onViewDetachedFromWindow", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                        // Detach releases the holder, clears the tag and removes this listener in
                        // one step. The next bind after a detach therefore creates a fresh holder
                        // and registers a new listener.
                        if (closeAbleTextViewWrapper.getTag(R.id.nv) instanceof DraweeHolder) {
                            ((DraweeHolder) closeAbleTextViewWrapper.getTag(R.id.nv)).onDetach();
                            closeAbleTextViewWrapper.setTag(R.id.nv, null);
                            closeAbleTextViewWrapper.removeOnAttachStateChangeListener(this);
                        }
                    }
                }
            });
            // A listener added to an already attached view does not hear about that attach, so the
            // new holder is attached here by hand. Without this it would stay detached until the
            // view is next attached.
            if (ViewCompat.isAttachedToWindow(closeAbleTextViewWrapper)) {
                draweeHolder.onAttach();
            }
        }
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(sourceUri).setControllerListener(new ControllerListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onSubmit(String id, Object callerContext) {
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
                onIntermediateImage(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo);
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable th) {
            }

            @Override
            public void onRelease(String id) {
            }

            public void onIntermediateImage(String id, @Nullable com.facebook.imagepipeline.image.ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable th) {
            }

            public void onFinalImage(String id, @Nullable com.facebook.imagepipeline.image.ImageInfo imageInfo, @Nullable Animatable animatable) {
                Spannable spannable;
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 == null || iFixer2.fix("onFinalImageSet", "(Ljava/lang/String;Lcom/facebook/imagepipeline/image/ImageInfo;Landroid/graphics/drawable/Animatable;)V", this, new Object[]{id, imageInfo, animatable}) == null) {
                    BitmapDrawable bitmapDrawable = null;
                    // A cancelled binder drops the image even though the load has finished.
                    if (AuthorActTagBinder.this.cancelled) {
                        return;
                    }
                    // Only static bitmaps become a drawable. Other image types, such as animated
                    // ones, and recycled bitmaps leave bitmapDrawable null and the text as it was.
                    if (imageInfo instanceof CloseableStaticBitmap) {
                        Bitmap underlyingBitmap = ((CloseableStaticBitmap) imageInfo).getUnderlyingBitmap();
                        if (!underlyingBitmap.isRecycled()) {
                            bitmapDrawable = new BitmapDrawable(underlyingBitmap);
                        }
                    }
                    // The span is sized from the scene image's declared width and height, not from
                    // the decoded bitmap. It wraps the text captured from the bind call.
                    if (bitmapDrawable != null && (spannable = AuthorActTagBinder.drawableToSpannable(closeAbleTextViewWrapper.getContext(), bitmapDrawable, imageUnderUserNameByScene, charSequence)) != null) {
                        closeAbleTextViewWrapper.setText(spannable, TextView.BufferType.SPANNABLE);
                    }
                }
            }

            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                // Casts the untyped info to the image pipeline's ImageInfo and forwards to
                // onFinalImage, where the real work happens.
                onFinalImage(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
            }
        });
        // This replaces the request that setUri built from the bare URI, so the resize,
        // progressive and auto-rotate options set above apply to the load.
        controllerBuilder.setImageRequest(request);
        // On a reused holder, this swaps out the controller set by the earlier bind.
        draweeHolder.setController(controllerBuilder.build());
        return true;
    }
}
