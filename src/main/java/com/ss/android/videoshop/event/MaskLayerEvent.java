/*
 * Layer event of type 211 carrying an int maskPts and a String maskSvg. They start at 0 and null
 * and are filled in after construction by the setters. Each setter first defers to __fixer_ly06__
 * and returns without assigning when it gives a non-null result.
 */
package com.ss.android.videoshop.event;

import com.veldavia.builddependencies.fixer.IFixer;

public class MaskLayerEvent extends CommonLayerEvent {
    private static volatile IFixer __fixer_ly06__;
    private int maskPts = 0;
    private String maskSvg = null;

    public MaskLayerEvent() {
        super(211);
    }

    public void setMaskPts(int maskPts) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("setMaskPts", "(I)V", this, new Object[]{maskPts});
            if(r != null) return;
        }
        this.maskPts = maskPts;
    }

    public void setMaskSvg(String maskSvg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object r = fixer.fix("setMaskSvg", "(Ljava/lang/String;)V", this, new Object[]{maskSvg});
            if(r != null) return;
        }
        this.maskSvg = maskSvg;
    }
}
