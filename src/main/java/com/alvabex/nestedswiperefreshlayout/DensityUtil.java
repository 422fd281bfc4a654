package com.alvabex.nestedswiperefreshlayout;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixel conversions for the refresh layout's sizes.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dip2Px(Context context, float dip) {
        return dp2px(context, dip);
    }
}
