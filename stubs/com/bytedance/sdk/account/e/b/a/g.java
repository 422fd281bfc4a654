// Stand-in for the account SDK (outside code, no registry serves it); the callback of a phone + SMS code login request (obfuscated
// name of mobile.thread.call.QuickLoginCallback).
package com.bytedance.sdk.account.e.b.a;

public abstract class g extends com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback {
}
