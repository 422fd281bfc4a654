/*
 * Base class for play-control layers whose showPlayControl returns animators keyed by String, with
 * empty onShow and onHide hooks for subclasses.
 */
package com.alvabex.landscape.video.protocol.playcontrol;

import android.animation.Animator;
import android.util.Pair;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public abstract class PlayControlBase {

    // Hotfix hook; a non-null result replaces the default behaviour.
    private static volatile IFixer __fixer_ly06__;

    public List<Pair<String, Animator>> showPlayControl(boolean show, boolean animate) {
        // With no fixer, or when the fixer returns null, this returns null, so callers must handle
        // a null list and subclasses can override it to supply animators.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            Object[] objArr = new Object[2];
            objArr[0] = Boolean.valueOf(show);
            objArr[1] = Boolean.valueOf(animate);
            FixerResult result = fixer.fix("showPlayControl", "(ZZ)Ljava/util/List;", this, objArr);
            if (result != null) {
                return (List) result.value;
            }
        }
        return null;
    }

    public void onShow() {

    }

    public void onHide() {

    }


}
