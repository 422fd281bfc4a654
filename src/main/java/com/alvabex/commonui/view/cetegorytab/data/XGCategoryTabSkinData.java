/*
 * Keeps a mutable, public-field snapshot of one category tab's skin, overwritten in place by
 * parseSkinData from an ICategoryTabData; the hook runs first and, when it answers, the copy is
 * skipped.
 */
package com.alvabex.commonui.view.cetegorytab.data;

import com.alvabex.commonui.view.cetegorytab.ICategoryTabData;
import com.veldavia.builddependencies.fixer.IFixer;

public class XGCategoryTabSkinData {
    private static volatile IFixer __fixer_ly06__;
    public int backgroundColor;
    public String backgroundImg;
    public int tabContentColor;
    public String tabContentImg;
    public int editButtonColor;
    public int padding;
    public String iconUrl;
    public String description;

    public void parseSkinData(ICategoryTabData tabData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("parseSkinData", "(Lcom/alvabex/commonui/view/cetegorytab/ICategoryTabData;)V", this, new Object[]{tabData}) == null) {
            // tabData must be non-null; these two fields take the tab's id and type regardless of
            // their names, and are always updated.
            this.backgroundColor = tabData.getId();
            this.tabContentColor = tabData.getType();
            // implementations that lack these methods keep the previous values
            try {
                // Assignments run in order, so an error part way leaves earlier fields new and
                // later ones old: if getPadding is missing, backgroundImg and tabContentImg change
                // but padding, iconUrl, description and editButtonColor keep their previous
                // values.
                this.backgroundImg = tabData.getTitle();
                this.tabContentImg = tabData.getSubtitle();
                this.padding = tabData.getPadding();
                this.iconUrl = tabData.getIconUrl();
                this.description = tabData.getDescription();
                this.editButtonColor = tabData.getColor();
            } catch (AbstractMethodError unused) {
            }
        }
    }
}
