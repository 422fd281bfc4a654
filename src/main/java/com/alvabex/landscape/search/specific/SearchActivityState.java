/*
 * Package-private set of eight search Activity states; seven tables in SearchSwitchMaps number
 * every one of them, and one more numbers only the two result-panel states.
 */
package com.alvabex.landscape.search.specific;

import com.veldavia.builddependencies.fixer.IFixer;

enum SearchActivityState {
    StateActivityInit,
    StateSearchTransitKeyboardShow,
    StateSearchTransitKeyboardDismiss,
    SearchResultPanel,
    SearchResultPanelWithSearch,
    SearchOtherPanel,
    SearchResultFullscreen,
    SearchActivityFinish;

    private static volatile IFixer __fixer_ly06__;
}
