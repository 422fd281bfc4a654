// Stands in for the vendor A/B SDK's settings adapter: values the host overrides by key.
package com.bytedance.dataplatform;

import java.lang.reflect.Type;

public interface ISettings {
    <T> T getValue(String key, Type type, T defaultValue);
}
