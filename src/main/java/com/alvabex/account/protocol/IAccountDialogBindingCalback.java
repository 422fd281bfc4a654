package com.alvabex.account.protocol;

/**
 * Told how a bind-mobile prompt ended: the mobile was bound, or the user left without binding.
 */
public interface IAccountDialogBindingCalback {
    void onBind();

    void onCancel();
}
