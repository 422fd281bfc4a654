/*
 * Supplies the sticky-service whitelist. By default it is an empty, read-only Kotlin set, so no
 * service is on it. A fixer returning a non-null result supplies its own value, which is cast to
 * Set without a check.
 */
package com.alvabex.startup.task;

import com.alvabex.lib.audit.StickyServiceWhitelist;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class StickyServicesProvider implements StickyServiceWhitelist {
    private static volatile IFixer __fixer_ly06__;
    private final Set<String> stickyServices = SetsKt.emptySet();

    @Override // com.alvabex.lib.audit.StickyServiceWhitelist
    public Set<String> getWhitelist() {
        IFixer fixer = __fixer_ly06__;
        FixerResult result;
        return (fixer == null || (result = fixer.fix("getStickyServices", "()Ljava/util/Set;", this, new Object[0])) == null) ? this.stickyServices : (Set) result.value;
    }
}
