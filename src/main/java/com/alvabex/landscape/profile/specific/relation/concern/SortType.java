/*
 * List sort orders, each carrying an int code that does not follow declaration order. getValue
 * returns that code unless the static IFixer hook supplies another.
 */
package com.alvabex.landscape.profile.specific.relation.concern;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public enum SortType {
    /**
     * Declared first, so its ordinal is 0, yet its code is 3. Use getValue rather than ordinal
     * when a code is needed.
     */
    RECOMMOND_ORDER(3),
    TIME_REVERSE_ORDER(0),
    TIME_ORDER(1),
    NAME_ORDER(2);
    
    private static volatile IFixer __fixer_ly06__;
    private final int value;

    SortType(int value) {
        this.value = value;
    }

    public final int getValue() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getValue", "()I", this, new Object[0])) == null) ? this.value : ((Integer) fix.value).intValue();
    }
}
