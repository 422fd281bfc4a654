/*
 * Shows one attachment as a 64dp square thumbnail and routes taps on its delete button to the
 * adapter's listener. The constructor looks up the image and delete views once; bindData, called
 * from the adapter's onBindViewHolder, loads the URI through ImageBinder and then a Fresco
 * controller with a matching resize hint, and sets the click handler. Each method first offers its
 * call to __fixer_ly06__ and skips its own work when that returns non-null.
 */
package com.alvabex.feature.comment.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.alvabex.base.utils.ImageBinder;
import com.alvabex.image.AsyncImageView;
import com.alvabex.utility.XGContextCompat;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    private static volatile IFixer __fixer_ly06__;
    private AsyncImageView image;
    /**
     * The adapter's removal callback; a null value makes delete taps do nothing.
     */
    CommentImageAdapter.OnImageClickListener listener;
    private ImageView deleteButton;

    public ImageViewHolder(View view, CommentImageAdapter.OnImageClickListener onImageClickListener) {
        super(view);
        this.listener = onImageClickListener;
        // Must run before bindData, which dereferences image and deleteButton.
        initViews();
    }


    private void initViews() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "()V", this, new Object[0]) == null) {
            this.image = (AsyncImageView) this.itemView.findViewById(R.id.a4t);
            this.deleteButton = (ImageView) this.itemView.findViewById(R.id.jy);
        }
    }

    public void bindData(Uri uri) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("bindData", "(Landroid/net/Uri;)V", this, new Object[]{uri}) == null) && uri != null) {
            // 64dp converted to pixels and used for both sides; e.g. at density 3 this is 192.
            int dip2Px = (int) UIUtils.dip2Px(this.itemView.getContext(), 64.0f);
            // The setHierarchy and setController calls below then act on the same view, replacing
            // its hierarchy and controller.
            ImageBinder.bindImage(this.image, uri.toString(), dip2Px, dip2Px);
            ResizeOptions resizeOptions = null;
            // The resize hint is only built for a positive size, and the request later adds it
            // only when present.
            if (dip2Px > 0) {
                resizeOptions = new ResizeOptions(dip2Px, dip2Px);
            }
            // No fade, so a recycled row shows its new thumbnail at once over a plain color
            // placeholder.
            this.image.setHierarchy(new GenericDraweeHierarchyBuilder(this.image.getResources()).setFadeDuration(0).setPlaceholderImage(XGContextCompat.getDrawable(this.image.getContext(), R.color.kt)).build());
            ImageRequestBuilder newBuilderWithSource = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri.toString()));
            if (resizeOptions != null) {
                newBuilderWithSource.setResizeOptions(resizeOptions);
            }
            // Passing the old controller lets Fresco reuse it when the holder is rebound.
            this.image.setController(((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(this.image.getController())).setAutoPlayAnimations(true)).setImageRequest(newBuilderWithSource.build()).build());
            // Re-set on every bind; getLayoutPosition is read at click time, not bind time, so the
            // index matches the row's current place.
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(View view) {
                    IFixer iFixer = __fixer_ly06__;
                    if ((iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && ImageViewHolder.this.listener != null) {
                        ImageViewHolder.this.listener.onItemClick(ImageViewHolder.this.getLayoutPosition());
                    }
                }
            });
        }
    }
}
