/*
 * Declares the operations for showing images full screen, in two families, startImageViewActivity
 * and previewImage. Each takes the images to show and a from string. Depending on the overload, it
 * also takes a source view or Context, a selectIndex, and optional ViewRectCallback and
 * AdditionalViewCallback hooks. The small and large images come as separate lists.
 */
package com.alvabex.imageview.protocol;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alvabex.image.Image;
import com.alvabex.touchtileimageview.ViewRectCallback;

import java.util.List;

public interface IImageViewService {

    void startImageViewActivity(ImageView imageView, List<? extends Image> smallImages, List<? extends Image> largeImages,
                                ViewRectCallback viewRectCb, int selectIndex, AdditionalViewCallback additionalViewCallback, String from);

    void startImageViewActivity(ImageView imageView, List<? extends Image> smallImages, List<? extends Image> largeImages,
                                ViewRectCallback viewRectCb, int selectIndex, String from);

    void startImageViewActivity(Context context, List<? extends Image> largeImages, int selectIndex, String from);

    void startImageViewActivity(Context context, Image largeImage, ViewRectCallback viewRectCallback, AdditionalViewCallback additionalViewCallback, String from);

    /**
     * Only this overload carries a showDisappearAnimOptimize flag. ThumbPreviewActivity's main
     * startActivity takes the same flag and stores it as the disappear_animation_optimize_enable
     * extra.
     */
    void startImageViewActivity(ImageView imageView, List<? extends Image> smallImages, List<? extends Image> largeImages,
                                ViewRectCallback viewRectCb, int selectIndex, String from, boolean showDisappearAnimOptimize);

    void startImageViewActivity(Activity activity, List<? extends Image> smallImages, List<? extends Image> largeImages,
                                ViewRectCallback viewRectCb, int selectIndex, String from);

    void previewImage(ImageView imageView, List<? extends Image> smallImages, List<? extends Image> largeImages,
                      ViewRectCallback viewRectCb, int selectIndex, AdditionalViewCallback additionalViewCallback, String from);

    void previewImage(ImageView imageView, List<? extends Image> smallImages, List<? extends Image> largeImages,
                      ViewRectCallback viewRectCb, int selectIndex, String from);

    /**
     * Unlike the other previewImage overloads, this one takes a single image and a plain View
     * rather than an ImageView and image lists.
     */
    void previewImage(View imageParentView, Image largeImage, ViewRectCallback viewRectCb, AdditionalViewCallback additionalViewCallback, String from);
}
