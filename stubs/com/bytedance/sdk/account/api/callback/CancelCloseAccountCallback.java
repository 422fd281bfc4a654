// Stand-in for the account SDK (outside code, no registry serves it); the callback of cancelling an account's deletion.
package com.bytedance.sdk.account.api.callback;

public abstract class CancelCloseAccountCallback extends com.bytedance.sdk.account.api.a.a<com.bytedance.sdk.account.api.d.c> {
}
