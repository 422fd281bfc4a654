/*
 * Immutable pair of a group id and a content type whose fields Gson reads and writes under the
 * keys group_id and content_type. Value equality and hashing use both fields, so two instances
 * built from the same numbers match as map keys. Each method first asks the static fixer hook; a
 * non-null result from it replaces the method's own work.
 */
package com.alvabex.digg.batch.data;

import com.google.gson.annotations.SerializedName;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class BatchData {
    private static volatile IFixer __fixer_ly06__;
    @SerializedName("group_id")
    private final long groupId;
    @SerializedName("content_type")
    private final int contentType;

    public BatchData(long groupId, int contentType) {
        this.groupId = groupId;
        this.contentType = contentType;
    }

    @Override
    public boolean equals(Object other) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The hook's value is cast straight to the return type, so it must hold a Boolean
            // here.
            FixerResult fixerResult = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{other});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // A same-reference call skips the field checks; otherwise the result is false for null,
        // other types, or any differing field.
        if (this != other) if (!(other instanceof BatchData)
                || this.groupId != ((BatchData) other).groupId
                || this.contentType != ((BatchData) other).contentType) {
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
        // The long is folded to an int by XORing its high and low halves: groupId 0x100000005
        // gives 5 ^ 1 = 4, and with contentType 2 the result is 31 * 4 + 2 = 126.
        long temp0 = this.groupId;
        int result = (int) (temp0 ^ (temp0 >>> 32));
        result = 31 * result + this.contentType;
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
        return "BatchData(groupId=" + this.groupId + ", contentType=" + this.contentType + ")";
    }
}
