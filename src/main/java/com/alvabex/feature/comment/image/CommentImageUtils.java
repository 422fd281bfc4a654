/*
 * Picks comment tag images out of an ImageInfo list by scene and slot, sizes views for tag and
 * single images, and binds images while timing their load. The three getters all go through
 * filterImagesBySceneAndPosition, which keeps entries matching both a scene and a slot number in
 * list order, then take the first or second match. bindTagImage and bindImage attach Fresco
 * listeners that note the time at onSubmit and report the elapsed time to CommentPerfReporter at
 * onFinalImageSet. Each method first offers its call to __fixer_ly06__ and returns that result
 * instead when it is non-null.
 */
package com.alvabex.feature.comment.image;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.bytedance.common.utility.UIUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.alvabex.base.utils.ImageBinder;
import com.alvabex.comment.protocol.ICommentService;
import com.alvabex.feature.comment.comment2.log.CommentPerfReporter;
import com.alvabex.image.AsyncImageView;
import com.alvabex.image.Image;
import com.alvabex.image.model.ImageInfo;
import com.alvabex.utility.UtilityKotlinExtentionsKt;
import com.alvabex.utility.XGContextCompat;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.RangesKt;

public final class CommentImageUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * First slot-1 entry for the scene, or null when nothing matches, which includes a null list
     * or null scene.
     */
    public static final ImageInfo getImageBehindUserNameByScene(List<? extends ImageInfo> list, Integer scene) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getImageBehindUserNameByScene", "(Ljava/util/List;Ljava/lang/Integer;)Lcom/alvabex/image/model/ImageInfo;", null, new Object[]{list, scene});
            if (fix != null) {
                return (ImageInfo) fix.value;
            }
        }
        List<ImageInfo> filterImagesBySceneAndPosition = filterImagesBySceneAndPosition(list, scene, 1);
        ImageInfo imageInfo = null;
        if (!filterImagesBySceneAndPosition.isEmpty()) {
            imageInfo = filterImagesBySceneAndPosition.get(0);
        }
        return imageInfo;
    }

    /**
     * Same as the slot-1 lookup but for slot 2; returns the first match or null.
     */
    public static final ImageInfo getImageUnderUserNameByScene(List<? extends ImageInfo> list, Integer scene) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getImageUnderUserNameByScene", "(Ljava/util/List;Ljava/lang/Integer;)Lcom/alvabex/image/model/ImageInfo;", null, new Object[]{list, scene});
            if (fix != null) {
                return (ImageInfo) fix.value;
            }
        }
        List<ImageInfo> filterImagesBySceneAndPosition = filterImagesBySceneAndPosition(list, scene, 2);
        ImageInfo imageInfo = null;
        if (!filterImagesBySceneAndPosition.isEmpty()) {
            imageInfo = filterImagesBySceneAndPosition.get(0);
        }
        return imageInfo;
    }

    /**
     * Draws from the same slot-1 matches as getImageBehindUserNameByScene and returns the second;
     * e.g. matches [A, B, C] give B, while a single match gives null.
     */
    public static final ImageInfo getSecondImageUnderUserNameByScene(List<? extends ImageInfo> list, Integer scene) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSecondImageUnderUserNameByScene", "(Ljava/util/List;Ljava/lang/Integer;)Lcom/alvabex/image/model/ImageInfo;", null, new Object[]{list, scene});
            if (fix != null) {
                return (ImageInfo) fix.value;
            }
        }
        List<ImageInfo> filterImagesBySceneAndPosition = filterImagesBySceneAndPosition(list, scene, 1);
        if (filterImagesBySceneAndPosition.size() >= 2) {
            return filterImagesBySceneAndPosition.get(1);
        }
        return null;
    }

    public static final void bindTagImage(AsyncImageView asyncImageView, ImageInfo imageInfo) {
        IFixer iFixer = __fixer_ly06__;
        // The view and info must be non-null and mHeight positive, which keeps the width division
        // below from dividing by zero.
        if ((iFixer == null || iFixer.fix("bindTagImage", "(Lcom/alvabex/image/AsyncImageView;Lcom/alvabex/image/model/ImageInfo;)V", null, new Object[]{asyncImageView, imageInfo}) == null) && asyncImageView != null && imageInfo != null && imageInfo.mHeight > 0) {
            ImageBinder.bindImage(asyncImageView, imageInfo, new BaseControllerListener<Object>() {
                private static volatile IFixer __fixer_ly06__;
                // Each bind gets its own listener, so this start time belongs to one load only.
                private long startTime;

                @Override
                public void onFinalImageSet(String id, Object info, Animatable animatable) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onFinalImageSet", "(Ljava/lang/String;Ljava/lang/Object;Landroid/graphics/drawable/Animatable;)V", this, new Object[]{id, info, animatable}) == null) {
                        super.onFinalImageSet(id, info, animatable);
                        // Reports finish time minus the start time noted in onSubmit, giving the
                        // load duration for this request id.
                        CommentPerfReporter.INSTANCE.onCommentImageTagLoadingFinish(id, CommentPerfReporter.INSTANCE.getCurrentTime() - this.startTime);
                    }
                }

                @Override
                public void onSubmit(String id, Object callerContext) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onSubmit", "(Ljava/lang/String;Ljava/lang/Object;)V", this, new Object[]{id, callerContext}) == null) {
                        super.onSubmit(id, callerContext);
                        this.startTime = CommentPerfReporter.INSTANCE.getCurrentTime();
                    }
                }
            });
            // Height is fixed at 18dp and width scaled to keep the aspect ratio, multiplying
            // before dividing to keep integer precision; e.g. a 120x40 image with getDpInt(18) of
            // 54 gets 120*54/40 = 162 px wide.
            UIUtils.updateLayout(asyncImageView, imageInfo.mWidth * UtilityKotlinExtentionsKt.getDpInt(18) / imageInfo.mHeight, UtilityKotlinExtentionsKt.getDpInt(18));
        }
    }

    // Near-square images get a fixed size; wider or taller ones are clamped to 16:9 and 9:16.
    public static final void updateSingleImageSize(View view, int width, int height, int containerWidth) {
        IFixer iFixer = __fixer_ly06__;
        // A zero width or height leaves the view untouched, since the ratio would be undefined.
        if ((iFixer == null || iFixer.fix("updateSingleImageSize", "(Landroid/view/View;III)V", null, new Object[]{view, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(containerWidth)}) == null) && view != null && width != 0 && height != 0) {
            float w = (float) width;
            float h = (float) height;
            float ratio = w / h;
            // Base side length: with a container, its width minus two 4dp gaps split into three;
            // e.g. 1000 px and a 12 px gap give (1000-24)/3 = 325. Without one, 83dp.
            int dpInt = containerWidth <= 0 ? UtilityKotlinExtentionsKt.getDpInt(83) : (containerWidth - (UtilityKotlinExtentionsKt.getDpInt(4) * 2)) / 3;
            int targetHeight;
            // Ratios from about 0.857 to 1.167, both ends included, count as near-square.
            if (RangesKt.rangeTo(0.85714287f, 1.1666666f).contains(Float.valueOf(ratio))) {
                // Near-square images ignore the base size and use a fixed 128dp square.
                dpInt = UtilityKotlinExtentionsKt.getDpInt(128);
                targetHeight = dpInt;
            } else if (ratio > 1.1666666f) {
                targetHeight = dpInt;
                dpInt = (int) (((float) dpInt) * Math.min(ratio, 1.7777778f));
            } else {
                // Tall images keep the base as width and grow in height; e.g. base 325 and ratio
                // 0.5 clamp to 0.5625, giving height 577.
                targetHeight = (int) (((float) dpInt) / Math.max(ratio, 0.5625f));
            }
            UIUtils.updateLayout(view, dpInt, targetHeight);
        }
    }

    /**
     * Returns a new list each call: empty for a null list, null entries skipped, and a null scene
     * or position matches nothing.
     */
    private static final List<ImageInfo> filterImagesBySceneAndPosition(List<? extends ImageInfo> list, Integer scene, Integer position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("filterImagesBySceneAndPosition", "(Ljava/util/List;Ljava/lang/Integer;Ljava/lang/Integer;)Ljava/util/List;", null, new Object[]{list, scene, position});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        ArrayList filtered = new ArrayList();
        if (list == null) {
            return filtered;
        }
        for (ImageInfo imageInfo : list) {
            if (imageInfo != null) {
                int imageScene = imageInfo.mScene;
                if (scene != null) {
                    if (imageScene == scene.intValue()) {
                        int imagePosition = imageInfo.mPosition;
                        if (position != null) {
                            if (imagePosition == position.intValue()) {
                                filtered.add(imageInfo);
                            }
                        }
                    }
                }
            }
        }
        return filtered;
    }

    /**
     * Replaces the hierarchy before setting the image so fade and placeholder apply to this load;
     * imageOption is passed straight to setImage with null for the two arguments before it.
     */
    public static final void bindImage(AsyncImageView asyncImageView, Image image, boolean imageOption) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindImage", "(Lcom/alvabex/image/AsyncImageView;Lcom/alvabex/image/Image;Z)V", null, new Object[]{asyncImageView, image, Boolean.valueOf(imageOption)}) == null) {
            int gifOptEnabled = 0;
            // The comment service is only asked for GIFs, thanks to the short-circuit; when its
            // flag is on, the fade below drops from 300 ms to 0.
            if (image != null && image.isGif() && ServiceManager.getService(ICommentService.class).commentPicOptEnable()) {
                gifOptEnabled = 1;
            }
            if (asyncImageView != null) {
                asyncImageView.setHierarchy(new GenericDraweeHierarchyBuilder(asyncImageView.getResources()).setFadeDuration(gifOptEnabled == 0 ? 300 : 0).setPlaceholderImage(XGContextCompat.getDrawable(asyncImageView.getContext(), R.color.kt)).build());
            }
            if (asyncImageView != null) {
                // As in bindTagImage, a fresh listener times this single load, but reports it
                // through onCommentImageLoadingFinish.
                asyncImageView.setImage(image, new BaseControllerListener<Object>() {
                    private static volatile IFixer __fixer_ly06__;
                    private long startTime;

                    @Override
                    public void onFinalImageSet(String id, Object info, Animatable animatable) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onFinalImageSet", "(Ljava/lang/String;Ljava/lang/Object;Landroid/graphics/drawable/Animatable;)V", this, new Object[]{id, info, animatable}) == null) {
                            super.onFinalImageSet(id, info, animatable);
                            CommentPerfReporter.INSTANCE.onCommentImageLoadingFinish(id, CommentPerfReporter.INSTANCE.getCurrentTime() - this.startTime);
                        }
                    }

                    @Override
                    public void onSubmit(String id, Object callerContext) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onSubmit", "(Ljava/lang/String;Ljava/lang/Object;)V", this, new Object[]{id, callerContext}) == null) {
                            super.onSubmit(id, callerContext);
                            this.startTime = CommentPerfReporter.INSTANCE.getCurrentTime();
                        }
                    }
                }, null, null, imageOption);
            }
        }
    }
}
