// Stand-in for the account SDK (outside code, no registry serves it); remembers how the current user logged in.
package com.bytedance.sdk.account.controller;

import android.content.Context;

public final class LayoutCarrier {
    private static final LayoutCarrier INSTANCE = new LayoutCarrier();
    private volatile String loginMethod;

    public static LayoutCarrier getInstance(Context context) {
        return INSTANCE;
    }

    public void clear() {
        loginMethod = null;
    }

    public void setLoginMethod(String method) {
        loginMethod = method;
        e.a(null).a(method);
    }

    public String getLoginMethod() {
        return loginMethod;
    }

}
