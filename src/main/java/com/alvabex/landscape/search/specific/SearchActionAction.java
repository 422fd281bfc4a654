/*
 * Package-private set of eight search actions, each given its own case number in the action table
 * of SearchSwitchMaps.
 */
package com.alvabex.landscape.search.specific;

import com.veldavia.builddependencies.fixer.IFixer;

enum SearchActionAction {
    BackKeyDown,
    Search,
    SearchEditClick,
    SearchTransitCloseClick,
    FullscreenVideoListBackClick,
    SearchResultCloseClick,
    SearchBlankAreaClick,
    SearchBackBackClick;

    private static volatile IFixer __fixer_ly06__;
}
