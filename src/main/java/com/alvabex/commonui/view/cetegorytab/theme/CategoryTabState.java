/*
 * Tracks two sets of tab skin values: the pending set in skinData, refreshed by
 * setCategoryTabData, and the applied set in this class's own fields, copied over by resetData.
 * The change checks compare pending against applied, so a caller must run them after
 * setCategoryTabData and before resetData; after a reset they report no change for the same data.
 * The color getters return the applied values, while getSkinData exposes the pending object
 * itself.
 */
package com.alvabex.commonui.view.cetegorytab.theme;

import android.text.TextUtils;

import com.alvabex.commonui.view.cetegorytab.ICategoryTabData;
import com.alvabex.commonui.view.cetegorytab.data.XGCategoryTabSkinData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class CategoryTabState {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created once and reused: every setCategoryTabData overwrites this same object, so references
     * obtained from getSkinData see later updates.
     */
    private XGCategoryTabSkinData skinData = new XGCategoryTabSkinData();
    private int backgroundColor;
    private int tabContentColor;
    private String backgroundImg;
    private String tabContentImg;
    private int editButtonColor;

    public void setCategoryTabData(ICategoryTabData tabData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCategoryTabData", "(Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;)V", this, new Object[]{tabData}) == null) {
            this.skinData.parseSkinData(tabData);
        }
    }

    public boolean isBackGroundImgValid() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        // Reads the applied image, not the pending one, so it reflects the skin as of the last
        // resetData.
        return (iFixer == null || (fix = iFixer.fix("isBackGroundImgValid", "()Z", this, new Object[0])) == null) ? !TextUtils.isEmpty(this.backgroundImg) : ((Boolean) fix.value).booleanValue();
    }

    public boolean isBackGroundChanged() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer == null || (fix = iFixer.fix("isBackGroundChanged", "()Z", this, new Object[0])) == null) {
            boolean imgRemoved = true;
            boolean colorChanged = this.backgroundColor != this.skinData.backgroundColor;
            // A null pending image never counts as changed here; it is handled only by imgRemoved
            // below.
            boolean imgChanged = this.skinData.backgroundImg != null && !this.skinData.backgroundImg.equals(this.backgroundImg);
            // imgRemoved stays true only when the pending image is null and the applied one is
            // not: applied "a" with pending null gives true, while both null gives false.
            if (this.skinData.backgroundImg != null || this.backgroundImg == null) {
                imgRemoved = false;
            }
            return colorChanged || imgChanged || imgRemoved;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    public boolean isTabContentChanged() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer == null || (fix = iFixer.fix("isTabContentChanged", "()Z", this, new Object[0])) == null) {
            boolean colorChanged = this.tabContentColor != this.skinData.tabContentColor;
            // Unlike the background check there is no removal case: a null pending image with an
            // unchanged color reports no change even if an image was applied.
            return colorChanged || (this.skinData.tabContentImg != null && !this.skinData.tabContentImg.equals(this.tabContentImg));
        }
        return ((Boolean) fix.value).booleanValue();
    }

    public void resetData() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resetData", "()V", this, new Object[0]) == null) {
            // Copies only five fields; padding, iconUrl and description have no applied copy and
            // are read straight from the skin data.
            this.backgroundColor = this.skinData.backgroundColor;
            this.backgroundImg = this.skinData.backgroundImg;
            this.tabContentImg = this.skinData.tabContentImg;
            this.tabContentColor = this.skinData.tabContentColor;
            this.editButtonColor = this.skinData.editButtonColor;
        }
    }

    public int getBackgroundColor() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getBackgroundColor", "()I", this, new Object[0])) == null) ? this.backgroundColor : ((Integer) fix.value).intValue();
    }

    public int getTabContentColor() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getTabContentColor", "()I", this, new Object[0])) == null) ? this.tabContentColor : ((Integer) fix.value).intValue();
    }

    public int getEditButtonColor() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getEditButtonColor", "()I", this, new Object[0])) == null) ? this.editButtonColor : ((Integer) fix.value).intValue();
    }

    public XGCategoryTabSkinData getSkinData() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        // Returns the live shared instance, not a copy.
        return (iFixer == null || (fix = iFixer.fix("getSkinData", "()Lcom/alvabex/commonui/view/cetegorytab/data/XGCategoryTabSkinData;", this, new Object[0])) == null) ? this.skinData : (XGCategoryTabSkinData) fix.value;
    }
}
