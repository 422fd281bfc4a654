/*
 * A frame layout for a search bar that holds a clear button, a search icon and an IXGSearchText,
 * exposes them through module-internal getters and picks its background drawable from a type code.
 * Each method first asks the static fixer; when that returns a non-null result, a getter returns
 * the result's value and initBackGround skips its own work.
 */
package com.alvabex.commonui.uikit.bar.searchbar;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvabex.utility.XGContextCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public final class SearchBar extends FrameLayout {
    /**
     * While null, every method here runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    private ImageView clearButton;
    private ImageView searchIcon;
    private IXGSearchText searchText;

    protected SearchBar() {
        super(null);
    }

    /**
     * Type 0 selects R.drawable.qr and any other value selects R.drawable.qs, loaded through the
     * view's own context.
     */
    public final void initBackGround(int type) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initBackGround$commonui_release", "(I)V", this, new Object[]{Integer.valueOf(type)}) == null) {
            Context context = getContext();
            setBackground(XGContextCompat.getDrawable(context, type != 0 ? R.drawable.qs : R.drawable.qr));
        }
    }

    public final ImageView getClearButton$commonui_release() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getClearButton$commonui_release", "()Landroid/widget/ImageView;", this, new Object[0])) == null) ? this.clearButton : (ImageView) fix.value;
    }

    public final ImageView getSearchIcon$commonui_release() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getSearchIcon$commonui_release", "()Landroid/widget/ImageView;", this, new Object[0])) == null) ? this.searchIcon : (ImageView) fix.value;
    }

    public final IXGSearchText getSearchText$commonui_release() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getSearchText$commonui_release", "()Lcom/alvabex/commonui/uikit/bar/searchbar/IXGSearchText;", this, new Object[0])) == null) ? this.searchText : (IXGSearchText) fix.value;
    }
}
