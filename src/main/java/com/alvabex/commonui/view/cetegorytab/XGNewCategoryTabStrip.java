/*
 * A horizontally scrolling strip of category tabs that stays in step with a ViewPager and draws a
 * small rounded indicator under the current tab. setAdapter takes the pager from the TabHost,
 * registers pageChangeListener on it and calls notifyDataSetChanged. That call rebuilds one
 * inflated child per titled tab, styles the tabs, and after the next layout marks the pager's
 * current item as selected. Selecting a tab resets the other tabs to normal style, notifies the
 * selection listener and passes theme work to the helper, which also runs its refresh task on
 * every layout. draw places the indicator from currentPosition and positionOffset, and
 * currentPosition is saved and restored with the instance state.
 */
package com.alvabex.commonui.view.cetegorytab;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.cetegorytab.data.NewAgeRadicalFeedUIData;
import com.alvabex.commonui.view.cetegorytab.theme.CategoryTabStripPresenter;
import com.ss.android.article.video.landscape.R;

public class XGNewCategoryTabStrip extends HorizontalScrollView implements TabViewProvider {

    /**
     * Read once when the class loads; in setAdapter it decides whether an invalid adapter is also
     * reported through Logger.
     */
    private static final boolean debugEnabled = Logger.debug();
    LinearLayout tabContainer;
    TabHost adapter;
    ViewPager viewPager;
    XGCategoryTabStrip.OnCategoryTabListener tabClickListener;
    private TabViewProvider.OnTabScrollListener scrollChangeListener;
    private TabViewProvider.OnTabSelectListener tabPositionChangeListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    int tabCount;
    /**
     * Set to true when the user clicks a tab other than the pager's current one, just before
     * onTabSelected is called.
     */
    boolean tabClickPending;
    private LayoutInflater inflater;
    private CategoryTabStripPresenter helper;
    /**
     * A value of 1 gives evenly weighted tabs with 8dp side margins and a filled viewport. Any
     * other value keeps tabs at their inflated width.
     */
    private int mode;

    private Paint indicatorPaint;

    /**
     * Index of the tab the indicator starts from. Together with positionOffset, a fraction from 0
     * toward 1 that moves toward the next tab, it drives the interpolation in draw.
     */
    int currentPosition;
    float positionOffset;
    private float normalTextSize;
    private float selectedTextSize;
    private RectF indicatorRect;

    /**
     * Persists only currentPosition. Scroll offset and styles come from the superclass state or
     * are rebuilt.
     */
    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Must be read in the same order writeToParcel writes it: the super state first, then
            // this int.
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentPosition);
        }
    }

    /**
     * 添加Tab
     */
    private void addTab(final int i, CharSequence title) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // Inflated against this view but not attached, so the layout file's params are kept and
        // copied below.
        View child = inflater.inflate(R.layout.dk, this, false);
        // The TabItemView is stored as the child's tag, which lets getTabItem find it again from
        // the view alone.
        TabItemView tabItemView = new TabItemView(getContext(), child, mode);
        tabItemView.setTextSize(selectedTextSize, normalTextSize);
        tabItemView.setTabText(title);
        child.setTag(tabItemView);
        child.setFocusable(true);
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重复点击当前栏目
                if (tabClickListener != null && viewPager.getCurrentItem() == i) {
                    tabClickListener.onTabReselected(i);
                    return;
                }
                tabClickPending = true;
                if (tabClickListener != null) {
                    tabClickListener.onTabSelected(i);
                }
            }
        });
        // Copied into LinearLayout params so that weight and margins can be applied.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(child.getLayoutParams());
        // mode 1: tabs share the strip width evenly
        if(mode == 1){
            params.weight = 1;
            params.leftMargin = params.rightMargin = (int) UIUtils.dip2Px(getContext(), 8);
        }
        tabContainer.addView(child, params);
    }

    /**
     * 重置其余tab item的样式
     */
    private void resetOtherTabsNormal(int ... currentPositions) {
        if (tabContainer == null || adapter == null) {
            return;
        }
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (currentPositions != null) {
                boolean isContain = false;
                for (int selectedPosition : currentPositions) {
                    if (selectedPosition == i) {
                        isContain = true;
                        break;
                    }
                }
                if(isContain){
                    continue;
                }
            }
            TabItem holder = getTabItem(tabContainer.getChildAt(i));
            if (holder != null && !holder.isNormalScale()) {
                holder.setNormalStyle(true);
            }
        }
    }

    /**
     * 更新TabItem样式
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            TabItem holder = getTabItem(tabContainer.getChildAt(i));
            if (null == holder) {
                continue;
            }
            int adapterPosition = viewPager.getCurrentItem();
            // Each tab receives its own data and the current tab's data, plus whether it is the
            // current one, so it can style itself relative to the selection.
            holder.updateStyle(adapter.getTabData(i), adapter.getTabData(adapterPosition), adapterPosition == i, true);
        }
    }

    @Override
    public View getTabView(int position) {
        // Always null; callers reach tab state through getTabItem instead.
        return null;
    }

    @Override
    public TabItem getTabItem(View view) {
        if (view == null) {
            return null;
        }
        // Views with no tag or a tag of another type yield null.
        return view.getTag() instanceof TabItemView ? (TabItemView) view.getTag() : null;
    }

    public void notifyDataSetChanged() {
        tabContainer.removeAllViews();
        if (viewPager.getAdapter() != null) {
            // Without a pager adapter, tabCount keeps its previous value.
            tabCount = viewPager.getAdapter().getCount();
        }
        for (int i = 0; i < tabCount; i++) {
            TabData tabData = adapter.getTabData(i);
            if (tabData != null) {
                addTab(i, tabData.getTitle());
            }
        }
        updateTabStyles();

        // The listener removes itself on its first callback, so the selection below runs once,
        // after the new children have been measured and placed. Before Jelly Bean the removal
        // method had the older name.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                setTabWithSelected(viewPager.getCurrentItem(), true);
                currentPosition = viewPager.getCurrentItem();
                positionOffset = 0f;
            }
        });
    }

    /**
     * Menu样式手动更新
     */
    void setTabWithSelected(int position, boolean isSelected) {
        if (tabContainer == null || adapter == null) {
            return;
        }
        if(isSelected){
            resetOtherTabsNormal(position);
        }
        if (isSelected) {
            TabData tabData = adapter.getTabData(position);
            refreshCategoryTabStripTheme(tabData, position, true);
        }
        TabItem holder = getTabItem(tabContainer.getChildAt(position));
        if (holder != null) {
            holder.setSelectedStyle(isSelected);
        }
    }

    public void refreshCategoryTabStripTheme(TabData tabData, int position, boolean isOnPageScrolled) {
        // The selection listener is called before the helper refreshes the theme.
        if (tabPositionChangeListener != null) {
            tabPositionChangeListener.onTabSelected(position);
        }
        if(helper != null){
            helper.refreshCategoryTabStripTheme(adapter,tabData,position,isOnPageScrolled,tabCount);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        View currentTab = tabContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();

        if (positionOffset > 0 && currentPosition < tabCount - 1) {
            View nextTab = tabContainer.getChildAt(currentPosition + 1);
            if (nextTab != null) {
                final float nextTabLeft = nextTab.getLeft();
                final float nextTabRight = nextTab.getRight();
                // Linear blend toward the next tab. For example, current tab 0..100, next tab
                // 100..220 and offset 0.5 give a line from 50 to 160.
                lineLeft = positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft;
                lineRight = positionOffset * nextTabRight + (1f - positionOffset) * lineRight;
            }
        }
        // The indicator is a fixed 12dp wide and centred in the blended span. At density 2 the
        // span 50..160 gives roundSpace (110 − 24) / 2 = 43, so the rect runs from 93 to 117.
        float roundSpace = (lineRight - lineLeft - UIUtils.dip2Px(getContext(), 12)) / 2;
        indicatorRect.left = lineLeft + roundSpace;
        // The bar sits 4 to 7dp above the bottom edge, making it 3dp thick, with 2dp corner radii.
        indicatorRect.top = getHeight() - UIUtils.dip2Px(getContext(), 7);
        indicatorRect.right = lineRight - roundSpace;
        indicatorRect.bottom = getHeight() - UIUtils.dip2Px(getContext(), 4);

        float rx = UIUtils.dip2Px(getContext(), 2);
        float ry = rx;
        canvas.drawRoundRect(indicatorRect, rx, ry, indicatorPaint);
    }

    public int getCategoryStripBottom() {
        return getBottom();
    }

    public int getMode() {
        return mode;
    }

    int getScrollRange() {
        if (getChildCount() > 0) {
            // Content width minus the visible width, after the strip's paddings and the
            // container's right padding, never below 0. For example, 1000px of content in a 400px
            // view with no padding gives 600.
            int width = getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight() - tabContainer.getPaddingRight());
            return Math.max(0, width);
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The helper's pending refresh work runs after every layout pass.
        if (helper != null) {
            helper.runRefreshTask();
        }
    }

    protected XGNewCategoryTabStrip() {
        super(null);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be a SavedState, because it is cast without a check. requestLayout then
        // lets the indicator redraw at the restored position.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            // Passes this strip as the source, together with the new and old scroll offsets.
            scrollChangeListener.onTabScrolled(this,l, t, oldl, oldt);
        }
    }

    public void setAdapter(TabHost adapter) {
        // An invalid adapter leaves all fields unchanged. In debug builds an exception is also
        // handed to Logger.throwException.
        if (adapter == null || adapter.getViewPager() == null) {
            if (debugEnabled) {
                Logger.throwException(new Exception("ICategoryTabStripAdapter is invalide!"));
            }
            return;
        }
        this.adapter = adapter;
        viewPager = adapter.getViewPager();
        viewPager.addOnPageChangeListener(pageChangeListener);
        notifyDataSetChanged();
    }

    public void setCategoryBackgroundColor(@ColorInt int color) {
        setBackgroundColor(color);
    }

    /**
     * These setters accept their arguments and ignore them.
     */
    public void setFontCompatEnable(boolean enable) {
        //no op
    }

    public void setFontCompatMaxScale(float maxScale) {
        //no op
    }

    public void setIndicatorColor(@ColorInt int color) {
        //no op
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Filling the viewport stretches the container to the strip width, so the weight-1 tabs
        // from addTab share that width evenly.
        if (this.mode == 1) {
            setFillViewport(true);
        } else {
            setFillViewport(false);
        }
    }

    public void setNewAgeCategoryStripPadding(int index) {
        //no op
    }

    public void setNewAgeFeedDarkModeEnable(boolean isEnable) {
        //no op
    }

    public void setNewAgeIndicatorData(NewAgeRadicalFeedUIData data) {
        //no op
    }

    public void setOnBackgroundColorChangeListner(XGCategoryTabStrip.IBackgroundColorChangedListener listener) {
        // If there is no helper, the listener is dropped.
        if(helper != null){
            helper.setOnBackgroundColorChangeListener(listener);
        }
    }

    public void setOnCategoryBarSkinChangeListener(TabStripController listener) {
        if(helper != null){
            helper.setCategoryBarSkinChangeListener(listener);
        }
    }

    public void setOnScrollChangeListener(TabViewProvider.OnTabScrollListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setOnTabClickListener(@SuppressWarnings("deprecation") XGCategoryTabStrip.OnCategoryTabListener listener) {
        this.tabClickListener = listener;
    }

    public void setOnTabPositionChangeListener(OnTabSelectListener listener) {
        this.tabPositionChangeListener = listener;
    }

    public void setUseAnimator(boolean useAnimator) {
        //no op
    }
}
