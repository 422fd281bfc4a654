package com.alvabex.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource reads through one place: strings, colours and drawables of a context. Callers pass a
 * fragment's context, which is null before it is attached (a tab's title is read then): the
 * application's resources answer.
 */
public class XGContextCompat {
    private static Context of(Context context) {
        return context != null ? context : GlobalContext.getApplication();
    }

    public static String getString(Context context, int resId) {
        return of(context).getString(resId);
    }

    public static String getString(Context context, int resId, Object... formatArgs) {
        return of(context).getString(resId, formatArgs);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(of(context), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(of(context), resId);
    }
}
