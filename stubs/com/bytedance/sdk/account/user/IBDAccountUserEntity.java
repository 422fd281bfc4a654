// Stand-in for the account SDK (outside code, no registry serves it); what any user object of the SDK offers:
// a() its JSON as the passport server sent it.
package com.bytedance.sdk.account.user;

import org.json.JSONObject;

public interface IBDAccountUserEntity {
    JSONObject a();
}
