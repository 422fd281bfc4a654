/*
 * Digg state of one item: its id, the digg count and whether the user has dugg or super-dugg it.
 * The mapping annotations mark id as the primary key and the other three fields under named keys,
 * in three mapping spaces. Equality and hashing cover all four fields, and three of them are
 * public and mutable, so an instance stored as a hash key must not be changed while stored. As in
 * the other methods here, a non-null result from the static fixer hook is returned in place of the
 * computed one.
 */
package com.alvabex.digg.binding;

import com.alvabex.vmmapping.annotation.Mappable;
import com.alvabex.vmmapping.annotation.MappableKey;
import com.alvabex.vmmapping.annotation.PrimaryKey;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

@Mappable(mappingSpaces = {"article", "short_content", "episode"})
public final class DiggEvent {
    private static volatile IFixer __fixer_ly06__;

    // Only id is final; the counters and flags may be updated in place after construction.
    @PrimaryKey
    public final long id;
    @MappableKey("diggCount")
    public long diggCount;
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
    public boolean equals(Object other) {
        // A non-null hook result must hold a Boolean, since its value is cast directly.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{other});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // Returns true for the same reference; otherwise false unless the other object is a
        // DiggEvent matching on id, count and both flags.
        if (this != other) if (!(other instanceof DiggEvent)
                || this.id != ((DiggEvent) other).id
                || this.diggCount != ((DiggEvent) other).diggCount
                || this.userDigg != ((DiggEvent) other).userDigg
                || this.userSuperDigg != ((DiggEvent) other).userSuperDigg) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("hashCode", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return (Integer) fixerResult.value;
            }
        }
        // Longs fold by XORing their halves and booleans count as 1 or 0: id 1, diggCount 10,
        // userDigg true, userSuperDigg false give 1, then 31 * 1 + 10 = 41, then 31 * 41 + 1 =
        // 1272, then 31 * 1272 + 0 = 39432.
        long temp0 = this.id;
        int result = (int) (temp0 ^ (temp0 >>> 32));
        long temp1 = this.diggCount;
        result = 31 * result + (int) (temp1 ^ (temp1 >>> 32));
        result = 31 * result + (this.userDigg ? 1 : 0);
        result = 31 * result + (this.userSuperDigg ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        return "DiggEvent(id=" + this.id
                + ", diggCount=" + this.diggCount
                + ", userDigg=" + this.userDigg
                + ", userSuperDigg=" + this.userSuperDigg + ")";
    }
}
