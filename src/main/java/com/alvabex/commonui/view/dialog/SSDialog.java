/*
 * Base dialog that guards show and dismiss against a missing or finishing Activity and against
 * exceptions, and keeps the host Activity informed. On show it can first cancel the current toast,
 * then tells an ICommonUIActivityAdapter host to disallow picture-in-picture. On dismiss it
 * unregisters any orientation callback and allows picture-in-picture again before closing. The
 * public listener setters wrap listeners with the dialog's own strong-ref container, while the
 * protected setUnwrap variants register them as given. Every method other than the constructors
 * first consults the static __fixer_ly06__ hook, and a non-null result from its fix call replaces
 * that method's own code.
 */
package com.alvabex.commonui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.bytedance.common.utility.Logger;
import com.alvabex.commonui.utils.ToastUtils;
import com.alvabex.commonui.utils.ActivityUiHelper;
import com.alvabex.utility.IStrongRefContainer;
import com.alvabex.utility.SimpleStrongRefContainer;
import com.alvabex.utility.XGUIUtils;
import com.alvabex.utility.DialogListenerWrapper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class SSDialog extends Dialog {
    /**
     * When null, or when fix returns null, each method runs its own code.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Last focus state reported to onWindowFocusChanged; false until the first report.
     */
    private boolean hasFocus;
    /**
     * When true, show cancels the current toast before displaying; false by default.
     */
    private boolean mCancelToastOnShow;
    /**
     * isViewValid treats null as invalid, and the picture-in-picture and orientation helpers act
     * only when this implements ICommonUIActivityAdapter.
     */
    public Activity mActivity;
    /**
     * Passed to DialogListenerWrapper.wrap for every wrapped listener and returned by
     * getStrongRefContainer, so callers and wrappers share one instance.
     */
    private SimpleStrongRefContainer mSimpleStrongRefContainer = new SimpleStrongRefContainer();
    /**
     * Created on first registration and then reused, so removeOrientationCallBack receives the
     * same object that was added.
     */
    private IOrientationChangedCallBack orientationCallBack;

    public SSDialog(Context context) {
        super(context);
        this.mActivity = XGUIUtils.safeCastActivity(context);
    }

    public SSDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mActivity = XGUIUtils.safeCastActivity(context);
    }

    protected SSDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mActivity = XGUIUtils.safeCastActivity(context);
    }

    /**
     * show passes true only after a successful display, and dismiss passes false; a host that is
     * not an ICommonUIActivityAdapter is left untouched.
     */
    private void handleDisallowEnterPictureInPicture(boolean isDisallow) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("handleDisallowEnterPictureInPicture", "(Z)V", this, new Object[]{Boolean.valueOf(isDisallow)}) != null) {
            return;
        }
        Activity activity = this.mActivity;
        if (activity instanceof ICommonUIActivityAdapter) {
            ((ICommonUIActivityAdapter) activity).setDisallowEnterPictureInPicture(isDisallow);
        }
    }

    /**
     * A true isDismiss registers the orientation callback with the host and a false one removes
     * it; both do nothing for a host that is not an ICommonUIActivityAdapter.
     */
    private void handleOrientationListener(boolean isDismiss) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("handleOrientationListener", "(Z)V", this, new Object[]{Boolean.valueOf(isDismiss)}) != null) {
            return;
        }
        Activity activity = this.mActivity;
        if (activity instanceof ICommonUIActivityAdapter) {
            if (isDismiss) {
                if (this.orientationCallBack == null) {
                    this.orientationCallBack = new IOrientationChangedCallBack() {
                        // The anonymous callback has its own hook, consulted before it delegates
                        // to the dialog.
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onOrientationChanged(int orientation) {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer != null && iFixer.fix("orientationChanged", "(I)V", this, new Object[]{Integer.valueOf(orientation)}) != null) {
                                return;
                            }
                            // Routes the host's notification into orientationChanged, which by
                            // default dismisses the dialog.
                            SSDialog.this.orientationChanged(orientation);
                        }
                    };
                }
                ((ICommonUIActivityAdapter) this.mActivity).addOrientationCallBack(this.orientationCallBack);
                return;
            }
            IOrientationChangedCallBack iOrientationChangedCallBack = this.orientationCallBack;
            // If the callback was never created nothing was registered, so there is nothing to
            // remove.
            if (iOrientationChangedCallBack != null) {
                ((ICommonUIActivityAdapter) activity).removeOrientationCallBack(iOrientationChangedCallBack);
            }
        }
    }

    /**
     * Passing true makes the dialog dismiss itself on the host's next orientation change; false
     * removes that behaviour.
     */
    public void canDismissWhenOrientationChanged(boolean canDismiss) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("canDismissWhenOrientationChanged", "(Z)V", this, new Object[]{Boolean.valueOf(canDismiss)}) != null) {
            return;
        }
        handleOrientationListener(canDismiss);
    }

    @Override // android.app.Dialog
    public void dismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            // Undoes what show and canDismissWhenOrientationChanged set on the host before the
            // window closes, so this cleanup runs even if super.dismiss then fails.
            handleOrientationListener(false);
            handleDisallowEnterPictureInPicture(false);
            try {
                super.dismiss();
            } catch (Throwable t) {
                if (Logger.debug()) {
                    Logger.throwException(t);
                }
            }
        }
    }

    public IStrongRefContainer getStrongRefContainer() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getStrongRefContainer", "()Lcom/alvabex/utility/IStrongRefContainer;", this, new Object[0]);
            if (result != null) {
                // A hook result replaces the container, so callers may not get the instance the
                // listener setters use.
                return (IStrongRefContainer) result.value;
            }
        }
        return this.mSimpleStrongRefContainer;
    }

    public boolean hasFocus() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("hasFocus", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return this.hasFocus;
    }

    public boolean isViewValid() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("isViewValid", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        Activity activity = this.mActivity;
        // Valid only while a host activity exists and is not finishing; show uses this to skip
        // display.
        return activity != null && !activity.isFinishing();
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            super.onCreate(savedInstanceState);
            // Window adjustment is delegated to ActivityUiHelper with the host activity, after the
            // base class setup.
            ActivityUiHelper.adjustWindow(getWindow(), this.mActivity);
        }
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public void onWindowFocusChanged(boolean hasFocus) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onWindowFocusChanged", "(Z)V", this, new Object[]{Boolean.valueOf(hasFocus)}) == null) {
            super.onWindowFocusChanged(hasFocus);
            // Stored after the base call so hasFocus() reflects the latest report.
            this.hasFocus = hasFocus;
        }
    }

    protected void orientationChanged(int orientation) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("orientationChanged", "(I)V", this, new Object[]{Integer.valueOf(orientation)}) == null) {
            // Default reaction to the registered orientation callback; a subclass can override
            // this to keep the dialog open.
            dismiss();
        }
    }

    public void setCancelToastOnShow(boolean cancelToastOnShow) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCancelToastOnShow", "(Z)V", this, new Object[]{Boolean.valueOf(cancelToastOnShow)}) == null) {
            this.mCancelToastOnShow = cancelToastOnShow;
        }
    }

    @Override // android.app.Dialog
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnCancelListener", "(Landroid/content/DialogInterface$OnCancelListener;)V", this, new Object[]{listener}) == null) {
            // The wrapper built from mSimpleStrongRefContainer and the listener is registered
            // instead of the listener; the other three public setters do the same.
            super.setOnCancelListener(DialogListenerWrapper.wrap(this.mSimpleStrongRefContainer, listener));
        }
    }

    @Override // android.app.Dialog
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnDismissListener", "(Landroid/content/DialogInterface$OnDismissListener;)V", this, new Object[]{listener}) == null) {
            super.setOnDismissListener(DialogListenerWrapper.wrap(this.mSimpleStrongRefContainer, listener));
        }
    }

    @Override // android.app.Dialog
    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnKeyListener", "(Landroid/content/DialogInterface$OnKeyListener;)V", this, new Object[]{listener}) == null) {
            super.setOnKeyListener(DialogListenerWrapper.wrap(this.mSimpleStrongRefContainer, listener));
        }
    }

    @Override // android.app.Dialog
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnShowListener", "(Landroid/content/DialogInterface$OnShowListener;)V", this, new Object[]{listener}) == null) {
            super.setOnShowListener(DialogListenerWrapper.wrap(this.mSimpleStrongRefContainer, listener));
        }
    }

    protected void setUnwrapOnDismissListener(DialogInterface.OnDismissListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUnwrapOnDismissListener", "(Landroid/content/DialogInterface$OnDismissListener;)V", this, new Object[]{listener}) == null) {
            // Registers the listener as given, bypassing DialogListenerWrapper and the strong-ref
            // container.
            super.setOnDismissListener(listener);
        }
    }

    protected void setUnwrapOnShowListener(DialogInterface.OnShowListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUnwrapOnShowListener", "(Landroid/content/DialogInterface$OnShowListener;)V", this, new Object[]{listener}) == null) {
            super.setOnShowListener(listener);
        }
    }

    @Override // android.app.Dialog
    public void show() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("show", "()V", this, new Object[0]) == null) {
            // Returns silently when there is no host activity or it is finishing.
            if (!isViewValid()) {
                return;
            }
            try {
                // The toast is cancelled before the window appears, and only when
                // setCancelToastOnShow(true) was called.
                if (this.mCancelToastOnShow) {
                    ToastUtils.tryCancelCurrent();
                }
                super.show();
                // Reached only if super.show returned normally, so picture-in-picture is
                // disallowed only for a dialog that was shown.
                handleDisallowEnterPictureInPicture(true);
            } catch (Throwable t) {
                // When Logger.debug() is true the failure is rethrown; otherwise it is swallowed
                // and the picture-in-picture step is skipped.
                if (Logger.debug()) {
                    throw t;
                }
            }
        }
    }
}
