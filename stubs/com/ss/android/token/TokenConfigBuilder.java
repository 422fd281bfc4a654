// Stand-in for the account token SDK (com.ss.android.token, outside code no registry serves); the token layer's settings: the hosts whose
// requests carry the token, whether it is on, where it is kept.
package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

public class TokenConfigBuilder {
    List<String> hosts = new ArrayList<>();
    boolean enabled;
    String spName = "token_shared_preference";

    public TokenConfigBuilder setHostList(List<String> hosts) {
        this.hosts = hosts == null ? new ArrayList<>() : new ArrayList<>(hosts);
        return this;
    }

    public TokenConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /** Stands in: the token here is never refreshed on a timer. */
    public TokenConfigBuilder setUpdateInterval(long interval) { return this; }

    public TokenConfigBuilder setSpName(String spName) {
        this.spName = spName;
        return this;
    }
}
