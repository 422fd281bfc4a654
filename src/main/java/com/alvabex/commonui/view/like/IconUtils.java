package com.alvabex.commonui.view.like;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.ss.android.article.video.landscape.R;

/**
 * The built-in like icons and the sizing helpers LikeButton uses.
 */
public final class IconUtils {
    private IconUtils() {
    }

    public static Icon[] getIcons() {
        return new Icon[]{
                new Icon(R.drawable.widgets_like_heart_on, R.drawable.widgets_like_heart_off, IconType.Heart),
                new Icon(R.drawable.widgets_like_thumb_on, R.drawable.widgets_like_thumb_off, IconType.Thumb),
                new Icon(R.drawable.widgets_like_star_on, R.drawable.widgets_like_star_off, IconType.Star)};
    }

    public static Icon[] getHeartIcons() {
        return new Icon[]{new Icon(R.drawable.widgets_like_heart_on, R.drawable.widgets_like_heart_off, IconType.Heart)};
    }

    public static Icon[] getThumbIcons() {
        return new Icon[]{new Icon(R.drawable.widgets_like_thumb_on, R.drawable.widgets_like_thumb_off, IconType.Thumb)};
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The drawable at width x height. A tinted drawable keeps being a drawable (so its tint and
     * states still apply), laid out at that size; any other is drawn once into a bitmap of that
     * size. A null drawable or a size of 0 gives the drawable back as it is.
     */
    public static Drawable resizeDrawable(Context context, Drawable drawable, int width, int height, boolean tinted) {
        if (drawable == null || width <= 0 || height <= 0) {
            return drawable;
        }
        if (tinted) {
            LayerDrawable sized = new LayerDrawable(new Drawable[]{drawable.mutate()});
            sized.setLayerSize(0, width, height);
            return sized;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        copy.setBounds(0, 0, width, height);
        copy.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
