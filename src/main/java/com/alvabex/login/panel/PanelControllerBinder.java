/*
 * Declares one callback that receives a login panel controller typed to a state kind.
 */
package com.alvabex.login.panel;

import com.alvabex.login.controller.BaseLoginController;
import com.alvabex.login.state.LoginState;

public interface PanelControllerBinder<S extends LoginState> {
    void doDiff(BaseLoginController<S> controller);
}
