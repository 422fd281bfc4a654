/*
 * Resolves a clickable background drawable and attaches it to a view, picking a ripple-capable
 * path by SDK level. setCommonClickableBackground takes the view's context,
 * getCommonClickableDrawable passes the cached default resource id to PROVIDER, and
 * setRippleBackgroundCompat installs the result. Below Lollipop a BaseRippleDrawable is also bound
 * to the view so it can still animate. Nearly every method first asks __fixer_ly06__; when that
 * field is set and fix returns non-null, the method returns that result instead of running its own
 * body.
 */
package com.alvabex.commonui.clickable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.ripple.BaseRippleDrawable;
import com.alvabex.commonui.ripple.RippleBackgroundBinder;
import com.alvabex.commonui.ripple.RippleResourceLoader;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class CommonClickableBackground {
    /**
     * When non-null, each outer static method hands its name, signature and arguments to fix and
     * returns any non-null result's value; the nested providers each declare their own field of
     * this name, which hides this one inside them.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * 是否支持 Ripple 水波纹效果
     */
    static final boolean RIPPLE_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /**
     * 是否开启
     */
    public static final boolean ENABLED = RIPPLE_SUPPORTED || true;
    /**
     * 缓存的默认可点击背景资源 id
     */
    private static Integer defaultClickableDrawableId;

    interface DrawableProvider {
        public Drawable getClickableDrawable(Context context, int resId, boolean flag);
    }

    public CommonClickableBackground() {
    }
    /**
     * Fixed once at class load: SDK 19 gets DefaultDrawableProvider, SDK 21 or higher gets
     * RippleDrawableProvider, whose getDrawable uses Context.getDrawable, which needs API 21.
     */
    final static DrawableProvider PROVIDER =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ?
                    new DefaultDrawableProvider():
                    new RippleDrawableProvider();
    /**
     * 获取默认可点击背景资源 id（首次获取后缓存）
     */

    static int getDefaultCommonClickableDrawableId(Context context){
        FixerResult fixerResult;
        if ((__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getDefaultCommonClickableDrawableId", "(Landroid/content/Context;)I",null,new Object[]{context})) != null)) {
            return (Integer) fixerResult.value;
        }
        // Whichever context comes first fixes the value for all later callers.
        if (defaultClickableDrawableId == null) {
            defaultClickableDrawableId = getClickableResourceInner(context);
        }
        return defaultClickableDrawableId;

    }

    private static int getBackgroundResource(Context context, int styleResId){
        FixerResult fixerResult;
        if (__fixer_ly06__ == null || (fixerResult = __fixer_ly06__.fix("getBackgroundResource", "(Landroid/content/Context;I)I", null, new Object[]{context, Integer.valueOf(styleResId)})) == null) {

            int resourceId = 0;
            // Gives 0 when the context is null, the style id is not positive, or the style sets no
            // android:background.
            if (context != null && styleResId > 0) {
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, new int[]{android.R.attr.background});
                if (obtainStyledAttributes != null) {
                    resourceId = obtainStyledAttributes.getResourceId(0, 0);
                    // Recycled right after reading; the id stays valid once the array is released.
                    obtainStyledAttributes.recycle();
                }
            }
            return resourceId;
        } else {
            return (Integer) fixerResult.value;
        }
    }

    private static Drawable getCommonClickableDrawable(Context context,boolean flag){
        FixerResult fixerResult;
        if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getCommonClickableDrawable", "(Landroid/content/Context;Z)Landroid/graphics/drawable/Drawable;", null, new Object[]{context, Boolean.valueOf(flag)})) != null) {
            return (Drawable) fixerResult.value;
        }

        // The default id is resolved and cached before the provider runs, so the provider can
        // compare resId against it.
        return PROVIDER.getClickableDrawable(context, getDefaultCommonClickableDrawableId(context),flag);
    }

    static class DefaultDrawableProvider implements DrawableProvider {
        private static volatile IFixer __fixer_ly06__;

        public DefaultDrawableProvider() {
        }

        public Drawable getDrawable(Context context, int resId) {
            FixerResult fixerResult;
            if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getDrawable", "(Landroid/content/Context;I)Landroid/graphics/drawable/Drawable;", this, new Object[]{context, resId}))!=null){
                return (Drawable)fixerResult.value;
            }
            // Goes through Resources.getDrawable(int) rather than Context.getDrawable, which the
            // ripple subclass uses instead.
            return context != null && resId != 0 ? context.getResources().getDrawable(resId) : null;
        }

        @Override
        public Drawable getClickableDrawable(Context context, int resId, boolean flag) {
            FixerResult fixerResult;
            if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getClickableDrawable", "(Landroid/content/Context;IZ)Landroid/graphics/drawable/Drawable;", this, new Object[]{context, resId, Boolean.valueOf(flag)})) != null) {
                return (Drawable)fixerResult.value;
            }

            if (context == null){
                return null;
            }else{
                // 默认可点击背景改用 ripple 资源加载
                if(resId == getDefaultCommonClickableDrawableId(context)){
                    try{
                        Resources resources = context.getResources();
                        return RippleResourceLoader.loadDrawable(resources, R.drawable.clickable_ripple_background);
                    }catch(Throwable th){
                        // A load failure is logged and not rethrown, so control drops to the plain
                        // getDrawable path below.
                        Logger.throwException(th);
                    }
                }
                // Dispatches virtually, so when reached via RippleDrawableProvider's super call
                // this runs the subclass override.
                return this.getDrawable(context,resId);
            }

        }
}
    static class RippleDrawableProvider extends DefaultDrawableProvider {
        private static volatile IFixer __fixer_ly06__;

        public RippleDrawableProvider() {
        }

        @Override
        public Drawable getDrawable(Context context, int resId) {
            FixerResult fixerResult;
            if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getDrawable", "(Landroid/content/Context;I)Landroid/graphics/drawable/Drawable;", this, new Object[]{context, resId})) != null){
                return (Drawable) fixerResult.value;
            }
            // Returns null for a null context or a 0 id, matching the base class.
            return context == null || resId == 0 ? null : context.getDrawable(resId);

        }

        @Override
        public Drawable getClickableDrawable(Context context, int resId, boolean flag) {
            FixerResult fixerResult;
            if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getClickableDrawable", "(Landroid/content/Context;IZ)Landroid/graphics/drawable/Drawable;", this, new Object[]{context, resId, Boolean.valueOf(flag)})) != null){
                return (Drawable) fixerResult.value;
            }
            Drawable drawable;
            try {
                // Ignores resId and reads the style's background directly; resId only matters if
                // this and the fallback both yield null.
                drawable = CommonClickableBackground.getClickableDrawableInner(context);
            }catch (RuntimeException e){
                // A RuntimeException from the style lookup, such as a missing resource, switches
                // to the theme's selectableItemBackground.
                drawable = CommonClickableBackground.getSystemClickableDrawableInner(context);
            }
            if(drawable == null){
                // A null here sends the call to the base logic: ripple loader for the default id,
                // else this class's getDrawable.
                return super.getClickableDrawable(context,resId, flag);
            }
            return drawable;
        }
    }

    static Drawable getSystemClickableDrawableInner(Context context){
        FixerResult fixerResult;
        if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getSystemClickableDrawableInner", "(Landroid/content/Context;)Landroid/graphics/drawable/Drawable;", null, new Object[]{context})) != null) {
            return (Drawable)fixerResult.value;
        }
        // Reads selectableItemBackground from the context's current theme, so the result follows
        // whatever theme the context carries.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        return drawable;
    }
    private static Drawable getBackgroundDrawable(Context context, int styleResId) {
        FixerResult fixerResult;
        if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getBackgroundDrawable", "(Landroid/content/Context;I)Landroid/graphics/drawable/Drawable;", null, new Object[]{context, Integer.valueOf(styleResId)})) != null) {
            return (Drawable) fixerResult.value;
        }

        boolean hasStyle = styleResId > 0;
        TypedArray obtainStyledAttributes;
        Drawable drawable = null;
        // The lookup runs only for a non-null context and a positive style id; otherwise the
        // result stays null.
        if(context!=null&&hasStyle&&(obtainStyledAttributes=context.obtainStyledAttributes(styleResId,new int[]{android.R.attr.background}))!=null){
            try{
                drawable = obtainStyledAttributes.getDrawable(0);
                obtainStyledAttributes.recycle();
            }catch(Exception e){

            }
        }
        return drawable;
    }

    static Drawable getClickableDrawableInner(Context context){
        FixerResult fixerResult;
        if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getClickableDrawableInner", "(Landroid/content/Context;)Landroid/graphics/drawable/Drawable;", null, new Object[]{context})) != null) {
            return (Drawable) fixerResult.value;
        }
        // Shares clickable_background_style with getClickableResourceInner: this reads the
        // drawable, that reads only its resource id.
        return getBackgroundDrawable(context,R.style.clickable_background_style);
    }

    static int getClickableResourceInner(Context context){
        FixerResult fixerResult;
        if (__fixer_ly06__ != null && (fixerResult = __fixer_ly06__.fix("getClickableResourceInner", "(Landroid/content/Context;)I", null, new Object[]{context})) != null) {
            return (Integer) fixerResult.value;
        }
        return getBackgroundResource(context,R.style.clickable_background_style);
    }

    public static void setRippleBackgroundCompat(View view, Drawable drawable){
        // Any non-null fix result counts as handled, since this method has no value to return.
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("setRippleBackgroundCompat", "(Landroid/view/View;Landroid/graphics/drawable/Drawable;)V", null, new Object[]{view, drawable}) != null) {
            return;
        }
        if(view == null){
            return;
        }
        // The background is set before the ripple check, so every drawable type is installed,
        // ripple or not.
        UIUtils.setViewBackgroundWithPadding(view,drawable);
        if(drawable instanceof BaseRippleDrawable){
            //低版本不支持
            if(!RIPPLE_SUPPORTED){
                // Made clickable because the binder works with a clickable view; a view that is
                // already clickable is left unchanged.
                if(!view.isClickable()){
                    view.setClickable(true);
                }
                // Only below Lollipop; on newer SDKs the drawable is expected to run its ripple
                // without this binding.
                RippleBackgroundBinder.bind(view,(BaseRippleDrawable)drawable);
            }
        }


    }

    public static void setCommonClickableBackground(View view, boolean flag) {
        FixerResult fixerResult;
        if (__fixer_ly06__ == null || (fixerResult = __fixer_ly06__.fix("setCommonClickableBackground", "(Landroid/view/View;Z)V", null, new Object[]{view, Boolean.valueOf(flag)}))
                == null) {
            if(view == null){
                return;
            }

            // The view's own context drives the drawable lookup, so its theme decides the fallback
            // background.
            setRippleBackgroundCompat(view, getCommonClickableDrawable(view.getContext(),flag));
        }

    }



}
