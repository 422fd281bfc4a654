/*
 * A TouchImageView that owns a MultiDraweeHolder and passes window attach, detach and
 * temporary-detach events on to it, so the drawee holders added through addDraweeHolder follow
 * this view's lifecycle. It can also reset the image matrix to the configuration's default for the
 * current rotation, and swap in a fixed error drawable. Each method defers to the static IFixer
 * first and skips its own body when that returns a non-null result.
 */
package com.alvabex.imageview.specific.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.common.internal.Objects;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.MultiDraweeHolder;
import com.alvabex.touchtileimageview.TouchImageView;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class XGDraweeImageViewTouch extends TouchImageView {
    private static volatile IFixer __fixer_ly06__;
    private MultiDraweeHolder<SettableDraweeHierarchy> holder;

    public XGDraweeImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "()V", this, new Object[0]) == null) {
            // Runs from the constructor, so holder exists before any add or attach call reaches
            // it.
            this.holder = new MultiDraweeHolder<>();
        }
    }

    public void resetMatrix() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resetMatrix", "()V", this, new Object[0]) == null) {
            // The default matrix depends on the current rotation; when the configuration returns
            // null, the current matrix is left as it is.
            Matrix baseMatrix = getConfiguration().getDefaultMatrix(getImageRotateDegrees());
            if (baseMatrix != null) {
                super.setImageMatrix(baseMatrix);
            }
        }
    }

    public void addDraweeHolder(DraweeHolder<SettableDraweeHierarchy> draweeHolder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addDraweeHolder", "(Lcom/facebook/drawee/view/DraweeHolder;)V", this, new Object[]{draweeHolder}) == null) {
            this.holder.add(draweeHolder);
        }
    }

    public void showErrorDrawable() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showErrorDrawable", "()V", this, new Object[0]) == null) {
            Drawable error = getResources().getDrawable(R.drawable.a1a);
            // The error drawable is shown with a fresh MatrixConfiguration and sized to its own
            // intrinsic size, replacing the configuration and size the loaded image used.
            setConfiguration(new com.alvabex.imageview.specific.imageview.MatrixConfiguration());
            setImageSize(error.getIntrinsicWidth(), error.getIntrinsicHeight());
            setImage(error);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onAttachedToWindow", "()V", this, new Object[0]) == null) {
            super.onAttachedToWindow();
            // The superclass runs first, then the holders are attached; the detach path below
            // follows the same order.
            this.holder.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDetachedFromWindow", "()V", this, new Object[0]) == null) {
            super.onDetachedFromWindow();
            this.holder.onDetach();
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onFinishTemporaryDetach", "()V", this, new Object[0]) == null) {
            super.onFinishTemporaryDetach();
            // For the holders, a temporary detach is handled the same as a full detach followed by
            // a reattach.
            this.holder.onAttach();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStartTemporaryDetach", "()V", this, new Object[0]) == null) {
            super.onStartTemporaryDetach();
            this.holder.onDetach();
        }
    }

    @Override
    public String toString() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Prints a fixed placeholder text when holder is null.
        return Objects.toStringHelper(this).add("holder", this.holder != null ? this.holder.toString() : "<no holder set>").toString();
    }
}
