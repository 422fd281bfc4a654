/*
 * Contract for objects that can render themselves as an org.json JSONObject.
 */
package com.bytedance.apm6.service.json;

import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJson();
}
