/*
 * Base fragment for web content that answers canGoForward from its WebView and empties the
 * viewCache map when its view is destroyed.
 */
package com.alvabex.landscape.browser.protocol;

import android.webkit.WebView;

import com.alvabex.framework.ui.AbsFragment;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;

public abstract class BrowserFragmentBase extends AbsFragment implements BrowserWebHost {
    private static volatile IFixer __fixer_ly06__;
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap hashMap;
        IFixer iFixer = __fixer_ly06__;
        // Skipped when the fixer returns a result or the map was never created.
        if ((iFixer == null || iFixer.fix("_$_clearFindViewByIdCache", "()V", this, new Object[0]) == null) && (hashMap = this.viewCache) != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean canGoForward() {
        WebView webView = getWebView();
        // False when getWebView returns null, so callers need no null check.
        return webView != null && webView.canGoForward();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
