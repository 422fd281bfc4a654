// Stand-in for the account SDK (outside code, no registry serves it); the callback of a phone + password login; a
// login that needs the extra (shark) check is told onSharkVerify.
package com.bytedance.sdk.account.e.b.a;

public abstract class e extends com.bytedance.sdk.account.impl.MobileCallback<com.bytedance.sdk.account.e.a.f> {
    public void onSharkVerify() {
    }
}
