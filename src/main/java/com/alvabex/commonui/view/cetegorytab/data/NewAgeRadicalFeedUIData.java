/*
 * Holds four float indicator dimensions (width, height, bottom padding, radius) and gives them
 * value semantics. Equality, hashing and the text form all cover the same four fields in the same
 * order. Each method first asks the static IFixer hook, and when it returns a non-null result,
 * that result's value is used in place of the method body.
 */
package com.alvabex.commonui.view.cetegorytab.data;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class NewAgeRadicalFeedUIData {
    /**
     * Shared by every instance; volatile so a hook installed on one thread is seen by calls on any
     * other.
     */
    private static volatile IFixer __fixer_ly06__;
    private float indicatorHeight;
    private float indicatorPaddingBottom;
    private float indicatorRadius;
    private float indicatorWidth;

    @Override
    public boolean equals(Object obj) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The same reference returns true at once; null or any other type falls through to false.
        if (this != obj) {
            if (obj instanceof NewAgeRadicalFeedUIData) {
                NewAgeRadicalFeedUIData newAgeRadicalFeedUIData = (NewAgeRadicalFeedUIData) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches floatToIntBits in hashCode, so equal objects always hash equally.
                if (Float.compare(this.indicatorWidth, newAgeRadicalFeedUIData.indicatorWidth) == 0 && Float.compare(this.indicatorHeight, newAgeRadicalFeedUIData.indicatorHeight) == 0 && Float.compare(this.indicatorPaddingBottom, newAgeRadicalFeedUIData.indicatorPaddingBottom) == 0 && Float.compare(this.indicatorRadius, newAgeRadicalFeedUIData.indicatorRadius) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        // Computes ((w*31 + h)*31 + p)*31 + r over the raw float bits, with silent int overflow;
        // all four at 0.0f gives 0, but a -0.0f field contributes Integer.MIN_VALUE bits and
        // changes the hash.
        return (iFixer == null || (fix = iFixer.fix("hashCode", "()I", this, new Object[0])) == null) ? (((((Float.floatToIntBits(this.indicatorWidth) * 31) + Float.floatToIntBits(this.indicatorHeight)) * 31) + Float.floatToIntBits(this.indicatorPaddingBottom)) * 31) + Float.floatToIntBits(this.indicatorRadius) : ((Integer) fix.value).intValue();
    }

    @Override
    public String toString() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return "NewAgeRadicalFeedUIData(indicatorWidth=" + this.indicatorWidth + ", indicatorHeight=" + this.indicatorHeight + ", indicatorPaddingBottom=" + this.indicatorPaddingBottom + ", indicatorRadius=" + this.indicatorRadius + ")";
    }
}
