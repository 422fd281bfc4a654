package com.alvabex.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose swiping between pages can be switched off, and which can leave a rightward
 * swipe on its first page to the page behind it (the activity's swipe-back).
 */
public class SSViewPager extends ViewPager {
    private boolean canSlide = true;
    private boolean canSideslip = false;

    public SSViewPager(Context context) {
        super(context);
    }

    public SSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public void setCanSideslip(boolean canSideslip) {
        this.canSideslip = canSideslip;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (canSideslip && direction < 0 && getCurrentItem() == 0) {
            return false;
        }
        return canSlide && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSlide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSlide && super.onTouchEvent(ev);
    }
}
