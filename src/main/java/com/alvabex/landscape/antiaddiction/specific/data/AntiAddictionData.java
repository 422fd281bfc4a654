/*
 * Mutable holder for a status code, password, switch state and store version; each accessor offers
 * its call to __fixer_ly06__ first, and a setter stores its argument only when the fixer is null
 * or returns a null result, so a non-null fix leaves the field unchanged.
 */
package com.alvabex.landscape.antiaddiction.specific.data;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AntiAddictionData {
    private static volatile IFixer __fixer_ly06__;
    private String password;
    private int statusCode;
    private String storeVersion;
    private int switchState;

    public final int getStatusCode() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // The fix value is unboxed as an Integer, so a fix here must supply one or the cast fails.
        return (iFixer == null || (fix = iFixer.fix("getMStatusCode", "()I", this, new Object[0])) == null) ? this.statusCode : ((Integer) fix.value).intValue();
    }

    public final void setStatusCode(int statusCode) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMStatusCode", "(I)V", this, new Object[]{Integer.valueOf(statusCode)}) == null) {
            this.statusCode = statusCode;
        }
    }

    public final String getPassword() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Returns null until setPassword stores a value.
        return (iFixer == null || (fix = iFixer.fix("getMPassword", "()Ljava/lang/String;", this, new Object[0])) == null) ? this.password : (String) fix.value;
    }

    public final void setPassword(String password) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMPassword", "(Ljava/lang/String;)V", this, new Object[]{password}) == null) {
            this.password = password;
        }
    }

    /**
     * switchState starts at -1, unlike statusCode, which defaults to 0, and the strings, which
     * default to null; readers see -1 until setSwitchState stores another value.
     */
    public AntiAddictionData() {
        this.switchState = -1;
    }

    public final int getSwitchState() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getMSwitch", "()I", this, new Object[0])) == null) ? this.switchState : ((Integer) fix.value).intValue();
    }

    public final void setSwitchState(int switchState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMSwitch", "(I)V", this, new Object[]{Integer.valueOf(switchState)}) == null) {
            this.switchState = switchState;
        }
    }

    public final void setStoreVersion(String storeVersion) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMStoreVersion", "(Ljava/lang/String;)V", this, new Object[]{storeVersion}) == null) {
            this.storeVersion = storeVersion;
        }
    }
}
