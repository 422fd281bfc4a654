/*
 * Carries the outcome of a profile update: a success flag, the resulting ProfileInfo and a
 * ProfileEditError, all set once by the constructor. Each getter first asks the shared static
 * fixer field, and a non-null FixerResult supplies the returned value; otherwise the stored field
 * is returned.
 */
package com.alvabex.profile.edit;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class UpdateResult {
    private static volatile IFixer __fixer_ly06__;
    private final ProfileEditError error;
    private final boolean success;
    private final ProfileInfo userInfo;

    /**
     * Arguments are stored as given with no checks, so a null profile or error comes back from the
     * getters unchanged.
     */
    public UpdateResult(boolean success, ProfileInfo profileInfo, ProfileEditError profileEditError) {
        this.success = success;
        this.userInfo = profileInfo;
        this.error = profileEditError;
    }

    public final boolean getSuccess() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getSuccess", "()Z", this, new Object[0])) == null) ? this.success : ((Boolean) fix.value).booleanValue();
    }

    public final ProfileInfo getUserInfo() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getUserInfo", "()Lcom/alvabex/profile/edit/UpdateUserInfo;", this, new Object[0])) == null) ? this.userInfo : (ProfileInfo) fix.value;
    }

    public final ProfileEditError getError() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getError", "()Lcom/alvabex/profile/edit/UpdateErrorMsg;", this, new Object[0])) == null) ? this.error : (ProfileEditError) fix.value;
    }
}
