/*
 * Four named states, error, no more, hide footer and empty, for a paged list.
 */
package com.alvabex.landscape.profile.specific.relation.fans;

import com.veldavia.builddependencies.fixer.IFixer;

public enum PageStatus {

    ERROR,

    NO_MORE,

    HIDE_FOOTER,

    EMPTY;

    private static volatile IFixer __fixer_ly06__;
}
