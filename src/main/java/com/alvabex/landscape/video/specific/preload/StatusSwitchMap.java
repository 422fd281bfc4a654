/*
 * Holds five lookup tables that turn a ShortVideoPreloadEventManager.Status into a small int case
 * number, all filled once in the static initializer when the class loads. Four of the tables are
 * identical and number New, Added, Preloaded, Canceled, Failed and RenderStarted as 1 through 6.
 * The fifth marks only RenderStarted, as 1. Each table is indexed by Status.ordinal(), and any
 * slot not assigned stays 0, so looking up a status a table does not list yields 0.
 */
package com.alvabex.landscape.video.specific.preload;

public final class StatusSwitchMap {
    /**
     * Sized from Status.values().length so every ordinal has a slot. A newly added Status constant
     * gets a slot that stays 0 until a line below assigns it.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status = new int[ShortVideoPreloadEventManager.Status.values().length];
    /**
     * The four later tables are final yet assigned only in the static block, so each must be
     * assigned exactly once there before any read.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$;
    public static final int[] $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$;
    public static final int[] $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$;
    public static final int[] $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$$;

    static {
        // The numbering follows this listing, not the order in which the enum declares its
        // constants: the index is the ordinal and the stored value is the case number. For
        // example, if RenderStarted had ordinal 0, slot 0 would still hold 6.
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status[ShortVideoPreloadEventManager.Status.New.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status[ShortVideoPreloadEventManager.Status.Added.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status[ShortVideoPreloadEventManager.Status.Preloaded.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status[ShortVideoPreloadEventManager.Status.Canceled.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status[ShortVideoPreloadEventManager.Status.Failed.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status[ShortVideoPreloadEventManager.Status.RenderStarted.ordinal()] = 6;
        // Uses the same numbering as the first table, but in its own array, so a write to one
        // table leaves the others unchanged.
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$ = new int[ShortVideoPreloadEventManager.Status.values().length];
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$[ShortVideoPreloadEventManager.Status.New.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$[ShortVideoPreloadEventManager.Status.Added.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$[ShortVideoPreloadEventManager.Status.Preloaded.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$[ShortVideoPreloadEventManager.Status.Canceled.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$[ShortVideoPreloadEventManager.Status.Failed.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$[ShortVideoPreloadEventManager.Status.RenderStarted.ordinal()] = 6;
        // The third table, again numbering all six listed statuses as 1 through 6.
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$ = new int[ShortVideoPreloadEventManager.Status.values().length];
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$[ShortVideoPreloadEventManager.Status.New.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$[ShortVideoPreloadEventManager.Status.Added.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$[ShortVideoPreloadEventManager.Status.Preloaded.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$[ShortVideoPreloadEventManager.Status.Canceled.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$[ShortVideoPreloadEventManager.Status.Failed.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$[ShortVideoPreloadEventManager.Status.RenderStarted.ordinal()] = 6;
        // The fourth table, identical in content to the three before it.
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$ = new int[ShortVideoPreloadEventManager.Status.values().length];
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$[ShortVideoPreloadEventManager.Status.New.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$[ShortVideoPreloadEventManager.Status.Added.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$[ShortVideoPreloadEventManager.Status.Preloaded.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$[ShortVideoPreloadEventManager.Status.Canceled.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$[ShortVideoPreloadEventManager.Status.Failed.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$[ShortVideoPreloadEventManager.Status.RenderStarted.ordinal()] = 6;
        // The last table maps only RenderStarted to 1. New, Added, Preloaded, Canceled and Failed
        // keep the default 0, so a lookup here tells RenderStarted apart from every other status.
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$$ = new int[ShortVideoPreloadEventManager.Status.values().length];
        $SwitchMap$com$alvabex$landscape$video$specific$preload$ShortVideoPreloadEventManager$Status$$$$[ShortVideoPreloadEventManager.Status.RenderStarted.ordinal()] = 1;
    }
}
