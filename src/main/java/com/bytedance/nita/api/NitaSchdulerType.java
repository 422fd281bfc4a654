/*
 * Lists two scheduling modes, AT_ONCE and IDEL, alongside a static IFixer field.
 */
package com.bytedance.nita.api;

import com.veldavia.builddependencies.fixer.IFixer;

public enum NitaSchdulerType {
    AT_ONCE,
    IDEL;

    private static volatile IFixer __fixer_ly06__;
}
