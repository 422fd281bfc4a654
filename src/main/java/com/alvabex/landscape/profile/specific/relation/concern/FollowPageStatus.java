/*
 * Three states of a follow-list page footer: hidden, no more items, or an error.
 */
package com.alvabex.landscape.profile.specific.relation.concern;

import com.veldavia.builddependencies.fixer.IFixer;

public enum FollowPageStatus {
    PAGE_STATUS_HIDE_FOOTER,
    PAGE_STATUS_NO_MORE,
    PAGE_STATUS_ERROR_CODE;
    private static volatile IFixer __fixer_ly06__;
}
