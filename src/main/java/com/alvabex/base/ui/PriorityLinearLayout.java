/*
 * Lays children out in a single horizontal row; when width runs short, it keeps the children with
 * the highest horizontalPriority and hides the rest. sortChildren builds two lists in ascending
 * priority order: measureOrder by horizontalPriority and layoutOrder by verticalPriority.
 * Measuring walks measureOrder from the highest priority down and sets the lowest bit of flags on
 * each child that fits. Layout walks layoutOrder from left to right, placing marked children and
 * collapsing unmarked ones. Measuring and layout read only these lists, so sortChildren must run
 * again whenever children are added, removed or reprioritised after inflation.
 */
package com.alvabex.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.List;

public class PriorityLinearLayout extends ViewGroup {
    private static volatile IFixer __fixer_ly06__;
    private int gravity;
    private ArrayList<View> layoutOrder;
    private ArrayList<View> measureOrder;
    /**
     * onMeasure calls measureHorizon only when this value is 0.
     */
    private int mode;

    public PriorityLinearLayout(Context context) {
        super(context);
        this.mode = 0;
        this.gravity = 19;
        this.measureOrder = new ArrayList<>();
        this.layoutOrder = new ArrayList<>();
    }

    public PriorityLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mode = 0;
        this.gravity = 19;
        this.measureOrder = new ArrayList<>();
        this.layoutOrder = new ArrayList<>();
    }

    /**
     * Returning false lets children show their pressed state at once, without the tap delay used
     * inside scrolling containers.
     */
    @Override // android.view.ViewGroup
    public boolean shouldDelayChildPressedState() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("shouldDelayChildPressedState", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        return false;
    }

    public PriorityLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mode = 0;
        this.gravity = 19;
        this.measureOrder = new ArrayList<>();
        this.layoutOrder = new ArrayList<>();
    }

    /**
     * Returns the index at which inserting view keeps the list ascending by the priority chosen by
     * orientation (0 for horizontal, otherwise vertical). It checks the first and last entries
     * first, then recurses into one half of the list. A tie with the first entry inserts before
     * it, and a tie with the last inserts after it. Example: priorities [1, 3, 5, 7] and a new 4;
     * the middle entry, 3, is smaller, so the result is 1 plus the position in [3, 5, 7], which is
     * 1, giving 2.
     */
    private static int findInsertPosition(View view, List<View> list, int orientation) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("findInsertPosition", "(Landroid/view/View;Ljava/util/List;I)I", null, new Object[]{view, list, Integer.valueOf(orientation)});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        if (list.size() == 0) {
            return 0;
        }
        PriorityLayoutParams priorityLayoutParams = (PriorityLayoutParams) view.getLayoutParams();
        int size = list.size() - 1;
        int compare = compare(priorityLayoutParams, (PriorityLayoutParams) list.get(0).getLayoutParams(), orientation);
        if (compare <= 0) {
            return 0;
        }
        int compareLast = compare(priorityLayoutParams, (PriorityLayoutParams) list.get(size).getLayoutParams(), orientation);
        if (compareLast >= 0) {
            return size + 1;
        }
        if (1 == size) {
            return size;
        }
        int middle = (size + 0) / 2;
        int compareMiddle = compare(priorityLayoutParams, (PriorityLayoutParams) list.get(middle).getLayoutParams(), orientation);
        if (compareMiddle == 0) {
            return middle;
        }
        if (compareMiddle < 0) {
            return findInsertPosition(view, list.subList(0, middle), orientation);
        }
        return middle + findInsertPosition(view, list.subList(middle, size + 1), orientation);
    }

    /**
     * Returns the priority difference on the chosen axis: negative when the first params rank
     * lower, zero on a tie.
     */
    private static int compare(PriorityLayoutParams priorityLayoutParams, PriorityLayoutParams priorityLayoutParams2, int orientation) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("compare", "(Lcom/alvabex/base/ui/PriorityLinearLayout$LayoutParams;Lcom/alvabex/base/ui/PriorityLinearLayout$LayoutParams;I)I", null, new Object[]{priorityLayoutParams, priorityLayoutParams2, Integer.valueOf(orientation)});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        if (orientation == 0) {
            return priorityLayoutParams.horizontalPriority - priorityLayoutParams2.horizontalPriority;
        }
        return priorityLayoutParams.verticalPriority - priorityLayoutParams2.verticalPriority;
    }

    /**
     * Spends the available width on children in falling horizontalPriority order. paddingLeft
     * starts as the total horizontal padding and grows by each measured child's width and margins.
     * maxHeight tracks the tallest child plus vertical padding and margins.
     */
    private void measureHorizon(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("measureHorizon", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) == null) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int paddingLeft = getPaddingLeft() + getPaddingRight();
            int paddingBottom = getPaddingBottom() + getPaddingTop();
            int size3 = this.measureOrder.size() - 1;
            int maxHeight = paddingBottom;
            // Measure children from the highest priority down until the width runs out
            while (size3 >= 0 && paddingLeft < widthSize) {
                View view = this.measureOrder.get(size3);
                if (view.getVisibility() != View.GONE) {
                    PriorityLayoutParams priorityLayoutParams = (PriorityLayoutParams) view.getLayoutParams();
                    // Stops at the first visible child whose layout width plus margins would
                    // overflow, so smaller lower-priority children are not tried. Example: width
                    // 100 with padding 10 and children of width 50, 30 and 20 uses 60, then 90,
                    // then breaks at 110.
                    if (paddingLeft + priorityLayoutParams.leftMargin + priorityLayoutParams.rightMargin + priorityLayoutParams.width > widthSize) {
                        break;
                    }
                    view.measure(getChildMeasureSpec(widthMeasureSpec, paddingLeft + priorityLayoutParams.leftMargin + priorityLayoutParams.rightMargin, priorityLayoutParams.width), getChildMeasureSpec(heightMeasureSpec, paddingBottom + priorityLayoutParams.topMargin + priorityLayoutParams.bottomMargin, priorityLayoutParams.height));
                    // The lowest bit of flags tells onLayout that this child fitted in the last
                    // measure.
                    priorityLayoutParams.flags |= 1;
                    paddingLeft += view.getMeasuredWidth() + priorityLayoutParams.leftMargin + priorityLayoutParams.rightMargin;
                    maxHeight = Math.max(view.getMeasuredHeight() + paddingBottom + priorityLayoutParams.topMargin + priorityLayoutParams.bottomMargin, maxHeight);
                }
                size3--;
            }
            // Remaining children do not fit and are hidden at layout time
            while (size3 >= 0) {
                View child = this.measureOrder.get(size3);
                // For each visible leftover child, the update below clears only the lowest bit,
                // since -2 has every other bit set, so onLayout collapses that child; GONE
                // children keep whatever bit they last had.
                if (child.getVisibility() != View.GONE) {
                    ((PriorityLayoutParams) child.getLayoutParams()).flags &= -2;
                }
                size3--;
            }
            // resolveSize reconciles the used width and tallest height with the parent's specs: an
            // EXACTLY spec wins outright and an AT_MOST spec caps the content size.
            setMeasuredDimension(resolveSize(Math.max(paddingLeft, getSuggestedMinimumWidth()), widthMeasureSpec), resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
        }
    }

    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        // Inflated children get PriorityLayoutParams read from XML, which the casts in measuring
        // and layout depend on.
        return createLayoutParams(attributeSet);
    }

    @Override // android.view.ViewGroup
    protected boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("checkLayoutParams", "(Landroid/view/ViewGroup$LayoutParams;)Z", this, new Object[]{layoutParams});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        // Returning false for other params makes the framework convert them through
        // generateLayoutParams(LayoutParams), so every child's params can be cast.
        return layoutParams instanceof PriorityLayoutParams;
    }

    public PriorityLayoutParams createLayoutParams(AttributeSet attributeSet) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("generateLayoutParams", "(Landroid/util/AttributeSet;)Lcom/alvabex/base/ui/PriorityLinearLayout$LayoutParams;", this, new Object[]{attributeSet});
            if (fixerResult != null) {
                return (PriorityLayoutParams) fixerResult.value;
            }
        }
        return new PriorityLayoutParams(getContext(), attributeSet);
    }

    /**
     * Rebuilds both orders from scratch by inserting each child, in child-index order, at its
     * sorted position, so each list ends up ascending by its own priority.
     */
    public void sortChildren() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("sortChildren", "()V", this, new Object[0]) == null) {
            this.measureOrder.clear();
            this.layoutOrder.clear();
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                ArrayList<View> measureList = this.measureOrder;
                measureList.add(findInsertPosition(childAt, measureList, 0), childAt);
                ArrayList<View> layoutList = this.layoutOrder;
                layoutList.add(findInsertPosition(childAt, layoutList, 1), childAt);
            }
        }
    }

    protected PriorityLayoutParams createDefaultLayoutParams() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("generateDefaultLayoutParams", "()Lcom/alvabex/base/ui/PriorityLinearLayout$LayoutParams;", this, new Object[0]);
            if (fixerResult != null) {
                return (PriorityLayoutParams) fixerResult.value;
            }
        }
        return new PriorityLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override // android.view.ViewGroup
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("generateLayoutParams", "(Landroid/view/ViewGroup$LayoutParams;)Landroid/view/ViewGroup$LayoutParams;", this, new Object[]{layoutParams});
            if (fixerResult != null) {
                return (ViewGroup.LayoutParams) fixerResult.value;
            }
        }
        // This constructor overload copies only width and height; priorities start at 0 and both
        // align flags at false.
        return new PriorityLayoutParams(layoutParams);
    }

    @Override // android.view.ViewGroup
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onFinishInflate", "()V", this, new Object[0]) == null) {
            super.onFinishInflate();
            // Sorting after super.onFinishInflate means every XML child is already attached, so
            // both order lists contain them before the first measure.
            sortChildren();
        }
    }

    /**
     * Horizontal position follows verticalPriority, while whether a child appears at all follows
     * horizontalPriority. alignTop places the child below the top padding and margin, and
     * otherwise alignBottom places it above the bottom padding and margin. With neither flag, the
     * child is centred in the full height and the padding is ignored. For example, a height of 48
     * and a 20-tall child give a top of 14.
     */
    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onLayout", "(ZIIII)V", this, new Object[]{Boolean.valueOf(changed), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}) == null) {
            int height = b - t;
            int paddingLeft = getPaddingLeft();
            int size = this.layoutOrder.size();
            for (int i = 0; i < size; i++) {
                View view = this.layoutOrder.get(i);
                PriorityLayoutParams priorityLayoutParams = (PriorityLayoutParams) view.getLayoutParams();
                if (view.getVisibility() != View.GONE) {
                    if ((priorityLayoutParams.flags & 1) == 0) {
                        // A child that did not fit gets an empty rect, so it draws nothing and
                        // takes no space.
                        view.layout(0, 0, 0, 0);
                    } else {
                        int childLeft = paddingLeft + priorityLayoutParams.leftMargin;
                        int top;
                        if (priorityLayoutParams.alignTop) {
                            top = getPaddingTop() + 0 + priorityLayoutParams.topMargin;
                        } else if (priorityLayoutParams.alignBottom) {
                            top = height - getPaddingBottom() - priorityLayoutParams.bottomMargin - view.getMeasuredHeight();
                        } else {
                            top = (height - view.getMeasuredHeight()) / 2;
                        }
                        view.layout(childLeft, top, view.getMeasuredWidth() + childLeft, view.getMeasuredHeight() + top);
                        // The cursor advances only for placed children, so hidden ones leave no
                        // gap.
                        paddingLeft = childLeft + view.getMeasuredWidth() + priorityLayoutParams.rightMargin;
                    }
                }
            }
        }
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}) == null) {
            if (this.mode == 0) {
                measureHorizon(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Margin params plus the two priorities, the two alignment flags and a flags word whose lowest
     * bit records whether the last measure fitted the child.
     */
    public static class PriorityLayoutParams extends ViewGroup.MarginLayoutParams {
        public boolean alignBottom = false;
        public boolean alignTop = false;
        int flags;
        public int horizontalPriority;
        public int verticalPriority;

        public PriorityLayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
        }

        public PriorityLayoutParams(int width, int height) {
            super(width, height);
        }

        public PriorityLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            // Indices 3, 2, 1 and 0 of the PriorityLinearLayout styleable supply horizontal
            // priority, vertical priority, alignTop and alignBottom; a missing attribute defaults
            // to 0 or false. After recycle the TypedArray must not be read.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PriorityLinearLayout);
            this.horizontalPriority = obtainStyledAttributes.getInt(3, 0);
            this.verticalPriority = obtainStyledAttributes.getInt(2, 0);
            this.alignTop = obtainStyledAttributes.getBoolean(1, false);
            this.alignBottom = obtainStyledAttributes.getBoolean(0, false);
            obtainStyledAttributes.recycle();
        }
    }
}
