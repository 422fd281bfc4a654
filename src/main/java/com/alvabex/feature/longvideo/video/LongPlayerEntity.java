/*
 * Describes one long-video playback entry. The constructor works out a 16:9 player size from the
 * device type, orientation and screen, tags the entry "longvideo", and attaches default play
 * settings. The size setters and setDrmEnable return this so calls can be chained. Like the other
 * methods, each of them first defers to the static fixer and returns the fixer's object when it
 * supplies one. setDrmEnable asks the checker held by LongVideoDependHolder, so DRM ends up on
 * only when the caller requests it and that checker agrees.
 */
package com.alvabex.feature.longvideo.video;

import android.app.Activity;
import android.content.Context;

import com.alvabex.feature.longvideo.LongVideoDependHolder;
import com.alvabex.utility.XGUIUtils;
import com.alvabex.utility.device.DeviceUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.settings.PlaySettings;
import com.ss.android.videoshop.utils.ScreenUtils;

public class LongPlayerEntity extends PlayEntity {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Written by setDrmEnable. After setDrmEnable(true), it still stays false if the checker
     * reports DRM as disabled.
     */
    public boolean drmEnabled;
    /** The feed item the episode was opened from. */
    public com.alvabex.framework.entity.common.IFeedData feedData;
    private int height;
    public int playMode;
    private int width;

    /**
     * Sizes the player for 16:9 video. On a foldable in landscape, width and height both stay -1.
     * On a foldable in portrait, the width is the full window width. Otherwise it is the smaller
     * of the screen width and height, taken from the activity when the context is one. Example: width 1080 gives
     * height 607 (607.5 truncated).
     */
    public LongPlayerEntity(Context context) {
        // Starts at -1 so that the foldable-landscape branch leaves the width unset, as it does
        // the height.
        int windowWidth = -1;
        int windowHeight;
        this.playMode = 0;
        // The activity is null when the context is not one. The screen queries then fall back to
        // the plain context.
        Activity safeCastActivity = XGUIUtils.safeCastActivity(context);
        if (DeviceUtils.isFoldScreenPhone()) {
            if (DeviceUtils.isCurrentLandScape(context)) {
                windowHeight = -1;
            } else {
                windowWidth = DeviceUtils.getWindowWidth();
                windowHeight = (int) ((windowWidth * 9.0f) / 16.0f);
            }
        } else {
            // Using the smaller side yields the portrait width even while the device is held in
            // landscape. Example: a 2400x1080 screen gives 1080, and so a height of 607.
            windowWidth = Math.min(ScreenUtils.getScreenWidth(safeCastActivity != null ? safeCastActivity : context), ScreenUtils.getScreenHeight(safeCastActivity != null ? safeCastActivity : context));
            windowHeight = (int) ((windowWidth * 9.0f) / 16.0f);
        }
        // The constructor ignores the objects these setters return, so a fixer that returns a
        // different entity does not change which object is constructed.
        setTag("longvideo");
        setWidth(windowWidth);
        setHeight(windowHeight);
        setPlaySettings(new PlaySettings.Builder().build());
    }

    public LongPlayerEntity setHeight(int height) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setHeight", "(I)Lcom/alvabex/feature/longvideo/video/LongPlayerEntity;", this, new Object[]{Integer.valueOf(height)});
            if (fix != null) {
                return (LongPlayerEntity) fix.value;
            }
        }
        this.height = height;
        return this;
    }

    public LongPlayerEntity setWidth(int width) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setWidth", "(I)Lcom/alvabex/feature/longvideo/video/LongPlayerEntity;", this, new Object[]{Integer.valueOf(width)});
            if (fix != null) {
                return (LongPlayerEntity) fix.value;
            }
        }
        this.width = width;
        return this;
    }

    public LongPlayerEntity setDrmEnable(boolean enable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("setDrmEnable", "(Z)Lcom/alvabex/feature/longvideo/video/LongPlayerEntity;", this, new Object[]{Boolean.valueOf(enable)});
            if (fix != null) {
                return (LongPlayerEntity) fix.value;
            }
        }
        // When enable is false, the expression yields false without querying anything. When it is
        // true, the stored value is exactly what the checker reports.
        this.drmEnabled = enable ? LongVideoDependHolder.dependProvider.getChecker().isEnabled() : enable;
        return this;
    }
}
