package com.by.vallaro.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.by.vallaro.attribute.value.ColorAttrValue;
import com.by.vallaro.attribute.value.DimensionAttrValue;
import com.by.vallaro.data.ParamsType;
import com.vallaro.DebugLog;

/**
 * Reads the attribute values of a precompiled layout the way LayoutInflater would read them from
 * the XML.
 */
public final class AttrUtils {
    private AttrUtils() {
    }

    /** "app:avatarWidth" and "avatarWidth" name the same attribute. */
    public static String normalizeAttrKey(String attrKey) {
        if (attrKey == null) {
            return "";
        }
        int colon = attrKey.indexOf(':');
        return colon >= 0 ? attrKey.substring(colon + 1) : attrKey;
    }

    /** The dimension in pixels; a value without a unit is taken as pixels. */
    public static float getDimension(Context context, ParamsType params) {
        float number = Float.parseFloat(params.getValue());
        String unit = params instanceof DimensionAttrValue ? ((DimensionAttrValue) params).getUnit() : "px";
        int type;
        if ("dp".equals(unit) || "dip".equals(unit)) {
            type = TypedValue.COMPLEX_UNIT_DIP;
        } else if ("sp".equals(unit)) {
            type = TypedValue.COMPLEX_UNIT_SP;
        } else {
            type = TypedValue.COMPLEX_UNIT_PX;
        }
        return TypedValue.applyDimension(type, number, context.getResources().getDisplayMetrics());
    }

    /** A literal colour, or the colour resource whose id the value holds. */
    public static int getColor(Context context, ParamsType params) {
        String value = params.getValue();
        if (value.startsWith("#")) {
            return Color.parseColor(value);
        }
        return context.getResources().getColor(Integer.parseInt(value), context.getTheme());
    }

    /** A colour value becomes a drawable of that colour; otherwise the drawable resource. */
    public static Drawable getDrawable(Context context, ParamsType params) {
        if (params instanceof ColorAttrValue || params.getValue().startsWith("#")) {
            return new ColorDrawable(getColor(context, params));
        }
        return context.getResources().getDrawable(Integer.parseInt(params.getValue()), context.getTheme());
    }

    public static boolean getBoolean(ParamsType params) {
        return Boolean.parseBoolean(params.getValue());
    }

    /** An attribute no translator knows: noted in the debug log, and not applied. */
    public static boolean translateByDefault(Context context, String translator, String attrKey) {
        DebugLog.logInfo(translator + " does not translate " + attrKey);
        return false;
    }
}
