/*
 * Holds read-only crop settings for the media chooser: aspect ratio, crop and mask switches,
 * vertical crop window, and two target URLs. The class has no constructor arguments or setters, so
 * each field starts at its Java default (0, false or null). Each getter first asks __fixer_ly06__,
 * keyed by the getter name plus a $mediachooser_protocol_release suffix and a JVM descriptor. It
 * returns the fix value when one comes back and the field otherwise.
 */
package com.alvabex.mediachooser.protocol;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class CropOptions {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Width and height parts of the crop aspect ratio, returned as separate ints; both start at 0.
     */
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean enableCrop;
    private boolean enableShowMaskImageView;
    private boolean enableCropWindowInVertical;
    /**
     * Target URLs are returned as stored and may be null.
     */
    private String targetUrl;
    private String targetPhotographUrl;


    public CropOptions() {

    }

    public final int getAspectRatioX() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // A non-null FixerResult whose value is null would throw NullPointerException on the
            // Integer unboxing here. The same holds for the Boolean unboxing in the boolean
            // getters.
            FixerResult fix = iFixer.fix("getAspectRatioX$mediachooser_protocol_release", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.aspectRatioX;
    }

    public final int getAspectRatioY() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAspectRatioY$mediachooser_protocol_release", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.aspectRatioY;
    }

    public final boolean getEnableCrop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEnableCrop$mediachooser_protocol_release", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.enableCrop;
    }

    public final boolean getEnableShowMaskImageView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEnableShowMaskImageView$mediachooser_protocol_release", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.enableShowMaskImageView;
    }

    public final boolean getEnableCropWindowInVertical() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getEnableCropWindowInVertical$mediachooser_protocol_release", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.enableCropWindowInVertical;
    }

    public final String getTargetUrl() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTargetUrl$mediachooser_protocol_release", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                // String results are cast without unboxing, so a fix value of null is simply
                // returned as null.
                return (String) fix.value;
            }
        }
        return this.targetUrl;
    }

    public final String getTargetPhotographUrl() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTargetPhotographUrl$mediachooser_protocol_release", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.targetPhotographUrl;
    }
}
