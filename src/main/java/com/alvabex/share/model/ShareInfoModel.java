/*
 * Carries a share UI number and an IShareData through getters and setters. Each accessor first
 * hands its name, JVM type descriptor, receiver and arguments to the static IFixer. A non-null
 * FixerResult means that call took over, so a getter returns its value (unboxed for the int) and a
 * setter skips the assignment.
 */
package com.alvabex.share.model;

import com.alvabex.share.IShareData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ShareInfoModel {
    private static volatile IFixer __fixer_ly06__;
    private int shareUi;
    /**
     * Stays null until setShareData runs, so getShareData can return null on a fresh model.
     */
    private IShareData shareData = null;

    public int getShareUi() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShareUI", "()I", this, new Object[0]);
            if (fix != null) {
                // Unboxing here throws NullPointerException if the result carries a null value.
                return (Integer) fix.value;
            }
        }
        return this.shareUi;
    }

    public void setShareUi(int shareUi) {
        IFixer iFixer = __fixer_ly06__;
        // Because of the short-circuit, the field is written only when no fixer is set or its fix
        // call returns null.
        if (iFixer == null || iFixer.fix("setShareUI", "(I)V", this, new Object[]{Integer.valueOf(shareUi)}) == null) {
            this.shareUi = shareUi;
        }
    }

    public void setShareData(IShareData iShareData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setShareData", "(Lcom/alvabex/share/IShareData;)V", this, new Object[]{iShareData}) == null) {
            this.shareData = iShareData;
        }
    }

    public IShareData getShareData() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShareData", "()Lcom/alvabex/share/IShareData;", this, new Object[0]);
            if (fix != null) {
                return (IShareData) fix.value;
            }
        }
        return this.shareData;
    }
}
