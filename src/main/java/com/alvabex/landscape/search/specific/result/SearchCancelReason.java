/*
 * Lists the reasons a search is cancelled, each carrying the string that getValue returns, such as
 * "back_button" for BACK_BUTTON.
 */
package com.alvabex.landscape.search.specific.result;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public enum SearchCancelReason {
    NEXT_SEARCH("next_search"),
    BACK_BUTTON("back_button"),
    CANCEL_BUTTON("cancel_button"),
    CHANGE_FILTER("change_filter");

    private static volatile IFixer __fixer_ly06__;

    private final String value;

    SearchCancelReason(String value) {
        this.value = value;
    }

    public final String getValue() {
        // When a fixer is set and returns a non-null result, that value replaces the enum's own
        // string.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getValue", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.value;
    }
}
