/*
 * Immutable name/value pair for an HTTP header, with value-based equality, a matching hash and a
 * "name: value" text form; either part may be null. Every method first offers the call to the
 * static fixer and returns the fixer's value when it gives a non-null result.
 */
package com.ss.android;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class HttpHeader {
    /**
     * Static and volatile, so one fixer covers every header and is read fresh on each call; while
     * it is null, every method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    private final String name;
    private final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.name;
    }

    public String getValue() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getValue", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.value;
    }

    /**
     * Two headers are equal only when the other object has exactly this class and both name and
     * value match, with null matching only null. For example, ("a", null) equals ("a", null) but
     * not ("a", "").
     */
    @Override
    public boolean equals(Object o) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{o});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HttpHeader that = (HttpHeader) o;
        if (this.name != null) {
            if (!this.name.equals(that.name)) {
                return false;
            }
        } else if (that.name != null) {
            return false;
        }
        if (this.value != null) {
            if (!this.value.equals(that.value)) {
                return false;
            }
        } else if (that.value != null) {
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
                return ((Integer) fix.value).intValue();
            }
        }
        int valueHash = 0;
        // Computes 31 * hash(name) + hash(value), where a null part counts as 0, so headers that
        // are equal under equals always get the same hash. For example, a header with both parts
        // null hashes to 0.
        int result = (this.name != null ? this.name.hashCode() : 0) * 31;
        if (this.value != null) {
            valueHash = this.value.hashCode();
        }
        return result + valueHash;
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
        // Null parts print as empty text, so a header with a null name and the value "x" prints ":
        // x".
        StringBuilder builder = new StringBuilder().append(this.name != null ? this.name : "").append(": ");
        Object value = this.value != null ? this.value : "";
        return builder.append(value).toString();
    }
}
