/*
 * Popup that shows its view as a separate window through the system WindowManager, using the
 * WindowManager.LayoutParams from the subclass's initLayoutParams. internalShow writes the token
 * and position into those params and adds the view, and internalRemove removes it immediately.
 * Both return false instead of throwing, so BasePopup leaves its showing flag unchanged on
 * failure.
 */
package com.alvabex.commonui.view.popup;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class WindowPopup extends BasePopup<WindowManager.LayoutParams> {
    private static volatile IFixer __fixer_ly06__;
    private WindowManager windowManager;

    public WindowPopup(Context context) {
        super(context);
        // Looked up after super returns, so windowManager is still null while the base constructor
        // calls initLayoutParams.
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override // com.alvabex.commonui.view.popup.BasePopup
    protected boolean internalShow(View view, int x, int y, IBinder token) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("internalShow", "(Landroid/view/View;IILandroid/os/IBinder;)Z", this, new Object[]{view, Integer.valueOf(x), Integer.valueOf(y), token});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        WindowManager windowManager2 = this.windowManager;
        // Checks this.view, which BasePopup.show sets to the same view just before calling here.
        if (windowManager2 == null || this.view == null) {
            return false;
        }
        try {
            // A null token keeps whatever token the params already hold, such as one set in
            // initLayoutParams.
            if (token != null) {
                ((WindowManager.LayoutParams) this.layoutParams).token = token;
            }
            ((WindowManager.LayoutParams) this.layoutParams).x = x;
            ((WindowManager.LayoutParams) this.layoutParams).y = y;
            // addView can throw, for example WindowManager.BadTokenException for an invalid token
            // or IllegalStateException for a view already added. The catch reports these as a
            // failed show.
            windowManager2.addView(this.view, this.layoutParams);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override // com.alvabex.commonui.view.popup.BasePopup
    protected boolean internalRemove() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("internalRemove", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        WindowManager windowManager2 = this.windowManager;
        if (windowManager2 == null || this.view == null) {
            return false;
        }
        try {
            // removeViewImmediate detaches synchronously, so the view is gone when this returns. A
            // throw, such as for a view not attached, is reported as false.
            windowManager2.removeViewImmediate(this.view);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
