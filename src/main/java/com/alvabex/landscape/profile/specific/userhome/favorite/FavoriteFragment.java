/*
 * Provides the favorites tab on top of BaseTrackFragment. getTitle returns a fixed Chinese display
 * title and getName the key "favorite", and onDestroyView clears the view cache after the base
 * teardown. Each method first offers its call to __fixer_ly06__ and uses that result's value when
 * one comes back.
 */
package com.alvabex.landscape.profile.specific.userhome.favorite;

import com.alvabex.landscape.profile.specific.userhome.BaseTrackFragment;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;

public final class FavoriteFragment extends BaseTrackFragment {
    private static volatile IFixer __fixer_ly06__;
    /**
     * May be null, so the clear method checks it before clearing.
     */
    private HashMap viewCache;

    @Override // com.alvabex.landscape.profile.specific.userhome.BaseTrackFragment
    public String getTitle() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTitle", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Shown to the user, while getName below returns the key string instead.
        return "我的收藏";
    }

    @Override // com.alvabex.landscape.profile.specific.userhome.BaseTrackFragment
    public String getName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return "favorite";
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap;
        IFixer iFixer = __fixer_ly06__;
        // Clearing happens only when the fix hook is absent or returns null, and only if the map
        // exists.
        if ((iFixer == null || iFixer.fix("_$_clearFindViewByIdCache", "()V", this, new Object[0]) == null) && (hashMap = this.viewCache) != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Base teardown runs first, and the cache is emptied afterwards so its entries do not
        // outlive the destroyed view.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
