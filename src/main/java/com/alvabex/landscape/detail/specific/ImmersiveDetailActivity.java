/*
 * A full-screen activity that inflates a fixed layout from getLayoutId() and then calls
 * ImmersedStatusBarUtils.enterFullScreenHideNavigation. It also keeps a lazily created id-to-view
 * map that caches findViewById lookups. Every method except the constructor and initViews first
 * consults the static __fixer_ly06__ hook and skips its body when the hook returns a result.
 */
package com.alvabex.landscape.detail.specific;

import android.os.Bundle;
import android.view.View;

import com.alvabex.framework.ui.TextureViewSafeActivity;
import com.alvabex.utility.ImmersedStatusBarUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.HashMap;

public final class ImmersiveDetailActivity extends TextureViewSafeActivity {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created on the first lookup and null until then, so clearing before any lookup does nothing.
     */
    private HashMap viewCache;

    private final void initViews() {
    }

    public ImmersiveDetailActivity() {
        setSlideable(false);
    }

    public void _$_clearFindViewByIdCache() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("_$_clearFindViewByIdCache", "()V", this, new Object[0]) == null) {
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }
        }
    }

    /**
     * Returns the cached view for id, or else looks it up and stores it. A null lookup result is
     * stored too, but it reads back as null, so a missing id is looked up again on each call.
     */
    public View _$_findCachedViewById(int id) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("_$_findCachedViewById", "(I)Landroid/view/View;", this, new Object[]{Integer.valueOf(id)});
            if (fix != null) {
                return (View) fix.value;
            }
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    protected int getLayoutId() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLayoutId", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return R.layout.g3;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        // Views found through _$_findCachedViewById exist only after setContentView here; lookups
        // made earlier would cache null.
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            super.onCreate(bundle);
            setContentView(getLayoutId());
            initViews();
            ImmersedStatusBarUtils.enterFullScreenHideNavigation(getActivity());
        }
    }
}
