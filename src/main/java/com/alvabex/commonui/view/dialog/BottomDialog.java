/*
 * Dialog whose window spans the full screen width, sizes its height to its content and sits at the
 * bottom, on top of SSDialog's guarded show and dismiss.
 */
package com.alvabex.commonui.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;

import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class BottomDialog extends SSDialog {
    private static volatile IFixer __fixer_ly06__;

    public BottomDialog(Activity context) {
        this(context, R.style.eq);
    }

    public BottomDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onContentChanged() {
        IFixer iFixer = __fixer_ly06__;
        // A non-null hook result skips the layout; otherwise it is applied after the base call,
        // each time the content changes.
        if (iFixer != null && iFixer.fix("onContentChanged", "()V", this, new Object[0]) != null) {
            return;
        }
        super.onContentChanged();
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
            window.setLayout(-1, -2);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
