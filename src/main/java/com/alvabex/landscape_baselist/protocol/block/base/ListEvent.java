/*
 * Base class for events sent to a list through BaseListView.dispatchEvent, carrying only an
 * integer event type that subclasses add fields to.
 */
package com.alvabex.landscape_baselist.protocol.block.base;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * base list view 对外事件
 */
public abstract class ListEvent {
    private static volatile IFixer __fixer_ly06__;
    private final int eventType;

    public ListEvent(int eventType) {
        this.eventType = eventType;
    }

    public final int getEventType() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // The type comes from the final field unless __fixer_ly06__ is set and its fix call
        // returns a result, in which case that result's value is unboxed instead.
        return (iFixer == null || (fix = iFixer.fix("getEventType", "()I", this, new Object[0])) == null) ? this.eventType : ((Integer) fix.value).intValue();
    }
}
