// Stands in for the share SDK's token recognizer (com.bytedance.ug.sdk.share.impl.h.e): a plain
// stand-in. Recognizing a token needs the share token server, which can't be reached here, so a
// check finds no token.
package com.bytedance.ug.sdk.share.impl.h;

public final class e {
    private static final e INSTANCE = new e();

    private e() {
    }

    public static e a() {
        return INSTANCE;
    }

    public void a(com.bytedance.ug.sdk.share.impl.b.e callback) {
        if (callback != null) {
            callback.a(false);
        }
    }
}
