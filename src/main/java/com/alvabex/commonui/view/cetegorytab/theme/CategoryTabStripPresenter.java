/*
 * Drives the look of a category tab strip from tab data. refreshCategoryTabStripTheme records the
 * new skin in a CategoryTabState and, when it changed or a redraw is forced, builds a deferred
 * task that runRefreshTask later runs once, either animating colors over 200 ms or applying them
 * at once, then rebinding every tab. refreshCategoryTabStripDarkTheme instead acts immediately,
 * blending between two tabs by a caller-given fraction and without touching the state or the
 * deferred task. Results go out through the skin listener and the background color listener, each
 * of which may be absent.
 */
package com.alvabex.commonui.view.cetegorytab.theme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import com.alvabex.commonui.view.cetegorytab.ColorBlendUtils;
import com.alvabex.commonui.view.cetegorytab.ICategoryTabData;
import com.alvabex.commonui.view.cetegorytab.IXGCategoryBarSkinChangedListener;
import com.alvabex.commonui.view.cetegorytab.IXGCategoryTabStripAdapter;
import com.alvabex.commonui.view.cetegorytab.TabItem;
import com.alvabex.commonui.view.cetegorytab.TabViewProvider;
import com.alvabex.commonui.view.cetegorytab.XGCategoryTabStrip;
import com.veldavia.builddependencies.fixer.IFixer;

public class CategoryTabStripPresenter {
    private static volatile IFixer __fixer_ly06__;
    TabViewProvider tabViewProvider;
    /**
     * Read when the deferred task runs, not when it is built, so a change between the two still
     * applies.
     */
    boolean useAnimator;
    /**
     * Only one animator exists at a time; each refresh run cancels the previous one before
     * starting its own.
     */
    ValueAnimator animator;
    /**
     * Holds at most one pending refresh; a newer refresh call replaces an unrun one, and
     * runRefreshTask clears it after running.
     */
    private Runnable refreshTask;
    IXGCategoryBarSkinChangedListener skinChangedListener;
    CategoryTabState tabState = new CategoryTabState();
    private XGCategoryTabStrip.IBackgroundColorChangedListener backgroundColorChangedListener;

    public void runRefreshTask() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("runRefreshTask", "()V", this, new Object[0]) == null) {
            // Cleared only after run returns, so a task that throws stays pending and runs again
            // on the next call.
            Runnable runnable = this.refreshTask;
            if (runnable != null) {
                runnable.run();
                this.refreshTask = null;
            }
        }
    }

    public void setCategoryBarSkinChangeListener(IXGCategoryBarSkinChangedListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCategoryBarSkinChangeListener", "(Lcom/alvabex/commonui/view/cetegorytab/IXGCategoryBarSkinChangedListener;)V", this, new Object[]{listener}) == null) {
            this.skinChangedListener = listener;
        }
    }

    public void refreshCategoryTabStripTheme(final IXGCategoryTabStripAdapter adapter, ICategoryTabData tabData, final int position, final boolean force, final int tabCount) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("refreshCategoryTabStripTheme", "(Lcom/alvabex/commonui/view/cetegorytab/IXGCategoryTabStripAdapter;Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;IZI)V", this, new Object[]{adapter, tabData, Integer.valueOf(position), Boolean.valueOf(force), Integer.valueOf(tabCount)}) == null) {
            // A null tab leaves both the state and any pending task untouched.
            if (tabData == null) {
                return;
            }
            this.tabState.setCategoryTabData(tabData);
            // force rebuilds the task even when neither the background nor the tab content
            // differs.
            if (this.tabState.isBackGroundChanged() || this.tabState.isTabContentChanged() || force) {
                // Captured before resetData overwrites them; they are the start values the
                // animation blends from.
                final int oldBackgroundColor = this.tabState.getBackgroundColor();
                final int oldTabContentColor = this.tabState.getTabContentColor();
                final int oldEditButtonColor = this.tabState.getEditButtonColor();
                // The applied state moves to the new values now, although the visible change waits
                // for runRefreshTask, so a second call before then compares against these new
                // values.
                this.tabState.resetData();
                // applied later by runRefreshTask()
                this.refreshTask = new Runnable() {
                    // Each anonymous class has its own static hook field, separate from the
                    // presenter's.
                    private static volatile IFixer __fixer_ly06__;

                    @Override // java.lang.Runnable
                    public void run() {
                        IFixer runFixer = __fixer_ly06__;
                        if (runFixer == null || runFixer.fix("run", "()V", this, new Object[0]) == null) {
                            ValueAnimator valueAnimator = CategoryTabStripPresenter.this.animator;
                            if (valueAnimator != null) {
                                // Cancelling a running ValueAnimator also triggers its
                                // onAnimationEnd, so the previous animation first snaps to the
                                // current state's final values.
                                valueAnimator.cancel();
                            }
                            if (CategoryTabStripPresenter.this.useAnimator) {
                                CategoryTabStripPresenter.this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                CategoryTabStripPresenter.this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    private static volatile IFixer __fixer_ly06__;

                                    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        IFixer updateFixer = __fixer_ly06__;
                                        if (updateFixer == null || updateFixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{animation}) == null) {
                                            // The fraction runs from 0 to 1; each channel blends
                                            // from its captured old color to the state's current
                                            // color, read again on every frame.
                                            float fraction = ((Float) animation.getAnimatedValue()).floatValue();
                                            CategoryTabState state = CategoryTabStripPresenter.this.tabState;
                                            CategoryTabStripPresenter.this.changeSkinByAnimator(state.getSkinData().backgroundImg,
                                                    ColorBlendUtils.blend(oldBackgroundColor, state.getBackgroundColor(), fraction),
                                                    ColorBlendUtils.blend(oldTabContentColor, state.getTabContentColor(), fraction),
                                                    ColorBlendUtils.blend(oldEditButtonColor, state.getEditButtonColor(), fraction),
                                                    position, fraction);
                                        }
                                    }
                                });
                                CategoryTabStripPresenter.this.animator.addListener(new AnimatorListenerAdapter() {
                                    private static volatile IFixer __fixer_ly06__;

                                    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                                    public void onAnimationEnd(Animator animation) {
                                        IFixer endFixer = __fixer_ly06__;
                                        if (endFixer == null || endFixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, new Object[]{animation}) == null) {
                                            CategoryTabState state = CategoryTabStripPresenter.this.tabState;
                                            // Re-applies the exact final colors at fraction 1.0 so
                                            // the last frame does not depend on the final blended
                                            // step, including when the animation is cancelled.
                                            CategoryTabStripPresenter.this.changeSkinByAnimator(state.getSkinData().backgroundImg,
                                                    state.getBackgroundColor(), state.getTabContentColor(),
                                                    state.getEditButtonColor(), position, 1.0f);
                                        }
                                    }
                                });
                                CategoryTabStripPresenter.this.animator.setDuration(200L);
                                CategoryTabStripPresenter.this.animator.start();
                            } else if (CategoryTabStripPresenter.this.skinChangedListener != null) {
                                // Without the animator only the text style is set, at fraction
                                // 1.0; selectTab and setTabWidth from changeSkinByAnimator are not
                                // called on this path.
                                CategoryTabStripPresenter.this.skinChangedListener.setTabTextStyle(CategoryTabStripPresenter.this.tabState.getSkinData().backgroundImg, CategoryTabStripPresenter.this.tabState.getBackgroundColor(), position, 1.0f);
                            }
                            // Every tab is rebound with the data of the selected position and a
                            // flag marking whether it is that tab; indexes whose view or item is
                            // null are skipped.
                            for (int index = 0; index < tabCount; index++) {
                                View tabView = CategoryTabStripPresenter.this.tabViewProvider.getTabView(index);
                                if (tabView != null) {
                                    TabItem tabItem = CategoryTabStripPresenter.this.tabViewProvider.getTabItem(tabView);
                                    if (tabItem != null) {
                                        tabItem.bindTab(adapter.getTabData(position), position == index, force);
                                    }
                                }
                            }
                            if (CategoryTabStripPresenter.this.skinChangedListener != null) {
                                // Runs after the rebinding loop, so tabs already carry the new
                                // selection when it fires.
                                CategoryTabStripPresenter.this.skinChangedListener.selectTabAnimated(position, force);
                            }
                        }
                    }
                };
                IXGCategoryBarSkinChangedListener listener = this.skinChangedListener;
                if (listener != null) {
                    // Sent immediately with the new applied background color, not deferred like
                    // the task.
                    listener.setTabPadding(this.tabState.getBackgroundColor());
                }
            }
            // Reached on every non-null call, changed or not, so labels are pushed even when no
            // task was built; these values come straight from the pending skin data.
            int padding = this.tabState.getSkinData().padding;
            String iconUrl = this.tabState.getSkinData().iconUrl;
            String description = this.tabState.getSkinData().description;
            IXGCategoryBarSkinChangedListener listener = this.skinChangedListener;
            if (listener != null) {
                listener.setTabLabels(iconUrl, description, padding);
            }
        }
    }

    public void refreshCategoryTabStripDarkTheme(IXGCategoryTabStripAdapter adapter, ICategoryTabData fromTabData, ICategoryTabData toTabData, int fromPosition, int toPosition, boolean force, int tabCount, float fraction) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("refreshCategoryTabStripDarkTheme", "(Lcom/alvabex/commonui/view/cetegorytab/IXGCategoryTabStripAdapter;Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;IIZIF)V", this, new Object[]{adapter, fromTabData, toTabData, Integer.valueOf(fromPosition), Integer.valueOf(toPosition), Boolean.valueOf(force), Integer.valueOf(tabCount), Float.valueOf(fraction)}) == null) {
            // Both tabs are needed; if either is null nothing is sent or rebound.
            if (fromTabData == null || toTabData == null) {
                return;
            }
            int id = toTabData.getId();
            int type = toTabData.getType();
            int color = toTabData.getColor();
            int id2 = fromTabData.getId();
            int type2 = fromTabData.getType();
            int color2 = fromTabData.getColor();
            // With the animator each of the three values is blended from the source tab to the
            // target tab by fraction; without it only the target id is sent at fraction 1.0.
            if (this.useAnimator) {
                int blend = ColorBlendUtils.blend(id2, id, fraction);
                int blend2 = ColorBlendUtils.blend(type2, type, fraction);
                int blend3 = ColorBlendUtils.blend(color2, color, fraction);
                // With no title on the target, the plain listener gets the blended id both as
                // animating and as changed color; with a title, only a TabStyleChangedListener is
                // told, and its changed color is the blended getColor value instead.
                if (TextUtils.isEmpty(toTabData.getTitle())) {
                    XGCategoryTabStrip.IBackgroundColorChangedListener colorListener = this.backgroundColorChangedListener;
                    if (colorListener != null) {
                        colorListener.onBackgroundColorAnimating(blend, toPosition, fraction);
                        this.backgroundColorChangedListener.onBackgroundColorChanged(blend);
                    }
                } else {
                    XGCategoryTabStrip.IBackgroundColorChangedListener colorListener = this.backgroundColorChangedListener;
                    if (colorListener instanceof XGCategoryTabStrip.TabStyleChangedListener) {
                        ((XGCategoryTabStrip.TabStyleChangedListener) colorListener).onTabThemeAnimated(toTabData.getTitle(), toPosition, blend, fraction);
                        this.backgroundColorChangedListener.onBackgroundColorChanged(blend3);
                    }
                }
                XGCategoryTabStrip.IBackgroundColorChangedListener colorListener = this.backgroundColorChangedListener;
                if (colorListener != null) {
                    // The blended type goes out as the settled color in both branches above.
                    colorListener.onBackgroundColorSettled(blend2);
                }
            } else {
                XGCategoryTabStrip.IBackgroundColorChangedListener colorListener = this.backgroundColorChangedListener;
                if (colorListener != null) {
                    colorListener.onBackgroundColorAnimating(id, toPosition, 1.0f);
                }
            }
            // the target tab is highlighted once the transition passes 35%
            if (fraction < 0.35f) {
                // Below 0.35 every tab is bound with the source tab's data, so a fraction of 0.2
                // keeps the source selected while 0.35 itself already selects the target.
                for (int index = 0; index < tabCount; index++) {
                    View tabView = this.tabViewProvider.getTabView(index);
                    if (tabView != null) {
                        TabItem tabItem = this.tabViewProvider.getTabItem(tabView);
                        if (tabItem != null) {
                            tabItem.bindTab(adapter.getTabData(fromPosition), fromPosition == index, force);
                        }
                    }
                }
            } else {
                for (int index = 0; index < tabCount; index++) {
                    View tabView = this.tabViewProvider.getTabView(index);
                    if (tabView != null) {
                        TabItem tabItem = this.tabViewProvider.getTabItem(tabView);
                        if (tabItem != null) {
                            tabItem.bindTab(adapter.getTabData(toPosition), toPosition == index, force);
                        }
                    }
                }
            }
            String iconUrl = toTabData.getIconUrl();
            String description = toTabData.getDescription();
            XGCategoryTabStrip.IBackgroundColorChangedListener colorListener = this.backgroundColorChangedListener;
            // Only a TabStyleChangedListener is told, with the target tab's icon and description
            // but the source tab's id.
            if (colorListener instanceof XGCategoryTabStrip.TabStyleChangedListener) {
                ((XGCategoryTabStrip.TabStyleChangedListener) colorListener).onTabThemeChanged(iconUrl, description, id2);
            }
        }
    }

    public void setOnBackgroundColorChangeListener(XGCategoryTabStrip.IBackgroundColorChangedListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnBackgroundColorChangeListener", "(Lcom/alvabex/commonui/view/cetegorytab/XGCategoryTabStrip$IBackgroundColorChangedListener;)V", this, new Object[]{listener}) == null) {
            this.backgroundColorChangedListener = listener;
        }
    }

    /**
     * Pushes one frame of skin: the text style with the given fraction, then a selection color and
     * a width value, skipping everything when no skin listener is set.
     */
    void changeSkinByAnimator(String backgroundImg, int backgroundColor, int tabContentColor, int editButtonColor, int position, float fraction) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("changeSkinByAnimator", "(Ljava/lang/String;IIIIF)V", this, new Object[]{backgroundImg, Integer.valueOf(backgroundColor), Integer.valueOf(tabContentColor), Integer.valueOf(editButtonColor), Integer.valueOf(position), Float.valueOf(fraction)}) == null) {
            IXGCategoryBarSkinChangedListener listener = this.skinChangedListener;
            if (listener != null) {
                listener.setTabTextStyle(backgroundImg, backgroundColor, position, fraction);
                // Chooses on the applied image, not on the backgroundImg argument: with no image,
                // selectTab gets the background color, otherwise the edit button color.
                if (!this.tabState.isBackGroundImgValid()) {
                    this.skinChangedListener.selectTab(backgroundColor);
                } else {
                    this.skinChangedListener.selectTab(editButtonColor);
                }
                this.skinChangedListener.setTabWidth(tabContentColor);
            }
        }
    }

    public void setUseAnimator(boolean useAnimator) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUseAnimator", "(Z)V", this, new Object[]{Boolean.valueOf(useAnimator)}) == null) {
            this.useAnimator = useAnimator;
        }
    }
}
