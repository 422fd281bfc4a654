/*
 * Turns screen-orientation events into orientation changes on the FullScreenOperator. A change is
 * made only for reversed landscape, and only while the operator does not report changes as
 * blocked. A non-null result from the static IFixer skips all of this.
 */
package com.ss.android.videoshop.api.stub;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.api.OrientationListener;
import com.ss.android.videoshop.fullscreen.FullScreenOperator;
import com.ss.android.videoshop.fullscreen.IFullScreenContext;

public class OrientationChangeHandler implements OrientationListener {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void onScreenOrientationChange(IFullScreenContext fullScreenContext, FullScreenOperator operator, int code, int degree, boolean isReversedLandscape) {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "onScreenOrientationChange",
                "(Lcom/ss/android/videoshop/fullscreen/IFullScreenContext;Lcom/ss/android/videoshop/fullscreen/FullScreenOperator;IIZ)V",
                this,
                new Object[]{fullScreenContext, operator, code, degree, isReversedLandscape}
        )) != null) {
            return;
        }

        // The blocked check comes first, so a blocked operator ignores even a reversed-landscape
        // event.
        if (operator.isOrientationChangeBlocked()) return;
        // Other orientations are ignored. For reversed landscape, code is passed on unchanged,
        // with 300L as the second argument.
        if (isReversedLandscape) {
            operator.changeOrientation(code, 300L);
        }
    }
}
