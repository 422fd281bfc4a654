/*
 * Exposes a string-keyed parameter map and swaps in a replacement map.
 */
package com.bytedance.common.pipeline.stage;

import java.util.Map;

public interface ParamStore {
    Map<String, String> getParams();
    Map<String, String> replaceParams(Map<String, String> params);
}
