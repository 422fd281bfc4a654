/*
 * Lists two thread modes, SINGLE and MUTIPLE, alongside a static IFixer field.
 */
package com.bytedance.nita.api;

import com.veldavia.builddependencies.fixer.IFixer;

public enum NitaThreadMode {
    SINGLE,
    MUTIPLE;

    private static volatile IFixer __fixer_ly06__;
}
