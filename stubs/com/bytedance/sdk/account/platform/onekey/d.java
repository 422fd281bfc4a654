// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the carrier SDK's settings: the app id and key of
// each carrier (b mobile, a telecom, c unicom) and the event sink.
package com.bytedance.sdk.account.platform.onekey;

import java.util.HashMap;
import java.util.Map;

public class d {
    final c events;
    final Map<String, String[]> carriers = new HashMap<>();

    public d(c events) {
        this.events = events;
    }

    public d b(String appId, String appKey) {
        carriers.put("mobile", new String[]{appId, appKey});
        return this;
    }

    public d a(String appId, String appKey) {
        carriers.put("telecom", new String[]{appId, appKey});
        return this;
    }

    public d c(String appId, String appKey) {
        carriers.put("unicom", new String[]{appId, appKey});
        return this;
    }
}
