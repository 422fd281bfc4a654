// Stand-in for the account SDK (outside code, no registry serves it); the callback of cancelling an account's deletion (obfuscated name of
// api.callback.CancelCloseAccountCallback).
package com.bytedance.sdk.account.api.b;

public abstract class c extends com.bytedance.sdk.account.api.callback.CancelCloseAccountCallback {
}
