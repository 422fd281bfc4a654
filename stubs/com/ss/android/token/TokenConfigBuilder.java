// Stand-in for the account token SDK (com.ss.android.token, outside code no registry serves); the token layer's settings: the hosts whose
// requests carry the token, whether it is on, how often it refreshes, where it is kept.
package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

public class TokenConfigBuilder {
    List<String> hosts = new ArrayList<>();
    boolean enabled;
    long updateInterval;
    String spName = "token_shared_preference";

    public TokenConfigBuilder setHostList(List<String> hosts) {
        this.hosts = hosts == null ? new ArrayList<>() : new ArrayList<>(hosts);
        return this;
    }

    public TokenConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TokenConfigBuilder setUpdateInterval(long interval) {
        this.updateInterval = interval;
        return this;
    }

    public TokenConfigBuilder setSpName(String spName) {
        this.spName = spName;
        return this;
    }
}
