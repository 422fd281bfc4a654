/*
 * A single-instance enum that stores the chosen video clarity in a SharedPreferences file opened
 * through Pluto when SP is initialized. Reads prefer the v3 key. When that value is negative, a
 * non-negative v2 value is moved into v3 and v2 is reset to -1, so the migration runs at most once
 * per stored v2 value. Both methods let an installed fixer answer first.
 */
package com.alvabex.landscape.video.specific.clarity;

import android.content.SharedPreferences;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;
import com.ss.android.article.base.app.BaseApplication;

public enum VideoSp {
    SP;
    
    private static final String KEY_VIDEO_CLARITY_V2 = "video_clarity_v2";
    private static final String KEY_VIDEO_CLARITY_V3 = "video_clarity_v3";
    private static volatile IFixer __fixer_ly06__;
    private SharedPreferences sp = Pluto.openPreferences(BaseApplication.getInst(), "xigua_video_sp", 0);

    public int getVideoClarity() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getVideoClarity", "()I", this, new Object[0]);
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        // -1 is the default when the v3 key has never been written, and it is returned as-is when
        // no v2 value exists either.
        int clarity = this.sp.getInt("video_clarity_v3", -1);
        if (clarity < 0) {
            int legacyClarity = this.sp.getInt("video_clarity_v2", -1);
            // Worked case: v3 is absent and v2 holds 2, so 3 is written to v3, v2 becomes -1 and 3
            // is returned. The next call reads 3 straight from v3.
            if (legacyClarity >= 0) {
                // Migrate the old value to the v3 key, shifted by one.
                int migratedClarity = legacyClarity + 1;
                setVideoClarity(migratedClarity);
                // Clearing v2 keeps a later read from migrating again if v3 ever holds a negative
                // value.
                this.sp.edit().putInt("video_clarity_v2", -1).apply();
                return migratedClarity;
            }
        }
        return clarity;
    }

    public void setVideoClarity(int clarity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setVideoClarity", "(I)V", this, new Object[]{Integer.valueOf(clarity)}) == null) {
            // apply() writes to disk asynchronously, but the new value is visible at once to later
            // reads from the same SharedPreferences.
            this.sp.edit().putInt("video_clarity_v3", clarity).apply();
        }
    }
}
