/*
 * RelativeLayout that claims every touch stream passing through it, keeping ancestors from
 * intercepting and reporting each event as handled whether or not a child used it.
 */
package com.ss.android.videoshop.commonbase.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class TouchInterceptLayout extends RelativeLayout {
    private static volatile IFixer __fixer_ly06__;

    public TouchInterceptLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("dispatchTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[] { event });
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }

        // Set on every event so that parents stop intercepting the later events of the gesture;
        // Android clears the flag again when a new gesture begins.
        requestDisallowInterceptTouchEvent(true);
        super.dispatchTouchEvent(event);
        // Returning true even when super did not handle the event keeps ACTION_DOWN claimed, so
        // this view receives the rest of the gesture.
        return true;
    }
}
