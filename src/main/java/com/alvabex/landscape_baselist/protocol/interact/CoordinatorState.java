/*
 * Four states reported through CoordinatorListener: two at rest and two in motion.
 */
package com.alvabex.landscape_baselist.protocol.interact;

import com.veldavia.builddependencies.fixer.IFixer;

public enum CoordinatorState {
    EXPANDED,
    CLOSED,
    EXPANDING,
    CLOSING;

    private static volatile IFixer __fixer_ly06__;
}
