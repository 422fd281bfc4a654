/*
 * Controls one category tab that shows a text label or, when the style allows, an image, and
 * animates between normal and selected looks. refreshTabStyle measures widths with a fixed 16 dp
 * padding and stores them in fields, then calls setSelectedStyle or setNormalStyle. applyScale
 * interpolates scale and width from those fields. The mode field limits tab resizing: only mode 0
 * lets applyScale and the two style methods set the tab's width. Image visibility tracks state:
 * INVISIBLE pending, VISIBLE loaded, GONE text only. Every method except the constructor consults
 * __fixer_ly06__ first and uses its own body only if no fixer is set or the result is null.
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
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.XGBadgeView;
import com.alvabex.commonui.view.cetegorytab.theme.CategoryTabStyle;
import com.alvabex.image.AsyncImageView;
import com.alvabex.image.FrescoUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class TabItemView implements TabItem {
    private static volatile IFixer __fixer_ly06__;
    TextView textView;
    AsyncImageView imageView;
    View itemView;
    private XGBadgeView badgeView;
    private Context context;
    /**
     * Sizes in sp; measureTextWidth converts them to px widths.
     */
    private float normalTextSize = 17;
    private float selectedTextSize = 19;
    /**
     * selectedScale becomes selectedSize / normalSize once setTextSize runs.
     */
    float normalScale = 1;
    float selectedScale = 1.12f;
    /**
     * Text width at normal size plus 16 dp; the unselected tab width in mode 0 and the start of
     * applyScale's width range.
     */
    int normalTextWidth;
    /**
     * Text width at the selected size plus 16 dp, set only for tabs without an image.
     */
    private int normalContainerWidth;
    /**
     * Image width plus 16 dp; the tab width after a selected image loads.
     */
    int selectedContainerWidth;
    private CategoryTabStyle styleHelper;
    /**
     * 0 lets this class set the tab view's width; any other value leaves that width untouched,
     * apart from onSuccess.
     */
    int mode;

    /**
     * The style helper is built here; the badge keeps its inflated visibility until
     * refreshTabAndStyle sets it.
     */
    public TabItemView(Context context, View itemView, int mode) {
        this.itemView = itemView;
        this.textView = (TextView) this.itemView.findViewById(R.id.n);
        this.imageView = (AsyncImageView) this.itemView.findViewById(R.id.lw);
        this.badgeView = (XGBadgeView) this.itemView.findViewById(R.id.lv);
        this.context = context;
        this.mode = mode;
        this.styleHelper = new CategoryTabStyle(context);
    }

    /**
     * Width of the current text at textSize sp plus 16 dp, truncated to int; 90 px of text at
     * density 3 gives 90 + 48 = 138. It returns 0 when there is no text view.
     */
    private int measureTextWidth(float textSize) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getTextWidthBySize", "(F)I", this, new Object[]{Float.valueOf(textSize)});
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        if (this.textView == null) {
            return 0;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(UIUtils.sp2px(this.context, textSize));
        return (int) (Layout.getDesiredWidth(this.textView.getText().toString(), paint) + UIUtils.dip2Px(this.context, 16.0f));
    }

    @Override
    public void applyScale(float scrollPercent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("scaleTextAndTab", "(F)V", this, new Object[]{Float.valueOf(scrollPercent)}) == null) {
            float selectedScale = this.selectedScale;
            // Linear interpolation: normal 1, selected 1.12 and 0.5 give 1.06.
            float scale = (selectedScale - this.normalScale) * scrollPercent + this.normalScale;
            this.textView.setScaleX(scale);
            this.textView.setScaleY(scale);
            this.imageView.setScaleX(scale);
            this.imageView.setScaleY(scale);
            // The width follows the fraction only in mode 0, from normalTextWidth at 0 to
            // getMaxContainerWidth at 1; for example, 100 and 160 at 0.25 give 115.
            if (this.mode == 0) {
                int currentMaxContainerWidth = getMaxContainerWidth();
                UIUtils.updateLayout(this.itemView, (int) (selectedScale == this.selectedScale ? (currentMaxContainerWidth - this.normalTextWidth) * scrollPercent + this.normalTextWidth : currentMaxContainerWidth - (currentMaxContainerWidth - this.normalTextWidth) * scrollPercent), -3);
            }
        }
    }

    /**
     * Records only the sizes and their ratio; the text view keeps its size, so the selected look
     * comes from selectedScale alone. Sizes 15 and 18 give 1.2, and a zero for either size is
     * ignored.
     */
    public void setTextSize(float normalSize, float selectedSize) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("setTextSize", "(FF)V", this, new Object[]{Float.valueOf(normalSize), Float.valueOf(selectedSize)}) == null) && !(normalSize == 0.0f || selectedSize == 0.0f)) {
            this.normalTextSize = normalSize;
            this.selectedTextSize = selectedSize;
            this.normalScale = 1.0f;
            this.selectedScale = selectedSize / normalSize;
        }
    }

    /**
     * Does nothing for a null tab. It restyles first, then shows the badge only for a non-null
     * badge with a count above 0; 8 is View.GONE and 0 is View.VISIBLE.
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
            UIUtils.setViewVisibility(this.badgeView, 0);
            this.badgeView.setBackgroundDrawable(this.context.getResources().getDrawable(R.color.f4));
            this.badgeView.showNumber(badge.getBadgeCount());
        }
    }

    /**
     * Does nothing for null data. Otherwise it recomputes the cached widths and then applies the
     * selected or normal style.
     */
    @Override
    public void refreshTabStyle(TabData data, boolean isSelected, boolean needLayout) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("refreshTabStyle", "(Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;ZZ)V", this, new Object[]{data, Boolean.valueOf(isSelected), Boolean.valueOf(needLayout)}) == null) && data != null) {
            // The helper must hold the new data before the image checks and width below read it.
            this.styleHelper.refreshTabData(data);
            int cw = this.normalContainerWidth;
            int isw = this.selectedContainerWidth;
            this.textView.setVisibility(View.VISIBLE);
            if (this.styleHelper.isTabSupportImg(isSelected)) {
                // INVISIBLE marks an image as pending for setSelectedStyle.
                this.imageView.setVisibility(View.INVISIBLE);
                float sw = (((float) UIUtils.dip2Px(this.context, 28.0f)) * this.styleHelper.getSelectImgWidth()) / 64.0f;
                // 28 dp times getSelectImgWidth over 64, or 65 dp if that is 0, plus 16 dp
                // padding; a width of 64 gives 28 + 16 = 44 dp in px.
                isw = (int) ((sw == 0.0f ? UIUtils.dip2Px(this.context, 65.0f) : sw) + UIUtils.dip2Px(this.context, 16.0f));
            } else {
                this.imageView.setVisibility(View.GONE);
                // Sized for the selected text size so the scaled-up text fits; the image branch
                // keeps the previous value.
                cw = measureTextWidth(this.selectedTextSize);
            }
            // A changed width forces layout even if the caller passed false.
            if (!(cw == this.normalContainerWidth && isw == this.selectedContainerWidth)) {
                this.normalContainerWidth = cw;
                this.selectedContainerWidth = isw;
                needLayout = true;
            }
            // Read by both styles and by applyScale, so it is refreshed on every call.
            this.normalTextWidth = measureTextWidth(this.normalTextSize);
            if (isSelected) {
                setSelectedStyle(needLayout);
            } else {
                setNormalStyle(needLayout);
            }
        }
    }

    /**
     * Null or empty text is ignored; widths stay as they are until refreshTabStyle runs.
     */
    public void setTabText(CharSequence tabText) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("setTabText", "(Ljava/lang/CharSequence;)V", this, new Object[]{tabText}) == null) && !TextUtils.isEmpty(tabText)) {
            this.textView.setText(tabText);
        }
    }

    /**
     * Colours and bolds the text without marking itemView selected. With needLayout it applies
     * selectedScale to text and image and sizes the image to selectedContainerWidth minus 16 dp.
     * In mode 0 it also sets the tab to normalContainerWidth.
     */
    @Override
    public void setSelectedStyle(boolean needLayout) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setTabWithSelected", "(Z)V", this, new Object[]{Boolean.valueOf(needLayout)}) == null) {
            this.textView.setTextColor(this.styleHelper.getSelectColor());
            this.textView.getPaint().setFakeBoldText(true);
            if (needLayout) {
                this.textView.setScaleX(selectedScale);
                this.textView.setScaleY(selectedScale);
                UIUtils.updateLayout(this.imageView, (int) (this.selectedContainerWidth - UIUtils.dip2Px(this.context, 16.0f)), -3);
                this.imageView.setScaleX(selectedScale);
                this.imageView.setScaleY(selectedScale);
                if (this.mode == 0) {
                    UIUtils.updateLayout(this.itemView, this.normalContainerWidth, -3);
                }
            }
            // A bitmap is requested only while the style supports images and the image is still
            // pending.
            if (!this.styleHelper.isTabSupportImg() || this.imageView.getVisibility() != View.INVISIBLE) {
                return;
            }
            FrescoUtils.loadImageBitmap(this.styleHelper.getSelectImg(), null, new FrescoUtils.FrescoBitmapCallback<Bitmap>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onSuccess(Uri uri, Bitmap obj) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null) {
                        if (fixer.fix("onSuccess", "(Landroid/net/Uri;Landroid/graphics/Bitmap;)V", this, new Object[]{uri, obj}) != null) {
                            return;
                        }
                    }
                    // A bitmap arriving after setNormalStyle made the image GONE is dropped, so
                    // the deselected tab keeps its text.
                    if (TabItemView.this.imageView == null || TabItemView.this.imageView.getVisibility() != View.GONE) {
                        if (TabItemView.this.imageView != null) {
                            BitmapDrawable drawable = new BitmapDrawable(obj);
                            TabItemView.this.imageView.setVisibility(View.VISIBLE);
                            TabItemView.this.imageView.setImageDrawable(drawable);
                        }
                        if (TabItemView.this.textView != null) {
                            TabItemView.this.textView.setVisibility(View.GONE);
                        }
                        // The tab width is set to selectedContainerWidth here whatever the mode.
                        UIUtils.updateLayout(TabItemView.this.itemView, TabItemView.this.selectedContainerWidth, -3);
                    }
                }

                // Failure and cancel leave the views unchanged.
                @Override
                public void onFailure(Uri uri, Throwable obj) {
                }

                @Override
                public void onCancel(Uri uri) {
                }
            });
        }
    }

    /**
     * Checks only the text scale against normalScale by exact comparison, so any in-between scale
     * returns false.
     */
    @Override
    public boolean isNormalScale() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null) {
            return Float.compare(this.textView.getScaleX(), this.normalScale) == 0;
        }
        FixerResult result = fixer.fix("isNormalScale", "()Z", this, new Object[0]);
        if (result != null) {
            return ((Boolean) result.value).booleanValue();
        }
        return Float.compare(this.textView.getScaleX(), this.normalScale) == 0;
    }

    /**
     * Returns selectedContainerWidth when the image is visible, otherwise normalContainerWidth,
     * including when imageView is null.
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
     * Returns to text only, with the normal colour and no bold. With needLayout the scale resets,
     * and in mode 0 the tab width becomes normalTextWidth.
     */
    @Override
    public void setNormalStyle(boolean needLayout) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setTabWithNormal", "(Z)V", this, new Object[]{Boolean.valueOf(needLayout)}) == null) {
            this.textView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            this.textView.setTextColor(this.styleHelper.getNormalColor());
            this.textView.getPaint().setFakeBoldText(false);
            if (needLayout) {
                this.textView.setScaleX(this.normalScale);
                this.textView.setScaleY(this.normalScale);
                if (this.mode == 0) {
                    UIUtils.updateLayout(this.itemView, this.normalTextWidth, -3);
                }
            }
        }
    }

}
