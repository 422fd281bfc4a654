/*
 * Implements IAuthListener with empty bodies for all three callbacks, so a subclass can override
 * only the ones it needs and the rest do nothing.
 */
package com.alvabex.oauth;

import com.alvabex.account.protocol.IAuthListener;

public class AuthListenerAdapter implements IAuthListener {
    @Override
    public void onComplete(String loginWay, String errorMessage, String token) {}

    @Override
    public void onError(int errorCode) {}

    @Override
    public void onCancel() {}
}
