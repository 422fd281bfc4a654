// Stands in for the share SDK's keys bridge (com.bytedance.ug.sdk.share.api.a.i): the third-party app keys.
package com.bytedance.ug.sdk.share.api.a;

import org.json.JSONObject;

public interface i {
    JSONObject a();
}
