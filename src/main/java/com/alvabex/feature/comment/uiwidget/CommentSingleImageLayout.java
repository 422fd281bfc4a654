/*
 * Shows the first image of a comment's image lists in one CommentImageItemLayout and opens the
 * full image viewer when that cell is clicked. bindImage stores both lists and the listener, sizes
 * the cell from the first image and binds it; if either list is empty it hides the whole layout
 * instead. A click on the cell runs clickImage, which notifies the listener and then hands both
 * lists to IImageViewService, either as an in-place preview or as a separate activity depending on
 * a setting. Log data from bindReportMessage is read at bind time for the cell and at click time
 * for the viewer, so it should be set before bindImage.
 */
package com.alvabex.feature.comment.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.ThrottledClickListener;
import com.alvabex.comment.protocol.ICommentService;
import com.alvabex.emoticon.protocol.EmoticonLogData;
import com.alvabex.feature.comment.comment2.manage.ImagePreviewLaunchManager;
import com.alvabex.feature.comment.image.CommentImageUtils;
import com.alvabex.image.Image;
import com.alvabex.imageview.protocol.IImageViewService;
import com.alvabex.touchtileimageview.ViewRectCallback;
import com.alvabex.utility.CollectionUtils;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.List;

public class CommentSingleImageLayout extends RelativeLayout {
    private static volatile IFixer __fixer_ly06__;
    private Context context;
    /**
     * These lists are passed whole to the viewer, but the cell shows only index 0.
     */
    private List<Image> images;
    CommentImageItemLayout imageItemLayout;
    /**
     * Its first entry decides the cell's tag and becomes the viewer's current image.
     */
    private List<Image> largeImages;
    /**
     * May be null, so clickImage checks it before calling.
     */
    private CommentImageClickListener clickListener;
    private EmoticonLogData logData;

    public CommentSingleImageLayout(Context context) {
        super(context);
        init(context);
    }

    public CommentSingleImageLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CommentSingleImageLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    private void init(Context context) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("init", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            if (context == null) {
                return;
            }
            this.context = context;
            LayoutInflater.from(context).inflate(R.layout.d3, this);
            this.imageItemLayout = (CommentImageItemLayout) findViewById(R.id.wn);
            // Clicks on the cell end in clickImage.
            this.imageItemLayout.setOnClickListener(new ThrottledClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.base.utils.ThrottledClickListener
                public void onThrottledClick(View view) {
                    if (__fixer_ly06__ == null || __fixer_ly06__.fix("doClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                        CommentSingleImageLayout.this.clickImage();
                    }
                }
            });
        }
    }

    /**
     * Needs non-empty lists from an earlier bindImage and a context; otherwise a click does
     * nothing. The listener is told first, and then the viewer opens at index 0.
     */
    void clickImage() {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("clickImage", "()V", this, new Object[0]) == null) && !CollectionUtils.isEmpty(this.images) && !CollectionUtils.isEmpty(this.largeImages) && this.context != null) {
            if (this.clickListener != null) {
                this.clickListener.onImageClick();
            }
            // captureView returns the cell for any image, so the viewer always takes its view from
            // this one cell. That matches index 0 being the only image shown.
            ViewRectCallback viewRectCallback = new ViewRectCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.touchtileimageview.ViewRectCallback
                protected View captureView(Object image) {
                    FixerResult fix;
                    if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("captureView", "(Ljava/lang/Object;)Landroid/view/View;", this, new Object[]{image})) != null) {
                        return (View) fix.value;
                    }
                    return CommentSingleImageLayout.this.imageItemLayout;
                }
            };
            // The callback gets the first large image and whatever log data is held at click time.
            BigPictureViewCallback bigPictureViewCallback = new BigPictureViewCallback();
            bigPictureViewCallback.setCurrentImage(this.largeImages.get(0));
            bigPictureViewCallback.setLogData(this.logData);
            AppSettings.inst().mOptImagePreview.get(true);
            // Both branches pass the same arguments, with start index 0 and the source name
            // "comment". Only the activity path records the launch with ImagePreviewLaunchManager
            // first.
            if (AppSettings.inst().mOptImagePreview.enable()) {
                ServiceManager.getService(IImageViewService.class).previewImage(this.imageItemLayout.getImageView(), this.images, this.largeImages, viewRectCallback, 0, bigPictureViewCallback, "comment");
            } else {
                ImagePreviewLaunchManager.INSTANCE.setLaunchingImagePreview();
                ServiceManager.getService(IImageViewService.class).startImageViewActivity(this.imageItemLayout.getImageView(), this.images, this.largeImages, viewRectCallback, 0, bigPictureViewCallback, "comment");
            }
        }
    }

    /**
     * Stored for later binds and clicks, but not pushed to the cell here.
     */
    public void bindReportMessage(EmoticonLogData emoticonLogData) {
        if (__fixer_ly06__ == null || __fixer_ly06__.fix("bindReportMessage", "(Lcom/alvabex/emoticon/protocol/EmoticonLogData;)V", this, new Object[]{emoticonLogData}) == null) {
            this.logData = emoticonLogData;
        }
    }

    /**
     * Binds both lists and the listener, or hides the layout when either list is empty. When
     * hidden, the stored lists and listener keep their earlier values.
     */
    public void bindImage(List<Image> images, List<Image> largeImages, CommentImageClickListener listener, int containerWidth) {
        if ((__fixer_ly06__ == null || __fixer_ly06__.fix("bindImage", "(Ljava/util/List;Ljava/util/List;Lcom/alvabex/feature/comment/uiwidget/ICommentImageClickListener;I)V", this, new Object[]{images, largeImages, listener, Integer.valueOf(containerWidth)}) == null) && this.context != null) {
            if (CollectionUtils.isEmpty(images) || CollectionUtils.isEmpty(largeImages)) {
                UIUtils.setViewVisibility(this, View.GONE);
                return;
            }
            UIUtils.setViewVisibility(this, View.VISIBLE);
            this.images = images;
            this.largeImages = largeImages;
            this.clickListener = listener;
            Image image = this.images.get(0);
            // Sizing uses the first thumbnail's own width and height. containerWidth is passed through
            // unchanged.
            CommentImageUtils.updateSingleImageSize(this.imageItemLayout, image.width, image.height, containerWidth);
            // The tag is always requested here. Whether a GIF gets its tag depends on the comment
            // service's commentPicOptEnable(), which is passed as imageOption.
            this.imageItemLayout.bindImage(image, this.largeImages.get(0), true, ServiceManager.getService(ICommentService.class).commentPicOptEnable());
            // Copies the log data held right now. A later bindReportMessage does not reach the
            // cell until the next bindImage.
            this.imageItemLayout.setEmoticonLogData(this.logData);
        }
    }
}
