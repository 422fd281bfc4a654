// Stands in for the share SDK's host app info (com.bytedance.ug.sdk.share.api.a.a): app id, device id and extra settings.
package com.bytedance.ug.sdk.share.api.a;

import org.json.JSONObject;

public interface a {
    String a();

    String b();

    JSONObject c();
}
