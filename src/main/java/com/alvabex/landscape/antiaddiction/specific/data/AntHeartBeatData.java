/*
 * Immutable pair of a user duration value and a single flag with value-based equality; each method
 * first reads the static __fixer_ly06__ and returns its result's value when both the fixer and
 * that result are non-null, otherwise it runs its own body.
 */
package com.alvabex.landscape.antiaddiction.specific.data;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AntHeartBeatData {
    /**
     * Read once into a local on each call; while it is null every method uses its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    private final boolean single;
    private final long userDurationTime;

    public AntHeartBeatData(long userDurationTime, boolean single) {
        this.userDurationTime = userDurationTime;
        this.single = single;
    }

    public final long getUserDurationTime() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getUserDurationTime", "()J", this, new Object[0])) == null) ? this.userDurationTime : ((Long) fix.value).longValue();
    }

    public final boolean getSingle() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getSingle", "()Z", this, new Object[0])) == null) ? this.single : ((Boolean) fix.value).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AntHeartBeatData)) {
            return false;
        }
        AntHeartBeatData antHeartBeatData = (AntHeartBeatData) obj;
        // Both fields must match, and hashCode uses the same two fields, so equal objects always
        // hash alike.
        return this.userDurationTime == antHeartBeatData.userDurationTime && this.single == antHeartBeatData.single;
    }

    @Override
    public int hashCode() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("hashCode", "()I", this, new Object[0])) == null)) {
            return ((Integer) fix.value).intValue();
        }
        long duration = this.userDurationTime;
        // Folds the long the same way Long.hashCode does, multiplies by 31 and adds 1 for single;
        // for example duration 5 with single true gives 5 * 31 + 1 = 156.
        return (((int) (duration ^ (duration >>> 32))) * 31) + (this.single ? 1 : 0);
    }

    @Override
    public String toString() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("toString", "()Ljava/lang/String;", this, new Object[0])) == null)) {
            return (String) fix.value;
        }
        // The printed label is AntHeartBeatMessageData rather than the class name.
        return "AntHeartBeatMessageData(userDurationTime=" + this.userDurationTime + ", single=" + this.single + ')';
    }
}
