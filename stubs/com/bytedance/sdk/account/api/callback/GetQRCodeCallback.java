// Stand-in for the account SDK (outside code, no registry serves it); the readable name of com.bytedance.sdk.account.api.b.g.
package com.bytedance.sdk.account.api.callback;

public abstract class GetQRCodeCallback extends com.bytedance.sdk.account.api.b.g {
}
