package com.bytedance.ug.sdk.clipboard.api.depend;

import org.json.JSONObject;

/** The host's clipboard permission config (per-key switches and ROM black lists) and strategy name. */
public interface AuthorityConfigProvider {
    JSONObject getAuthorityConfig();

    String getCbStrategy();
}
