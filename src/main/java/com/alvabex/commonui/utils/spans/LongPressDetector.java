/*
 * Reports whether an UP arrives more than 500 ms after the last DOWN, timed in one static field
 * shared by every caller.
 */
package com.alvabex.commonui.utils.spans;

import android.view.MotionEvent;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class LongPressDetector {
    private static volatile IFixer __fixer_ly06__;
    private static long lastDownTime;

    public static boolean isLongPress(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onTouchEvent", "(Landroid/view/MotionEvent;)Z", null, new Object[]{motionEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Down at 1000 and up at 1600 gives true; a gap of exactly 500 gives false. Before any
        // DOWN the stored time is 0, so an UP counts as long, and every other action returns
        // false.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            lastDownTime = System.currentTimeMillis();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastDownTime > 500) {
            return true;
        }
        return false;
    }
}
