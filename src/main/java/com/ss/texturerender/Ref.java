/*
 * Keeps a thread-safe reference count in an AtomicInteger, starting at zero or at a given value.
 * Each method first checks the static IFixer field. If a fixer is set and returns a non-null
 * result, that result's value is returned and the counter is left untouched.
 */
package com.ss.texturerender;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.atomic.AtomicInteger;

public class Ref implements IRef {
    private static volatile IFixer __fixer_ly06__;
    private AtomicInteger mCount;

    public Ref() {
        this(0);
    }

    public Ref(int i) {
        this.mCount = new AtomicInteger(i);
    }

    @Override // com.ss.texturerender.IRef
    public int addRef() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("addRef", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Returns the count from before the increment, so a new Ref(0) returns 0 on its first
        // addRef and then holds 1.
        return this.mCount.getAndIncrement();
    }

    @Override // com.ss.texturerender.IRef
    public int decRef() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("decRef", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Also returns the prior value: from 1 it returns 1 and leaves 0. The count has no lower
        // bound, so a further call takes it to -1.
        return this.mCount.getAndDecrement();
    }

    @Override // com.ss.texturerender.IRef
    public int refCnt() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("refCnt", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.mCount.intValue();
    }
}
