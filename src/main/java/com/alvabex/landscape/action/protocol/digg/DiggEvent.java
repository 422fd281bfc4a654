/*
 * Record of one item's digg state (its count, the user's digg and the user's super digg), with
 * equality over all four fields and an id that cannot change. The annotations tag the class for
 * the "article" and "short_content" mapping spaces, mark id as the primary key and give each other
 * field its key.
 */
package com.alvabex.landscape.action.protocol.digg;

import com.alvabex.vmmapping.annotation.Mappable;
import com.alvabex.vmmapping.annotation.MappableKey;
import com.alvabex.vmmapping.annotation.PrimaryKey;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

@Mappable(mappingSpaces = {"article", "short_content"})
public final class DiggEvent {
    private static volatile IFixer __fixer_ly06__;
    // diggCount and both flags can be changed, yet all of them feed equals and hashCode. Change
    // them only while the event is not held as a key in a hash-based collection.
    @MappableKey("diggCount")
    public long diggCount;
    @PrimaryKey
    public final long id;
    @MappableKey("userDigg")
    public boolean userDigg;
    @MappableKey("userSuperDigg")
    public boolean userSuperDigg;

    public DiggEvent(long id, long diggCount, boolean userDigg, boolean userSuperDigg) {
        this.id = id;
        this.diggCount = diggCount;
        this.userDigg = userDigg;
        this.userSuperDigg = userSuperDigg;
    }

    @Override
    public boolean equals(Object obj) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiggEvent)) {
            return false;
        }
        DiggEvent diggEvent = (DiggEvent) obj;
        // Two events with the same id but a different count or flag are not equal.
        if (this.id != diggEvent.id || this.diggCount != diggEvent.diggCount || this.userDigg != diggEvent.userDigg || this.userSuperDigg != diggEvent.userSuperDigg) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("hashCode", "()I", this, new Object[0]);
            if (fix != null) {
                return (Integer) fix.value;
            }
        }
        long idValue = this.id;
        long count = this.diggCount;
        // Each long is folded to an int as (int)(v ^ (v >>> 32)), and the parts are combined with
        // multiplier 31. Example: id 1, count 2, userDigg true and userSuperDigg false give ((31 +
        // 2) * 31 + 1) * 31 + 0 = 31744.
        int result = ((((((int) (idValue ^ (idValue >>> 32))) * 31) + ((int) (count ^ (count >>> 32)))) * 31) + (this.userDigg ? 1 : 0)) * 31;
        return result + (this.userSuperDigg ? 1 : 0);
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
        return "DiggEvent(id=" + this.id + ", diggCount=" + this.diggCount + ", userDigg=" + this.userDigg + ", userSuperDigg=" + this.userSuperDigg + ')';
    }
}
