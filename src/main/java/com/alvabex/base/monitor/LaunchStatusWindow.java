/*
 * Shows a floating status window with two text lines, one for looper status and one for frame
 * status, which callers update through the two setters. getRootView builds the layout and keeps
 * references to both TextViews, and getWindowBase supplies the WindowPopup that carries the
 * window's layout parameters. The setters do nothing until getRootView has run. close ignores two
 * reason codes.
 */
package com.alvabex.base.monitor;

import android.graphics.Color;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvabex.commonui.view.window.AbsWindow;
import com.alvabex.commonui.view.window.WindowController;
import com.alvabex.commonui.view.popup.WindowPopup;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class LaunchStatusWindow extends WindowController {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Both stay null until getRootView creates them.
     */
    private TextView frameStatusText;
    private TextView looperStatusText;

    /**
     * Builds a new layout on each call and replaces the stored TextViews, so views from an earlier
     * call stop receiving setter updates. The looper line goes first and the frame line second.
     */
    @Override
    public ViewGroup getRootView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getRootView", "()Landroid/view/ViewGroup;", this, new Object[0]);
            if (fix != null) {
                return (ViewGroup) fix.value;
            }
        }
        AbsApplication inst = AbsApplication.getInst();
        LinearLayout linearLayout = new LinearLayout(inst);
        linearLayout.setBackgroundColor(Color.parseColor("#a0505050"));
        linearLayout.setOrientation(1);
        int parseColor = Color.parseColor("#ffdadada");
        TextView textView = new TextView(inst);
        this.looperStatusText = textView;
        textView.setTextColor(parseColor);
        linearLayout.addView(this.looperStatusText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView2 = new TextView(inst);
        this.frameStatusText = textView2;
        textView2.setTextColor(parseColor);
        linearLayout.addView(this.frameStatusText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return linearLayout;
    }

    @Override
    public void close(int reason) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("close", "(I)V", this, new Object[]{Integer.valueOf(reason)}) == null) {
            // Codes -2 and -3 leave the window open
            if (reason != -2 && reason != -3) {
                super.close(reason);
            }
        }
    }

    /**
     * Text set before the root view exists is dropped, not kept for later.
     */
    public void setLooperStatusText(String text) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLooperStatusText", "(Ljava/lang/String;)V", this, new Object[]{text}) == null) {
            TextView textView = this.looperStatusText;
            if (textView != null) {
                textView.setText(text);
            }
        }
    }

    /**
     * Returns a new WindowPopup on the application context whose getLayoutParams delegates to
     * initLayoutParams.
     */
    @Override
    public AbsWindow getWindowBase() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getWindowBase", "()Lcom/alvabex/commonui/view/window/AbsWindow;", this, new Object[0]);
            if (fix != null) {
                return (AbsWindow) fix.value;
            }
        }
        return new WindowPopup(AbsApplication.getInst()) {
            private static volatile IFixer __fixer_ly06__;

            public WindowManager.LayoutParams initLayoutParams() {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null) {
                    FixerResult fix = iFixer2.fix("initLayoutParams", "()Landroid/view/WindowManager$LayoutParams;", this, new Object[0]);
                    if (fix != null) {
                        return (WindowManager.LayoutParams) fix.value;
                    }
                }
                // A new object is built on each call, so changes to a returned instance don't
                // carry over to later calls. The package name is the app's own.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -2;
                layoutParams.gravity = 51;
                layoutParams.format = 1;
                layoutParams.type = 2005;
                layoutParams.flags = 24;
                layoutParams.packageName = AbsApplication.getInst().getPackageName();
                return layoutParams;
            }

            @Override
            public ViewGroup.LayoutParams getLayoutParams() {
                return initLayoutParams();
            }
        };
    }

    /**
     * As with setLooperStatusText, the text is lost when no TextView exists yet.
     */
    public void setFrameStatusText(String text) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setFrameStatusText", "(Ljava/lang/String;)V", this, new Object[]{text}) == null) {
            TextView textView = this.frameStatusText;
            if (textView != null) {
                textView.setText(text);
            }
        }
    }
}
