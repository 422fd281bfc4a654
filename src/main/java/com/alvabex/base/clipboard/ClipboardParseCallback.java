/*
 * Implements IShareUrlParser by forwarding compatibleParseCopy to ClipboardLinkParser's static
 * method, unless its own __fixer_ly06__ returns a result first.
 */
package com.alvabex.base.clipboard;

import com.alvabex.articlebase.protocol.IShareUrlParser;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class ClipboardParseCallback implements IShareUrlParser {

    private static volatile IFixer __fixer_ly06__;

    @Override
    public void compatibleParseCopy() {
        FixerResult fix = null;
        if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("compatibleParseCopy", "()V", this, new Object[0])) != null) {
            return;
        }

        ClipboardLinkParser.compatibleParseCopy();
    }
}
