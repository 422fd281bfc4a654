/*
 * A list view that shares touch and scroll handling with an optional EdgeScrollTouchHandler. Touch
 * events reach the handler before RecyclerView, and computeScroll drives the handler after the
 * list's own scroll step. Overscroll reported on the list resets the handler's motion direction.
 * Whenever the layout manager changes, the overscroll listener is registered again. All of this
 * does nothing while touchHandler is null.
 */
package com.alvabex.commonui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.commonui.utils.EdgeScrollTouchHandler;
import com.alvabex.commonui.view.IOverScrollProvider;
import com.alvabex.commonui.view.OverScrollListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class OverScrollRecyclerView extends ExtendRecyclerView {
    private static volatile IFixer __fixer_ly06__;
    private OverScrollListener overScrollListener;
    /**
     * Package-visible and checked for null at every use; while it is null, the view behaves as a
     * plain ExtendRecyclerView.
     */
    EdgeScrollTouchHandler touchHandler;

    public OverScrollRecyclerView(Context context) {
        this(context, null);
    }

    public OverScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns without registering anything unless touchHandler is set. The listener object is
     * created once and reused, so the same instance can be removed from a layout manager that
     * provides overscroll and then added again through addOverScrollListener.
     */
    private void trySetOverScrollListener() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("trySetOverScrollListener", "()V", this, new Object[0]) == null) {
            if (this.touchHandler != null) {
                RecyclerView.LayoutManager lm = getLayoutManager();
                if (lm instanceof IOverScrollProvider) {
                    ((IOverScrollProvider) lm).removeOverScrollListener(this.overScrollListener);
                }
                if (this.overScrollListener == null) {
                    this.overScrollListener = new OverScrollListener() { // from class: com.alvabex.commonui.view.recyclerview.OverScrollRecyclerView.1
                        private static volatile IFixer __fixer_ly06__;

                        // Overscroll in either direction resets the handler's motion direction.
                        @Override // com.alvabex.commonui.view.OverScrollListener
                        public void overScrollVerticallyBy(int position) {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer == null || fixer.fix("overScrollVerticallyBy", "(I)V", this, new Object[]{Integer.valueOf(position)}) == null) {
                                if (OverScrollRecyclerView.this.touchHandler != null) {
                                    OverScrollRecyclerView.this.touchHandler.resetMotionDirection();
                                }
                            }
                        }

                        @Override // com.alvabex.commonui.view.OverScrollListener
                        public void overScrollHorizontallyBy(int position) {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer == null || fixer.fix("overScrollHorizontallyBy", "(I)V", this, new Object[]{Integer.valueOf(position)}) == null) {
                                if (OverScrollRecyclerView.this.touchHandler != null) {
                                    OverScrollRecyclerView.this.touchHandler.resetMotionDirection();
                                }
                            }
                        }
                    };
                }
                addOverScrollListener(this.overScrollListener);
            }
        }
    }

    @Override // com.alvabex.commonui.view.recyclerview.ExtendRecyclerView, androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup, android.view.View
    public void computeScroll() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("computeScroll", "()V", this, new Object[0]) == null) {
            // The list's own scroll step runs first, then the handler's.
            super.computeScroll();
            if (this.touchHandler != null) {
                this.touchHandler.computeScroll();
            }
        }
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("dispatchTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{ev});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // An invisible or gone list consumes no touch events.
        if (getVisibility() != View.VISIBLE) {
            return false;
        }
        // The handler sees each event first; if it consumes the event, RecyclerView never receives
        // it, so the list neither scrolls nor passes that event to its children.
        if (this.touchHandler != null && this.touchHandler.dispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setLayoutManager", "(Landroidx/recyclerview/widget/RecyclerView$LayoutManager;)V", this, new Object[]{layout}) == null) {
            super.setLayoutManager(layout);
            // Registration runs after super so it sees the new layout manager.
            trySetOverScrollListener();
        }
    }

    /**
     * Forwards the edge type to the handler; the call is ignored while there is no handler.
     */
    public void setReTakeOverTouchEventEdgeType(int edgeType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setReTakeOverTouchEventEdgeType", "(I)V", this, new Object[]{Integer.valueOf(edgeType)}) == null) {
            EdgeScrollTouchHandler edgeScrollTouchHandler = this.touchHandler;
            if (edgeScrollTouchHandler != null) {
                edgeScrollTouchHandler.setReTakeOverTouchEventEdgeType(edgeType);
            }
        }
    }
}
