// Stand-in for the account SDK (outside code, no registry serves it); a listener of account events.
package com.bytedance.sdk.account.api;

public interface b_2 {
    void onReceiveAccountEvent(a_2 event);
}
