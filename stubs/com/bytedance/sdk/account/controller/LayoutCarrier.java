// Stand-in for the account SDK (outside code, no registry serves it); hands on how the current user logged in.
package com.bytedance.sdk.account.controller;

import android.content.Context;

public final class LayoutCarrier {
    private static final LayoutCarrier INSTANCE = new LayoutCarrier();

    public static LayoutCarrier getInstance(Context context) {
        return INSTANCE;
    }

    public void clear() {}

    public void setLoginMethod(String method) {
        e.a(null).a(method);
    }

}
