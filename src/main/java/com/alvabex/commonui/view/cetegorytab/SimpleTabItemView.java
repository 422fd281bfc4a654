/*
 * Drives one category tab that shows either a text label or, when the style allows, an image, and
 * moves it between a normal and a selected look. refreshTabStyle passes the tab data to a
 * CategoryTabStyle and measures text and image widths into fields, then calls setSelectedStyle or
 * setNormalStyle. applyScale later uses those same fields to interpolate text and image scale and
 * the tab width for a fraction from 0 to 1. Image visibility doubles as state: INVISIBLE means an
 * image is awaited, VISIBLE means it has loaded, GONE means text only. Every method of the class
 * except the constructor first hands its call to __fixer_ly06__ and runs its own body only when no
 * fixer is set or the result is null.
 */
package com.alvabex.commonui.view.cetegorytab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.XGBadgeView;
import com.alvabex.commonui.view.cetegorytab.theme.CategoryTabStyle;
import com.alvabex.commonui.view.textview.SimpleTextView;
import com.alvabex.image.AsyncImageView;
import com.alvabex.image.FrescoUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class SimpleTabItemView implements TabItem {
    /**
     * Shared by all instances; when set, each method first passes it the method name, descriptor,
     * receiver and arguments.
     */
    private static volatile IFixer __fixer_ly06__;
    SimpleTextView textView;
    AsyncImageView imageView;
    View tabView;
    XGBadgeView badgeView;
    private Context context;
    /**
     * Sizes in sp; setTextSize replaces them, and measureTextWidth turns them into pixel widths.
     */
    private float normalTextSize = 17;
    private float selectedTextSize = 19;
    /**
     * setTextSize sets the selected factor to selectedSize / normalSize, so sizes 17 and 19 would
     * give about 1.118 rather than the default 1.12.
     */
    float normalScale = 1;
    float selectedScale = 1.12f;
    /**
     * Text width at normalTextSize plus padding, in px; the unselected tab width and the starting
     * width for applyScale.
     */
    int normalTextWidth;
    /**
     * Text width at selectedTextSize plus padding; it is set only when the tab has no image, and
     * it is the selected tab width until an image loads.
     */
    private int normalContainerWidth;
    /**
     * Image width plus padding; becomes the tab width once a selected image has loaded.
     */
    int selectedContainerWidth;
    /**
     * Horizontal padding in dp, added to every measured width.
     */
    private float tabPaddingDp = 20;
    private CategoryTabStyle styleHelper;

    /**
     * itemView must contain the text, image and badge views under these ids; initViews then sets
     * their starting state.
     */
    public SimpleTabItemView(Context context, View itemView) {
        this.tabView = itemView;
        this.textView = (SimpleTextView) this.tabView.findViewById(R.id.n);
        this.imageView = (AsyncImageView) this.tabView.findViewById(R.id.lw);
        this.badgeView = (XGBadgeView) this.tabView.findViewById(R.id.lv);
        this.context = context;
        this.initViews(context);
    }

    /**
     * Hides the badge (8 is View.GONE) and centres the text (17 is Gravity.CENTER). It also
     * creates the style helper that every later styling call reads.
     */
    private void initViews(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("init", "(Landroid/content/Context;)V", this, new Object[]{context}) == null) {
            UIUtils.setViewVisibility(this.badgeView, 8);
            this.textView.setGravity(17);
            this.textView.setIsIncludeFontPadding(false);
            this.styleHelper = new CategoryTabStyle(context);
        }
    }

    /**
     * Measures the current label with a fresh TextPaint at textSize converted from sp to px, then
     * adds tabPaddingDp in px and truncates to int. For example, 80 px of text with 20 dp padding
     * at density 2 gives 80 + 40 = 120. It returns 0 when there is no text view.
     */
    private int measureTextWidth(float textSize) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTextWidthBySize", "(F)I", this, new Object[]{Float.valueOf(textSize)});
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        if (textView == null) {
            return 0;
        }
        String name = this.textView.getText().toString();
        TextPaint paint = new TextPaint();
        paint.setTextSize(UIUtils.sp2px(this.context, textSize));
        return (int) (Layout.getDesiredWidth(name, paint) + UIUtils.dip2Px(this.context, this.tabPaddingDp));
    }

    /**
     * scrollPercent runs from 0 (normal) to 1 (selected); text and image get the same scale, so
     * whichever is showing follows it.
     */
    @Override
    public void applyScale(float scrollPercent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("scaleTextAndTab", "(F)V", this, new Object[]{Float.valueOf(scrollPercent)}) == null) {
            float selectedScale = this.selectedScale;
            // Linear interpolation: with normal 1, selected 1.12 and scrollPercent 0.5, the scale
            // is 1.06.
            float scale = (selectedScale - this.normalScale) * scrollPercent + this.normalScale;
            this.textView.setScaleX(scale);
            this.textView.setScaleY(scale);
            this.imageView.setScaleX(scale);
            this.imageView.setScaleY(scale);
            int corw = this.normalTextWidth;
            // The width target is selectedContainerWidth once the image is visible, otherwise
            // normalContainerWidth.
            int currentMaxContainerWidth = getMaxContainerWidth();
            float cw;
            if (selectedScale == this.selectedScale) {
                // The width grows from normalTextWidth at 0 to the target at 1; for example, 100
                // and 140 at 0.5 give 120.
                cw = (currentMaxContainerWidth - this.normalTextWidth) * scrollPercent + this.normalTextWidth;
            } else {
                cw = currentMaxContainerWidth - (currentMaxContainerWidth - this.normalTextWidth) * scrollPercent;
            }
            UIUtils.updateLayout(this.tabView, (int) cw, -3);
        }
    }

    /**
     * The call is ignored if either size is 0, so the ratio stays finite and non-zero. The normal
     * size goes to the text view at once, and the selected look comes from scaling; sizes 16 and
     * 20 give selectedScale 1.25. Widths are not measured again until the next refreshTabStyle.
     */
    public void setTextSize(float normalSize, float selectedSize) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setTextSize", "(FF)V", this, new Object[]{Float.valueOf(normalSize), Float.valueOf(selectedSize)}) == null) {
            if (!(normalSize == 0.0f || selectedSize == 0.0f)) {
                if (this.textView != null) {
                    this.textView.setTextSize(normalSize);
                }
                this.normalTextSize = normalSize;
                this.selectedTextSize = selectedSize;
                this.normalScale = 1.0f;
                this.selectedScale = selectedSize / normalSize;
            }
        }
    }

    /**
     * Does nothing for a null tab. It restyles the tab first, then shows the badge count only when
     * badge is non-null and its count is above 0; otherwise the badge is hidden.
     */
    @Override
    public void refreshTabAndStyle(TabData badge, TabData tab, boolean isSelected, boolean needLayout) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("refreshTabAndStyle", "(Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;ZZ)V", this, new Object[]{badge, tab, Boolean.valueOf(isSelected), Boolean.valueOf(needLayout)}) == null) && tab != null) {
            refreshTabStyle(tab, isSelected, needLayout);
            if (badge == null || badge.getBadgeCount() <= 0) {
                UIUtils.setViewVisibility(this.badgeView, 8);
                return;
            }
            // 0 is View.VISIBLE; the badge background and number are set on every refresh.
            UIUtils.setViewVisibility(this.badgeView, 0);
            this.badgeView.setBackgroundDrawable(this.context.getResources().getDrawable(R.color.f4));
            this.badgeView.showNumber(badge.getBadgeCount());
        }
    }

    /**
     * Does nothing for null data. Otherwise it recomputes the cached widths from data before
     * applying the selected or normal style.
     */
    @Override
    public void refreshTabStyle(TabData data, boolean isSelected, boolean needLayout) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("refreshTabStyle", "(Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;ZZ)V", this, new Object[]{data, Boolean.valueOf(isSelected), Boolean.valueOf(needLayout)}) == null) && data != null) {
            // The helper must hold the new data before isTabSupportImg and the image width are
            // read below.
            this.styleHelper.refreshTabData(data);
            int containerNormalWidth = this.normalContainerWidth;
            int containerSelectWidth = this.selectedContainerWidth;
            // The text is shown first, so it stays in view while an image loads.
            this.textView.setVisibility(View.VISIBLE);
            if (this.styleHelper.isTabSupportImg(isSelected)) {
                // INVISIBLE marks an image as pending; setSelectedStyle starts the bitmap load
                // only in that state.
                this.imageView.setVisibility(View.INVISIBLE);
                // The image width is 28 dp scaled by getSelectImgWidth over 64; a value of 128
                // gives 56 dp in px, and a result of 0 falls back to 65 dp.
                float imgWidth = (((float) UIUtils.dip2Px(this.context, 28)) * this.styleHelper.getSelectImgWidth()) / 64.0f;
                if (imgWidth == 0.0f) {
                    imgWidth = (float) UIUtils.dip2Px(this.context, 65);
                }

                containerSelectWidth = (int) (imgWidth + UIUtils.dip2Px(this.context, this.tabPaddingDp));
            } else {
                this.imageView.setVisibility(View.GONE);
                // The text container is sized for the larger selected text, so scaling up does not
                // clip it. In the image branch this width keeps its previous value.
                containerNormalWidth = this.measureTextWidth(this.selectedTextSize);
            }

            // Any width change forces a layout even when the caller passed false, so the new
            // widths reach the views.
            if (containerNormalWidth != this.normalContainerWidth || containerSelectWidth != this.selectedContainerWidth) {
                this.normalContainerWidth = containerNormalWidth;
                this.selectedContainerWidth = containerSelectWidth;
                needLayout = true;
            }

            // Measured after the branch because both styles and applyScale read it.
            this.normalTextWidth = this.measureTextWidth(this.normalTextSize);
            if (isSelected) {
                this.setSelectedStyle(needLayout);
            } else {
                this.setNormalStyle(needLayout);
            }

        }
    }

    /**
     * Null or empty text is ignored and the old label stays. Widths are not measured again until
     * refreshTabStyle runs.
     */
    public void setTabText(CharSequence tabText) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("setTabText", "(Ljava/lang/CharSequence;)V", this, new Object[]{tabText}) == null) && !TextUtils.isEmpty(tabText)) {
            this.textView.setText(tabText);

        }
    }

    /**
     * Marks the tab selected, colours the text and makes it bold. With needLayout it also applies
     * selectedScale, sizes the image to selectedContainerWidth minus padding, and sets the tab to
     * normalContainerWidth.
     */
    @Override
    public void setSelectedStyle(boolean needLayout) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setTabWithSelected", "(Z)V", this, new Object[]{Boolean.valueOf(needLayout)}) == null) {
            this.tabView.setSelected(true);
            this.textView.setTextColor(this.styleHelper.getSelectColor());
            this.textView.getPaint().setFakeBoldText(true);
            if (needLayout) {
                this.textView.setScaleX(this.selectedScale);
                this.textView.setScaleY(this.selectedScale);
                UIUtils.updateLayout(this.imageView, (int) (this.selectedContainerWidth - UIUtils.dip2Px(this.context, this.tabPaddingDp)), -3);
                this.imageView.setScaleX(this.selectedScale);
                this.imageView.setScaleY(this.selectedScale);
                UIUtils.updateLayout(this.tabView, this.normalContainerWidth, -3);
            }

            // The bitmap is requested only while an image is pending; on success the tab switches
            // from text to image and widens to selectedContainerWidth.
            if (this.styleHelper.isTabSupportImg() && this.imageView.getVisibility() == View.INVISIBLE) {
                FrescoUtils.loadImageBitmap(this.styleHelper.getSelectImg(), null, new FrescoUtils.FrescoBitmapCallback<Bitmap>() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onSuccess(Uri uri, Bitmap obj) {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer == null || fixer.fix("onSuccess", "(Landroid/net/Uri;Landroid/graphics/Bitmap;)V", this, new Object[]{uri, obj}) == null) {
                            // If setNormalStyle has made the image GONE before the load finishes,
                            // the bitmap is dropped, so a deselected tab keeps its text.
                            if (imageView == null || imageView.getVisibility() != View.GONE) {
                                if (imageView != null) {
                                    BitmapDrawable drawable = new BitmapDrawable(obj);
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setImageDrawable(drawable);
                                }
                                if (textView != null) {
                                    textView.setVisibility(View.GONE);
                                }

                                UIUtils.updateLayout(tabView, selectedContainerWidth, -3);
                            }
                        }
                    }

                    // Failure and cancel leave the views as they are, with the text still showing.
                    @Override
                    public void onFailure(Uri uri, Throwable obj) {
                    }

                    @Override
                    public void onCancel(Uri uri) {
                    }
                });
            }

        }
    }

    /**
     * Reads the image scale when the style supports images and the text scale otherwise. The exact
     * comparison with normalScale means any in-between scale returns false.
     */
    @Override
    public boolean isNormalScale() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isNormalScale", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        float scale;
        if (this.styleHelper.isTabSupportImg()) {
            scale = this.imageView.getScaleX();
        } else {
            scale = this.textView.getScaleX();
        }

        return Float.compare(scale, this.normalScale) == 0;
    }

    /**
     * The width applyScale grows toward is selectedContainerWidth when the image is visible. It is
     * normalContainerWidth otherwise, including when imageView is null.
     */
    int getMaxContainerWidth() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getCurrentMaxContainerWidth", "()I", this, new Object[0]);
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        return this.imageView != null && this.imageView.getVisibility() == View.VISIBLE ? this.selectedContainerWidth : this.normalContainerWidth;
    }

    /**
     * Clears selection and goes back to text only; the GONE image also makes a pending onSuccess
     * drop its bitmap. The text takes the normal colour without bold, and with needLayout the
     * scale resets and the tab width becomes normalTextWidth.
     */
    @Override
    public void setNormalStyle(boolean needLayout) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setTabWithNormal", "(Z)V", this, new Object[]{Boolean.valueOf(needLayout)}) == null) {
            this.tabView.setSelected(false);
            this.textView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            this.textView.setTextColor(this.styleHelper.getNormalColor());
            this.textView.getPaint().setFakeBoldText(false);
            if (needLayout) {
                this.textView.setScaleX(this.normalScale);
                this.textView.setScaleY(this.normalScale);
                UIUtils.updateLayout(this.tabView, this.normalTextWidth, -3);
            }

        }
    }
}
