/*
 * Holds one counter starting at 1000 that is shared by the whole process. Callers read it and
 * advance it in separate calls. Reading does not advance it, so two reads with no increment
 * between them get the same value.
 */
package com.alvabex.landscape.feed.specific.category.model;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.atomic.AtomicInteger;

public final class ItemIdGenerator {
    private static volatile IFixer __fixer_ly06__;
    public static final ItemIdGenerator INSTANCE = new ItemIdGenerator();
    /**
     * Atomic, so concurrent increments are not lost.
     */
    private static final AtomicInteger itemIdCounter = new AtomicInteger(1000);

    private ItemIdGenerator() {
    }

    public final int getAddictionItemId() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAddictionItemId", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return itemIdCounter.get();
    }

    public final void incrementItemId() {
        IFixer iFixer = __fixer_ly06__;
        // When the hook handles this call and returns a result, the counter is not advanced.
        if (iFixer == null || iFixer.fix("incrementItemId", "()V", this, new Object[0]) == null) {
            itemIdCounter.incrementAndGet();
        }
    }
}
