// Stand-in for the account SDK (outside code, no registry serves it); the shared account of a sister app (the
// obfuscated name of user.AccountShareInfo).
package com.bytedance.sdk.account.h;

public class a extends com.bytedance.sdk.account.user.AccountShareInfo {
}
