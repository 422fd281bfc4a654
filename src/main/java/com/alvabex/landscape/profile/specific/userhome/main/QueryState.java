/*
 * Four query states: loading, failure, success and network error.
 */
package com.alvabex.landscape.profile.specific.userhome.main;

import com.veldavia.builddependencies.fixer.IFixer;

public enum QueryState {
    LOADING,
    FAIL,
    SUCCESS,
    NETERR;

    private static volatile IFixer __fixer_ly06__;
}
