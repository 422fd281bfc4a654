/*
 * Precomputed ordinal-to-case tables for switches over SearchActivityState, SearchActionAction and
 * CoordinatorState. Each table has one slot per enum constant, indexed by ordinal(), and holds a
 * case number from 1 upward; a switch looks up its value's slot and branches on that number. Slots
 * that the static block never fills stay 0, the default for int arrays, and so match none of the
 * numbered cases. Because slots are found through ordinal() when the class initializes, reordering
 * an enum's constants keeps the tables right, but a newly added constant reads 0 in every table
 * until a store for it is added here.
 */
package com.alvabex.landscape.search.specific;

import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState;

// Ordinal lookup tables used by switches over the search enums.
public final class SearchSwitchMaps {
    /**
     * Allocated at its declaration, which runs before the static block, so its stores can begin at
     * once. With declaration-order ordinals 0 to 7 it ends as [1, 3, 4, 5, 6, 7, 8, 2]:
     * StateActivityInit is case 1 and SearchActivityFinish, the last constant, is case 2.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState = new int[SearchActivityState.values().length];
    /**
     * Same numbering as the first table except that SearchResultFullscreen is case 7 and
     * SearchOtherPanel case 8, ending as [1, 3, 4, 5, 6, 8, 7, 2].
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$;
    /**
     * Numbers only the two result-panel states, as 1 and 2; the other six slots stay 0, ending as
     * [0, 0, 0, 1, 2, 0, 0, 0].
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$;
    /**
     * Covers all eight actions and ends as [1, 2, 6, 3, 5, 4, 7, 8]; for example SearchEditClick,
     * ordinal 2, is case 6.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction;
    /**
     * Holds exactly the same numbers as the first state table, [1, 3, 4, 5, 6, 7, 8, 2], in an
     * array of its own.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$;
    /**
     * Puts the two result-panel states right after StateActivityInit and SearchActivityFinish,
     * ending as [1, 5, 6, 3, 4, 7, 8, 2].
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$;
    /**
     * Ends as [1, 2, 3, 7, 8, 5, 6, 4]: the two result-panel states come last, as cases 7 and 8.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$;
    /**
     * Ends as [1, 2, 3, 6, 7, 8, 4, 5]: SearchResultFullscreen is case 4 and SearchOtherPanel the
     * last case, 8.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$;
    /**
     * The only table whose case numbers follow declaration order: each state's case is its ordinal
     * plus one, so SearchActivityFinish, ordinal 7, is case 8.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$;
    /**
     * Sized from CoordinatorState.values().length, so it has a slot for every constant of that
     * enum; EXPANDED, CLOSED, EXPANDING and CLOSING become cases 1 to 4, and any other constant
     * reads 0.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape_baselist$protocol$interact$CoordinatorState;

    static {
        // Only the first table exists before this block; every later table is allocated inside the
        // block just before its own stores, so no store reaches an unallocated array.
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState[SearchActivityState.StateActivityInit.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState[SearchActivityState.SearchActivityFinish.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState[SearchActivityState.StateSearchTransitKeyboardShow.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState[SearchActivityState.StateSearchTransitKeyboardDismiss.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState[SearchActivityState.SearchResultPanel.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState[SearchActivityState.SearchResultPanelWithSearch.ordinal()] = 6;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState[SearchActivityState.SearchOtherPanel.ordinal()] = 7;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState[SearchActivityState.SearchResultFullscreen.ordinal()] = 8;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$ = new int[SearchActivityState.values().length];
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$[SearchActivityState.StateActivityInit.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$[SearchActivityState.SearchActivityFinish.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$[SearchActivityState.StateSearchTransitKeyboardShow.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$[SearchActivityState.StateSearchTransitKeyboardDismiss.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$[SearchActivityState.SearchResultPanel.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$[SearchActivityState.SearchResultPanelWithSearch.ordinal()] = 6;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$[SearchActivityState.SearchResultFullscreen.ordinal()] = 7;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$[SearchActivityState.SearchOtherPanel.ordinal()] = 8;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$ = new int[SearchActivityState.values().length];
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$[SearchActivityState.SearchResultPanel.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$[SearchActivityState.SearchResultPanelWithSearch.ordinal()] = 2;
        // Sized from SearchActionAction.values().length rather than from the state enum, so its
        // length follows the action enum even though both enums now have eight constants.
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction = new int[SearchActionAction.values().length];
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction[SearchActionAction.BackKeyDown.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction[SearchActionAction.Search.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction[SearchActionAction.SearchTransitCloseClick.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction[SearchActionAction.SearchResultCloseClick.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction[SearchActionAction.FullscreenVideoListBackClick.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction[SearchActionAction.SearchEditClick.ordinal()] = 6;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction[SearchActionAction.SearchBlankAreaClick.ordinal()] = 7;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActionAction[SearchActionAction.SearchBackBackClick.ordinal()] = 8;
        // Filled like the first table but kept in its own field, so renumbering one of the two
        // leaves the switches that read the other unaffected.
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$ = new int[SearchActivityState.values().length];
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$[SearchActivityState.StateActivityInit.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$[SearchActivityState.SearchActivityFinish.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$[SearchActivityState.StateSearchTransitKeyboardShow.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$[SearchActivityState.StateSearchTransitKeyboardDismiss.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$[SearchActivityState.SearchResultPanel.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$[SearchActivityState.SearchResultPanelWithSearch.ordinal()] = 6;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$[SearchActivityState.SearchOtherPanel.ordinal()] = 7;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$[SearchActivityState.SearchResultFullscreen.ordinal()] = 8;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$ = new int[SearchActivityState.values().length];
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$[SearchActivityState.StateActivityInit.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$[SearchActivityState.SearchActivityFinish.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$[SearchActivityState.SearchResultPanel.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$[SearchActivityState.SearchResultPanelWithSearch.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$[SearchActivityState.StateSearchTransitKeyboardShow.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$[SearchActivityState.StateSearchTransitKeyboardDismiss.ordinal()] = 6;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$[SearchActivityState.SearchOtherPanel.ordinal()] = 7;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$[SearchActivityState.SearchResultFullscreen.ordinal()] = 8;
        // Here SearchActivityFinish is case 4, while in the first table it is case 2, so a case
        // number has meaning only within the table it came from.
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$ = new int[SearchActivityState.values().length];
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$[SearchActivityState.StateActivityInit.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$[SearchActivityState.StateSearchTransitKeyboardShow.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$[SearchActivityState.StateSearchTransitKeyboardDismiss.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$[SearchActivityState.SearchActivityFinish.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$[SearchActivityState.SearchOtherPanel.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$[SearchActivityState.SearchResultFullscreen.ordinal()] = 6;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$[SearchActivityState.SearchResultPanel.ordinal()] = 7;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$[SearchActivityState.SearchResultPanelWithSearch.ordinal()] = 8;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$ = new int[SearchActivityState.values().length];
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$[SearchActivityState.StateActivityInit.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$[SearchActivityState.StateSearchTransitKeyboardShow.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$[SearchActivityState.StateSearchTransitKeyboardDismiss.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$[SearchActivityState.SearchResultFullscreen.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$[SearchActivityState.SearchActivityFinish.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$[SearchActivityState.SearchResultPanel.ordinal()] = 6;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$[SearchActivityState.SearchResultPanelWithSearch.ordinal()] = 7;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$[SearchActivityState.SearchOtherPanel.ordinal()] = 8;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$ = new int[SearchActivityState.values().length];
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$[SearchActivityState.StateActivityInit.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$[SearchActivityState.StateSearchTransitKeyboardShow.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$[SearchActivityState.StateSearchTransitKeyboardDismiss.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$[SearchActivityState.SearchResultPanel.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$[SearchActivityState.SearchResultPanelWithSearch.ordinal()] = 5;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$[SearchActivityState.SearchOtherPanel.ordinal()] = 6;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$[SearchActivityState.SearchResultFullscreen.ordinal()] = 7;
        $SwitchMap$com$alvabex$landscape$search$specific$SearchActivityState$$$$$$$[SearchActivityState.SearchActivityFinish.ordinal()] = 8;
        // CoordinatorState is declared in another package, so its ordinals come from that enum's
        // own order, read here at run time through ordinal() rather than assumed.
        $SwitchMap$com$alvabex$landscape_baselist$protocol$interact$CoordinatorState = new int[CoordinatorState.values().length];
        $SwitchMap$com$alvabex$landscape_baselist$protocol$interact$CoordinatorState[CoordinatorState.EXPANDED.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape_baselist$protocol$interact$CoordinatorState[CoordinatorState.CLOSED.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape_baselist$protocol$interact$CoordinatorState[CoordinatorState.EXPANDING.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape_baselist$protocol$interact$CoordinatorState[CoordinatorState.CLOSING.ordinal()] = 4;
    }
}
