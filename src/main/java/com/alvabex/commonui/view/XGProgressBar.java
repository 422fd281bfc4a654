/*
 * Gives a ProgressBar a tinted indeterminate spinner. init reads the colour resource from the
 * xpbColor attribute, falling back to R.color.l7, and initProgressBarStyle builds the drawable,
 * tints it and sets it as both the indeterminate and progress drawable. getMaterialLoadingDrawable
 * chooses the drawable by API level: before Lollipop it configures a MaterialProgressDrawable, and
 * on later versions it reads indeterminateDrawable from the platform's large Material progress bar
 * style. bindProgressBarColor repeats the tinting with a new colour, using the context saved by
 * init.
 */
package com.alvabex.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.DrawableCompat;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class XGProgressBar extends ProgressBar {
    private static volatile IFixer __fixer_ly06__;
    private Context context;
    private int colorResId;

    public XGProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public XGProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XGProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public static Drawable getMaterialLoadingDrawable(Context context, View view) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // Static method, so null is passed as the instance to the IFixer.
            FixerResult fix = fixer.fix("getMaterialLoadingDrawable", "(Landroid/content/Context;Landroid/view/View;)Landroid/graphics/drawable/Drawable;", null, new Object[]{context, view});
            if (fix != null) {
                return (Drawable) fix.value;
            }
        }
        if (context == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MaterialProgressDrawable materialProgressDrawable =
                    new MaterialProgressDrawable(context, view);
            materialProgressDrawable.updateSizes(1);
            materialProgressDrawable.setAlpha(255);
            materialProgressDrawable.setStartEndTrim(0, 0.8f);
            materialProgressDrawable.setProgressRotation(1);
            // Mutated so that the tint applied later does not affect other drawables sharing the
            // same constant state.
            return materialProgressDrawable.mutate();
        } else {
            // Reads the attribute from the style resource itself, not from the theme. Index 0
            // matches the single requested attribute.
            TypedArray a = context.obtainStyledAttributes(
                    android.R.style.Widget_Material_Light_ProgressBar_Large,
                    new int[]{android.R.attr.indeterminateDrawable});
            Drawable drawable = null;
            if (a != null) {
                drawable = a.getDrawable(0);
                a.recycle();
            }
            if(drawable != null){
                // Mutated for the same reason: the platform drawable's state is shared, and
                // tinting it unmutated could recolour other spinners.
                drawable = drawable.mutate();
            }
            return drawable;
        }
    }

    private void initProgressBarStyle(Context context, int colorResId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("initProgressBarStyle", "(Landroid/content/Context;I)V", this, new Object[]{context, Integer.valueOf(colorResId)}) != null) {
            return;
        }
        // Does nothing when context is null. This includes calls from bindProgressBarColor after
        // init got a null context, because the field then stays null.
        if (context != null) {
            Drawable drawable = getMaterialLoadingDrawable(context, this);
            if (drawable != null) {
                int color = getResources().getColor(colorResId);
                DrawableCompat.setTint(drawable, color);
                // The same tinted drawable serves both the indeterminate and determinate states.
                this.setIndeterminateDrawable(drawable);
                this.setProgressDrawable(drawable);
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", this, new Object[]{context, attrs}) != null) {
            return;
        }
        if (context == null) {
            return;
        }
        this.context = context;

        // Clears the drawable from the inherited style. If no spinner drawable is built
        // afterwards, none remains.
        setIndeterminateDrawable(null);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XGProgressBar);
        if (a != null) {
            colorResId = a.getResourceId(R.styleable.XGProgressBar_xpbColor, R.color.l7);
            a.recycle();
        }

        initProgressBarStyle(context, colorResId);
    }

    /**
     * Each call builds, mutates and tints a fresh drawable instead of recolouring the current one.
     */
    public void bindProgressBarColor(int colorResId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("bindProgressBarColor", "(I)V", this, new Object[]{Integer.valueOf(colorResId)}) != null) {
            return;
        }
        this.colorResId = colorResId;
        initProgressBarStyle(context, this.colorResId);
    }
}
