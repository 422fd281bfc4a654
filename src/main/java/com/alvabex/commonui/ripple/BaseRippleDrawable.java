/*
 * Base ripple Drawable that supplies defaults: most setters do nothing, a tint color is routed
 * through setTintList, a color filter is stored and returned, and hotspot bounds mirror getBounds.
 * Several methods first consult a static, volatile hook, and a non-null result from it either ends
 * the method early or supplies the returned value. Subclasses still provide drawing and the other
 * abstract Drawable members.
 */
package com.alvabex.commonui.ripple;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class BaseRippleDrawable extends Drawable implements RippleDrawableCompat {
    // Hotfix hook; when set, it may replace the behaviour of the methods below.
    private static volatile IFixer __fixer_ly06__;

    /**
     * Written only by setColorFilter and read by getColorFilter; null until a filter is set.
     */
    private ColorFilter colorFilter;

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null result means the hook handled the call, so the filter is not stored.
        if (iFixer != null && iFixer.fix("setColorFilter", "(Landroid/graphics/ColorFilter;)V", this, new Object[]{colorFilter}) != null) {
            return;
        }
        this.colorFilter = colorFilter;
    }

    @Override
    public void setTintList(ColorStateList tint) {
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
    }

    @Override
    public void setTint(int tintColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("setTint", "(I)V", this, new Object[]{Integer.valueOf(tintColor)}) != null) {
            return;
        }
        // Wraps the single color in a one-state list, so setTint(0xFF0000FF) ends in setTintList,
        // which does nothing here unless a subclass overrides it.
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public void setHotspot(float x, float y) {
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
    }

    @Override
    public void getHotspotBounds(Rect outRect) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("getHotspotBounds", "(Landroid/graphics/Rect;)V", this, new Object[]{outRect}) != null) {
            return;
        }
        // Copies the current bounds into outRect, which must be non-null; bounds of (0,0,100,50)
        // give the same rectangle.
        outRect.set(getBounds());
    }

    @Override
    public void applyTheme(Resources.Theme t) {
    }

    @Override
    public boolean canApplyTheme() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("canApplyTheme", "()Z", this, new Object[0])) == null) {
            return false;
        }
        // The hook's value must be a Boolean; without a hook result the drawable reports that it
        // cannot apply a theme.
        return ((Boolean) fix.value).booleanValue();
    }

    @Override
    public void inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
    }

    @Override
    public int getAlpha() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Reports fully opaque 255 whatever setAlpha received; a hook result must hold an Integer.
        return ((iFixer == null || (fix = iFixer.fix("getAlpha", "()I", this, new Object[0])) == null) ? 255 : Integer.valueOf(((Integer) fix.value).intValue()));
    }

    @Override
    public ColorFilter getColorFilter() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Without a hook result, returns whatever setColorFilter last stored.
        return (iFixer == null || (fix = iFixer.fix("getColorFilter", "()Landroid/graphics/ColorFilter;", this, new Object[0])) == null) ? this.colorFilter : (ColorFilter) fix.value;
    }
}
