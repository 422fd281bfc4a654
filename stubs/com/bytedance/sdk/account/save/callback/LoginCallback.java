// Stand-in for the account SDK (outside code, no registry serves it); told the last saved login, or why there is none
// (the name the trusted-device check uses).
package com.bytedance.sdk.account.save.callback;

public interface LoginCallback extends LoginInfoCallback {
}
