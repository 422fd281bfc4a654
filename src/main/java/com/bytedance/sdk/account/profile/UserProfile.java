/*
 * Holds six profile values behind accessors that each first consult the shared static
 * __fixer_ly06__ hook. A getter returns the hook's value when the hook yields a non-null
 * FixerResult, and otherwise returns its field. A setter stores its argument only when the hook is
 * null or returns null for that call.
 */
package com.bytedance.sdk.account.profile;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class UserProfile {

    // Hotfix hook: when set and it handles a call, its result replaces the method body.
    private static volatile IFixer __fixer_ly06__;

    private String name;

    private String avatarUrl;

    private String description;

    private String area;

    /**
     * Boxed, so null is distinct from every number, and unboxing a null here would throw
     * NullPointerException.
     */
    private Integer gender;

    private String extra;

    public String getName() {
        // The volatile field is read once into a local, so the null check and the fix call use the
        // same hook even if another thread swaps it in between.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The method name and its JVM type descriptor identify the call to the hook; the empty
            // array is passed because the getter takes no arguments.
            FixerResult fix = iFixer.fix("getName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                // Expects the hook's value to be a String or null; any other type throws
                // ClassCastException at this cast.
                return (String) fix.value;
            }
        }
        return this.name;
    }

    public void setGender(Integer gender) {
        IFixer iFixer = __fixer_ly06__;
        // The hook is called only when it is present, and a non-null result skips the assignment,
        // so a handled call leaves the field as it was.
        if (iFixer == null || iFixer.fix("setGender", "(Ljava/lang/Integer;)V", this, new Object[]{gender}) == null) {
            this.gender = gender;
        }
    }

    public void setName(String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setName", "(Ljava/lang/String;)V", this, new Object[]{name}) == null) {
            this.name = name;
        }
    }

    public String getAvatarUrl() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAvatarUrl", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAvatarUrl", "(Ljava/lang/String;)V", this, new Object[]{avatarUrl}) == null) {
            this.avatarUrl = avatarUrl;
        }
    }

    public String getDescription() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDescription", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.description;
    }

    public void setDescription(String description) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDescription", "(Ljava/lang/String;)V", this, new Object[]{description}) == null) {
            this.description = description;
        }
    }

    public void setArea(String area) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setArea", "(Ljava/lang/String;)V", this, new Object[]{area}) == null) {
            this.area = area;
        }
    }

    public void setExtra(String extra) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setExtra", "(Ljava/lang/String;)V", this, new Object[]{extra}) == null) {
            // Stores the argument as given, null included, with no check or trimming.
            this.extra = extra;
        }
    }
}
