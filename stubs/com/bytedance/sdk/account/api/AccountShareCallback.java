// Stand-in for the account SDK (outside code, no registry serves it); the readable name of the
// share-account listener.
package com.bytedance.sdk.account.api;

public interface AccountShareCallback extends OnShareAccountListener {
}
