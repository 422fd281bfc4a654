// Stand-in for the account SDK (outside code, no registry serves it); the answer of a profile update.
package com.bytedance.sdk.account.c.a.c;

public class c extends com.bytedance.sdk.account.api.a.b {
}
