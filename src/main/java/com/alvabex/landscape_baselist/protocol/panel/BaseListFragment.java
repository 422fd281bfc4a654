/*
 * Abstract fragment for list pages that subclasses give a data-source switch and back handling. It
 * also answers TextCallback refresh requests. Its one piece of own state, a find-view cache map,
 * is cleared whenever the view is destroyed.
 */
package com.alvabex.landscape_baselist.protocol.panel;

import com.alvabex.framework.ui.AbsFragment;
import com.alvabex.landscape_baselist.protocol.DataSource2;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;

public abstract class BaseListFragment extends AbsFragment implements TextCallback {
    private static volatile IFixer __fixer_ly06__;
    private HashMap findViewByIdCache;

    public abstract void changeDataSource(DataSource2 dataSource2);

    public abstract boolean handleBackPressed();

    /**
     * If __fixer_ly06__ handles the call, the map is left alone. A null map, meaning it was never
     * created, is skipped.
     */
    public void clearFindViewByIdCache() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("_$_clearFindViewByIdCache", "()V", this, new Object[0]) == null) {
            HashMap hashMap = this.findViewByIdCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    @Override // com.alvabex.framework.ui.AbsFragment
    public void onDestroyView() {
        super.onDestroyView();
        // The clear runs after the superclass teardown, so the cache is empty once the view is
        // gone.
        clearFindViewByIdCache();
    }
}
