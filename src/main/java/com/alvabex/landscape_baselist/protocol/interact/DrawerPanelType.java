/*
 * Kinds of drawer panel that can be expanded: comment, profile or search.
 */
package com.alvabex.landscape_baselist.protocol.interact;

import com.veldavia.builddependencies.fixer.IFixer;

public enum DrawerPanelType {
    EXPAND_TYPE_COMMENT,
    EXPAND_TYPE_PROFILE,
    EXPAND_TYPE_SEARCH;

    private static volatile IFixer __fixer_ly06__;
}
