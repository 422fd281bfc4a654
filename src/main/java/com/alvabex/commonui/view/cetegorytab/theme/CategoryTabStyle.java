/*
 * Keeps the colors and the optional selected image used to draw a category tab. The constructor
 * seeds both colors from one color resource, and refreshTabData later replaces them from tab data
 * while updating the image only when a new, different one arrives. The isTabSupportImg pair report
 * whether an image is available, and each method asks the static hook first.
 */
package com.alvabex.commonui.view.cetegorytab.theme;

import android.content.Context;
import android.text.TextUtils;

import com.alvabex.commonui.view.cetegorytab.ICategoryTabData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class CategoryTabStyle {
    private static volatile IFixer __fixer_ly06__;
    private int normalColor;
    private int selectColor;
    private String selectImg;
    private int selectImgWidth;

    public CategoryTabStyle(Context context) {
        // Both colors start from the same resource, so they are equal until refreshTabData runs.
        this.selectColor = context.getResources().getColor(R.color.e);
        this.normalColor = context.getResources().getColor(R.color.e);
    }

    public void refreshTabData(ICategoryTabData tabData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("refreshTabData", "(Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;)V", this, new Object[]{tabData}) == null) {
            String img = null;
            int imgWidth = 0;
            // implementations that lack these methods leave the image unchanged
            try {
                // If getSubtitle is missing, img stays null and the image is left alone; if only
                // getWeight is missing, the new image is still taken but with width 0.
                img = tabData.getSubtitle();
                imgWidth = tabData.getWeight();
            } catch (AbstractMethodError unused) {
            }
            // A null or identical image leaves both image and width unchanged, so a new width for
            // the same image is dropped and this method never clears an image back to null.
            if (img != null && !img.equals(this.selectImg)) {
                this.selectImg = img;
                this.selectImgWidth = imgWidth;
            }
            // Colors are replaced on every call, whatever happened to the image; the selected
            // color takes the sort order.
            this.selectColor = tabData.getSortOrder();
            this.normalColor = tabData.getType();
        }
    }

    public boolean isTabSupportImg() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        // Delegates with enable set to true; each overload asks the hook on its own, under its own
        // signature.
        return (iFixer == null || (fix = iFixer.fix("isTabSupportImg", "()Z", this, new Object[0])) == null) ? isTabSupportImg(true) : ((Boolean) fix.value).booleanValue();
    }

    public boolean isTabSupportImg(boolean enable) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        // True only when enabled and an image is set: enable false, a null image or an empty image
        // each give false.
        return (iFixer == null || (fix = iFixer.fix("isTabSupportImg", "(Z)Z", this, new Object[]{Boolean.valueOf(enable)})) == null) ? enable && !TextUtils.isEmpty(this.selectImg) : ((Boolean) fix.value).booleanValue();
    }

    public int getSelectColor() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getSelectColor", "()I", this, new Object[0])) == null) ? this.selectColor : ((Integer) fix.value).intValue();
    }

    public String getSelectImg() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getSelectImg", "()Ljava/lang/String;", this, new Object[0])) == null) ? this.selectImg : (String) fix.value;
    }

    public int getNormalColor() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getNormalColor", "()I", this, new Object[0])) == null) ? this.normalColor : ((Integer) fix.value).intValue();
    }

    public int getSelectImgWidth() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getSelectImgWidth", "()I", this, new Object[0])) == null) ? this.selectImgWidth : ((Integer) fix.value).intValue();
    }
}
