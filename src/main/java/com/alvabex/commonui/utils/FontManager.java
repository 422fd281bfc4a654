package com.alvabex.commonui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies typefaces from the app's assets to text views, loading each font file once. A font the
 * assets lack leaves the text view's typeface as it is.
 */
public final class FontManager {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontManager() {
    }

    public static void setTextViewTypeface(TextView textView, String assetPath) {
        if (textView == null || assetPath == null) {
            return;
        }
        Typeface typeface = getTypeface(textView.getContext(), assetPath);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    private static synchronized Typeface getTypeface(Context context, String assetPath) {
        if (CACHE.containsKey(assetPath)) {
            return CACHE.get(assetPath);
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            typeface = null;
        }
        CACHE.put(assetPath, typeface);
        return typeface;
    }
}
