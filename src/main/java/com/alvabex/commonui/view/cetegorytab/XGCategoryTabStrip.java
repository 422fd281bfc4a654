/*
 * Shows a horizontally scrolling row of category tabs kept in step with a ViewPager supplied
 * through a TabHost. setAdapter stores the host and its pager and calls notifyDataSetChanged,
 * which rebuilds one inflated tab view per tab data entry, styles each against the pager's current
 * item, and after the next layout marks that item selected. Selecting a tab resets the other tabs
 * to normal style and hands theme work to the CategoryTabStripPresenter when one is set; the
 * presenter also runs its refresh task after each layout. Tab clicks, scroll changes and position
 * changes go to listeners stored by the setters. Most methods first offer their arguments to the
 * static IFixer hook and run their own body only when the hook is unset or returns null.
 */
package com.alvabex.commonui.view.cetegorytab;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.cetegorytab.data.NewAgeRadicalFeedUIData;
import com.alvabex.commonui.view.cetegorytab.theme.CategoryTabStripPresenter;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * Acts as the TabViewProvider: tab views and their SimpleTabItemView holders are looked up by
 * child index inside tabContainer, not among this view's own children.
 */
public class XGCategoryTabStrip extends HorizontalScrollView implements TabViewProvider {
    /**
     * Hook consulted at the top of most methods; while it is null every such method runs its own
     * body unchanged.
     */
    private static volatile IFixer __fixer_ly06__;
    private static final boolean DEBUG = Logger.debug();
    private OnTabSelectListener tabPositionListener;
    private OnCategoryTabListener tabClickListener;
    private OnTabScrollListener scrollListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Reset to the pager's current item, with an offset of 0, by the one-shot layout listener that
     * each rebuild registers.
     */
    float initialOffset;
    int initialPosition;
    ViewPager viewPager;
    TabHost adapter;
    LinearLayout tabContainer;
    private LayoutInflater layoutInflater;
    /**
     * Number of tabs the last rebuild tried to build; lower than the pager's page count while the
     * 7-tab cap applies.
     */
    int tabCount;
    /**
     * With limitTabCount on and expanded still false, rebuilds build at most 7 tabs; expanded is
     * only ever set to true, in updateToNormalCount, so the cap is lifted once.
     */
    private boolean limitTabCount;
    private boolean expanded;
    /**
     * Both sizes are passed to every new SimpleTabItemView, selected size first.
     */
    private float normalTextSize;
    private float selectedTextSize;
    /**
     * Set by a tab click that is not handled as a reselect.
     */
    boolean tabClicked;
    private CategoryTabStripPresenter styleHelper;

    protected XGCategoryTabStrip() {
        super(null);
    }

    private void addTab(final int position, CharSequence title) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("addTab", "(ILjava/lang/CharSequence;)V", this, new Object[]{Integer.valueOf(position), title}) != null) {
            return;
        }
        // The inflater is created on the first tab and reused by later rebuilds.
        if (this.layoutInflater == null) {
            this.layoutInflater = LayoutInflater.from(this.getContext());
        }
        // The strip is passed only as a parent for layout params, with attachToRoot false; the
        // view is then added to tabContainer, since a HorizontalScrollView accepts a single direct
        // child.
        View tabView = this.layoutInflater.inflate(R.layout.d_, this, false);
        tabView.setContentDescription(title);
        // Gives the tab a fixed height of 42dp converted to pixels for the current display
        // density.
        UIUtils.updateLayout(tabView, -3, (int) UIUtils.dip2Px(this.getContext(), 42.0F));

        SimpleTabItemView tabItemView = new SimpleTabItemView(this.getContext(), tabView);
        tabItemView.setTextSize(selectedTextSize, normalTextSize);
        tabItemView.setTabText(title);
        // The tag carries the holder so getTabItem can recover it from the view later.
        tabView.setTag(tabItemView);
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            public void onClick(View v) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                    // A click counts as a reselect only when a listener is set and the pager
                    // already shows this position; with no listener set, the else branch still
                    // runs and sets tabClicked.
                    if (XGCategoryTabStrip.this.tabClickListener != null && XGCategoryTabStrip.this.viewPager.getCurrentItem() == position) {
                        XGCategoryTabStrip.this.tabClickListener.onTabReselected(position);
                    } else {
                        tabClicked = true;
                        if (XGCategoryTabStrip.this.tabClickListener != null) {
                            XGCategoryTabStrip.this.tabClickListener.onTabSelected(position);
                        }
                    }
                }
            }
        });
        // WRAP_CONTENT width and MATCH_PARENT height, so each tab is as wide as its content and
        // fills the strip's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
        // Each view is appended after the tabs added so far.
        this.tabContainer.addView(tabView, params);
    }

    /**
     * Resets every tab whose child index is not listed: with five tabs and {2}, tabs 0, 1, 3 and 4
     * are reset; a null array resets all of them. Each child is compared against every excluded
     * index, and only holders not already at normal scale get setNormalStyle(true). Nothing
     * happens before both the container and the adapter exist.
     */
    private void resetOtherTabsNormal(int... excludeIndexArray) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resetOtherTabsNormal", "([I)V", this, new Object[]{excludeIndexArray}) == null) {
            if (tabContainer == null || adapter == null) {
                return;
            }
            int tabStripChildCount = tabContainer.getChildCount();
            for (int i = 0; i < tabStripChildCount; i++) {
                if (excludeIndexArray != null) {
                    int[] excluded = excludeIndexArray;
                    int excludedCount = excludeIndexArray.length;
                    boolean isExcluded = false;

                    for (int j = 0; j < excludedCount; ++j) {
                        int index = excluded[j];
                        if (index == i) {
                            isExcluded = true;
                            break;
                        }
                    }

                    if (isExcluded) {
                        continue;
                    }
                }

                View childAt = tabContainer.getChildAt(i);
                TabItem holder = this.getTabItem(childAt);
                if (holder != null && !holder.isNormalScale()) {
                    holder.setNormalStyle(true);
                }
            }
        }
    }

    /**
     * Walks only the first tabCount children, giving each holder its own data, the current item's
     * data and whether it is the current item; missing holders are skipped.
     */
    private void updateTabStyles() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateTabStyles", "()V", this, new Object[0]) == null) {
            for (int i = 0; i < this.tabCount; ++i) {
                View v = this.tabContainer.getChildAt(i);
                TabItem holder = this.getTabItem(v);
                if (holder != null) {
                    int currentPosition = this.viewPager.getCurrentItem();
                    holder.updateStyle(this.adapter.getTabData(i), this.adapter.getTabData(currentPosition), currentPosition == i, true);
                }
            }

        }
    }

    @Override
    public View getTabView(int index) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("getTabView", "(I)Landroid/view/View;", this, new Object[]{Integer.valueOf(index)})) == null) ? this.tabContainer.getChildAt(index) : (View) fixerResult.value;
    }

    @Override
    public TabItem getTabItem(View view) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        // Returns null for a null view or for a tag that is not a SimpleTabItemView, so every
        // caller checks for null.
        return (iFixer == null || (fixerResult = iFixer.fix("getViewHolder", "(Landroid/view/View;)Lcom/alvabex/commonui/view/cetegorytab/IXGCategoryTabViewHolder;", this, new Object[]{view})) == null) ? view == null ? null : (view.getTag() instanceof SimpleTabItemView ? (SimpleTabItemView) view.getTag() : null) : (TabItem) fixerResult.value;
    }

    /**
     * onTabReselected fires for a click on the pager's current page when a listener is set,
     * onTabSelected for other clicks.
     */
    public interface OnCategoryTabListener {
        void onTabSelected(int position);

        void onTabReselected(int position);
    }

    public interface IBackgroundColorChangedListener {
        void onBackgroundColorChanged(int color);

        void onBackgroundColorAnimating(int fromColor, int toColor, float fraction);

        void onBackgroundColorSettled(int color);
    }

    public interface TabStyleChangedListener extends IBackgroundColorChangedListener {
        void onTabThemeChanged(String fromTheme, String toTheme, int position);

        void onTabThemeAnimated(String theme, int fromColor, int toColor, float fraction);
    }

    /**
     * Lifts the 7-tab cap once: with 10 pages the strip shows 7, and after this call expanded is
     * true and the rebuild adds all 10. Later calls, or calls with limitTabCount off, do nothing.
     */
    public void updateToNormalCount() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("updateToNormalCount", "()V", this, new Object[0]) == null) && this.limitTabCount && !this.expanded) {
            this.expanded = true;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Selecting first resets all other tabs and refreshes the theme, which also notifies the
     * position listener, and only then styles this tab as selected; deselecting only changes this
     * tab's style.
     */
    void setTabWithSelected(int position, boolean isSelected) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTabWithSelected", "(IZ)V", this, new Object[]{Integer.valueOf(position), Boolean.valueOf(isSelected)}) == null) {
            if (tabContainer == null || adapter == null) {
                return;
            }
            if (isSelected) {
                resetOtherTabsNormal(new int[]{position});
            }
            if (isSelected) {
                this.refreshCategoryTabStripTheme(adapter.getTabData(position), position, true);
            }

            View tabView = tabContainer.getChildAt(position);
            TabItem holder = this.getTabItem(tabView);
            if (holder != null) {
                holder.setSelectedStyle(isSelected);
            }
        }
    }

    /**
     * The position listener is told before the presenter runs; the presenter receives the host and
     * the current tabCount, so a capped strip passes 7 rather than the page count.
     */
    public void refreshCategoryTabStripTheme(TabData chForumTabData, int position, boolean isRefreshFont) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("refreshCategoryTabStripTheme", "(Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;IZ)V", this, new Object[]{chForumTabData, Integer.valueOf(position), isRefreshFont}) == null) {
            if (this.tabPositionListener != null) {
                this.tabPositionListener.onTabSelected(position);
            }

            if (this.styleHelper != null) {
                this.styleHelper.refreshCategoryTabStripTheme(this.adapter, chForumTabData, position, isRefreshFont, this.tabCount);
            }
        }

    }

    /**
     * Returns early, keeping the old tabs, when there is no pager, container or pager adapter. The
     * count comes from the pager's adapter while the titles come from the TabHost; entries with
     * null tab data get no view.
     */
    public void notifyDataSetChanged() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("notifyDataSetChanged", "()V", this, new Object[0]) == null) {
            if (this.viewPager != null) {
                if (this.tabContainer == null) {
                    return;
                }

                PagerAdapter pagerAdapter = this.viewPager.getAdapter();
                if (pagerAdapter == null) {
                    return;
                }

                this.tabContainer.removeAllViews();
                this.tabCount = pagerAdapter.getCount();
                if (this.limitTabCount && !this.expanded) {
                    this.tabCount = Math.min(pagerAdapter.getCount(), 7);
                }

                for (int i = 0; i < this.tabCount; ++i) {
                    TabData tabData = this.adapter.getTabData(i);
                    if (tabData != null) {
                        this.addTab(i, tabData.getTag());
                    }
                }

                this.updateTabStyles();
                // Selection waits for the next global layout so the rebuilt tabs exist in the
                // hierarchy before they are styled.
                this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @SuppressWarnings("deprecation")
                    @TargetApi(16)
                    public void onGlobalLayout() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onGlobalLayout", "()V", this, new Object[0]) == null) {
                            // Removing the listener first makes it run only once per rebuild; API
                            // levels below 16 only offer the older removal method.
                            if (Build.VERSION.SDK_INT < 16) {
                                XGCategoryTabStrip.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                XGCategoryTabStrip.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }

                            // The current item is read at layout time, so a page change made
                            // between rebuild and layout is picked up.
                            XGCategoryTabStrip.this.initialPosition = XGCategoryTabStrip.this.viewPager.getCurrentItem();
                            XGCategoryTabStrip.this.initialOffset = 0.0F;
                            XGCategoryTabStrip.this.setTabWithSelected(XGCategoryTabStrip.this.initialPosition, true);
                        }
                    }
                });
            }
        }
    }

    public int getCategoryStripBottom() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("getCategoryStripBottom", "()I", this, new Object[0])) == null) ? this.getBottom() : ((Integer) fixerResult.value).intValue();
    }

    /**
     * Content width minus the usable width: a 1200px container in a 400px strip with 10px side
     * paddings and 20px container right padding gives 1200 - (400 - 10 - 10 - 20) = 840. Narrower
     * content gives 0 through Math.max, and no child gives 0.
     */
    int getScrollRange() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        return (iFixer == null || (fixerResult = iFixer.fix("getScrollRange", "()I", this, new Object[0])) == null) ? this.getChildCount() > 0 ? Math.max(0, this.getChildAt(0).getWidth() - (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight() - this.tabContainer.getPaddingRight())) : 0 : ((Integer) fixerResult.value).intValue();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onLayout", "(ZIIII)V", this, new Object[]{Boolean.valueOf(changed), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}) == null) {
            // The presenter's refresh task runs only after super has positioned the tabs.
            super.onLayout(changed, l, t, r, b);
            if (this.styleHelper != null) {
                this.styleHelper.runRefreshTask();
            }

        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onScrollChanged", "(IIII)V", this, new Object[]{Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl), Integer.valueOf(oldt)}) == null) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (this.scrollListener != null) {
                // The listener receives this strip together with the new and old scroll offsets.
                this.scrollListener.onTabScrolled(this, l, t, oldl, oldt);
            }

        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{ev})) != null) {
            return ((Boolean) fixerResult.value).booleanValue();
        } else {
            boolean val = super.onTouchEvent(ev);
            // Action 1 is ACTION_UP, so the end of any touch gesture on the strip lifts the tab
            // cap; the default result is still returned.
            if (ev.getActionMasked() == 1) {
                updateToNormalCount();
            }

            return val;
        }
    }

    /**
     * A host without a pager is ignored, leaving the previous host and pager in place, and is
     * reported through Logger only in debug builds. A valid host replaces both fields, registers
     * pageChangeListener on the pager and rebuilds the tabs.
     */
    public void setAdapter(TabHost adapter) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAdapter", "(Lcom/alvabex/commonui/view/cetegorytab/IXGCategoryTabStripAdapter;)V", this, new Object[]{adapter}) == null) {
            if (adapter != null && adapter.getViewPager() != null) {
                this.adapter = adapter;
                this.viewPager = adapter.getViewPager();
                this.viewPager.addOnPageChangeListener(this.pageChangeListener);
                this.notifyDataSetChanged();
            } else if (DEBUG) {
                Logger.throwException(new Exception("ICategoryTabStripAdapter is invalide!"));
            }

        }
    }

    public void setCategoryBackgroundColor(int color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCategoryBackgroundColor", "(I)V", this, new Object[]{color}) == null) {

            // Sets the strip's own background directly, without involving the presenter or its
            // color listeners.
            this.setBackgroundColor(color);
        }
    }

    /**
     * Like the other presenter setters, the listener is dropped when no presenter is set.
     */
    public void setOnBackgroundColorChangeListner(IBackgroundColorChangedListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnBackgroundColorChangeListner", "(Lcom/alvabex/commonui/view/cetegorytab/XGCategoryTabStrip$IBackgroundColorChangedListener;)V", this, new Object[]{listener}) == null) {
            if (this.styleHelper != null) {
                this.styleHelper.setOnBackgroundColorChangeListener(listener);
            }

        }
    }

    public void setOnCategoryBarSkinChangeListener(TabStripController listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnCategoryBarSkinChangeListener", "(Lcom/alvabex/commonui/view/cetegorytab/IXGCategoryBarSkinChangedListener;)V", this, new Object[]{listener}) == null) {
            if (this.styleHelper != null) {
                this.styleHelper.setCategoryBarSkinChangeListener(listener);
            }

        }
    }

    public void setOnTabClickListener(OnCategoryTabListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnTabClickListener", "(Lcom/alvabex/commonui/view/cetegorytab/XGCategoryTabStrip$onCategoryTabListener;)V", this, new Object[]{listener}) == null) {
            // Stored as is; passing null stops both select and reselect callbacks.
            this.tabClickListener = listener;
        }
    }

    public void setOnTabPositionChangeListener(OnTabSelectListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnTabPositionChangeListener", "(Lcom/alvabex/commonui/view/cetegorytab/IXGCategoryTabStrip$OnTabPositionChangeListener;)V", this, new Object[]{listener}) == null) {
            // Called from refreshCategoryTabStripTheme whenever a tab is selected or a theme
            // refresh is requested.
            this.tabPositionListener = listener;
        }
    }

    public void setOnScrollChangeListener(OnTabScrollListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnScrollChangeListener", "(Lcom/alvabex/commonui/view/cetegorytab/IXGCategoryTabStrip$OnScrollChangeListener;)V", this, new Object[]{listener}) == null) {
            // Receives every scroll change reported through onScrollChanged.
            this.scrollListener = listener;
        }
    }

    /**
     * These setters have empty bodies, so calls leave the strip unchanged.
     */
    public void setFontCompatEnable(boolean enable) {
    }

    public void setFontCompatMaxScale(float maxScale) {
    }

    public void setIndicatorColor(int color) {
    }

    public void setUseAnimator(boolean hasAnimator) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUseAnimator", "(Z)V", this, new Object[]{hasAnimator}) == null) {
            if (this.styleHelper != null) {
                // Forwarded to the presenter, which decides how theme changes are animated.
                this.styleHelper.setUseAnimator(hasAnimator);
            }

        }
    }

    /**
     * Empty bodies as well: the data, dark mode flag and padding are accepted and ignored.
     */
    public void setNewAgeIndicatorData(NewAgeRadicalFeedUIData data) {
    }

    public void setNewAgeFeedDarkModeEnable(boolean enable) {
    }

    public void setNewAgeCategoryStripPadding(int padding) {
    }
}
