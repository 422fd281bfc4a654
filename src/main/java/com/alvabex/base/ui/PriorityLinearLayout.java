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

    public PriorityLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mode = 0;
        this.gravity = 19;
        this.measureOrder = new ArrayList<>();
        this.layoutOrder = new ArrayList<>();
    }

    private static int findInsertPosition(View view, List<View> list, int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("findInsertPosition", "(Landroid/view/View;Ljava/util/List;I)I", null, new Object[]{view, list, Integer.valueOf(i)});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        if (list.size() == 0) {
            return 0;
        }
        PriorityLayoutParams priorityLayoutParams = (PriorityLayoutParams) view.getLayoutParams();
        int size = list.size() - 1;
        int compare = compare(priorityLayoutParams, (PriorityLayoutParams) list.get(0).getLayoutParams(), i);
        if (compare <= 0) {
            return 0;
        }
        int compareLast = compare(priorityLayoutParams, (PriorityLayoutParams) list.get(size).getLayoutParams(), i);
        if (compareLast >= 0) {
            return size + 1;
        }
        if (1 == size) {
            return size;
        }
        int i2 = (size + 0) / 2;
        int compare2 = compare(priorityLayoutParams, (PriorityLayoutParams) list.get(i2).getLayoutParams(), i);
        if (compare2 == 0) {
            return i2;
        }
        if (compare2 < 0) {
            return findInsertPosition(view, list.subList(0, i2), i);
        }
        return i2 + findInsertPosition(view, list.subList(i2, size + 1), i);
    }

    private static int compare(PriorityLayoutParams priorityLayoutParams, PriorityLayoutParams priorityLayoutParams2, int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("compare", "(Lcom/alvabex/base/ui/PriorityLinearLayout$LayoutParams;Lcom/alvabex/base/ui/PriorityLinearLayout$LayoutParams;I)I", null, new Object[]{priorityLayoutParams, priorityLayoutParams2, Integer.valueOf(i)});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        if (i == 0) {
            return priorityLayoutParams.horizontalPriority - priorityLayoutParams2.horizontalPriority;
        }
        return priorityLayoutParams.verticalPriority - priorityLayoutParams2.verticalPriority;
    }

    private void measureHorizon(int i, int i2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("measureHorizon", "(II)V", this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}) == null) {
            int size = View.MeasureSpec.getSize(i);
            int size2 = View.MeasureSpec.getSize(i2);
            int paddingLeft = getPaddingLeft() + getPaddingRight();
            int paddingBottom = getPaddingBottom() + getPaddingTop();
            int size3 = this.measureOrder.size() - 1;
            int i3 = paddingBottom;
            // Measure children from the highest priority down until the width runs out
            while (size3 >= 0 && paddingLeft < size) {
                View view = this.measureOrder.get(size3);
                if (view.getVisibility() != 8) {
                    PriorityLayoutParams priorityLayoutParams = (PriorityLayoutParams) view.getLayoutParams();
                    if (paddingLeft + priorityLayoutParams.leftMargin + priorityLayoutParams.rightMargin + priorityLayoutParams.width > size) {
                        break;
                    }
                    view.measure(getChildMeasureSpec(i, paddingLeft + priorityLayoutParams.leftMargin + priorityLayoutParams.rightMargin, priorityLayoutParams.width), getChildMeasureSpec(i2, paddingBottom + priorityLayoutParams.topMargin + priorityLayoutParams.bottomMargin, priorityLayoutParams.height));
                    priorityLayoutParams.flags |= 1;
                    paddingLeft += view.getMeasuredWidth() + priorityLayoutParams.leftMargin + priorityLayoutParams.rightMargin;
                    i3 = Math.max(view.getMeasuredHeight() + paddingBottom + priorityLayoutParams.topMargin + priorityLayoutParams.bottomMargin, i3);
                }
                size3--;
            }
            // Remaining children do not fit and are hidden at layout time
            while (size3 >= 0) {
                View view2 = this.measureOrder.get(size3);
                if (view2.getVisibility() != 8) {
                    ((PriorityLayoutParams) view2.getLayoutParams()).flags &= -2;
                }
                size3--;
            }
            setMeasuredDimension(resolveSize(Math.max(paddingLeft, getSuggestedMinimumWidth()), i), resolveSize(Math.max(i3, getSuggestedMinimumHeight()), i2));
        }
    }

    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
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

    public void sortChildren() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("sortChildren", "()V", this, new Object[0]) == null) {
            this.measureOrder.clear();
            this.layoutOrder.clear();
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                ArrayList<View> arrayList = this.measureOrder;
                arrayList.add(findInsertPosition(childAt, arrayList, 0), childAt);
                ArrayList<View> arrayList2 = this.layoutOrder;
                arrayList2.add(findInsertPosition(childAt, arrayList2, 1), childAt);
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
        return new PriorityLayoutParams(-2, -2);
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
            sortChildren();
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onLayout", "(ZIIII)V", this, new Object[]{Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}) == null) {
            int i5 = i4 - i2;
            int paddingLeft = getPaddingLeft();
            int size = this.layoutOrder.size();
            for (int i6 = 0; i6 < size; i6++) {
                View view = this.layoutOrder.get(i6);
                PriorityLayoutParams priorityLayoutParams = (PriorityLayoutParams) view.getLayoutParams();
                if (view.getVisibility() != 8) {
                    if ((priorityLayoutParams.flags & 1) == 0) {
                        view.layout(0, 0, 0, 0);
                    } else {
                        int i7 = paddingLeft + priorityLayoutParams.leftMargin;
                        int top;
                        if (priorityLayoutParams.alignTop) {
                            top = getPaddingTop() + 0 + priorityLayoutParams.topMargin;
                        } else if (priorityLayoutParams.alignBottom) {
                            top = i5 - getPaddingBottom() - priorityLayoutParams.bottomMargin - view.getMeasuredHeight();
                        } else {
                            top = (i5 - view.getMeasuredHeight()) / 2;
                        }
                        view.layout(i7, top, view.getMeasuredWidth() + i7, view.getMeasuredHeight() + top);
                        paddingLeft = i7 + view.getMeasuredWidth() + priorityLayoutParams.rightMargin;
                    }
                }
            }
        }
    }

    @Override // android.view.View
    protected void onMeasure(int i, int i2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onMeasure", "(II)V", this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}) == null) {
            if (this.mode == 0) {
                measureHorizon(i, i2);
            }
        }
    }

    public static class PriorityLayoutParams extends ViewGroup.MarginLayoutParams {
        public boolean alignBottom = false;
        public boolean alignTop = false;
        int flags;
        public int horizontalPriority;
        public int verticalPriority;

        public PriorityLayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
        }

        public PriorityLayoutParams(int i, int i2) {
            super(i, i2);
        }

        public PriorityLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PriorityLinearLayout);
            this.horizontalPriority = obtainStyledAttributes.getInt(3, 0);
            this.verticalPriority = obtainStyledAttributes.getInt(2, 0);
            this.alignTop = obtainStyledAttributes.getBoolean(1, false);
            this.alignBottom = obtainStyledAttributes.getBoolean(0, false);
            obtainStyledAttributes.recycle();
        }
    }
}
