/*
 * Shows a horizontally scrolling row of tab titles bound to a ViewPager, with the look chosen by a
 * Style value. setViewPager registers a PageChangeListener and calls notifyDataSetChanged, which
 * inflates one tab per adapter page through addTab and stores a ViewHolder in each tab view's tag;
 * getTextInTab later reads that tag back. As the pager scrolls, onPageScrolled writes
 * selectedIndex and positionOffset, which scrollToChild and draw read to keep the selected tab
 * visible and to paint highlight text and an indicator blended between the current and next tab.
 * Each method first consults the static __fixer_ly06__ field and uses its non-null result instead
 * of running its own body. setStyle must come before setViewPager for sizes and margins to apply,
 * because addTab applies them only when it creates a tab.
 */
package com.alvabex.commonui.view.categorytabstrip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.utils.ScaleUtils;
import com.alvabex.commonui.view.XGBadgeView;
import com.alvabex.commonui.view.textview.CustomScaleTextView;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

@Deprecated
public class CategoryTabStrip extends HorizontalScrollView implements ICategoryTabStrip {
    /**
     * When non-null, each method passes its name, JVM descriptor, receiver and boxed arguments to
     * this object; a non-null FixerResult ends the method at once, and value-returning methods
     * cast its value to their return type.
     */
    private static volatile IFixer __fixer_ly06__;
    ViewPager viewPager;
    /**
     * Page count read from the adapter by the last notifyDataSetChanged. It bounds updateTabStyles
     * and the next-tab checks in getIndicatorRect, draw and the idle handler, so it must match the
     * number of children in tabContainer.
     */
    int tabCount;
    LinearLayout tabContainer;
    /**
     * Compared with == throughout, so a style that matches no branch gets the layout's defaults.
     * updateStyle switches on this value, so setStyle must not receive null.
     */
    Style style;
    /**
     * Colour of the indicator bar painted at the end of draw; updateStyle sets it.
     */
    private Paint fillPaint;
    /**
     * Painted only for VideoDetailInteractStyle, filling the bounds of the highlight text before
     * that text is drawn.
     */
    private Paint underlinePaint;
    /**
     * Fraction from ViewPager.onPageScrolled, in [0, 1). At 0 the strip rests on selectedIndex;
     * any larger value blends the highlight and the indicator toward tab selectedIndex + 1.
     */
    float positionOffset;
    /**
     * Page the pager shows or is scrolling away from. onPageScrolled, the one-shot layout listener
     * in notifyDataSetChanged and onRestoreInstanceState write it.
     */
    int selectedIndex;
    /**
     * Set by a tab click that is not a reselect and cleared when the pager goes idle. While it is
     * true, scrollToChild ignores positions other than the pager's current item.
     */
    boolean isTabClicked;
    /**
     * Reused scratch rectangle in the strip's own drawing coordinates, padding included.
     * getIndicatorRect fills it. Some styles skip that refill in scrollToChild or draw and reuse
     * whatever it last held.
     */
    private Rect indicatorRect;
    /**
     * Reused scratch rectangle for the bounds of each highlight text drawable in draw.
     */
    private Rect iconBounds;

    /**
     * Indexed relative to selectedIndex: slot 0 serves tab selectedIndex - 1, slot 1 the selected
     * tab, slot 2 tab selectedIndex + 1. draw therefore needs at least three entries.
     */
    private CategoryTabTextDrawable[] textDrawables;
    private LayoutInflater layoutInflater;
    /**
     * Gap in pixels that scrollToChild keeps between the indicator and either visible edge when it
     * scrolls.
     */
    private int edgeMargin;
    /**
     * Starts at 0. scrollToChild writes it, and so does the idle handler after pinning the strip
     * to either end.
     */
    private int lastScrollX;
    private PageChangeListener pageChangeListener;
    OnCategoryTabListener tabClickListener;
    /**
     * Layout params shared by every tab that does not get the weighted equal-width params in
     * addTab.
     */
    private LinearLayout.LayoutParams tabLayoutParams;
    /**
     * Null means no cap. Once set, dpToScaledPx caps the system font scale with it, and addTab
     * passes it to CustomScaleTextView titles, but only for tabs created afterwards.
     */
    private Float maxTabFontScale;
    /**
     * Makes the Light-style slide-in in onSizeChanged run at most once for this view.
     */
    private boolean hasInitialScroll;
    private ICategoryTabStrip.OnScrollChangeListener scrollChangeListener;

    /**
     * Converts dp to pixels and, when ScaleUtils compat is on, multiplies by the font scale,
     * capped by maxTabFontScale. Example at density 3: 8dp gives 24px; with font scale 1.3 and cap
     * 1.15 the result is 24 × 1.15 = 27.6px; with compat off it stays 24px. draw uses it so the
     * indicator grows along with the text.
     */
    private float dpToScaledPx(Context context, float f) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSize", "(Landroid/content/Context;F)F", this, new Object[]{context, Float.valueOf(f)});
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        if (ScaleUtils.isCompatEnable()) {
            float fontScale = ScaleUtils.getFontScale(context);
            Float f2 = this.maxTabFontScale;
            if (f2 != null) {
                fontScale = Math.min(f2.floatValue(), fontScale);
            }
            return UIUtils.dip2Px(context, f) * fontScale;
        }
        return UIUtils.dip2Px(context, f);
    }

    /**
     * References for one tab view, stored as that view's tag by addTab and read by getTextInTab,
     * updateTab and setBadgeNumber. Tabs built by notifyDataSetChanged get a null tabItemData, so
     * they show no badge number.
     */
    static class ViewHolder {
        XGBadgeView badgeView;
        TextView titleView;
        TabItemData tabItemData;
        View tabView;

        ViewHolder() {
        }
    }

    /**
     * Returns null for a null view or a view whose tag is not a ViewHolder. Callers can therefore
     * pass getChildAt results for indices past the last tab, where getChildAt gives null.
     */
    private TextView getTextInTab(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTextInTab", "(Landroid/view/View;)Landroid/widget/TextView;", this, new Object[]{view});
            if (fix != null) {
                return (TextView) fix.value;
            }
        }
        if (view == null) {
            return null;
        }
        // The instanceof test also rejects a null tag, so views not built by addTab yield null
        // here instead of throwing.
        ViewHolder viewHolder = view.getTag() instanceof ViewHolder ? (ViewHolder) view.getTag() : null;
        return viewHolder == null ? null : viewHolder.titleView;
    }

    /**
     * Builds one tab and inserts it at index i of tabContainer. It fills a ViewHolder, wires the
     * click, chooses the layout params, then applies the style's text size, colour, typeface and
     * margins, converting dp values to pixels. The equalDivide flag matters only for MineList,
     * UserHome, VideoDetail, VideoManage and NewUserHome.
     */
    private void addTab(final int i, CharSequence charSequence, TabItemData tabItemData, boolean equalDivide) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addTab", "(ILjava/lang/CharSequence;Lcom/alvabex/commonui/view/categorytabstrip/TabItemData;Z)V", this, new Object[]{Integer.valueOf(i), charSequence, tabItemData, Boolean.valueOf(equalDivide)}) == null) {
            // The strip is passed as parent only so the inflater can resolve layout params. With
            // attachToRoot false, the view is added to tabContainer explicitly further down.
            View inflate = this.layoutInflater.inflate(R.layout.ek, this, false);
            ViewHolder viewHolder = new ViewHolder();
            View findViewById = inflate.findViewById(R.id.lz);
            viewHolder.tabView = findViewById;
            viewHolder.titleView = (TextView) inflate.findViewById(R.id.n);
            viewHolder.badgeView = (XGBadgeView) inflate.findViewById(R.id.lv);
            viewHolder.tabItemData = tabItemData;
            // 8 is View.GONE. For these styles the badge is hidden; every other style shows a
            // number only when tabItemData carries a positive one.
            if (this.style == Style.Light || this.style == Style.MineList || this.style == Style.AuthorRank || this.style == Style.UserHome || this.style == Style.VideoDetail || this.style == Style.SeriesSelect || this.style == Style.VideoManage || this.style == Style.NewAgeVideoDetail || this.style == Style.VideoDetailInteractStyle || this.style == Style.NewUserHome) {
                UIUtils.setViewVisibility(viewHolder.badgeView, 8);
            } else {
                setBadgeNumber(viewHolder);
            }
            // The tag must be set here, before any later getTextInTab, updateTab or draw call
            // reads it.
            inflate.setTag(viewHolder);
            // The cap reaches only titles that are CustomScaleTextView instances; other TextViews
            // keep normal system scaling.
            if (this.maxTabFontScale != null && (viewHolder.titleView instanceof CustomScaleTextView)) {
                ((CustomScaleTextView) viewHolder.titleView).setMaxFontScale(this.maxTabFontScale);
            }
            TextView textView = viewHolder.titleView;
            // 17 is Gravity.CENTER. A single line keeps every tab one text row high.
            textView.setGravity(17);
            textView.setSingleLine();
            textView.setText(charSequence);
            inflate.setFocusable(true);
            // The listener captures index i, so it stays correct only while the tab order matches
            // the adapter order, which holds because notifyDataSetChanged rebuilds all tabs
            // together.
            inflate.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(View view) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null && iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
                        return;
                    }
                    // Clicking the tab the pager already shows reports a reselect and leaves
                    // isTabClicked unchanged.
                    if (CategoryTabStrip.this.tabClickListener != null && CategoryTabStrip.this.viewPager.getCurrentItem() == i) {
                        CategoryTabStrip.this.tabClickListener.onTabReselected(i);
                        return;
                    }
                    // The flag is set before onTabSelected runs, so page callbacks caused by that
                    // selection are already filtered in scrollToChild. The strip never changes the
                    // pager itself; that is left to the listener.
                    CategoryTabStrip.this.isTabClicked = true;
                    if (CategoryTabStrip.this.tabClickListener != null) {
                        CategoryTabStrip.this.tabClickListener.onTabSelected(i);
                    }
                }
            });
            // Width 0 with weight 1 and height -1 (MATCH_PARENT) splits the container width evenly
            // among all tabs.
            if ((this.style == Style.MineList || this.style == Style.UserHome || this.style == Style.VideoDetail || this.style == Style.VideoManage || this.style == Style.NewUserHome) && equalDivide) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
                layoutParams.weight = 1.0f;
                this.tabContainer.addView(inflate, i, layoutParams);
            } else {
                this.tabContainer.addView(inflate, i, this.tabLayoutParams);
            }
            // Only the AuthorRank through NotificationGroup branches below change the title. Light
            // and the other styles keep the inflated layout's text settings until updateTab
            // recolours them.
            if (this.style == Style.AuthorRank) {
                viewHolder.titleView.setTextSize(15.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
                TextView textView6 = viewHolder.titleView;
                int dip2Px10 = (int) UIUtils.dip2Px(getContext(), 6.0f);
                int dip2Px11 = (int) UIUtils.dip2Px(getContext(), 10.0f);
                float dip2Px = UIUtils.dip2Px(getContext(), 6.0f);
                UIUtils.updateLayoutMargin(textView6, dip2Px10, dip2Px11, (int) dip2Px, 0);
            } else if (this.style == Style.UserHome || this.style == Style.MineList || this.style == Style.VideoManage || this.style == Style.NewUserHome) {
                viewHolder.titleView.setTextSize(15.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                TextView textView5 = viewHolder.titleView;
                // With equalDivide the horizontal margins are 0, so tab spacing comes only from
                // the equal weights; otherwise each side gets 6dp.
                int dip2Px8 = equalDivide ? 0 : (int) UIUtils.dip2Px(getContext(), 6.0f);
                int dip2Px9 = (int) UIUtils.dip2Px(getContext(), 10.0f);
                float dip2Px;
                if (equalDivide) {
                    dip2Px = 0.0f;
                } else {
                    dip2Px = UIUtils.dip2Px(getContext(), 6.0f);
                }
                UIUtils.updateLayoutMargin(textView5, dip2Px8, dip2Px9, (int) dip2Px, 0);
            } else if (this.style == Style.SeriesSelect) {
                viewHolder.titleView.setTextSize(15.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l9));
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                TextView textView7 = viewHolder.titleView;
                int dip2Px12 = (int) UIUtils.dip2Px(getContext(), 6.0f);
                int dip2Px13 = (int) UIUtils.dip2Px(getContext(), 10.0f);
                float dip2Px = UIUtils.dip2Px(getContext(), 6.0f);
                UIUtils.updateLayoutMargin(textView7, dip2Px12, dip2Px13, (int) dip2Px, 0);
            } else if (this.style == Style.VideoDetail) {
                viewHolder.titleView.setTextSize(15.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l9));
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                TextView textView2 = viewHolder.titleView;
                int dip2Px2 = equalDivide ? 0 : (int) UIUtils.dip2Px(getContext(), 6.0f);
                int dip2Px3 = (int) UIUtils.dip2Px(getContext(), 10.0f);
                float dip2Px;
                if (equalDivide) {
                    dip2Px = 0.0f;
                } else {
                    dip2Px = UIUtils.dip2Px(getContext(), 6.0f);
                }
                UIUtils.updateLayoutMargin(textView2, dip2Px2, dip2Px3, (int) dip2Px, 0);
            } else if (this.style == Style.FeedBack) {
                viewHolder.titleView.setTextSize(17.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                TextView textView3 = viewHolder.titleView;
                int dip2Px4 = (int) UIUtils.dip2Px(getContext(), 24.0f);
                int dip2Px5 = (int) UIUtils.dip2Px(getContext(), 10.0f);
                float dip2Px = UIUtils.dip2Px(getContext(), 24.0f);
                UIUtils.updateLayoutMargin(textView3, dip2Px4, dip2Px5, (int) dip2Px, 0);
            } else if (this.style == Style.Follow) {
                viewHolder.titleView.setTextSize(17.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
            } else if (this.style == Style.Message) {
                // Message style pads the tab view by 24dp on each side. Its badge is 12dp tall,
                // placed to the right of the title (rule 1 is RIGHT_OF) with an 8dp top margin.
                XGUIUtils.updatePadding(viewHolder.tabView, (int) UIUtils.dip2Px(getContext(), 24.0f), 0, (int) UIUtils.dip2Px(getContext(), 24.0f), 0);
                viewHolder.titleView.setTextSize(17.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                UIUtils.updateLayoutMargin(viewHolder.titleView, 0, (int) UIUtils.dip2Px(getContext(), 10.0f), 0, 0);
                viewHolder.titleView.setGravity(17);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, (int) UIUtils.dip2Px(getContext(), 12.0f));
                layoutParams2.addRule(1, R.id.n);
                layoutParams2.setMargins(0, (int) UIUtils.dip2Px(getContext(), 8.0f), 0, 0);
                viewHolder.badgeView.setLayoutParams(layoutParams2);
            } else if (this.style == Style.VideoPickCover) {
                viewHolder.titleView.setTextSize(17.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.br));
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                UIUtils.updateLayoutMargin(viewHolder.titleView, 0, (int) UIUtils.dip2Px(getContext(), 20.0f), 0, 0);
            } else if (this.style == Style.Search) {
                viewHolder.titleView.setTextSize(16.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.fr));
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
            } else if (this.style == Style.FeedLVideoCard) {
                viewHolder.titleView.setTextSize(15.0f);
                viewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.l9));
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) viewHolder.titleView.getLayoutParams();
                layoutParams3.setMargins(0, (int) UIUtils.dip2Px(getContext(), 8.0f), (int) UIUtils.dip2Px(getContext(), 6.0f), 0);
                viewHolder.titleView.setLayoutParams(layoutParams3);
            } else if (this.style == Style.NewAgeVideoDetail) {
                viewHolder.titleView.setTextSize(15.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
                TextView textView4 = viewHolder.titleView;
                int dip2Px6 = (int) UIUtils.dip2Px(getContext(), 18.0f);
                int dip2Px7 = (int) UIUtils.dip2Px(getContext(), 10.0f);
                float dip2Px = UIUtils.dip2Px(getContext(), 8.0f);
                UIUtils.updateLayoutMargin(textView4, dip2Px6, dip2Px7, (int) dip2Px, 0);
            } else if (this.style == Style.VideoDetailInteractStyle) {
                viewHolder.titleView.setTextSize(15.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
                // These margins go to the tab view as plain integers without dp conversion, unlike
                // the other branches.
                UIUtils.updateLayoutMargin(viewHolder.tabView, 12, 2, 28, 0);
            } else if (this.style == Style.NotificationGroup) {
                // NotificationGroup centres the title in the tab (rule 13 is CENTER_IN_PARENT) and
                // sets gravity 80 (BOTTOM). The badge is 18dp tall and sits right of the title
                // with a -16dp left margin, so it overlaps the end of the title.
                XGUIUtils.updatePadding(viewHolder.tabView, (int) UIUtils.dip2Px(getContext(), 18.0f), 0, (int) UIUtils.dip2Px(getContext(), 18.0f), 0);
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) viewHolder.titleView.getLayoutParams();
                layoutParams4.addRule(13);
                viewHolder.titleView.setLayoutParams(layoutParams4);
                viewHolder.titleView.setTextSize(17.0f);
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.n));
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                viewHolder.titleView.setGravity(80);
                viewHolder.badgeView.setTextSize(12.0f);
                // Counts beyond the badge view's limit are shown as this text.
                viewHolder.badgeView.setOverLimitString("99+");
                viewHolder.badgeView.setBorderWidth((int) UIUtils.dip2Px(getContext(), 1.0f));
                viewHolder.badgeView.setMinWidth((int) UIUtils.dip2Px(getContext(), 18.0f));
                UIUtils.setViewBackgroundWithPadding(viewHolder.badgeView, R.drawable.gs);
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-2, (int) UIUtils.dip2Px(getContext(), 18.0f));
                layoutParams5.addRule(1, R.id.n);
                layoutParams5.setMargins((int) UIUtils.dip2Px(getContext(), -16.0f), (int) UIUtils.dip2Px(getContext(), 4.0f), 0, 0);
                viewHolder.badgeView.setLayoutParams(layoutParams5);
            }
        }
    }

    /**
     * Fills rect with the selected title's text bounds in strip coordinates: the tab's left plus
     * the title's left inside the tab, plus the strip's padding. It returns without touching rect
     * when the title is missing or has width 0 (not laid out yet), or when the next tab has no
     * title.
     */
    private void getIndicatorRect(Rect rect) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("getIndicatorRect", "(Landroid/graphics/Rect;)V", this, new Object[]{rect}) == null) {
            View childAt = this.tabContainer.getChildAt(this.selectedIndex);
            TextView textInTab = getTextInTab(childAt);
            if (textInTab != null && textInTab.getWidth() != 0) {
                float left = (float) (childAt.getLeft() + textInTab.getLeft());
                // The int cast truncates left before the width is added.
                float right = (float) (textInTab.getWidth() + ((int) left));
                // Blends linearly toward the next tab. Example: selected title spans 100..180,
                // next spans 220..300, offset 0.25. Left becomes 220×0.25 + 100×0.75 = 130 and
                // right becomes 300×0.25 + 180×0.75 = 210.
                if (this.positionOffset > 0.0f) {
                    int i = this.selectedIndex;
                    if (i < this.tabCount - 1) {
                        View childAt2 = this.tabContainer.getChildAt(i + 1);
                        TextView textInTab2 = getTextInTab(childAt2);
                        if (textInTab2 == null) {
                            return;
                        }
                        float left2 = (float) (childAt2.getLeft() + textInTab2.getLeft());
                        float right2 = (float) (textInTab2.getWidth() + ((int) left2));
                        left = (left2 * this.positionOffset) + (left * (1.0f - this.positionOffset));
                        right = (right2 * this.positionOffset) + (right * (1.0f - this.positionOffset));
                    }
                }
                // Only the horizontal edges are blended; top and bottom always come from the
                // selected tab's title.
                rect.set((int) left + getPaddingLeft(), getPaddingTop() + childAt.getTop() + textInTab.getTop(), (int) right + getPaddingLeft(), getPaddingTop() + childAt.getTop() + textInTab.getTop() + textInTab.getHeight());
            }
        }
    }

    /**
     * Makes the overlay drawable a copy of the live title. It copies text size (unit 0 is pixels,
     * matching getTextSize), typeface and text, so its glyphs land on the title's own glyphs, then
     * applies the style's highlight colour and, for some styles, bold (style 1). Styles listed in
     * no branch keep whatever colour the drawable already had.
     */
    private void updateHighlightDrawable(CategoryTabTextDrawable categoryTabTextDrawable, TextView textView) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateHighlightDrawable", "(Lcom/alvabex/commonui/view/categorytabstrip/TextDrawable;Landroid/widget/TextView;)V", this, new Object[]{categoryTabTextDrawable, textView}) == null) {
            Typeface typeface = textView.getTypeface();
            categoryTabTextDrawable.setTextSize(0, textView.getTextSize());
            categoryTabTextDrawable.setTypeface(typeface);
            categoryTabTextDrawable.setText(textView.getText());
            if (this.style == Style.Light || this.style == Style.AuthorRank) {
                categoryTabTextDrawable.setTextColor(getResources().getColor(R.color.ix));
            } else if (this.style == Style.Follow) {
                categoryTabTextDrawable.setTextColor(getResources().getColor(R.color.e));
            } else if (this.style == Style.UserHome || this.style == Style.Message || this.style == Style.FeedBack || this.style == Style.VideoDetail || this.style == Style.VideoManage) {
                categoryTabTextDrawable.setTextColor(getResources().getColor(R.color.bj));
                categoryTabTextDrawable.setTypeface(typeface, 1);
            } else if (this.style == Style.SeriesSelect) {
                categoryTabTextDrawable.setTextColor(getResources().getColor(R.color.bj));
                categoryTabTextDrawable.setTypeface(typeface, 0);
            } else if (this.style == Style.VideoPickCover) {
                categoryTabTextDrawable.setTextColor(getResources().getColor(R.color.i));
                categoryTabTextDrawable.setTypeface(typeface, 1);
            } else if (this.style == Style.Search || this.style == Style.FeedLVideoCard) {
                categoryTabTextDrawable.setTextColor(getResources().getColor(R.color.e));
                categoryTabTextDrawable.setTypeface(typeface, 1);
            } else if (this.style == Style.NewAgeVideoDetail) {
                categoryTabTextDrawable.setTextColor(getResources().getColor(R.color.bg));
                categoryTabTextDrawable.setTypeface(typeface, 1);
            } else if (this.style == Style.VideoDetailInteractStyle) {
                categoryTabTextDrawable.setTextColor(getResources().getColor(R.color.e));
                // On API 19 and below this style's highlight keeps the title's plain typeface.
                if (Build.VERSION.SDK_INT > 19) {
                    categoryTabTextDrawable.setTypeface(typeface, 1);
                }
            }
        }
    }

    /**
     * Decides whether i tabs can share the screen width equally. It measures the widest non-empty
     * title with a 15sp paint (NewUserHome, MineList) or 17sp otherwise, and adds 10dp per side.
     * Example at density 3: widest title 120px plus 60px padding, times 4 tabs, gives 720px, which
     * fits a 1080px screen, so the result is true. With i = 0 the product is 0, so it returns
     * true.
     */
    private boolean canEqualDivide(PagerAdapter pagerAdapter, int i) {
        boolean z = false;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("canEqualDivide", "(Landroidx/viewpager/widget/PagerAdapter;I)Z", this, new Object[]{pagerAdapter, Integer.valueOf(i)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Paint paint = new Paint();
        paint.setTextSize(UIUtils.sp2px(getContext(), (this.style == Style.NewUserHome || this.style == Style.MineList) ? 15.0f : 17.0f));
        int dip2Px = ((int) UIUtils.dip2Px(getContext(), 10.0f)) * 2;
        // Compared with the full screen width, not the strip's own width.
        int screenWidth = UIUtils.getScreenWidth(getContext());
        float f = 0.0f;
        for (int i2 = 0; i2 < i; i2++) {
            CharSequence pageTitle = pagerAdapter.getPageTitle(i2);
            if (!TextUtils.isEmpty(pageTitle)) {
                float measureText = paint.measureText(pageTitle.toString());
                if (measureText > f) {
                    f = measureText;
                }
            }
        }
        if (screenWidth >= (f + ((float) dip2Px)) * ((float) i)) {
            z = true;
        }
        return z;
    }

    /**
     * Sets the indicator colour for the current style; VideoPickCover keeps the previous colour.
     * It then pads tabContainer (6dp each side for Follow, 0 otherwise), restyles every existing
     * tab and redraws.
     */
    private void updateStyle() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateStyle", "()V", this, new Object[0]) == null) {
            switch (this.style) {
                case Light:
                case AuthorRank:
                    this.fillPaint.setColor(getResources().getColor(R.color.dn));
                    break;
                case VideoPickCover:
                    break;
                case FeedLVideoCard:
                    this.fillPaint.setColor(getResources().getColor(R.color.bj));
                    break;
                case SeriesSelect:
                case VideoManage:
                case VideoDetail:
                case Search:
                case UserHome:
                case Message:
                case FeedBack:
                case MineList:
                case Follow:
                case VideoDetailInteractStyle:
                case NewUserHome:
                case NotificationGroup:
                    this.fillPaint.setColor(getResources().getColor(R.color.e));
                    break;
                case NewAgeVideoDetail:
                    this.fillPaint.setColor(getResources().getColor(R.color.bg));
                    break;
                default:
                    return;
            }
            // The horizontal padding changes tab positions, so an indicator rectangle computed
            // earlier is stale until the next layout.
            XGUIUtils.updatePadding(this.tabContainer, this.style == Style.Follow ? (int) UIUtils.dip2Px(getContext(), 6.0f) : 0, -3, this.style == Style.Follow ? (int) UIUtils.dip2Px(getContext(), 6.0f) : 0, -3);
            updateTabStyles();
            invalidate();
        }
    }

    /**
     * Resets one tab to the style's unselected look. All styles except Follow also refresh the
     * badge number. A view without a ViewHolder tag is left as it is.
     */
    private void updateTab(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateTab", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (this.style == Style.Follow) {
                if (viewHolder != null) {
                    viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
                }
            } else if (viewHolder != null) {
                setBadgeNumber(viewHolder);
            }
            if (style == Style.Light && viewHolder != null) {
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.la));
                // 0 is View.VISIBLE. A Light badge gets a background colour only while it is
                // showing.
                if (viewHolder.badgeView.getVisibility() == 0) {
                    viewHolder.badgeView.setBackgroundDrawable(getResources().getDrawable(R.color.ix));
                }
            } else if (style == Style.AuthorRank && viewHolder != null) {
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
            } else {
                if (style != Style.MineList && style != Style.UserHome && style != Style.VideoDetail && style != Style.VideoManage && style != Style.NewUserHome && style != Style.NotificationGroup) {
                    if (style == Style.SeriesSelect && viewHolder != null) {
                        viewHolder.titleView.setTextColor(getResources().getColor(R.color.l7));
                        viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                    } else if (style == Style.Search && viewHolder != null) {
                        viewHolder.titleView.setTextColor(getResources().getColor(R.color.fr));
                    } else if (style == Style.FeedLVideoCard && viewHolder != null) {
                        viewHolder.titleView.setTextColor(getResources().getColor(R.color.l9));
                        viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                    }
                } else if (viewHolder != null) {
                    viewHolder.titleView.setTextColor(getResources().getColor(R.color.n));
                    viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(0));
                }
            }
        }
    }

    /**
     * Restyles children 0..tabCount-1, so tabContainer must hold at least tabCount children, as
     * notifyDataSetChanged guarantees.
     */
    private void updateTabStyles() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateTabStyles", "()V", this, new Object[0]) == null) {
            for (int i = 0; i < this.tabCount; i++) {
                updateTab(this.tabContainer.getChildAt(i));
            }
        }
    }

    /**
     * Shows a number only when it is positive. A zero or negative number never hides a badge that
     * is already showing.
     */
    private void setBadgeNumber(ViewHolder viewHolder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setBadgeNumber", "(Lcom/alvabex/commonui/view/categorytabstrip/CategoryTabStrip$ViewHolder;)V", this, new Object[]{viewHolder}) == null) {
            if (viewHolder != null && viewHolder.badgeView != null && viewHolder.tabItemData != null && viewHolder.tabItemData.number > 0) {
                viewHolder.badgeView.showNumber(viewHolder.tabItemData.number);
            }
        }
    }

    /**
     * Rebuilds every tab from the pager's adapter, so setViewPager must have supplied a pager with
     * an adapter. The equal-divide decision is made once for all tabs, each tab is added with no
     * item data, and then all tabs get their unselected look.
     */
    public void notifyDataSetChanged() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("notifyDataSetChanged", "()V", this, new Object[0]) == null) {
            this.tabContainer.removeAllViews();
            this.tabCount = this.viewPager.getAdapter().getCount();
            PagerAdapter adapter = this.viewPager.getAdapter();
            boolean canEqualDivide = canEqualDivide(adapter, this.tabCount);
            for (int i = 0; i < this.tabCount; i++) {
                addTab(i, adapter.getPageTitle(i), null, canEqualDivide);
            }
            updateTabStyles();
            // Tab positions are 0 until layout runs, and getIndicatorRect gives up on a zero
            // width, so syncing to the pager waits for the next layout pass.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onGlobalLayout() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onGlobalLayout", "()V", this, new Object[0]) == null) {
                        // API levels below 16 only have the older removeGlobalOnLayoutListener
                        // name. Removing the listener first makes it run once per rebuild.
                        if (Build.VERSION.SDK_INT < 16) {
                            CategoryTabStrip.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            CategoryTabStrip.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // Picks up the pager's current page, which may be nonzero before any
                        // scroll callback arrives.
                        CategoryTabStrip.this.selectedIndex = CategoryTabStrip.this.viewPager.getCurrentItem();
                        CategoryTabStrip.this.scrollToChild(CategoryTabStrip.this.selectedIndex);
                    }
                }
            });
        }
    }

    /**
     * Scrolls the least distance that keeps the indicator at least edgeMargin inside both visible
     * edges. The indicator comes from selectedIndex; argument i is used only to filter
     * click-driven scrolls. Example: scrollX 0, width 400, no right padding, edgeMargin 20,
     * indicator 350..450. Since 450 > 380, the target is 450 - 400 + 20 = 70.
     */
    void scrollToChild(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("scrollToChild", "(I)V", this, new Object[]{Integer.valueOf(i)}) != null) {
            return;
        }
        // An empty strip has nothing to scroll to.
        if (this.tabCount == 0) {
            return;
        }
        // While a clicked tab is being animated to, intermediate pages are skipped so the strip
        // does not step through every tab in between.
        if (!this.isTabClicked || i == this.viewPager.getCurrentItem()) {
            // These styles skip the refill and scroll to the rectangle computed last.
            if (!(this.style == Style.NewUserHome || this.style == Style.MineList || this.style == Style.NotificationGroup)) {
                getIndicatorRect(this.indicatorRect);
            }
            // Defaults to the last target, so when the indicator is already inside the margins no
            // scroll happens.
            int i3 = this.lastScrollX;
            if (this.indicatorRect.left < getScrollX() + this.edgeMargin) {
                i3 = this.indicatorRect.left - this.edgeMargin;
            } else if (this.indicatorRect.right > (getScrollX() + (getWidth() - this.tabContainer.getPaddingRight())) - this.edgeMargin) {
                i3 = (this.indicatorRect.right - (getWidth() - this.tabContainer.getPaddingRight())) + this.edgeMargin;
            }
            // lastScrollX tracks the last scroll set by this strip, so scrollTo is skipped when the
            // computed target equals it.
            if (i3 != this.lastScrollX) {
                scrollTo(i3, 0);
                this.lastScrollX = i3;
            }
        }
    }

    /**
     * With z true, tab selectedIndex is highlighted: selected state, a fixed colour and bold text.
     * With z false, tab selectedIndex + 1 is highlighted instead. Every other child is deselected
     * and gets the regular typeface and the other colour. When selectedIndex + 1 is past the last
     * tab, getChildAt returns null, no tab is highlighted, and every tab is reset.
     */
    void changeSelectedState(boolean z) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("changeSelectedState", "(Z)V", this, new Object[]{Boolean.valueOf(z)}) == null) {
            View childAt = this.tabContainer.getChildAt(z ? this.selectedIndex : this.selectedIndex + 1);
            TextView textInTab = getTextInTab(childAt);
            if (textInTab != null) {
                textInTab.setTextColor(ContextCompat.getColor(getContext(), R.color.e));
                textInTab.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (childAt != null) {
                childAt.setSelected(true);
            }
            for (int i2 = 0; i2 < this.tabContainer.getChildCount(); i2++) {
                if ((!z || i2 != this.selectedIndex) && (z || i2 != this.selectedIndex + 1)) {
                    View childAt2 = this.tabContainer.getChildAt(i2);
                    childAt2.setSelected(false);
                    TextView textInTab2 = getTextInTab(childAt2);
                    if (textInTab2 != null) {
                        textInTab2.setTypeface(Typeface.DEFAULT);
                        textInTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.n));
                    }
                }
            }
        }
    }

    /**
     * Slides the whole strip in from i pixels to the right over 400ms with deceleration. The
     * animator runs from 1 to 0. Above 0.2 the shift falls linearly to 0. Between 0.2 and 0 it
     * dips slightly left and returns.
     */
    void showExpandAnimation(final int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showExpandAnimation", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
            ofFloat.setDuration(400L);
            ofFloat.setInterpolator(new DecelerateInterpolator());
            ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int translationX;
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onAnimationUpdate", "(Landroid/animation/ValueAnimator;)V", this, new Object[]{valueAnimator}) == null) {
                        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                        // Example with i = 432: value 0.6 gives 432 × (0.4 / 0.8) = 216. Value 0.2
                        // gives 0.
                        if (floatValue >= 0.2f) {
                            translationX = (int) (((float) i) * ((floatValue - 0.2f) / 0.8f));
                        } else {
                            // The dip peaks at value 0.1, giving 432 × -0.06 = -25.92, truncated
                            // to -25. It is 0 at both 0.2 and 0.
                            translationX = (int) (((float) i) * -0.06f * (1.0f - Math.abs((floatValue - 0.1f) / 0.1f)));
                        }
                        CategoryTabStrip.this.setTranslationX((float) translationX);
                    }
                }
            });
            ofFloat.addListener(new AnimatorListenerAdapter() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onAnimationEnd(Animator animator) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, new Object[]{animator}) == null) {
                        // Truncation can leave a small offset, so the end callback puts the view
                        // exactly at 0; it also runs when the animation is cancelled.
                        CategoryTabStrip.this.setTranslationX(0.0f);
                    }
                }
            });
            ofFloat.start();
        }
    }

    /**
     * Draws the normal tabs, then overlays highlight copies of up to three titles clipped to
     * indicatorRect, so the highlight colour sweeps across the text as the pager moves. Last comes
     * the style's indicator bar.
     */
    @Override
    public void draw(Canvas canvas) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("draw", "(Landroid/graphics/Canvas;)V", this, new Object[]{canvas}) == null) {
            super.draw(canvas);
            for (int i = 0; i < this.tabContainer.getChildCount(); i++) {
                // Limits the overlay to selectedIndex - 1 through selectedIndex + 1, which keeps
                // the textDrawables index between 0 and 2.
                if (i >= this.selectedIndex - 1 && i <= this.selectedIndex + 1) {
                    View childAt = this.tabContainer.getChildAt(i);
                    TextView textInTab = getTextInTab(childAt);
                    if (textInTab != null) {
                        CategoryTabTextDrawable categoryTabTextDrawable = this.textDrawables[(i - this.selectedIndex) + 1];
                        // The save count scopes each tab's clip, so restoreToCount removes it
                        // before the next tab and before the indicator bar.
                        int save = canvas.save();
                        // NewUserHome and NotificationGroup clip to the rectangle computed last
                        // instead of recomputing it here.
                        if (!(this.style == Style.NewUserHome || this.style == Style.NotificationGroup)) {
                            getIndicatorRect(this.indicatorRect);
                        }
                        canvas.clipRect(this.indicatorRect);
                        updateHighlightDrawable(categoryTabTextDrawable, textInTab);
                        // Centres the drawable inside the title, using the drawable's own size
                        // from the copied text, and shifts by the strip's padding to match
                        // getIndicatorRect's coordinates.
                        int left = childAt.getLeft() + textInTab.getLeft() + ((textInTab.getWidth() - categoryTabTextDrawable.getIntrinsicWidth()) / 2) + getPaddingLeft();
                        int top = childAt.getTop() + textInTab.getTop() + ((textInTab.getHeight() - categoryTabTextDrawable.getIntrinsicHeight()) / 2) + getPaddingTop();
                        this.iconBounds.set(left, top, categoryTabTextDrawable.getIntrinsicWidth() + left, categoryTabTextDrawable.getIntrinsicHeight() + top);
                        // Drawn inside the clip, so only the part under the highlight gets the
                        // background.
                        if (this.style == Style.VideoDetailInteractStyle) {
                            canvas.drawRect(this.iconBounds, this.underlinePaint);
                        }
                        categoryTabTextDrawable.setBounds(this.iconBounds);
                        categoryTabTextDrawable.draw(canvas);
                        canvas.restoreToCount(save);
                    }
                }
            }
            // Indicator under the selected tab, interpolated toward the next tab while the pager scrolls.
            if (this.style != Style.VideoPickCover && this.style != Style.Light && this.tabContainer != null && this.tabContainer.getChildCount() > 0 && this.tabContainer.getChildAt(this.selectedIndex) != null) {
                // The bar uses the whole tab view's edges, unlike the text highlight, which uses
                // the title's edges; the blend toward the next tab is the same.
                View childAt2 = this.tabContainer.getChildAt(this.selectedIndex);
                float left2 = (float) childAt2.getLeft();
                float right = (float) childAt2.getRight();
                if (this.positionOffset > 0.0f && this.selectedIndex < this.tabCount - 1) {
                    View childAt3 = this.tabContainer.getChildAt(this.selectedIndex + 1);
                    float left3 = (float) childAt3.getLeft();
                    float right2 = (float) childAt3.getRight();
                    left2 = (left3 * this.positionOffset) + (left2 * (1.0f - this.positionOffset));
                    right = (right2 * this.positionOffset) + (right * (1.0f - this.positionOffset));
                }
                // Most styles draw a fixed-width bar centred by an inset of (blended width - bar
                // width) / 2. Example at density 3 with no font scaling: a 200px tab and a 12dp
                // (36px) bar give an inset of 82, so the bar spans left+82 to right-82. Vertical
                // positions are measured up from the view's bottom.
                float f3 = right - left2;
                if (this.style == Style.AuthorRank) {
                    // Insets 30% of the tab width on each side, so the bar covers the middle 40%.
                    float f4 = f3 * 0.3f;
                    canvas.drawRect(left2 + f4, ((float) getHeight()) - dpToScaledPx(getContext(), 9.0f), right - f4, ((float) getHeight()) - dpToScaledPx(getContext(), 7.0f), this.fillPaint);
                } else if (this.style == Style.SeriesSelect) {
                    float inset = (f3 - dpToScaledPx(getContext(), 12.0f)) / 2.0f;
                    // This drawRoundRect overload, taking separate coordinates, needs API 21;
                    // older devices get square corners.
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), dpToScaledPx(getContext(), 1.0f), dpToScaledPx(getContext(), 1.0f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), this.fillPaint);
                    }
                } else if (this.style == Style.UserHome) {
                    float inset = (f3 - dpToScaledPx(getContext(), 12.0f)) / 2.0f;
                    canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), this.fillPaint);
                } else if (this.style == Style.MineList) {
                    float inset = (f3 - dpToScaledPx(getContext(), 10.0f)) / 2.0f;
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 7.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 4.0f), dpToScaledPx(getContext(), 1.5f), dpToScaledPx(getContext(), 1.5f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 7.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 4.0f), this.fillPaint);
                    }
                } else if (this.style == Style.NewUserHome) {
                    float inset = (f3 - dpToScaledPx(getContext(), 10.0f)) / 2.0f;
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 7.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 4.0f), dpToScaledPx(getContext(), 0.5f), dpToScaledPx(getContext(), 0.5f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 7.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 4.0f), this.fillPaint);
                    }
                } else if (this.style == Style.VideoDetail) {
                    float inset = (f3 - dpToScaledPx(getContext(), 12.0f)) / 2.0f;
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), dpToScaledPx(getContext(), 1.0f), dpToScaledPx(getContext(), 1.0f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), this.fillPaint);
                    }
                } else if (this.style == Style.Search) {
                    float inset = (f3 - dpToScaledPx(getContext(), 16.0f)) / 2.0f;
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), dpToScaledPx(getContext(), 0.0f), dpToScaledPx(getContext(), 0.0f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), this.fillPaint);
                    }
                } else if (this.style == Style.VideoManage) {
                    float inset = (f3 - dpToScaledPx(getContext(), 16.0f)) / 2.0f;
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 7.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 5.0f), dpToScaledPx(getContext(), 1.0f), dpToScaledPx(getContext(), 1.0f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 7.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 5.0f), this.fillPaint);
                    }
                } else if (this.style == Style.Message || this.style == Style.FeedBack) {
                    // Message and FeedBack use a 44dp bar with square corners on every API level.
                    float inset = (f3 - dpToScaledPx(getContext(), 44.0f)) / 2.0f;
                    canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 4.0f), this.fillPaint);
                } else if (this.style == Style.FeedLVideoCard) {
                    float inset = (f3 - dpToScaledPx(getContext(), 16.0f)) / 2.0f;
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 2.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 5.0f), dpToScaledPx(getContext(), 1.5f), dpToScaledPx(getContext(), 1.5f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 2.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 5.0f), this.fillPaint);
                    }
                } else if (this.style == Style.NewAgeVideoDetail) {
                    float inset = (f3 - dpToScaledPx(getContext(), 16.0f)) / 2.0f;
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), dpToScaledPx(getContext(), 1.0f), dpToScaledPx(getContext(), 1.0f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), this.fillPaint);
                    }
                } else if (this.style == Style.VideoDetailInteractStyle) {
                    // For VideoDetailInteractStyle the bar is 3dp tall, with a 6dp gap to the
                    // bottom edge; the gap is converted without font scaling, so only the height
                    // grows with the text.
                    float inset = (f3 - dpToScaledPx(getContext(), 8.0f)) / 2.0f;
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, (((float) getHeight()) - dpToScaledPx(getContext(), 3.0f)) - UIUtils.dip2Px(getContext(), 6.0f), right - inset, ((float) getHeight()) - UIUtils.dip2Px(getContext(), 6.0f), dpToScaledPx(getContext(), 0.5f), dpToScaledPx(getContext(), 0.5f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, (((float) getHeight()) - dpToScaledPx(getContext(), 3.0f)) - UIUtils.dip2Px(getContext(), 6.0f), right - inset, ((float) getHeight()) - UIUtils.dip2Px(getContext(), 6.0f), this.fillPaint);
                    }
                } else if (this.style == Style.NotificationGroup) {
                    float inset = (f3 - dpToScaledPx(getContext(), 12.0f)) / 2.0f;
                    if (Build.VERSION.SDK_INT >= 21) {
                        canvas.drawRoundRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), dpToScaledPx(getContext(), 1.5f), dpToScaledPx(getContext(), 1.5f), this.fillPaint);
                    } else {
                        canvas.drawRect(left2 + inset, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), right - inset, ((float) getHeight()) - dpToScaledPx(getContext(), 4.0f), this.fillPaint);
                    }
                } else {
                    // The remaining styles inset 38% per side, leaving a bar over the middle 24%
                    // of the tab.
                    float f5 = 0.38f * f3;
                    canvas.drawRect(left2 + f5, ((float) getHeight()) - dpToScaledPx(getContext(), 8.0f), right - f5, ((float) getHeight()) - dpToScaledPx(getContext(), 6.0f), this.fillPaint);
                }
            }
        }
    }

    /**
     * Farthest horizontal scroll: the content child's width minus the strip's inner width and
     * tabContainer's right padding, never below 0. Example: child 1500, width 1080, no padding
     * gives 420.
     */
    int getScrollRange() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getScrollRange", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        if (getChildCount() > 0) {
            return Math.max(0, getChildAt(0).getWidth() - (((getWidth() - getPaddingLeft()) - getPaddingRight()) - this.tabContainer.getPaddingRight()));
        }
        return 0;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onRestoreInstanceState", "(Landroid/os/Parcelable;)V", this, new Object[]{parcelable}) == null) {
            // Assumes the state came from this class's onSaveInstanceState; any other Parcelable
            // would fail this cast.
            SavedState savedState = (SavedState) parcelable;
            super.onRestoreInstanceState(savedState.getSuperState());
            this.selectedIndex = savedState.currentPosition;
            // The restored index is used after the next layout and draw.
            requestLayout();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onSaveInstanceState", "()Landroid/os/Parcelable;", this, new Object[0]);
            if (fix != null) {
                return (Parcelable) fix.value;
            }
        }
        // Wraps the parent's state and appends the selected index.
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.currentPosition = this.selectedIndex;
        return savedState;
    }

    /**
     * Saved state holding the parent's state plus the selected tab. The Parcel constructor reads
     * currentPosition after the parent's fields, the same order writeToParcel writes them, and the
     * two must stay in step.
     */
    static class SavedState extends View.BaseSavedState {
        private static volatile IFixer __fixer_ly06__;
        /**
         * createFromParcel and newArray delegate to the helper methods below, so the
         * __fixer_ly06__ check also covers them.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            private static volatile IFixer __fixer_ly06__;

            public SavedState[] newArrayOf(int i) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("newArray", "(I)[Lcom/alvabex/commonui/view/categorytabstrip/CategoryTabStrip$SavedState;", this, new Object[]{Integer.valueOf(i)});
                    if (fix != null) {
                        return (SavedState[]) fix.value;
                    }
                }
                return new SavedState[i];
            }

            public SavedState fromParcel(Parcel parcel) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("createFromParcel", "(Landroid/os/Parcel;)Lcom/alvabex/commonui/view/categorytabstrip/CategoryTabStrip$SavedState;", this, new Object[]{parcel});
                    if (fix != null) {
                        return (SavedState) fix.value;
                    }
                }
                return new SavedState(parcel);
            }

            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return fromParcel(parcel);
            }

            @Override
            public SavedState[] newArray(int i) {
                return newArrayOf(i);
            }
        };
        int currentPosition;

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel parcel) {
            super(parcel);
            this.currentPosition = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, new Object[]{parcel, Integer.valueOf(i)}) == null) {
                super.writeToParcel(parcel, i);
                parcel.writeInt(this.currentPosition);
            }
        }
    }

    /**
     * Forwards the new and old scroll offsets to the registered listener after the parent has
     * handled them.
     */
    @Override
    protected void onScrollChanged(int i, int i2, int i3, int i4) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onScrollChanged", "(IIII)V", this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}) == null) {
            super.onScrollChanged(i, i2, i3, i4);
            if (this.scrollChangeListener != null) {
                this.scrollChangeListener.onScrollChanged(this, i, i2, i3, i4);
            }
        }
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onSizeChanged", "(IIII)V", this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}) == null) {
            super.onSizeChanged(i, i2, i3, i4);
            // Light style only: the first time the width equals the display width, the strip
            // slides in from 40% of that width, for example 1080 × 0.4 = 432px.
            if (this.style == Style.Light && !this.hasInitialScroll && i == getResources().getDisplayMetrics().widthPixels) {
                this.hasInitialScroll = true;
                showExpandAnimation((int) (((float) i) * 0.4f));
            }
        }
    }

    /**
     * Clicks the tab so selection follows the same path as a touch. An index outside the existing
     * tabs is ignored.
     */
    public void setCurrentTab(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCurrentTab", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) {
            if (this.tabContainer != null) {
                int childCount = this.tabContainer.getChildCount();
                if (i >= 0 && i < childCount) {
                    this.tabContainer.getChildAt(i).performClick();
                }
            }
        }
    }

    /**
     * Affects titles of tabs created afterwards and every later dpToScaledPx call.
     */
    public void setMaxTabFontScale(float f) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMaxTabFontScale", "(F)V", this, new Object[]{Float.valueOf(f)}) == null) {
            this.maxTabFontScale = Float.valueOf(f);
        }
    }

    public void setOnScrollChangeListener(ICategoryTabStrip.OnScrollChangeListener onScrollChangeListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnScrollChangeListener", "(Lcom/alvabex/commonui/view/categorytabstrip/ICategoryTabStrip$OnScrollChangeListener;)V", this, new Object[]{onScrollChangeListener}) == null) {
            this.scrollChangeListener = onScrollChangeListener;
        }
    }

    public void setOnTabClickListener(OnCategoryTabListener onCategoryTabListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnTabClickListener", "(Lcom/alvabex/commonui/view/categorytabstrip/CategoryTabStrip$onCategoryTabListener;)V", this, new Object[]{onCategoryTabListener}) == null) {
            this.tabClickListener = onCategoryTabListener;
        }
    }

    @Override
    public void setOverScrollMode(int i) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOverScrollMode", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) {
            // The argument is ignored; 2 (OVER_SCROLL_NEVER) is always passed on.
            super.setOverScrollMode(2);
        }
    }

    public void setStyle(Style style2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setStyle", "(Lcom/alvabex/commonui/view/categorytabstrip/CategoryTabStrip$Style;)V", this, new Object[]{style2}) == null) {
            this.style = style2;
            // Restyles the existing tabs; sizes and margins from addTab change only when tabs are
            // rebuilt.
            updateStyle();
        }
    }

    /**
     * Moves the page listener from the previous pager to this one and builds the tabs. A pager
     * without an adapter causes an IllegalStateException.
     */
    public void setViewPager(ViewPager viewPager2) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setViewPager", "(Landroidx/viewpager/widget/ViewPager;)V", this, new Object[]{viewPager2}) == null) {
            if (this.viewPager != null) {
                this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
            }
            this.viewPager = viewPager2;
            if (viewPager2.getAdapter() != null) {
                viewPager2.addOnPageChangeListener(this.pageChangeListener);
                notifyDataSetChanged();
                return;
            }
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
    }

    /**
     * onTabReselected fires when the clicked tab is the pager's current item; onTabSelected fires
     * otherwise.
     */
    public interface OnCategoryTabListener {
        void onTabReselected(int i);

        void onTabSelected(int i);
    }

    /**
     * Drives the strip from pager callbacks. The strip moves on onPageScrolled and settles when
     * the scroll state becomes idle.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        private static volatile IFixer __fixer_ly06__;
        CategoryTabStrip tabStrip = CategoryTabStrip.this;

        /**
         * Selection is tracked through onPageScrolled, so nothing happens here.
         */
        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onPageScrollStateChanged", "(I)V", this, new Object[]{Integer.valueOf(i)}) == null) {
                // 0 is SCROLL_STATE_IDLE. The first page pins the strip to the start and the last
                // page to the end of getScrollRange. lastScrollX is read back from getScrollX, so
                // it holds the scroll actually applied.
                if (i == 0) {
                    this.tabStrip.isTabClicked = false;
                    if (this.tabStrip.viewPager.getCurrentItem() == 0) {
                        this.tabStrip.scrollTo(0, 0);
                        this.tabStrip.lastScrollX = this.tabStrip.getScrollX();
                    } else if (this.tabStrip.viewPager.getCurrentItem() == this.tabStrip.tabCount - 1) {
                        this.tabStrip.scrollTo(this.tabStrip.getScrollRange(), 0);
                        this.tabStrip.lastScrollX = this.tabStrip.getScrollX();
                    } else {
                        this.tabStrip.scrollToChild(this.tabStrip.viewPager.getCurrentItem());
                    }
                }
            }
        }

        /**
         * i is the leftmost visible page and f the offset into the next one. The previous offset
         * is kept to tell the swipe direction.
         */
        @Override
        public void onPageScrolled(int i, float f, int i2) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onPageScrolled", "(IFI)V", this, new Object[]{Integer.valueOf(i), Float.valueOf(f), Integer.valueOf(i2)}) == null) {
                this.tabStrip.selectedIndex = i;
                float f2 = this.tabStrip.positionOffset;
                this.tabStrip.positionOffset = f;
                if (this.tabStrip.tabContainer != null && this.tabStrip.tabContainer.getChildCount() > i) {
                    System.out.println("CategoryTabStrip lastOffset: " + f2 + ", currentOffset: " + this.tabStrip.positionOffset);
                    // For these four styles the bold selected tab switches at the midpoint.
                    // Resting at 0, or an offset falling below 0.5, selects the current tab; an
                    // offset rising above 0.5 selects the next. Example: 0.4 to 0.6 selects the
                    // next tab, 0.6 to 0.45 selects the current one again, and 0.3 to 0.4 changes
                    // nothing.
                    if (this.tabStrip.style == Style.VideoDetailInteractStyle || this.tabStrip.style == Style.NewUserHome || this.tabStrip.style == Style.MineList || this.tabStrip.style == Style.NotificationGroup) {
                        if ((f2 == 0.0f && this.tabStrip.positionOffset == 0.0f) || (this.tabStrip.positionOffset < f2 && ((double) this.tabStrip.positionOffset) < 0.5d)) {
                            this.tabStrip.changeSelectedState(true);
                        } else if (this.tabStrip.positionOffset > f2 && ((double) this.tabStrip.positionOffset) > 0.5d) {
                            this.tabStrip.changeSelectedState(false);
                        }
                    }
                    // Both run on every scroll step, so draw recomputes the blended highlight and
                    // indicator each frame.
                    this.tabStrip.scrollToChild(i);
                    this.tabStrip.invalidate();
                }
            }
        }
    }

    protected CategoryTabStrip() {
        super(null);
    }

    /**
     * Chooses sizes, colours, badge handling, tab width mode and indicator shape throughout the
     * strip, always compared by identity.
     */
    public enum Style {
        Light,
        Follow,
        AuthorRank,
        MineList,
        UserHome,
        Message,
        FeedBack,
        VideoPickCover,
        VideoDetail,
        SeriesSelect,
        VideoManage,
        Search,
        FeedLVideoCard,
        NewAgeVideoDetail,
        VideoDetailInteractStyle,
        NewUserHome,
        NotificationGroup;

        private static volatile IFixer __fixer_ly06__;
    }
}
