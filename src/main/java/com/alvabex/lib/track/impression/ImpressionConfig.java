/*
 * Holds one impression setup: a minimum exposed-area ratio, a minimum exposure time, a name, the
 * impression and visibility listeners, and a flag for whether the first impression has fired. It
 * only stores and returns these values and does no measuring or timing itself. Every accessor
 * first reads the static __fixer_ly06__ hook. When that hook is set and its fix call returns a
 * non-null result, the result takes over: setters skip the assignment and getters return the
 * result's value instead of the field.
 */
package com.alvabex.lib.track.impression;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ImpressionConfig {
    /**
     * Each method reads this volatile field once into a local, so its null check and its fix call
     * use the same reference even if another thread changes the field in between.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * 最小曝光面积比
     */
    private float minExposePercentage;
    /**
     * 最小曝光时间
     */
    private long minExposeDuration;
    /**
     * 名字
     */
    private String name;
    /**
     * 曝光回调
     */
    private OnImpressionListener impressionListener;
    /**
     * 可见性回调
     */
    private OnVisibilityChangedListener visibilityChangedListener;
    /**
     * 是否已触发过首次曝光
     */
    private boolean hasFirstImpressionInvoked;

    /**
     * Setters do no range or null check, so any value, including a negative number or null, is
     * stored as given. Until a field is set it keeps the Java default: 0 for the ratio and the
     * duration, false for the flag, and null otherwise.
     */
    public final void setMinExposePercentage(float minExposePercentage) {
        IFixer fixer = __fixer_ly06__;
        // fix receives the method name and its JVM descriptor, here (F)V for one float and no
        // return, with the argument boxed into the array. The two strings must stay in step with
        // the signature.
        if (fixer != null && fixer.fix("setMinExposePercentage", "(F)V", this, new Object[]{minExposePercentage}) != null) {
            return;
        }
        this.minExposePercentage = minExposePercentage;
    }

    public final void setMinExposeDuration(long minExposeDuration) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setMinExposeDuration", "(J)V", this, new Object[]{minExposeDuration}) != null) {
            return;
        }
        this.minExposeDuration = minExposeDuration;
    }

    public final void setImpressionListener(OnImpressionListener impressionListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setImpressionListener",
                "(Lcom/alvabex/lib/track/impression/OnImpressionListener;)V", this, new Object[]{impressionListener}) != null) {
            return;
        }
        this.impressionListener = impressionListener;
    }

    public final void setVisibilityChangedListener(OnVisibilityChangedListener visibilityChangedListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setVisibilityChangedListener",
                "(Lcom/alvabex/lib/track/impression/OnVisibilityChangedListener;)V", this, new Object[]{visibilityChangedListener}) != null) {
            return;
        }
        this.visibilityChangedListener = visibilityChangedListener;
    }

    public final void setName(String name) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setName", "(Ljava/lang/String;)V", this, new Object[]{name}) != null) {
            return;
        }
        this.name = name;
    }

    /**
     * Within this class only this setter writes the flag, so it changes only when a caller passes
     * a new value here.
     */
    public final void setHasFirstImpressionInvoked(boolean hasFirstImpressionInvoked) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setHasFirstImpressionInvoked", "(Z)V", this, new Object[]{hasFirstImpressionInvoked}) != null) {
            return;
        }
        this.hasFirstImpressionInvoked = hasFirstImpressionInvoked;
    }

    public final float getMinExposePercentage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMinExposePercentage", "()F", this, new Object[0]);
            if (result != null) {
                // The result's value is cast to Float and unboxed, so a result whose value is null
                // or not a Float throws here instead of falling back to the field.
                return (Float) result.value;
            }
        }
        return minExposePercentage;
    }

    public final long getMinExposeDuration() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMinExposeDuration", "()J", this, new Object[0]);
            if (result != null) {
                return (Long) result.value;
            }
        }
        return minExposeDuration;
    }

    public final String getName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return name;
    }

    public final boolean getHasFirstImpressionInvoked() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getHasFirstImpressionInvoked", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return hasFirstImpressionInvoked;
    }

    /**
     * Object getters pass the result's value through after a cast, so a result holding null makes
     * this return null rather than the stored listener.
     */
    public final OnImpressionListener getImpressionListener() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getImpressionListener",
                    "()Lcom/alvabex/lib/track/impression/OnImpressionListener;", this, new Object[0]);
            if (result != null) {
                return (OnImpressionListener) result.value;
            }
        }
        return impressionListener;
    }

    public final OnVisibilityChangedListener getVisibilityChangedListener() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getVisibilityChangedListener",
                    "()Lcom/alvabex/lib/track/impression/OnVisibilityChangedListener;", this, new Object[0]);
            if (result != null) {
                return (OnVisibilityChangedListener) result.value;
            }
        }
        return visibilityChangedListener;
    }
}
