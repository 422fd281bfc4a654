/*
 * Enumerates frame-rate monitoring actions, each tied to a fixed lowercase string, such as
 * cold_startup for COLDSTARTUP.
 */
package com.alvabex.quality.protocol.fps;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public enum Action {
    CHANGE("change"),
    STATIC("static"),
    SWIPE("swipe"),
    COLDSTARTUP("cold_startup"),
    WARMSTARTUP("warm_startup"),
    HOTSTARTUP("hot_startup");
    
    private static volatile IFixer __fixer_ly06__;
    private final String value;

    private Action(String value) {
        this.value = value;
    }

    /**
     * Returns the constructor's string unless an installed fixer returns a non-null result, whose
     * value is returned instead.
     */
    public final String getValue() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getValue", "()Ljava/lang/String;", this, new Object[0])) == null) ? this.value : (String) fix.value;
    }
}
