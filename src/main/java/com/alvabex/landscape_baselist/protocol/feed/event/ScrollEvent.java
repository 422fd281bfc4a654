/*
 * List event asking for a scroll to a given position, with a flag for smooth or immediate
 * movement. The event type is passed through to ListEvent. Position and smoothness are fixed at
 * construction, and each getter returns its field unless __fixer_ly06__ is set and its fix call
 * gives a result.
 */
package com.alvabex.landscape_baselist.protocol.feed.event;

import com.alvabex.landscape_baselist.protocol.block.base.ListEvent;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 列表滚动事件
 */
public final class ScrollEvent extends ListEvent {
    private static volatile IFixer __fixer_ly06__;
    private final int position;
    private final boolean smoothScroll;

    public ScrollEvent(int eventType, int position, boolean smoothScroll) {
        super(eventType);
        this.position = position;
        this.smoothScroll = smoothScroll;
    }

    public final int getPosition() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getPosition", "()I", this, new Object[0])) == null) ? this.position : ((Integer) fix.value).intValue();
    }

    public final boolean isSmoothScroll() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // The boxed Boolean from the fix result is unboxed, so that result must hold a Boolean.
        return (iFixer == null || (fix = iFixer.fix("isSmoothScroll", "()Z", this, new Object[0])) == null) ? this.smoothScroll : ((Boolean) fix.value).booleanValue();
    }
}
