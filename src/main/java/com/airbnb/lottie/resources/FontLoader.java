/*
 * Resolves a Typeface for a font family and style with two caches. getTypeface checks
 * fontFamilyCache for the (family, style) pair; on a miss, loadTypeface finds the family's base
 * typeface from the delegate's fetchFont, then the delegate's font path, then fonts/<family>.ttf
 * in assets, caching it per family, and applyStyle derives the bold or italic variant. Assets are
 * read through the AssetManager of the callback's View context, which is null when the callback is
 * not a View.
 */
package com.airbnb.lottie.resources;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;
import java.util.Map;

public class FontLoader {
    /**
     * One key object reset by getTypeface on every call instead of allocating a new pair per
     * lookup.
     */
    private final MutablePair<String> stringKey = new MutablePair<>();
    private final Map<MutablePair<String>, Typeface> fontFamilyCache = new HashMap<>();
    private final Map<String, Typeface> typefaceCache = new HashMap<>();
    private final AssetManager assetManager;
    /**
     * Suffix used only for the fallback asset path built in loadTypeface.
     */
    private String fileExtension = ".ttf";
    private FontAssetDelegate delegate;

    public FontLoader(Drawable.Callback callback, FontAssetDelegate delegate) {
        this.delegate = delegate;
        if (!(callback instanceof View)) {
            assetManager = null;
        } else {
            assetManager = ((View) callback).getContext().getAssets();
        }
    }

    /**
     * Applies the bold and/or italic style named in the given style string to the
     * typeface, unless the typeface already has that style.
     */
    private Typeface applyStyle(Typeface typeface, String style) {
        // Matching is case-sensitive: "Bold Italic" gives BOLD_ITALIC, while "bold" gives NORMAL.
        boolean isItalic = style.contains("Italic");
        boolean isBold = style.contains("Bold");
        int styleEnum = Typeface.NORMAL;
        if (isItalic && isBold) {
            styleEnum = Typeface.BOLD_ITALIC;
        } else if (isItalic) {
            styleEnum = Typeface.ITALIC;
        } else if (isBold) {
            styleEnum = Typeface.BOLD;
        }

        // Returns the same instance when the style already matches, so no new Typeface is made.
        if (typeface.getStyle() == styleEnum) {
            return typeface;
        }

        return Typeface.create(typeface, styleEnum);
    }

    /**
     * getTypeface passes the font family here, so this cache and the fallback path are keyed by
     * family, not by style.
     */
    private Typeface loadTypeface(String style) {
        Typeface typeface = typefaceCache.get(style);
        if (typeface != null) {
            return typeface;
        }

        typeface = null;
        if(delegate != null) {
            typeface = delegate.fetchFont(style);
        }

        // Need to load the asset.
        if(delegate != null && typeface == null) {
            String path = delegate.getFontPath(style);
            if(path != null) {
                typeface = Typeface.createFromAsset(assetManager, path);
            }
        }

        // Reached when there is no delegate or it gave nothing; for family "Roboto" the path is
        // "fonts/Roboto.ttf".
        if(typeface == null) {
            String path = "fonts/" + style + fileExtension;
            typeface = Typeface.createFromAsset(assetManager, path);
        }

        // Cached so the delegate and asset lookups run once per family.
        typefaceCache.put(style, typeface);
        return typeface;
    }

    public Typeface getTypeface(String family, String style) {
        stringKey.set(family, style);
        Typeface typeface = fontFamilyCache.get(stringKey);
        if (typeface != null) {
            return typeface;
        }

        Typeface baseTypeface = loadTypeface(family);
        typeface = applyStyle(baseTypeface, style);
        fontFamilyCache.put(stringKey, typeface);
        return typeface;
    }

    public void setDelegate(FontAssetDelegate delegate) {
        this.delegate = delegate;
    }
}
