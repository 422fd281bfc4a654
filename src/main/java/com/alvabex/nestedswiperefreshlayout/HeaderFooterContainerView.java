/*
 * Hosts at most one header or footer child and forwards each refresh callback to the listener
 * supplied with that child; a null listener makes every callback a no-op. addCustomView swaps the
 * child and the listener together. Measurement gives the child the parent's width and at most the
 * container's own height, and layout pins it to the top or, with alignBottom, to the bottom.
 */
package com.alvabex.nestedswiperefreshlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvabex.jupiter.WeakViewHolder;

import java.lang.ref.WeakReference;

public class HeaderFooterContainerView extends ViewGroup implements  RefreshHeaderFooterListener{
    private View contentView;
    private RefreshHeaderFooterListener listener;
    private boolean alignBottom = false;
    public HeaderFooterContainerView(Context context, boolean alignBottom){
        super(context);
        this.alignBottom = alignBottom;
    }

    /**
     * Keeps a weak reference to the view in WeakViewHolder before removing it.
     */
    private void removeViewWithReference(View view) {
        WeakViewHolder.viewRef = new WeakReference<>(view);
        super.removeView(view);
    }

    @Override
    public void beginAnimation() {
        if(listener!=null){
            listener.beginAnimation();
        }
    }

    @Override
    public void setPercent(float percent) {
        if(listener!=null){
            listener.setPercent(percent);
        }
    }

    @Override
    public void setOffset(int offset) {
        if(listener!=null){
            listener.setOffset(offset);
        }
    }

    @Override
    public void endAnimation() {
        if(listener!=null){
            listener.endAnimation();
        }
    }

    @Override
    public void reset() {
        if(listener!=null){
            listener.reset();
        }
    }

    @Override
    public void setErrorText(String errInfo) {
        if(listener!=null){
            listener.setErrorText(errInfo);
        }
    }

    /**
     * Any previous child is removed first. A null view leaves the container empty but still
     * replaces the listener, null included.
     */
    public void addCustomView(View view, RefreshHeaderFooterListener listener){
        if(contentView!=null){
            removeAllViews();
            contentView = null;
        }
        if(view!=null){
            addView(view);
            contentView = view;
        }
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount() == 0)return;
        View child = getChildAt(0);
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        if(alignBottom){
            // Example: a 300-high container with a 120-high child lays the child out from 180 to
            // 300.
            child.layout(0,getMeasuredHeight()-height,width,getMeasuredHeight());
        }else {
            child.layout(0, 0, width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(getChildCount() == 0)return;
        // A second child fails measurement, since onLayout would place only child 0.
        if(getChildCount()>1){
            throw new IllegalArgumentException("HeaderFooterContainerView cant have more than one child view");
        }
        View child = getChildAt(0);
        // AT_MOST lets the child be shorter than the container but never taller.
        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(),MeasureSpec.AT_MOST));
    }

    /**
     * Only this single-view path records the weak reference; removeAllViews in addCustomView takes
     * a different ViewGroup path.
     */
    @Override
    public void removeView(View view) {
        removeViewWithReference(view);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }
}
