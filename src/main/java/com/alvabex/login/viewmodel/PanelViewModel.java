/*
 * Base view model holding the login panel controller that subclasses push state changes to.
 * attachPanelController sets the controller, getPanelController reads it, and onDestroy and
 * onCleared set it back to null, so callers must null-check the result. Every method first offers
 * its call to the static __fixer_ly06__ hook, and a non-null answer skips or replaces the body.
 */
package com.alvabex.login.viewmodel;

import androidx.lifecycle.ViewModel;

import com.alvabex.login.controller.BaseLoginController;
import com.alvabex.login.state.LoginState;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class PanelViewModel<S extends LoginState> extends ViewModel {
    private static volatile IFixer __fixer_ly06__;
    private BaseLoginController<S> panelController;

    /**
     * Overriding subclasses clear their own fields first and call this last, so the controller is
     * the final reference released.
     */
    public void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            this.panelController = null;
        }
    }

    public final BaseLoginController<S> getPanelController() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // When the hook answers, its value is returned in place of the field.
            FixerResult result = iFixer.fix("getPanelController", "()Lcom/alvabex/login/controller/AbsPanelController;", this, new Object[0]);
            if (result != null) {
                return (BaseLoginController) result.value;
            }
        }
        return this.panelController;
    }

    @Override
    protected void onCleared() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCleared", "()V", this, new Object[0]) == null) {
            this.panelController = null;
        }
    }

    public final void attachPanelController(BaseLoginController<S> baseLoginController) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("attachPanelController", "(Lcom/alvabex/login/controller/AbsPanelController;)V", this, new Object[]{baseLoginController}) != null) {
            return;
        }
        this.panelController = baseLoginController;
    }
}
